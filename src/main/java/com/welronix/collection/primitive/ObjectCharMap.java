/*
 * Map from object keys to char values; get returns a boxed Character rather than a primitive.
 */
package com.welronix.collection.primitive;

public interface ObjectCharMap<T> {
    Character get(T key);

    void put(T key, char value);

    int size();
}
