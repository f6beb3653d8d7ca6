/*
 * Map from long keys to objects, shaped like IntObjectMap but without containsKey; keys returns
 * every key as a long array.
 */
package com.welronix.collection.primitive;

import com.welronix.collection.primitive.process.LongObjectProcessor;
import com.welronix.collection.primitive.process.ObjectProcessor;

public interface LongObjectMap<T> {
    void clear();

    /** 获取指定k对应的值 */
    T get(long k);

    void removeKey(long k);

    void put(long k, T v);

    int size();

    boolean isEmpty();

    boolean forEachEntry(LongObjectProcessor<T> processor);

    boolean forEachValue(ObjectProcessor<T> processor);

    long[] keys();
}
