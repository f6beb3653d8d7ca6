/*
 * Adapts a PCJ long-keyed object hash map to the LongObjectMap interface, choosing the chained or
 * open variant from the flag and passing size on as capacity. Values are kept as Object and cast
 * back to T whenever they are read or handed to a processor. Both forEach methods follow one
 * pattern: walk a PCJ view, stop on the first false from the processor, and return whether the
 * walk finished.
 */
package com.welronix.collection.primitive.impl.pcj;

import bak.pcj.map.AbstractLongKeyMap;
import bak.pcj.map.LongKeyChainedHashMap;
import bak.pcj.map.LongKeyMapIterator;
import bak.pcj.map.LongKeyOpenHashMap;

import com.welronix.collection.primitive.LongObjectMap;
import com.welronix.collection.primitive.process.LongObjectProcessor;
import com.welronix.collection.primitive.process.ObjectProcessor;

public class PCJLongObjectMap<T> implements LongObjectMap<T> {
    private final AbstractLongKeyMap map;

    public PCJLongObjectMap(final boolean chained, final int size) {
        this.map = chained ? new LongKeyChainedHashMap(size) : new LongKeyOpenHashMap(size);
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final T get(final long key) {
        return (T) this.map.get(key);
    }

    @Override
    public final void removeKey(final long key) {
        this.map.remove(key);
    }

    @Override
    public final void put(final long key, final T value) {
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
    public final boolean forEachEntry(final LongObjectProcessor<T> processor) {
        // next must come before getKey and getValue, which then describe the same pair, so each
        // entry is read without a second lookup.
        final LongKeyMapIterator itr = this.map.entries();
        while (itr.hasNext()) {
            itr.next();
            final long key = itr.getKey();
            final T v = (T) itr.getValue();
            if (!processor.process(key, v)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean forEachValue(final ObjectProcessor<T> processor) {
        // Only the values are visited. A false from the processor returns at once.
        for (final Object o : this.map.values()) {
            if (!processor.process((T) o)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final long[] keys() {
        return this.map.keySet().toArray();
    }

}
