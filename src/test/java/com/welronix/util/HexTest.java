/*
 * Hex.toHex writes two lowercase digits per byte and fromHex reads either case. An empty string
 * gives an empty array, and an odd length throws IllegalArgumentException.
 */
package com.welronix.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HexTest {

  @Test
  public void bytesRoundTripThroughHex() {
    // These bytes cover the edges: zero, one, the top positive byte, and the two negative byte
    // values 0x80 and 0xff.
    byte[] bytes = {0, 1, 0x7f, (byte) 0x80, (byte) 0xff};
    assertEquals("00017f80ff", Hex.toHex(bytes));
    assertArrayEquals(bytes, Hex.fromHex("00017F80ff"));
    assertArrayEquals(new byte[0], Hex.fromHex(""));
  }

  @Test(expected = IllegalArgumentException.class)
  public void oddLengthIsRejected() {
    Hex.fromHex("abc");
  }
}
