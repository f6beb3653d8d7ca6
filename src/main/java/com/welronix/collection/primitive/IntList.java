/*
 * Ordered int list that adds positional insert, get and removal, plus search from an offset, to
 * IntCollection.
 */
package com.welronix.collection.primitive;

/**
 * 基本类型列表
 */
public interface IntList extends IntCollection {
    void insert(int i, int v);

    int indexOf(int offset, int v);

    int get(int ind);

    void removeIndex(int i);
}
