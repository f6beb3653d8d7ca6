/*
 * Ordered long list; positions and search offsets stay int while the stored values are long.
 */
package com.welronix.collection.primitive;

/**
 * 基本类型列表
 */
public interface LongList extends LongCollection {
    void insert(int i, long v);

    int indexOf(int offset, long v);

    long get(int ind);

    void removeIndex(int i);
}
