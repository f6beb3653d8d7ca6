package com.welronix.file.buffer;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Simple buffered writer for special format. (Almost the same as ReadBuffer: No easy-read tags, etc.)
 * Stores data with NULL flags supported.
 */
public class WriteBuffer {
    /** NULL integer flag value. */
    static final int NULL_INT = -1;
    /**
     * Larger than ReadBuffer's 819200 bytes; the two sizes need not match because only the byte
     * stream is shared.
     */
    private static final int WRITE_BUFFER_SIZE = 2048000;
    private final ByteBuffer buffer = ByteBuffer.allocate(WRITE_BUFFER_SIZE);
    private final FileChannel ch;

    public WriteBuffer(FileChannel ch) {
        this.ch = ch;
    }

    public final void flush() {
        // The buffer must be flipped before writing and cleared afterwards; a single write call is
        // assumed to drain it.
        buffer.flip();
        try {
            ch.write(buffer);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        buffer.clear();
    }



    /** write byte value. */
    public final void putByte(byte b) {
        try {
            buffer.put(b);
        } catch (BufferOverflowException e) {
            // After a flush the buffer is empty, so the retry cannot overflow again for one value.
            flush();
            buffer.put(b);
        }
    }

    /** write char value. */
    public final void putChar(char c) {
        try {
            buffer.putChar(c);
        } catch (BufferOverflowException e) {
            flush();
            buffer.putChar(c);
        }
    }

    /** write integer value. */
    public final void putInt(int i) {
        try {
            buffer.putInt(i);
        } catch (BufferOverflowException e) {
            // try after overflow
            flush();
            buffer.putInt(i);
        }
    }

    /** write NULL integer value. */
    public final void putNullInt() {
        // Also used for null strings, so ReadBuffer.getInt cannot tell a stored -1 from null.
        putInt(NULL_INT);
    }

    /** write long value. */
    public final void putLong(long i) {
        try {
            buffer.putLong(i);
        } catch (BufferOverflowException e) {
            // try after overflow
            flush();
            buffer.putLong(i);
        }
    }

    /** write RAW ASCII string value.*/
    public final void putRAWASCII(String s) {
        int size = s.length();
        for (int t = 0; t < size; t++) {
            // Keeps only the low 8 bits of each char, so text outside ASCII is changed.
            putByte((byte) s.charAt(t));
        }
    }

    /** write compact ASCII string value: one byte for length & data. Length must be < 256. */
    public final void putASCIICompact(String s) {
        int size = s.length();
        // Lengths of 256 or more wrap around; 300 would be written as 44, and the reader would
        // then go wrong.
        putByte((byte) size);
        for (int t = 0; t < size; t++) {
            putByte((byte) s.charAt(t));
        }
    }

    /** write string value: one int for length + real data. */
    public final void putString(String str) {
        if (str == null) {
            // A null string takes 4 bytes; an empty string takes 4 bytes plus none for chars.
            putNullInt();
        } else {
            int len = str.length();
            putInt(len);
            for (int t = 0; t < len; t++) {
                // Each UTF-16 unit is written as 2 bytes, so a string of length n takes 4 + 2n
                // bytes.
                putChar(str.charAt(t));
            }
        }
    }
}
