/*
 * Checks that the compressor returns the first instance it saw for each distinct value and passes
 * null through unchanged.
 */
package com.welronix.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StringCompressorTest {

  @Test
  public void equalStringsShareTheFirstInstance() {
    StringCompressor compressor = new StringCompressor();
    String first = new String("value");
    assertSame(first, compressor.string(first));
    // An equal but separate string gets the earlier instance back, not itself.
    assertSame(first, compressor.string(new String("value")));
    String other = new String("other");
    assertSame(other, compressor.string(other));
    assertNull(compressor.string(null));
  }
}
