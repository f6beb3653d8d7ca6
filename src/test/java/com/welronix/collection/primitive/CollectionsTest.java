/*
 * Runs each test once per factory: the default one, the standard one, and the PCJ one built with
 * true and with false, so all four implementations must behave alike. The tests cover map reads
 * that tell an absent key from a stored zero, forEach walks stopped early by a recording
 * processor, set retention, and list insertion, search from an offset and removal.
 */
package com.welronix.collection.primitive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welronix.collection.primitive.impl.pcj.PCJCollections;
import com.welronix.collection.primitive.impl.standard.StandardCollections;
import com.welronix.collection.primitive.process.BooleanProcessor;
import com.welronix.collection.primitive.process.CharProcessor;
import com.welronix.collection.primitive.process.IntObjectProcessor;
import com.welronix.collection.primitive.process.IntProcessor;
import com.welronix.collection.primitive.process.LongObjectProcessor;
import com.welronix.collection.primitive.process.LongProcessor;
import com.welronix.collection.primitive.process.ObjectProcessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

@RunWith(Parameterized.class)
public class CollectionsTest {

  /**
   * The name pattern puts each factory's toString into the test name, so a failure shows which
   * implementation broke.
   */
  @Parameters(name = "{0}")
  public static List<Object[]> factories() {
    return Arrays.asList(new Object[][] {
        {CCreator.col}, {new StandardCollections()}, {new PCJCollections(true)},
        {new PCJCollections(false)}});
  }

  private final Collections col;

  public CollectionsTest(Collections col) {
    this.col = col;
  }

  @Test
  public void absentKeyReadsNullAndStoredZeroReadsZero() {
    IntIntMap intInt = col.newIntIntMap(4);
    // get returns null for a missing key and a boxed value otherwise, so a stored 0 must still
    // read back as present rather than as absent.
    assertNull(intInt.get(7));
    intInt.put(7, 0);
    assertEquals(Integer.valueOf(0), intInt.get(7));
    assertTrue(intInt.containsKey(7));
    assertArrayEquals(new int[] {7}, intInt.keys());
    intInt.removeKey(7);
    assertNull(intInt.get(7));
    assertFalse(intInt.containsKey(7));

    IntByteMap intByte = col.newIntByteMap(4);
    assertNull(intByte.get(7));
    intByte.put(7, (byte) 0);
    assertEquals(Byte.valueOf((byte) 0), intByte.get(7));
    intByte.removeKey(7);
    assertNull(intByte.get(7));

    ObjectIntMap<String> objectInt = col.newObjectIntMap(4);
    assertNull(objectInt.get("k"));
    objectInt.put("k", 0);
    assertEquals(Integer.valueOf(0), objectInt.get("k"));
    assertTrue(objectInt.containsKey("k"));
    objectInt.removeKey("k");
    assertNull(objectInt.get("k"));

    ObjectCharMap<String> objectChar = col.newObjectCharMap(4);
    assertNull(objectChar.get("k"));
    objectChar.put("k", '\0');
    assertEquals(Character.valueOf('\0'), objectChar.get("k"));
    assertEquals(1, objectChar.size());

    CharObjectMap<String> charObject = col.newCharObjectMap(4);
    // Zero and '\0' are used as keys as well as values, so a zero key must be found like any
    // other.
    assertNull(charObject.get('\0'));
    charObject.put('\0', "zero");
    assertEquals("zero", charObject.get('\0'));

    IntObjectMap<String> intObject = col.newIntObjectMap(4);
    assertNull(intObject.get(0));
    intObject.put(0, "zero");
    assertTrue(intObject.containsKey(0));
    assertEquals("zero", intObject.get(0));
    assertArrayEquals(new int[] {0}, intObject.keys());
    intObject.removeKey(0);
    assertTrue(intObject.isEmpty());

    LongObjectMap<String> longObject = col.newLongObjectMap(4);
    assertNull(longObject.get(0L));
    // A key of 2 to the 40th needs more than 32 bits, so this checks that long keys are kept
    // whole.
    longObject.put(1L << 40, "big");
    assertEquals("big", longObject.get(1L << 40));
    assertArrayEquals(new long[] {1L << 40}, longObject.keys());
    longObject.clear();
    assertEquals(0, longObject.size());
  }

  /** A processor that records what it is given and says false from the limit-th value on. */
  private static class Recorder
      implements IntProcessor, LongProcessor, BooleanProcessor, CharProcessor,
      ObjectProcessor<Object>, IntObjectProcessor<Object>, LongObjectProcessor<Object> {
    final List<Object> seen = new ArrayList<Object>();
    final int limit;

    Recorder(int limit) {
      this.limit = limit;
    }

    /**
     * Returns false once the value just recorded brings the count to limit: with limit 1 the first
     * value already stops the walk, with limit 3 the third does.
     */
    private boolean record(Object value) {
      seen.add(value);
      return seen.size() < limit;
    }

    public boolean process(int value) {
      return record(value);
    }

    public boolean process(long value) {
      return record(value);
    }

    public boolean process(boolean value) {
      return record(value);
    }

    public boolean process(char value) {
      return record(value);
    }

    public boolean process(Object value) {
      return record(value);
    }

    /**
     * Entry walks record only the key, so every walk yields one recorded item per entry.
     */
    public boolean process(int number, Object value) {
      return record(number);
    }

    public boolean process(long number, Object value) {
      return record(number);
    }
  }

  @Test
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void forEachStopsWhenTheProcessorSaysFalse() {
    IntList intList = col.newIntList(4);
    intList.addAll(new int[] {1, 2, 3});
    IntSet intSet = col.newIntSet(4);
    intSet.addAll(new int[] {1, 2, 3});
    LongList longList = col.newLongList(4);
    longList.addAll(new long[] {1, 2, 3});
    BooleanList booleanList = col.newBooleanList(4);
    booleanList.add(true);
    booleanList.add(false);
    booleanList.add(true);
    IntObjectMap intObject = col.newIntObjectMap(4);
    LongObjectMap longObject = col.newLongObjectMap(4);
    ObjectIntMap objectInt = col.newObjectIntMap(4);
    CharObjectMap charObject = col.newCharObjectMap(4);
    for (int i = 1; i <= 3; i++) {
      intObject.put(i, "v" + i);
      longObject.put(i, "v" + i);
      objectInt.put("k" + i, i);
      charObject.put((char) ('a' + i), "v" + i);
    }

    // Each method reference adapts one forEach variant to a function from Recorder to its boolean
    // result, so one loop drives them all; every collection here holds three items.
    List<Function<Recorder, Boolean>> walks = Arrays.<Function<Recorder, Boolean>>asList(
        intList::forEach, intSet::forEach, longList::forEach, booleanList::forEach,
        intObject::forEachEntry, intObject::forEachValue, longObject::forEachEntry,
        longObject::forEachValue, objectInt::forEachKey, charObject::forEachKey);

    for (int limit : new int[] {1, 3}) {
      for (int i = 0; i < walks.size(); i++) {
        String which = "forEach #" + i + " with limit " + limit;
        Recorder r = new Recorder(limit);
        // A walk stopped by the processor must return false and must offer no value after the
        // refusing one.
        assertFalse(which, walks.get(i).apply(r));
        // With limit 3 the processor says false only on the last value, which still ends the walk.
        assertEquals(which, limit, r.seen.size());
      }
    }
    assertEquals(Arrays.<Object>asList(1, 2, 3), recordAll(intList));
    // With limit 4 the three values never reach the limit, so the walk completes and returns true.
    assertTrue(intList.forEach(new Recorder(4)));
  }

  private static List<Object> recordAll(IntList list) {
    // A limit of Integer.MAX_VALUE never stops the walk, so every item is recorded in list order.
    Recorder r = new Recorder(Integer.MAX_VALUE);
    list.forEach(r);
    return r.seen;
  }

  @Test
  public void intSetRetainAllKeepsOnlyTheGivenValues() {
    IntSet set = col.newIntSet(8);
    set.addAll(new int[] {1, 2, 3, 4});
    // add returns false for a value already present.
    assertFalse(set.add(2));
    // The argument repeats 4 and holds 9, which the set lacks; only 2 and 4 remain, and neither
    // duplicates nor unknown values add anything.
    set.retainAll(new int[] {2, 4, 9, 4});
    int[] values = set.toArray();
    // toArray gives no order, so the values are sorted before comparing.
    Arrays.sort(values);
    assertArrayEquals(new int[] {2, 4}, values);
    set.removeValue(2);
    // After removing 2 only 4 is left, so getAny must return it.
    assertEquals(4, set.getAny());
    set.clear();
    assertTrue(set.isEmpty());
  }

  @Test
  public void listsInsertFindFromAnOffsetAndRemoveByIndex() {
    IntList ints = col.newIntList(2);
    ints.addAll(new int[] {5, 6, 5});
    // insert shifts later items right: 5, 6, 5 becomes 5, 7, 6, 5.
    ints.insert(1, 7);
    assertArrayEquals(new int[] {5, 7, 6, 5}, ints.toArray());
    // indexOf takes the start index first: from 0 the first 5 is at 0, from 1 the next is at 3,
    // and a missing value gives -1.
    assertEquals(0, ints.indexOf(0, 5));
    assertEquals(3, ints.indexOf(1, 5));
    assertEquals(-1, ints.indexOf(0, 9));
    ints.removeIndex(1);
    assertArrayEquals(new int[] {5, 6, 5}, ints.toArray());
    assertTrue(ints.contains(6));

    LongList longs = col.newLongList(2);
    longs.addAll(new long[] {5, 6, 5});
    // A value beyond the int range checks that insert keeps all 64 bits.
    longs.insert(1, 1L << 33);
    assertEquals(1L << 33, longs.get(1));
    assertEquals(3, longs.indexOf(1, 5));
    longs.removeIndex(1);
    assertArrayEquals(new long[] {5, 6, 5}, longs.toArray());

    BooleanList booleans = col.newBooleanList(2);
    booleans.add(true);
    booleans.add(true);
    booleans.insert(1, false);
    assertFalse(booleans.get(1));
    // In true, false, true the search for true from index 1 finds 2, and false is absent from
    // index 2 on.
    assertEquals(2, booleans.indexOf(1, true));
    assertEquals(-1, booleans.indexOf(2, false));
    booleans.removeIndex(1);
    assertEquals(2, booleans.size());
    // Removing index 1 dropped the only false, so none is found from the start.
    assertEquals(-1, booleans.indexOf(0, false));
  }
}
