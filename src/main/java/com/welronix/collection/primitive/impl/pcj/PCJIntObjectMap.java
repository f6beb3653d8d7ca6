/*
 * Adapts a PCJ int-keyed object hash map to the IntObjectMap interface, choosing the chained or
 * open variant from the constructor flag. Values are kept as Object and cast back to T wherever
 * they are read or handed to a processor. forEachEntry and forEachValue both stop as soon as the
 * processor returns false, and each reports whether its walk finished.
 */
package com.welronix.collection.primitive.impl.pcj;

import bak.pcj.map.AbstractIntKeyMap;
import bak.pcj.map.IntKeyChainedHashMap;
import bak.pcj.map.IntKeyMapIterator;
import bak.pcj.map.IntKeyOpenHashMap;

import com.welronix.collection.primitive.IntObjectMap;
import com.welronix.collection.primitive.process.IntObjectProcessor;
import com.welronix.collection.primitive.process.ObjectProcessor;

public class PCJIntObjectMap<T> implements IntObjectMap<T> {
    private final AbstractIntKeyMap map;

    public PCJIntObjectMap(final boolean chained, final int size) {
        this.map = chained ? new IntKeyChainedHashMap() : new IntKeyOpenHashMap();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean containsKey(final int key) {
        return this.map.containsKey(key);
    }

    @Override
    public final T get(final int key) {
        // The stored object is cast to T without any check. Presence of a key is tested separately
        // with containsKey.
        return (T) this.map.get(key);
    }

    @Override
    public final void removeKey(final int key) {
        this.map.remove(key);
    }

    @Override
    public final void put(final int key, final T value) {
        this.map.put(key, value);
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final boolean forEachEntry(final IntObjectProcessor<T> processor) {
        // The entry iterator must be advanced with next before getKey and getValue read the
        // current pair. Both come from the same step, so no second lookup per key is made.
        final IntKeyMapIterator itr = this.map.entries();
        while (itr.hasNext()) {
            itr.next();
            final int key = itr.getKey();
            final T v = (T) itr.getValue();
            if (!processor.process(key, v)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean forEachValue(final ObjectProcessor<T> processor) {
        // Walks the untyped PCJ values collection and casts each element to T. Keys are not
        // visited, and the first false from the processor is returned at once.
        for (final Object o : this.map.values()) {
            if (!processor.process((T) o)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int[] keys() {
        return this.map.keySet().toArray();
    }

}
