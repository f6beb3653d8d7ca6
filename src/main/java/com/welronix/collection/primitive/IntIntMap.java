/*
 * Map from int keys to int values; get returns a boxed Integer, and keys returns every key as an
 * array.
 */
package com.welronix.collection.primitive;

public interface IntIntMap {
    /** 删除指定 key 的数据 */
    void removeKey(int key);

    Integer get(int key);

    void put(int k, int v);

    boolean containsKey(int k);

    int[] keys();
}
