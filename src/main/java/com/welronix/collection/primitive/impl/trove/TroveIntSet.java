/*
 * Set of ints over a Trove hash set, where each value is held once and order is not kept. Calls
 * pass straight through. ForEach adapts an IntProcessor, and getAny takes the first value the
 * set's iterator yields.
 */
package com.welronix.collection.primitive.impl.trove;

import com.welronix.collection.primitive.IntSet;
import com.welronix.collection.primitive.process.IntProcessor;

import gnu.trove.TIntHashSet;
import gnu.trove.TIntProcedure;

public class TroveIntSet implements IntSet {

    private final TIntHashSet set;

    public TroveIntSet(int size) {
        set = new TIntHashSet(size);
    }

    @Override
    public void clear() {
        set.clear();
    }

    @Override
    public final int getAny() {
        // Which value comes back depends on the hash layout, not on insertion order. Check isEmpty
        // first, because an empty set has no value to give.
        return set.iterator().next();
    }

    @Override
    public final boolean forEach(final IntProcessor processor) {
        return set.forEach(new TIntProcedure() {
            @Override
            public boolean execute(int i) {
                return processor.process(i);
            }
        });
    }

    @Override
    public final boolean contains(int value) {
        return set.contains(value);
    }

    @Override
    public final boolean add(int value) {
        // True only when the value was not already present, so adding 3 twice gives true and then
        // false.
        return set.add(value);
    }

    @Override
    public final void addAll(int[] values) {
        set.addAll(values);
    }

    @Override
    public final void retainAll(int[] values) {
        // Keeps only the values that also appear in the array and removes the rest.
        set.retainAll(values);
    }

    @Override
    public final int size() {
        return set.size();
    }

    @Override
    public final boolean isEmpty() {
        return set.isEmpty();
    }

    @Override
    public final void removeValue(int v) {
        set.remove(v);
    }

    @Override
    public final int[] toArray() {
        return set.toArray();
    }


}
