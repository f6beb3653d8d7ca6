/*
 * Checks that the default factory reports itself as Trove and hands out working char-to-object,
 * object-to-char and int list collections; the object-to-char map returns a boxed Character.
 */
package com.welronix.collection.primitive;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CCreatorTest {

  @Test
  public void creatorUsesTroveAndHandsOutEveryKind() {
    assertEquals("Trove", CCreator.col.toString());
    CharObjectMap<String> charObject = CCreator.newCharObjectMap(4);
    charObject.put('a', "A");
    ObjectCharMap<String> objectChar = CCreator.newObjectCharMap(4);
    objectChar.put("a", 'A');
    assertEquals("A", charObject.get('a'));
    assertEquals(Character.valueOf('A'), objectChar.get("a"));
    IntList list = CCreator.newIntList(2);
    list.add(3);
    assertEquals(3, list.get(0));
  }
}
