/*
 * Set of ints that adds removal by value, retrieval of one element and intersection with an array
 * to IntCollection.
 */
package com.welronix.collection.primitive;

public interface IntSet extends IntCollection {
    /**
     * 获取并返回 set 中的一个元素
     */
    int getAny();

    /** 只保留该set中与指定数组中相同的元素 */
    void retainAll(int[] expects);

    void removeValue(int value);
}
