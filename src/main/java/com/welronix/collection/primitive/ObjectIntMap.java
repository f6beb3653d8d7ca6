/*
 * Map from object keys to int values with boxed get, containsKey, removal and key traversal
 * through a processor callback.
 */
package com.welronix.collection.primitive;

import com.welronix.collection.primitive.process.ObjectProcessor;

public interface ObjectIntMap<T> {
    Integer get(T key);

    boolean containsKey(T key);

    /** 删除指定 key 的数据 */
    void removeKey(T key);

    void put(T key, int value);

    boolean forEachKey(ObjectProcessor<T> processor);
}
