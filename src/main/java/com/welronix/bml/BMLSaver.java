/*
 * Writes one value tree in the format BMLLoader reads: the signature, a zero version byte, then
 * the root value. saveObject chooses an encoding from the runtime type, and each value is a tag
 * byte followed by its payload. Containers write a 32-bit length and then recurse for each
 * element. Numbers and string chars go out low byte first, and save flushes once at the end.
 */
package com.welronix.bml;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Map;

class BMLSaver {
    static void save(Object obj, OutputStream out) throws IOException {
        out.write(BML.SIGNATURE);
        out.write(0);
        saveObject(obj, out);
        out.flush();
    }

    /**
     * Order matters: Map is tested before Collection, and int[] and String[] before Object[],
     * because a String[] is also an Object[]. Other primitive arrays such as long[] match nothing
     * and throw.
     */
    private static void saveObject(Object obj, OutputStream out) throws IOException {
        if (obj == null) {
            out.write(BML.NULL_TYPE);
        } else if (obj instanceof Boolean) {
            saveBoolean((Boolean) obj, out);
        } else if (obj instanceof Long) {
            saveInt64((Long) obj, out);
        } else if (obj instanceof Integer) {
            saveInt32((Integer) obj, out);
        } else if (obj instanceof Short) {
            saveInt16((Short) obj, out);
        } else if (obj instanceof Byte) {
            saveInt8((Byte) obj, out);
        } else if (obj instanceof Character) {
            saveChar((Character) obj, out);
        } else if (obj instanceof String) {
            saveString((String) obj, out);
        } else if (obj instanceof Map) {
            saveMap((Map) obj, out);
        } else if (obj instanceof Collection) {
            saveList((Collection) obj, out);
        } else if (obj instanceof SizedListIterator) {
            saveIterator((SizedListIterator) obj, out);
        } else if (obj instanceof int[]) {
            saveIntArray((int[]) obj, out);
        } else if (obj instanceof String[]) {
            saveStringArray((String[]) obj, out);
        } else if (obj instanceof Object[]) {
            saveArray((Object[]) obj, out);
        } else {
            throw new IllegalArgumentException("unsupported object (" + obj.getClass() + ')');
        }
    }

    /**
     * The tag alone encodes the value; no payload byte follows.
     */
    private static void saveBoolean(boolean bool, OutputStream out) throws IOException {
        out.write(bool ? BML.TRUE_TYPE : BML.FALSE_TYPE);
    }

    private static void saveString(String str, OutputStream out) throws IOException {
        out.write(BML.STRING_TYPE);
        saveStringRAW(str, out);
    }

    /**
     * OutputStream.write(int) keeps only the low 8 bits, so -1 is written as 0xFF.
     */
    private static void saveInt8(byte int8, OutputStream out) throws IOException {
        out.write(BML.INT8_TYPE);
        out.write(int8);
    }

    private static void saveInt16(short int16, OutputStream out) throws IOException {
        out.write(BML.INT16_TYPE);
        saveInt16RAW(int16, out);
    }

    private static void saveInt32(int int32, OutputStream out) throws IOException {
        out.write(BML.INT32_TYPE);
        saveInt32RAW(int32, out);
    }

    private static void saveInt64(long int64, OutputStream out) throws IOException {
        out.write(BML.INT64_TYPE);
        saveInt64RAW(int64, out);
    }

    private static void saveChar(char ch, OutputStream out) throws IOException {
        out.write(BML.CHAR_TYPE);
        saveCharRAW(ch, out);
    }

    /**
     * Every element is written with its own tag, so mixed and nested values are allowed.
     */
    private static void saveArray(Object[] array, OutputStream out) throws IOException {
        out.write(BML.LIST_TYPE);
        saveLen(array.length, out);
        for (Object obj : array) {
            saveObject(obj, out);
        }
    }

    /**
     * One INT32 tag covers all elements, which follow as bare 4-byte values; in array mode the
     * loader returns int[].
     */
    private static void saveIntArray(int[] array, OutputStream out) throws IOException {
        out.write(BML.TYPED_LIST_TYPE);
        out.write(BML.INT32_TYPE);
        saveLen(array.length, out);
        for (int obj : array) {
            saveInt32RAW(obj, out);
        }
    }

    /**
     * Elements follow as bare length-prefixed strings under one STRING tag.
     */
    private static void saveStringArray(String[] array, OutputStream out) throws IOException {
        out.write(BML.TYPED_LIST_TYPE);
        out.write(BML.STRING_TYPE);
        saveLen(array.length, out);
        for (String obj : array) {
            saveStringRAW(obj, out);
        }
    }

    /**
     * The size written first must equal the number of elements iterated, because the loader reads
     * exactly that many and the stream has no end marker.
     */
    private static void saveList(Collection col, OutputStream out) throws IOException {
        out.write(BML.LIST_TYPE);
        saveLen(col.size(), out);
        for (Object obj : col) {
            saveObject(obj, out);
        }
    }

    /**
     * getSize must match how many elements the iterator yields, since the length is written before
     * any element.
     */
    private static void saveIterator(SizedListIterator iterator, OutputStream out) throws IOException {
        out.write(BML.LIST_TYPE);
        saveLen(iterator.getSize(), out);
        while (iterator.hasNext()) {
            saveObject(iterator.next(), out);
        }
    }

    /**
     * Entries are written as key then value, in entrySet order, which is the alternation the
     * loader expects.
     */
    private static void saveMap(Map<Object, Object> map, OutputStream out) throws IOException {
        out.write(BML.MAP_TYPE);
        saveLen(map.size(), out);
        for (Map.Entry<Object, Object> entry : map.entrySet()) {
            saveObject(entry.getKey(), out);
            saveObject(entry.getValue(), out);
        }
    }

    private static void saveLen(int len, OutputStream out) throws IOException {
        saveInt32RAW(len, out);
    }

    /**
     * Each byte cast keeps the low 8 bits of the shifted value, so eight bytes go out low first.
     */
    private static void saveInt64RAW(long int64, OutputStream out) throws IOException {
        out.write((byte) int64);
        out.write((byte) (int64 >>> 8));
        out.write((byte) (int64 >>> 16));
        out.write((byte) (int64 >>> 24));
        out.write((byte) (int64 >>> 32));
        out.write((byte) (int64 >>> 40));
        out.write((byte) (int64 >>> 48));
        out.write((byte) (int64 >>> 56));
    }

    /**
     * 300 (0x0000012C) is written as 2C 01 00 00.
     */
    private static void saveInt32RAW(int int32, OutputStream out) throws IOException {
        out.write((byte) int32);
        out.write((byte) (int32 >>> 8));
        out.write((byte) (int32 >>> 16));
        out.write((byte) (int32 >>> 24));
    }

    /**
     * The short is sign-extended before the shift, but the byte cast keeps only bits 8 to 15, so
     * -1 still gives FF FF.
     */
    private static void saveInt16RAW(short int16, OutputStream out) throws IOException {
        out.write((byte) int16);
        out.write((byte) (int16 >>> 8));
    }

    private static void saveCharRAW(char ch, OutputStream out) throws IOException {
        out.write((byte) ch);
        out.write((byte) (ch >>> 8));
    }

    /**
     * The prefix counts chars, not bytes. The string is encoded into one buffer of two bytes per
     * char and written in a single call, and supplementary characters go out as their two
     * surrogate chars.
     */
    private static void saveStringRAW(String str, OutputStream out) throws IOException {
        int len = str.length();
        saveInt32RAW(len, out);
        byte[] buf = new byte[len * 2];
        for (int t = 0; t < len; t++) {
            char value = str.charAt(t);
            buf[t * 2 + 0] = (byte) value;
            buf[t * 2 + 1] = (byte) (value >>> 8);
        }
        out.write(buf);
    }

    /**
     * Checks the high byte of each char, and the first nonzero one ends the scan and rules out the
     * one-byte form.
     */
    private static void saveStringAuto(String str, OutputStream out) throws IOException {
        int len = str.length();
        byte[] buf = new byte[len * 2];
        boolean latin1 = true;
        for (int t = 0; t < len; t++) {
            char value = str.charAt(t);
            buf[t * 2 + 0] = (byte) value;
            buf[t * 2 + 1] = (byte) (value >>> 8);
            if (buf[t * 2 + 1] != 0) {
                latin1 = false;
                break;
            }
        }
        // Every char fits in one byte, so only the low bytes are written; 'é' (0xE9) becomes the
        // single byte E9.
        if (latin1) {
            out.write(BML.LATIN1_STRING_TYPE);
            saveInt32RAW(len, out);
            for (int t = 0; t < len; t++) {
                out.write(buf[t * 2 + 0]);
            }
        } else {
            out.write(BML.STRING_TYPE);
            saveInt32RAW(len, out);
            out.write(buf);
        }
    }
}
