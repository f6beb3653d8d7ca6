package com.welronix.file.buffer;

import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Simple buffered reader for special format.
 * Stores data with preload enabled.
 * No any marks exist. Normal file read/write only.
 *
 * String length is stored as an integer (compact ASCII strings use one byte).
 * NULL = int(-1)
 */
public class ReadBuffer {
    /** EOF exception */
    public static class EOF extends RuntimeException {
        /**
         * Unchecked, so every get method can raise it without declaring it.
         */
        public EOF() {
            super("End of file");
        }
    }
    /** Read buffer size in bytes. */
    private static final int READ_BUFFER_SIZE = 819200;

    private final ByteBuffer buffer = ByteBuffer.allocate(READ_BUFFER_SIZE);
    private final FileChannel ch;
    public ReadBuffer(FileChannel ch) throws IOException {
        this.ch = ch;
        // Fills the buffer up front; an empty channel fails at construction with EOF.
        if (ch.read(buffer) == -1) { // load at start
            throw new EOF();
        }
        // Switches to read mode so get calls start at position 0.
        buffer.flip();
    }

    public final void preload() {
        // Keeps the unread tail and moves it to the front, so a value split across two reads is
        // not lost.
        buffer.compact();
        try {
            // EOF here means the channel ran out while a value was still incomplete.
            if (ch.read(buffer) == -1) { // load more data
                throw new EOF();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        buffer.flip();
    }



    /**
     * @return int value or NULL (if NULL value)
     */
    public final Integer getInt() {
        // Retries after each underflow: a failed getInt leaves the position unchanged, so once
        // preload brings in more bytes the same value is read again whole.
        while (true) {
            try {
                int v = buffer.getInt();
                // -1 is the null marker written by WriteBuffer.putNullInt, so a real -1 cannot be
                // told apart and comes back as null.
                if (v == WriteBuffer.NULL_INT) {
                    return null;
                }
                return v;
            } catch (BufferUnderflowException e) {
                preload();
            }
        }
    }


    /**
     * @return long value
     */
    public final long getLong() {
        while (true) {
            try {
                return buffer.getLong();
            } catch (BufferUnderflowException e) {
                preload();
            }
        }
    }

    /**
     * @return char value
     */
    public final char getChar() {
        while (true) {
            try {
                return buffer.getChar();
            } catch (BufferUnderflowException e) {
                preload();
            }
        }
    }

    /**
     * @return byte value
     */
    public final byte getByte() {
        while (true) {
            try {
                return buffer.get();
            } catch (BufferUnderflowException e) {
                preload();
            }
        }
    }


    /**
     * @return string value
     */
    public final String getString() {
        // Mirrors WriteBuffer.putString: an int length, or -1 for null, followed by that many
        // 2-byte chars.
        Integer len = getInt();
        if (len == null) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder(len);
            for (int t = 0; t < len; t++) {
                sb.append(getChar());
            }
            return sb.toString();
        }
    }

    /**
     * @return compact ASCII string value
     */
    public final String getASCIICompact() {
        // length byte is unsigned (0..255)
        int len = getByte() & 0xFF;
        // Each byte becomes one char by sign extension, so bytes above 127 turn into chars from
        // 0xFF80 up rather than Latin-1.
        StringBuilder sb = new StringBuilder(len);
        for (int t = 0; t < len; t++) {
            sb.append((char) getByte());
        }
        return sb.toString();
    }

    /**
     * @param count bytes to read
     * @return RAW ASCII string (without any header for count)
     */
    public final String getRAWASCII(int count) throws IOException {
        // The caller must supply the count, since nothing in the data records it.
        StringBuilder sb = new StringBuilder(count);
        for (int t = 0; t < count; t++) {
            sb.append((char) getByte());
        }
        return sb.toString();
    }
}
