/*
 * Growable list of longs over a Trove long array list. Positions are ints counted from 0, and
 * duplicates stay. Calls pass straight through, and forEach adapts a LongProcessor into a Trove
 * procedure. The constructor's size is a starting capacity only.
 */
package com.welronix.collection.primitive.impl.trove;

import com.welronix.collection.primitive.LongList;
import com.welronix.collection.primitive.process.LongProcessor;

import gnu.trove.TLongArrayList;
import gnu.trove.TLongProcedure;

public class TroveLongList implements LongList {
    private final TLongArrayList list;

    public TroveLongList(int size) {
        list = new TLongArrayList(size);
    }


    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public final void insert(int index, long value) {
        list.insert(index, value);
    }

    @Override
    public final int indexOf(int index, long value) {
        // Looks from position index onward for the value and returns the first position found, or
        // -1 if there is none.
        return list.indexOf(index, value);
    }

    @Override
    public final long get(int index) {
        return list.get(index);
    }

    @Override
    public final boolean forEach(final LongProcessor processor) {
        // A false from the processor ends the walk and makes forEach return false. Otherwise it
        // returns true after the last element.
        return list.forEach(new TLongProcedure() {
            @Override
            public boolean execute(long i) {
                return processor.process(i);
            }
        });
    }

    @Override
    public final boolean contains(long value) {
        return list.contains(value);
    }

    @Override
    public final void add(long value) {
        list.add(value);
    }

    @Override
    public final void addAll(long[] values) {
        // Appends the whole array at the end, keeping its order.
        list.add(values);
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public final void removeIndex(int index) {
        list.remove(index);
    }

    @Override
    public final long[] toArray() {
        return list.toNativeArray();
    }

}
