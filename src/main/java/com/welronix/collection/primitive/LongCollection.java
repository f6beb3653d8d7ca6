/*
 * long counterpart of IntCollection: the same operations over long values, except that add returns
 * nothing.
 */
package com.welronix.collection.primitive;

import com.welronix.collection.primitive.process.LongProcessor;

public interface LongCollection {
    void clear();

    boolean forEach(LongProcessor processor);

    void add(long v);

    void addAll(long[] la);

    int size();

    boolean isEmpty();

    long[] toArray();

    boolean contains(long v);
}
