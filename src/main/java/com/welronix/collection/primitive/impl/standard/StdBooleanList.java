/*
 * Boolean list that stores each value boxed in an ArrayList and forwards every operation to it;
 * the constructor's size only sets the initial capacity.
 */
package com.welronix.collection.primitive.impl.standard;

import com.welronix.collection.primitive.BooleanList;
import com.welronix.collection.primitive.process.BooleanProcessor;

import java.util.ArrayList;
import java.util.List;

public class StdBooleanList implements BooleanList {
    private final List<Boolean> list;

    public StdBooleanList(int size) {
        list = new ArrayList<>(size);
    }

    @Override
    public final void add(boolean value) {
        list.add(value);
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final void insert(int index, boolean value) {
        list.add(index, value);
    }

    /**
     * Scans forward from index, unboxing each element, and returns the first matching position or
     * -1. A start at or past size returns -1 without throwing, but a negative start makes list.get
     * throw.
     */
    @Override
    public final int indexOf(int index, boolean value) {
        int size = list.size();
        for (int t = index; t < size; t++) {
            if (list.get(t) == value) {
                return t;
            }
        }
        return -1;
    }

    @Override
    public final void removeIndex(int index) {
        list.remove(index);
    }

    @Override
    public final boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public final boolean get(int index) {
        return list.get(index);
    }

    /**
     * Returns false at the first element the processor rejects and skips the rest; returns true
     * when all were accepted, so an empty list yields true.
     */
    @Override
    public final boolean forEach(BooleanProcessor processor) {
        for (Boolean i : list) {
            if (!processor.process(i)) {
                return false;
            }
        }
        return true;
    }
}
