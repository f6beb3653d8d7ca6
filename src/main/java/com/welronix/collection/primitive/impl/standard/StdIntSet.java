/*
 * Int set over a HashSet of boxed Integers. The set field is not final because retainAll replaces
 * it with a new set rather than filtering in place.
 */
package com.welronix.collection.primitive.impl.standard;

import com.welronix.collection.primitive.IntSet;
import com.welronix.collection.primitive.process.IntProcessor;

import java.util.HashSet;
import java.util.Set;

public class StdIntSet implements IntSet {
    private Set<Integer> set;

    public StdIntSet(int size) {
        set = new HashSet<>(size);
    }

    @Override
    public final void clear() {
        set.clear();
    }

    @Override
    public final int getAny() {
        // Returns whichever element the HashSet iterator yields first; an empty set throws
        // NoSuchElementException.
        return set.iterator().next();
    }

    @Override
    public final boolean forEach(IntProcessor processor) {
        for (Integer i : set) {
            if (!processor.process(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean contains(int value) {
        return set.contains(value);
    }

    @Override
    public final boolean add(int value) {
        // Returns false when value was already present, leaving the set unchanged.
        return set.add(value);
    }

    @Override
    public final void addAll(int[] values) {
        for (int value : values) {
            set.add(value);
        }
    }

    @Override
    public final void retainAll(int[] values) {
        // Keeps only values found both in the argument and in the set, with duplicates in the
        // argument collapsing. For example {1,2,3} with values [3,3,4] becomes {3}, and an empty
        // array empties the set.
        Set<Integer> retained = new HashSet<>();
        for (int value : values) {
            Integer boxed = value;
            if (set.contains(boxed)) {
                retained.add(boxed);
            }
        }
        set = retained;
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
    public final void removeValue(int value) {
        set.remove(value);
    }

    @Override
    public final int[] toArray() {
        return StdHelper.toArray(set);
    }
}
