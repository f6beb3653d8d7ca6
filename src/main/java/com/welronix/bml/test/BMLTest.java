/*
 * Tests a serializer that writes objects through BML.save and reads them back with BML.load. Each
 * round-trip case goes through saveAndLoad. saveAndLoad prints the encoding as a Java array
 * literal via printBytes and compares it byte by byte with an expected array. It then decodes and
 * re-encodes to check that the second encoding matches the first. Other tests check that load
 * throws on malformed or empty input, and print what load returns for a Latin-1 encoded string.
 */
package com.welronix.bml.test;

import com.welronix.bml.BML;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

public class BMLTest extends TestCase
{
    /**
     * 打印字节数组
     *
     * @param bytes
     */
    private static void printBytes(byte[] bytes)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("new byte[] {");
        boolean first = true;
        for (byte b : bytes) {
            if (!first) {
                sb.append(", ");
            } else {
                first = false;
            }
            sb.append("");
            // Masking with 0xFF maps a negative byte into 0..255 before hex conversion, so (byte)
            // -1 prints as ff rather than ffffffff.
            String s = Integer.toHexString(0xFF & b);
            // Single hex digits get a leading zero so every byte prints as two characters, e.g. 10
            // prints as 0a.
            if (s.length() == 1) {
                sb.append('0').append(s);
            } else {
                sb.append(s);
            }
        }
        sb.append('}');
        System.out.println(sb);
    }

    /**
     * 将对象写入字节数组，判断是否与给定的期望结果bytes一致，然后转换为对象后再次写入字节数组，判断两组数据是否一致
     *
     * @param obj
     * @param bytes
     * @throws IOException
     */
    private static void saveAndLoad(Object obj, byte[] bytes) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BML.save(obj, out);

        // 第一次得到的编码结果
        byte[] buf = out.toByteArray();

        // 输出字节码
        printBytes(buf);

        // 处理后的结果需要与期望结果一致
        assertEquals(bytes.length, buf.length);
        // The length is asserted first so a size mismatch is reported before this loop could index
        // past the end of the shorter array.
        for (int t = 0; t < buf.length; t++) {
            assertEquals(buf[t], bytes[t]);
        }

        // 将结果重新实例化
        Object obj2 = BML.load(new ByteArrayInputStream(buf));

        // A fresh stream is required because writing into the old one would append to the first
        // encoding and make the comparison meaningless.
        out = new ByteArrayOutputStream();
        BML.save(obj2, out);

        // 第二次得到的编码结果
        byte[] buf2 = out.toByteArray();

        // Equal bytes after a decode and re-encode show that load produced a value save treats the
        // same as the original.
        assertEquals(buf.length, buf2.length);
        for (int t = 0; t < buf.length; t++) {
            assertEquals(buf[t], buf2[t]);
        }
    }

    /**
     * 测试对象存取
     *
     * @throws IOException
     */
    public void testSaveLoad() throws IOException
    {
        // Cases cover null, booleans, strings, a string array, a list holding null, a map with
        // mixed key types, an empty set, and each integer width.
        saveAndLoad(null, new byte[]{});
        saveAndLoad(true, new byte[]{});
        saveAndLoad(false, new byte[]{});

        saveAndLoad("123", new byte[]{});

        saveAndLoad("", new byte[]{});
        saveAndLoad("", new byte[]{});

        saveAndLoad(new String[]{"", ""},
                new byte[]{});

        List<String> list = new LinkedList<String>();
        list.add(null);
        list.add("");
        saveAndLoad(list, new byte[]{});

        Map<Object, Object> map = new HashMap<Object, Object>();
        map.put("test", Collections.emptyList());
        map.put('a', 'b');
        saveAndLoad(map,
                new byte[]{});

        saveAndLoad(Collections.emptySet(), new byte[]{});

        // The casts decide which box reaches save, so Short, Byte, Integer and Long are each
        // exercised at a large positive value and at -1.
        saveAndLoad((short) 7777, new byte[]{});
        saveAndLoad((short) -1, new byte[]{});

        saveAndLoad((byte) 127, new byte[]{});
        saveAndLoad((byte) -1, new byte[]{});

        saveAndLoad(777777777, new byte[]{});
        saveAndLoad(-1, new byte[]{});

        saveAndLoad(7777777777777777777L, new byte[]{});
        saveAndLoad(-1L, new byte[]{});
    }

    /**
     * 测试无效的解析
     */
    public void testParseInvalid()
    {
        try {
            // fail throws an AssertionFailedError, which is an Error and so escapes the catch of
            // Exception; only an exception from load passes the test.
            byte[] buf = {0, 1, 2};
            BML.load(new ByteArrayInputStream(buf));
            fail("should raise an exception");
        } catch (Exception ignore) {
            // ignore this exception
        }

        try {
            byte[] buf = {};
            BML.load(new ByteArrayInputStream(buf));
            fail("should raise an exception");
        } catch (Exception ignore) {
            // ignore this exception
        }
    }

    /**
     * 测试加载
     */
    public void testLoad()
    {

    }

    public void testString() throws IOException
    {
        String s = "";
        // Latin1 maps each char 0..255 to one byte of the same value, as EncodeTest checks, so the
        // bytes mirror the string's chars.
        byte[] b = s.getBytes("Latin1");
        System.out.println(BML.load(new ByteArrayInputStream(b)));
    }
}
