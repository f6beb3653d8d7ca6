/*
 * Map from int keys to objects with containsKey, removal, clear and size. Entries or values are
 * traversed through processor callbacks, each returning a boolean. keys returns every key as an
 * int array.
 */
package com.welronix.collection.primitive;

import com.welronix.collection.primitive.process.IntObjectProcessor;
import com.welronix.collection.primitive.process.ObjectProcessor;

public interface IntObjectMap<T> {
    void clear();

    boolean containsKey(int key);

    /** 获取指定k对应的值 */
    T get(int k);

    void removeKey(int k);

    void put(int k, T v);

    int size();

    boolean isEmpty();

    boolean forEachEntry(IntObjectProcessor<T> processor);

    boolean forEachValue(ObjectProcessor<T> processor);

    int[] keys();
}
