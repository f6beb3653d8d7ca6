/*
 * Wraps a growable PCJ int array list behind the project's IntList interface and forwards each
 * operation, so indexing, shifting on insert and removeIndex, and bounds errors follow PCJ. The
 * constructor's size is only an initial capacity, so a new list is empty. Iteration goes through
 * the shared IntProcessor callback in index order.
 */
package com.welronix.collection.primitive.impl.pcj;

import bak.pcj.list.IntArrayList;
import bak.pcj.list.IntListIterator;

import com.welronix.collection.primitive.IntList;
import com.welronix.collection.primitive.process.IntProcessor;

public class PCJIntList implements IntList {
    private final IntArrayList list;

    public PCJIntList(final int size) {
        this.list = new IntArrayList(size);
    }

    @Override
    public final void clear() {
        this.list.clear();
    }

    @Override
    public final void insert(final int index, final int value) {
        this.list.add(index, value);
    }

    @Override
    public final int indexOf(final int index, final int value) {
        return this.list.indexOf(index, value);
    }

    @Override
    public final int get(final int index) {
        return this.list.get(index);
    }

    @Override
    public final boolean forEach(final IntProcessor processor) {
        final IntListIterator itr = this.list.listIterator();
        while (itr.hasNext()) {
            // Returning false from the processor ends the walk early and is passed back. True
            // means all elements were seen, or that there were none in an empty list.
            if (!processor.process(itr.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean contains(final int value) {
        return this.list.contains(value);
    }

    @Override
    public final boolean add(final int value) {
        this.list.add(value);
        // A list accepts duplicates, so add always reports a change.
        return true;
    }

    @Override
    public final void addAll(final int[] values) {
        // Appends the values one by one in array order. An empty array leaves the list unchanged.
        for (final int value : values) {
            this.list.add(value);
        }
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.list.isEmpty();
    }

    @Override
    public final void removeIndex(final int index) {
        this.list.removeElementAt(index);
    }

    @Override
    public final int[] toArray() {
        return this.list.toArray();
    }

}
