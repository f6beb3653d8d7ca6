/*
 * Wraps a growable PCJ long array list behind the LongList interface and forwards each call, so
 * indexing, element shifting on insert and removeIndex, and bounds errors follow PCJ. The size
 * given to the constructor is only the initial capacity, so the new list is empty. forEach visits
 * the values in index order through LongProcessor.
 */
package com.welronix.collection.primitive.impl.pcj;

import bak.pcj.list.LongArrayList;
import bak.pcj.list.LongListIterator;

import com.welronix.collection.primitive.LongList;
import com.welronix.collection.primitive.process.LongProcessor;

public class PCJLongList implements LongList {
    private final LongArrayList list;

    public PCJLongList(final int size) {
        this.list = new LongArrayList(size);
    }

    @Override
    public final void clear() {
        this.list.clear();
    }

    @Override
    public final void insert(final int index, final long value) {
        this.list.add(index, value);
    }

    @Override
    public final int indexOf(final int index, final long value) {
        return this.list.indexOf(index, value);
    }

    @Override
    public final long get(final int index) {
        return this.list.get(index);
    }

    @Override
    public final boolean forEach(final LongProcessor processor) {
        final LongListIterator itr = this.list.listIterator();
        while (itr.hasNext()) {
            // A false from the processor halts the walk and is returned. True means every element
            // was passed on, which an empty list returns straight away.
            if (!processor.process(itr.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean contains(final long value) {
        return this.list.contains(value);
    }

    @Override
    public final void add(final long value) {
        this.list.add(value);
    }

    @Override
    public final void addAll(final long[] values) {
        // Appends each value in array order and keeps duplicates. An empty array adds nothing.
        for (final long value : values) {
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
    public final long[] toArray() {
        return this.list.toArray();
    }

}
