/*
 * Int list over an ArrayList of boxed Integers with both positional and value-based access. insert
 * and removeIndex shift later elements; add always returns true because the list accepts
 * duplicates.
 */
package com.welronix.collection.primitive.impl.standard;

import com.welronix.collection.primitive.IntList;
import com.welronix.collection.primitive.process.IntProcessor;

import java.util.ArrayList;
import java.util.List;

public class StdIntList implements IntList {
    private final List<Integer> list;

    public StdIntList(int size) {
        list = new ArrayList<>(size);
    }

    @Override
    public final void clear() {
        list.clear();
    }

    @Override
    public final void insert(int index, int value) {
        list.add(index, value);
    }

    @Override
    public final int indexOf(int index, int value) {
        int size = list.size();
        for (int t = index; t < size; t++) {
            // Each element is unboxed before ==, so this compares numbers rather than Integer
            // identity; no match at or after index gives -1.
            if (list.get(t) == value) {
                return t;
            }
        }
        return -1;
    }

    @Override
    public final int get(int index) {
        return list.get(index);
    }

    @Override
    public final boolean forEach(IntProcessor processor) {
        for (Integer i : list) {
            if (!processor.process(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean contains(int value) {
        // Boxes value and compares with equals, so contains(1000) finds a stored 1000 even though
        // the two boxes are distinct objects.
        return list.contains(value);
    }

    @Override
    public final boolean add(int value) {
        list.add(value);
        return true;
    }

    @Override
    public final void addAll(int[] values) {
        for (int value : values) {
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

    public final void removeValue(int value) {
        // The cast selects remove(Object), deleting the first element equal to value; without it
        // remove(int) would treat value as a position.
        list.remove((Integer) value);
    }

    @Override
    public final void removeIndex(int index) {
        // The int argument selects remove(int), which deletes by position and throws
        // IndexOutOfBoundsException when out of range.
        list.remove(index);
    }

    @Override
    public final int[] toArray() {
        return StdHelper.toArray(list);
    }
}
