/*
 * Public entry point of a binary tagged serialization format: save writes a signature, a version
 * byte and one value tree through BMLSaver, and load reverses this with a fresh BMLLoader. Each
 * value starts with one of the type tags below, and multi-byte numbers are little-endian.
 */
package com.welronix.bml;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BML {
    public final static String MIME = "application/x-bml";

    public final static byte[] SIGNATURE = new byte[]{0x34, 0x12};

    final static int SIGNATURE_HI = 0x34;
    final static int SIGNATURE_LO = 0x12;

    final static int MAP_TYPE = 0x01;
    final static int TYPED_MAP_TYPE = 0x02;
    final static int LIST_TYPE = 0x03;
    final static int TYPED_LIST_TYPE = 0x04;
    final static int STRING_TYPE = 0x05;
    final static int LATIN1_STRING_TYPE = 0x06;

    final static int INT8_TYPE = 0x08;
    final static int CHAR_TYPE = 0x09;
    final static int INT16_TYPE = 0x10;
    final static int INT32_TYPE = 0x20;
    final static int INT64_TYPE = 0x40;

    final static int NULL_TYPE = 0x00;
    /**
     * Booleans carry no payload, so the tag byte alone holds the value.
     */
    final static int TRUE_TYPE = 0x80 + 1;
    final static int FALSE_TYPE = 0x80;

    public static void save(Object obj, OutputStream out) throws IOException {
        BMLSaver.save(obj, out);
    }

    public static Object load(InputStream in) throws IOException {
        return load(in, LoadMode.LIST_AS_LIST);
    }

    public static Object load(InputStream in, LoadMode mode) throws IOException {
        return new BMLLoader(in, mode).load();
    }

}
