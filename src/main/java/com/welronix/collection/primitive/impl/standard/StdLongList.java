/*
 * Long list over an ArrayList of boxed Longs that mirrors the int list: positional insert and
 * removal shift later elements, and indexOf scans forward from a start index.
 */
package com.welronix.collection.primitive.impl.standard;

import com.welronix.collection.primitive.LongList;
import com.welronix.collection.primitive.process.LongProcessor;

import java.util.ArrayList;
import java.util.List;

public class StdLongList implements LongList {
    private final List<Long> list;

    public StdLongList(int size) {
        list = new ArrayList<>(size);
    }

    @Override
    public final void clear() {
        list.clear();
    }

    @Override
    public final void insert(int index, long value) {
        list.add(index, value);
    }

    @Override
    public final int indexOf(int index, long value) {
        int size = list.size();
        for (int t = index; t < size; t++) {
            // Unboxes each element so == compares values; returns -1 when nothing matches at or
            // after index.
            if (list.get(t) == value) {
                return t;
            }
        }
        return -1;
    }

    @Override
    public final long get(int index) {
        return list.get(index);
    }

    public final boolean forEach(LongProcessor processor) {
        for (Long i : list) {
            if (!processor.process(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean contains(long value) {
        // Boxes value to a Long, so equals matches stored elements by numeric value.
        return list.contains(value);
    }

    @Override
    public final void add(long value) {
        list.add(value);
    }

    @Override
    public final void addAll(long[] values) {
        for (long value : values) {
            list.add(value);
        }
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final boolean isEmpty() {
        return list.isEmpty();
    }

    public void removeValue(long value) {
        // A long cannot narrow to the remove(int) overload, so this boxes to Long and removes the
        // first equal element rather than a position.
        list.remove(value);
    }

    @Override
    public final void removeIndex(int index) {
        // The int argument selects remove(int), removing by position.
        list.remove(index);
    }

    @Override
    public final long[] toArray() {
        return StdHelper.toLongArray(list);
    }
}
