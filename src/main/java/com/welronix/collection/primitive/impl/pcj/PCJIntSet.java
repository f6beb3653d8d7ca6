/*
 * Adapts a PCJ int hash set to the IntSet interface, choosing the chained or open implementation
 * once from the constructor flag and passing size on as capacity. Bulk operations take plain int
 * arrays. addAll inserts the values one by one, while retainAll wraps the array in a PCJ list so
 * the set's own retainAll can test membership against it. forEach stops early when the processor
 * returns false.
 */
package com.welronix.collection.primitive.impl.pcj;

import bak.pcj.IntIterator;
import bak.pcj.list.IntArrayList;
import bak.pcj.set.AbstractIntSet;
import bak.pcj.set.IntChainedHashSet;
import bak.pcj.set.IntOpenHashSet;

import com.welronix.collection.primitive.IntSet;
import com.welronix.collection.primitive.process.IntProcessor;

public class PCJIntSet implements IntSet {
    private final AbstractIntSet set;

    public PCJIntSet(final boolean chained, final int size) {
        this.set = chained ? new IntChainedHashSet(size) : new IntOpenHashSet(size);
    }

    @Override
    public final void clear() {
        this.set.clear();
    }

    @Override
    public final int getAny() {
        // Takes the first element the set iterator yields, so which value comes back is up to the
        // iterator, not insertion order. The set must not be empty.
        return this.set.iterator().next();
    }

    @Override
    public final boolean forEach(final IntProcessor processor) {
        final IntIterator itr = this.set.iterator();
        while (itr.hasNext()) {
            if (!processor.process(itr.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean contains(final int value) {
        return this.set.contains(value);
    }

    @Override
    public final boolean add(final int value) {
        return this.set.add(value);
    }

    @Override
    public final void addAll(final int[] values) {
        for (final int value : values) {
            // A set drops duplicates, so it may grow by fewer than values.length elements. The
            // per-value results of add are ignored.
            this.set.add(value);
        }
    }

    @Override
    public final void retainAll(final int[] values) {
        // Only membership in the wrapped list is checked, so duplicates or order in values make no
        // difference.
        this.set.retainAll(new IntArrayList(values));
    }

    @Override
    public final int size() {
        return this.set.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.set.isEmpty();
    }

    @Override
    public final void removeValue(final int value) {
        this.set.remove(value);
    }

    @Override
    public final int[] toArray() {
        return this.set.toArray();
    }

}
