/*
 * Map from int keys to byte values; get returns a boxed Byte rather than a primitive.
 */
package com.welronix.collection.primitive;

public interface IntByteMap {
    void removeKey(int key);
    Byte get(int key);
    void put(int key, byte value);
}
