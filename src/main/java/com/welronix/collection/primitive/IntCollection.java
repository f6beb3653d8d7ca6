/*
 * Base contract shared by int lists and sets: single and bulk add, membership, size, clearing,
 * copying to an array, and traversal through a processor callback.
 */
package com.welronix.collection.primitive;

import com.welronix.collection.primitive.process.IntProcessor;

public interface IntCollection {
    void clear();

    /** 遍历所有的值 */
    boolean forEach(IntProcessor processor);

    boolean add(int v);

    void addAll(int[] ia);

    int size();

    boolean isEmpty();

    int[] toArray();

    boolean contains(int v);
}
