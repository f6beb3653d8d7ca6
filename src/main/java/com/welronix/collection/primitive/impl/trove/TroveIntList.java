/*
 * Growable int list over a Trove int array list, where positions count from 0 and duplicates are
 * kept. Every call passes straight through, and forEach adapts the caller's IntProcessor to a
 * Trove procedure. The constructor's size is a starting capacity, not a bound.
 */
package com.welronix.collection.primitive.impl.trove;

import com.welronix.collection.primitive.IntList;
import com.welronix.collection.primitive.process.IntProcessor;

import gnu.trove.TIntArrayList;
import gnu.trove.TIntProcedure;

public class TroveIntList implements IntList {
    private final TIntArrayList list;

    public TroveIntList(int size) {
        list = new TIntArrayList(size);
    }


    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public final void insert(int index, int value) {
        list.insert(index, value);
    }

    @Override
    public final int indexOf(int index, int value) {
        // Searches from position index onward and returns the first matching position, or -1 when
        // there is none.
        return list.indexOf(index, value);
    }

    @Override
    public final int get(int index) {
        return list.get(index);
    }

    @Override
    public final boolean forEach(final IntProcessor processor) {
        // The processor's result drives the walk. A false stops it early and makes forEach return
        // false, and true for every element makes it return true.
        return list.forEach(new TIntProcedure() {
            @Override
            public boolean execute(int i) {
                return processor.process(i);
            }
        });
    }

    @Override
    public final boolean contains(int value) {
        return list.contains(value);
    }


    @Override
    public boolean add(int value) {
        list.add(value);
        // Always true, because a list accepts every value, duplicates included.
        return true;
    }

    @Override
    public final void addAll(int[] values) {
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
    public final int[] toArray() {
        return list.toNativeArray();
    }

}
