/*
 * Saves values with BML into a byte array and loads them back, checking that nested maps, lists,
 * arrays, strings and boxed primitives survive the trip, that the load mode chooses between lists
 * and typed arrays, and that damaged input and unsupported objects are refused with the expected
 * exception. The two helpers keep every stream in memory.
 */
package com.welronix.bml;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class BMLRoundTripTest {

  private static byte[] save(Object obj) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    BML.save(obj, out);
    return out.toByteArray();
  }

  private static Object load(byte[] bytes, LoadMode mode) throws IOException {
    return BML.load(new ByteArrayInputStream(bytes), mode);
  }

  @Test
  public void nestedValuesOfEveryKindComeBack() throws IOException {
    Map<Object, Object> inner = new HashMap<Object, Object>();
    inner.put("byte", (byte) -5);
    inner.put("short", (short) -30000);
    inner.put("int", Integer.MIN_VALUE);
    inner.put("long", Long.MIN_VALUE + 1);
    inner.put('c', 'Ж');
    inner.put(true, false);
    inner.put(false, true);
    // A null key with a null value, and boolean and char keys, must come back as entries too.
    inner.put(null, null);
    List<Object> list = new ArrayList<Object>(Arrays.<Object>asList("", "Привет, мир", 0x12345678, inner));
    Map<Object, Object> root = new HashMap<Object, Object>();
    root.put("list", list);
    root.put(42L, new ArrayList<Object>());

    // This load passes no mode; map equality then compares every nested list and map by value.
    assertEquals(root, BML.load(new ByteArrayInputStream(save(root))));
  }

  @Test
  public void sizedIteratorIsSavedAsAList() throws IOException {
    List<String> names = Arrays.asList("a", "b");
    // The iterator's items are written as one list, so they load back equal to the list they came
    // from.
    Object loaded = load(save(new DefaultSizedListIterator<String>(names)), LoadMode.LIST_AS_LIST);
    assertEquals(names, loaded);
  }

  @Test
  public void listAsArrayGivesTypedArrays() throws IOException {
    int[] ints = new int[2000];
    for (int i = 0; i < ints.length; i++) {
      // Values run from -1000 to 13993 in steps of 7, covering negative numbers and ones that need
      // more than a byte.
      ints[i] = i * 7 - 1000;
    }
    assertArrayEquals(ints, (int[]) load(save(ints), LoadMode.LIST_AS_ARRAY));

    String[] strings = {"x", "", "Ω"};
    assertArrayEquals(strings, (String[]) load(save(strings), LoadMode.LIST_AS_ARRAY));

    Object[] objects = {1, "two", null, new int[] {3}};
    // A mixed Object array loads as Object[], while its nested int array stays a typed int[].
    Object[] loaded = (Object[]) load(save(objects), LoadMode.LIST_AS_ARRAY);
    assertEquals(4, loaded.length);
    assertEquals(Arrays.asList(1, "two", null), Arrays.asList(loaded).subList(0, 3));
    assertArrayEquals(new int[] {3}, (int[]) loaded[3]);

    // A java.util.List also loads as an array, and typed lists as List in the other mode.
    assertArrayEquals(new Object[] {"a"}, (Object[]) load(save(Arrays.asList("a")), LoadMode.LIST_AS_ARRAY));
    assertEquals(Arrays.asList("x", "", "Ω"), load(save(strings), LoadMode.LIST_AS_LIST));
  }

  @Test
  public void badInputIsRejected() throws IOException {
    byte[] good = save(Arrays.asList("abc"));

    byte[] badSignature = good.clone();
    badSignature[0] = 0x12;
    assertRejected(badSignature, IllegalArgumentException.class);

    // Cutting off the last byte makes the reader run out of input.
    assertRejected(Arrays.copyOf(good, good.length - 1), EOFException.class);

    byte[] unknownTag = good.clone();
    // Byte 3 holds the list tag; an unrecognized tag there must be refused.
    unknownTag[3] = 0x07;
    assertRejected(unknownTag, IllegalArgumentException.class);

    byte[] negativeLength = good.clone();
    // signature (2), version (1), list tag (1), then the little-endian length
    negativeLength[7] = (byte) 0x80;
    // 0x80 in byte 7 sets the top bit of the length, which must be refused as negative.
    assertRejected(negativeLength, IllegalArgumentException.class);

    try {
      save(new Object());
      fail("an unsupported object was saved");
    } catch (IllegalArgumentException expected) {
    }
  }

  /**
   * fail throws an AssertionError, which is not an Exception, so a load that succeeds escapes the
   * catch and fails the test; any thrown exception passes only if it is of the expected class, and
   * its toString becomes the failure message.
   */
  private static void assertRejected(byte[] bytes, Class<? extends Exception> expected) {
    try {
      load(bytes, LoadMode.LIST_AS_LIST);
      fail("loaded " + Arrays.toString(bytes));
    } catch (Exception e) {
      assertTrue(e.toString(), expected.isInstance(e));
    }
  }
}
