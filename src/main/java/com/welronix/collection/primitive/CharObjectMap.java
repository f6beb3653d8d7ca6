/*
 * Map from primitive char keys to objects, with put, get, size and key traversal through a
 * processor callback.
 */
package com.welronix.collection.primitive;

import com.welronix.collection.primitive.process.CharProcessor;

public interface CharObjectMap<T> {
    T get(char key);

    void put(char key, T value);

    int size();

    boolean forEachKey(CharProcessor processor);
}
