/*
 * Growable list of primitive booleans with positional insert, get and removal, and with indexOf
 * searching from a given offset.
 */
package com.welronix.collection.primitive;

import com.welronix.collection.primitive.process.BooleanProcessor;

public interface BooleanList {
    void add(boolean v);

    void insert(int index, boolean v);

    int size();

    boolean get(int index);

    int indexOf(int offset, boolean v);

    void removeIndex(int i);

    boolean isEmpty();

    /**
     * 一般代替循环使用
     *
     * @param processor
     * @return
     */
    boolean forEach(BooleanProcessor processor);
}
