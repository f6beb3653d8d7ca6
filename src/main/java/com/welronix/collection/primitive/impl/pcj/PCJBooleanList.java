/*
 * Wraps a growable PCJ boolean array list behind the project's BooleanList interface and forwards
 * each call, so positions, shifting on insert and remove, and bounds errors follow PCJ. The
 * constructor's size is only a starting capacity, so a new list is empty. forEach hands the values
 * to the processor in index order.
 */
package com.welronix.collection.primitive.impl.pcj;

import bak.pcj.list.BooleanArrayList;
import bak.pcj.list.BooleanListIterator;

import com.welronix.collection.primitive.BooleanList;
import com.welronix.collection.primitive.process.BooleanProcessor;

public class PCJBooleanList implements BooleanList {
    private final BooleanArrayList list;

    public PCJBooleanList(final int size) {
        this.list = new BooleanArrayList(size);
    }

    @Override
    public final void add(final boolean value) {
        this.list.add(value);
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final void insert(final int index, final boolean value) {
        this.list.add(index, value);
    }

    @Override
    public final int indexOf(final int index, final boolean value) {
        return this.list.indexOf(index, value);
    }

    @Override
    public final void removeIndex(final int index) {
        this.list.removeElementAt(index);
    }

    @Override
    public final boolean isEmpty() {
        return this.list.isEmpty();
    }

    @Override
    public final boolean get(final int index) {
        return this.list.get(index);
    }

    @Override
    public final boolean forEach(final BooleanProcessor processor) {
        final BooleanListIterator itr = this.list.listIterator();
        while (itr.hasNext()) {
            // A false from the processor ends the walk at once and is returned. True means every
            // element was visited, which an empty list returns straight away.
            if (!processor.process(itr.next())) {
                return false;
            }
        }
        return true;
    }

}
