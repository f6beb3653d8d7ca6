/*
 * Decodes one value tree from a stream written by BMLSaver. load checks the two signature bytes
 * and consumes the version byte. loadObject then reads a tag and dispatches: containers recurse
 * into loadObject, and scalars go to loadObjectRAW. Typed containers read one shared element tag
 * and call loadObjectRAW for each element, without per-element tags. The mode decides whether
 * lists come back as List objects or as arrays, and capacities start at no more than 1024 and grow
 * only as elements arrive.
 */
package com.welronix.bml;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BMLLoader {
    /**
     * Caps the up-front size of any collection, array or string buffer, and is also the string
     * chunk size in chars.
     */
    private static final int INITIAL_CAPACITY = 1024;

    private final InputStream in;
    private final LoadMode mode;

    public BMLLoader(InputStream in, LoadMode mode) {
        this.in = in;
        this.mode = mode;
    }

    /**
     * Loops because InputStream.read may return fewer bytes than asked for; it either fills
     * exactly buflen bytes or throws EOFException.
     */
    private byte[] readFully(int buflen) throws IOException {
        byte[] buf = new byte[buflen];
        int off = 0;
            do {
                int read = in.read(buf, off, buflen - off);
                if (read == -1) {
                    throw new EOFException();
                }
                off += read;
            } while (off != buflen);
        return buf;
    }

    /**
     * Returns a byte as 0 to 255, and end of stream becomes EOFException, so callers never see -1.
     */
    private int read() throws IOException {
        int r = in.read();
        if (r == -1) {
            throw new EOFException();
        }
        return r;
    }

    Object load() throws IOException {
        int sign0 = read();
        int sign1 = read();
        if (sign0 != BML.SIGNATURE_HI || sign1 != BML.SIGNATURE_LO)
            throw new IllegalArgumentException("signature is not found");
        // version, read and ignored
        loadObject();
        // The saver writes 0 as the version byte, which loadObject reads as NULL_TYPE; the next
        // tagged value is the root.
        return loadObject();
    }

    /**
     * Handles tags that need no payload or that need recursion; any other tag falls to
     * loadObjectRAW, which reads the payload that follows.
     */
    private Object loadObject() throws IOException {
        int type = read();
        switch (type) {
            case BML.NULL_TYPE:
                return null;
            case BML.MAP_TYPE:
                return loadMap();
            case BML.TYPED_MAP_TYPE:
                return loadTypedMap();
            case BML.LIST_TYPE:
                return loadList();
            case BML.TYPED_LIST_TYPE:
                return loadTypedList();
            case BML.FALSE_TYPE:
                return Boolean.FALSE;
            case BML.TRUE_TYPE:
                return Boolean.TRUE;
            default:
                return loadObjectRAW(type);
        }
    }

    /**
     * Reads the payload of a scalar or string whose tag is already known. Typed lists and maps
     * call it directly, so a map, list, null or boolean element tag throws as unknown there.
     */
    private Object loadObjectRAW(int type) throws IOException {
        switch (type) {
            case BML.INT8_TYPE:
                return loadInt8RAW();
            case BML.INT16_TYPE:
                return loadInt16RAW();
            case BML.INT32_TYPE:
                return loadInt32RAW();
            case BML.INT64_TYPE:
                return loadInt64RAW();
            case BML.CHAR_TYPE:
                return loadCharRAW();
            case BML.STRING_TYPE:
                return loadStringRAW();
            default:
                throw new IllegalArgumentException("unknown type: 0x" + Integer.toHexString(type));
        }
    }

    /**
     * Each element carries its own tag. In array mode, for len 3000 the array starts at 1024,
     * grows to 2048 at index 1024, then to min(4096, 3000) = 3000 at index 2048, so it ends
     * exactly len long.
     */
    private Object loadList() throws IOException {
        int len = loadLength();
        if (mode == LoadMode.LIST_AS_LIST) {
            List<Object> list = new ArrayList<Object>(initialCapacity(len));
            for (int t = 0; t < len; t++) {
                list.add(loadObject());
            }
            return list;
        } else if (mode == LoadMode.LIST_AS_ARRAY) {
            Object[] array = new Object[initialCapacity(len)];
            for (int t = 0; t < len; t++) {
                if (t == array.length) {
                    array = Arrays.copyOf(array, grow(array.length, len));
                }
                array[t] = loadObject();
            }
            return array;
        } else {
            throw new IllegalArgumentException("Unknown load mode: " + mode);
        }
    }

    /**
     * The shared element tag comes before the length. In array mode elements fill a matching
     * array, so an INT32 typed list becomes int[]; in list mode they are boxed into a List.
     */
    private Object loadTypedList() throws IOException {
        int valueType = read();
        int len = loadLength();
        if (mode == LoadMode.LIST_AS_LIST) {
            List<Object> list = new ArrayList<Object>(initialCapacity(len));
            for (int t = 0; t < len; t++) {
                list.add(loadObjectRAW(valueType));
            }
            return list;
        } else if (mode == LoadMode.LIST_AS_ARRAY) {
            switch (valueType) {
                case BML.INT8_TYPE: {
                    byte[] array = new byte[initialCapacity(len)];
                    for (int t = 0; t < len; t++) {
                        if (t == array.length) {
                            array = Arrays.copyOf(array, grow(array.length, len));
                        }
                        array[t] = loadInt8RAW();
                    }
                    return array;
                }
                case BML.INT16_TYPE: {
                    short[] array = new short[initialCapacity(len)];
                    for (int t = 0; t < len; t++) {
                        if (t == array.length) {
                            array = Arrays.copyOf(array, grow(array.length, len));
                        }
                        array[t] = loadInt16RAW();
                    }
                    return array;
                }
                case BML.INT32_TYPE: {
                    int[] array = new int[initialCapacity(len)];
                    for (int t = 0; t < len; t++) {
                        if (t == array.length) {
                            array = Arrays.copyOf(array, grow(array.length, len));
                        }
                        array[t] = loadInt32RAW();
                    }
                    return array;
                }
                case BML.INT64_TYPE: {
                    long[] array = new long[initialCapacity(len)];
                    for (int t = 0; t < len; t++) {
                        if (t == array.length) {
                            array = Arrays.copyOf(array, grow(array.length, len));
                        }
                        array[t] = loadInt64RAW();
                    }
                    return array;
                }
                case BML.CHAR_TYPE: {
                    char[] array = new char[initialCapacity(len)];
                    for (int t = 0; t < len; t++) {
                        if (t == array.length) {
                            array = Arrays.copyOf(array, grow(array.length, len));
                        }
                        array[t] = loadCharRAW();
                    }
                    return array;
                }
                case BML.STRING_TYPE: {
                    String[] array = new String[initialCapacity(len)];
                    for (int t = 0; t < len; t++) {
                        if (t == array.length) {
                            array = Arrays.copyOf(array, grow(array.length, len));
                        }
                        array[t] = loadStringRAW();
                    }
                    return array;
                }
                default:
                    throw new IllegalArgumentException("Unknown type for values of typed list: 0x" + Integer.toHexString(valueType));
            }
        } else {
            throw new IllegalArgumentException("Unknown load mode: " + mode);
        }
    }

    /**
     * Java evaluates put's arguments left to right, so each key is read before its value; a
     * repeated key keeps the last value.
     */
    private Map loadMap() throws IOException {
        int len = loadLength();
        Map<Object, Object> map = new HashMap<Object, Object>(initialCapacity(len));
        for (int t = 0; t < len; t++) {
            map.put(loadObject(), loadObject());
        }
        return map;
    }

    /**
     * Both tags precede the length and apply to every entry.
     */
    private Map loadTypedMap() throws IOException {
        int keyType = read();
        int valueType = read();
        int len = loadLength();
        Map<Object, Object> map = new HashMap<Object, Object>(initialCapacity(len));
        for (int t = 0; t < len; t++) {
            map.put(
                    loadObjectRAW(keyType),
                    loadObjectRAW(valueType)
            );
        }
        return map;
    }

    /**
     * A negative length throws; zero gives an empty container or string.
     */
    private int loadLength() throws IOException {
        int len = loadInt32RAW();
        if (len < 0) {
            throw new IllegalArgumentException("invalid length: " + len);
        }
        return len;
    }

    private static int initialCapacity(int len) {
        return Math.min(len, INITIAL_CAPACITY);
    }

    /**
     * Doubling in long arithmetic keeps current * 2 from overflowing int before it is capped at
     * len.
     */
    private static int grow(int current, int len) {
        return (int) Math.min((long) current * 2, len);
    }

    private char loadCharRAW() throws IOException {
        return (char) ((read() & 0xff) + ((read() & 0xff) << 8));
    }

    /**
     * The byte cast maps 128 to 255 to negatives, so 0xFF becomes -1.
     */
    private byte loadInt8RAW() throws IOException {
        return (byte) read();
    }

    /**
     * The short cast restores the sign, so bytes FF FF give -1.
     */
    private short loadInt16RAW() throws IOException {
        return (short) ((read() & 0xff) + ((read() & 0xff) << 8));
    }

    /**
     * Bytes 2C 01 00 00 give 44 + 256 = 300; a top byte of 0x80 or more lands in bit 31 and makes
     * the result negative.
     */
    private int loadInt32RAW() throws IOException {
        return (read() & 0xff) + ((read() & 0xff) << 8) + ((read() & 0xff) << 16) + ((read() & 0xff) << 24);
    }

    /**
     * Each byte is widened to long before shifting, because an int shift by 32 or more wraps
     * modulo 32.
     */
    private long loadInt64RAW() throws IOException {
        return
                (read() & 0xffl) +
                        (((long) (read() & 0xff)) << 8) +
                        (((long) (read() & 0xff)) << 16) +
                        (((long) (read() & 0xff)) << 24) +
                        (((long) (read() & 0xff)) << 32) +
                        (((long) (read() & 0xff)) << 40) +
                        (((long) (read() & 0xff)) << 48) +
                        (((long) (read() & 0xff)) << 56);
    }

    /**
     * The length counts UTF-16 chars of two bytes each, low byte first. Reading in chunks of up to
     * 1024 chars means memory is allocated only as data arrives.
     */
    private String loadStringRAW() throws IOException {
        int len = loadLength();
        StringBuilder sb = new StringBuilder(initialCapacity(len));
        int remaining = len;
        while (remaining > 0) {
            int chunk = Math.min(remaining, INITIAL_CAPACITY);
            byte[] buf = readFully(chunk * 2);
            for (int t = 0; t < chunk; t++) {
                sb.append((char) ((buf[t * 2 + 0] & 0xff) + ((buf[t * 2 + 1] & 0xff) << 8)));
            }
            remaining -= chunk;
        }
        return sb.toString();
    }
}
