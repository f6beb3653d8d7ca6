/*
 * Checks that ExUtil.copy returns its first exception after giving it the cause and the stack
 * trace of the second.
 */
package com.welronix.exception;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import java.io.IOException;

import org.junit.Test;

public class ExUtilTest {

  @Test
  public void copyTakesTheCauseAndTraceOfTheOther() {
    IOException cause = new IOException("disk");
    RuntimeException from = new RuntimeException("from", cause);
    IllegalStateException to = new IllegalStateException("to");

    assertSame(to, ExUtil.copy(to, from));
    assertSame(cause, to.getCause());
    assertArrayEquals(from.getStackTrace(), to.getStackTrace());
  }
}
