/*
 * Writes ints, longs, chars, a null int, strings including null and empty, two ASCII forms and a
 * byte through WriteBuffer, reads them back through ReadBuffer in the same order, and checks that
 * reading past the end, or opening an empty file, throws ReadBuffer.EOF.
 */
package com.welronix.file.buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.StandardOpenOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BufferTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void valuesWrittenAreReadBackAcrossRefills() throws IOException {
    File file = folder.newFile("data.bin");
    // More than the read buffer holds, so values straddle a refill.
    int count = 150000;

    try (FileChannel ch = FileChannel.open(file.toPath(), StandardOpenOption.WRITE)) {
      WriteBuffer out = new WriteBuffer(ch);
      for (int i = 0; i < count; i++) {
        out.putInt(i);
        // Multiplying by 1000000007 gives longs up to about 1.5e14, so their high bytes are
        // exercised.
        out.putLong(i * 1000000007L);
        // Cycling through 32 Cyrillic letters from 'А' gives chars that need more than one byte.
        out.putChar((char) ('А' + i % 32));
      }
      out.putNullInt();
      out.putString("Привет");
      out.putString(null);
      out.putString("");
      out.putASCIICompact("compact");
      out.putRAWASCII("raw");
      out.putByte((byte) -1);
      // flush pushes the buffered tail to the channel before try-with-resources closes it.
      out.flush();
    }

    try (FileChannel ch = FileChannel.open(file.toPath(), StandardOpenOption.READ)) {
      ReadBuffer in = new ReadBuffer(ch);
      for (int i = 0; i < count; i++) {
        assertEquals(Integer.valueOf(i), in.getInt());
        assertEquals(i * 1000000007L, in.getLong());
        assertEquals((char) ('А' + i % 32), in.getChar());
      }
      // getInt returns an Integer, null for the value written by putNullInt.
      assertNull(in.getInt());
      assertEquals("Привет", in.getString());
      assertNull(in.getString());
      assertEquals("", in.getString());
      assertEquals("compact", in.getASCIICompact());
      // getRAWASCII is told the length, the 3 chars of "raw".
      assertEquals("raw", in.getRAWASCII(3));
      assertEquals((byte) -1, in.getByte());
      try {
        in.getByte();
        fail("read past the end");
      } catch (ReadBuffer.EOF expected) {
      }
    }
  }

  @Test(expected = ReadBuffer.EOF.class)
  public void emptyFileFailsAtOnce() throws IOException {
    File file = folder.newFile("empty.bin");
    try (FileChannel ch = FileChannel.open(file.toPath(), StandardOpenOption.READ)) {
      // Constructing the reader alone must throw EOF on a file with no bytes.
      new ReadBuffer(ch);
    }
  }
}
