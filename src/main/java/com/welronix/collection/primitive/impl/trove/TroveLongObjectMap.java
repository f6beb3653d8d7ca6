/*
 * Map from long keys to objects over a Trove hash map. Reads and writes pass straight through, and
 * the two forEach methods adapt the caller's processors to Trove procedures. The constructor's
 * size sets the starting capacity only.
 */
package com.welronix.collection.primitive.impl.trove;

import com.welronix.collection.primitive.LongObjectMap;
import com.welronix.collection.primitive.process.LongObjectProcessor;
import com.welronix.collection.primitive.process.ObjectProcessor;

import gnu.trove.TLongObjectHashMap;
import gnu.trove.TLongObjectProcedure;
import gnu.trove.TObjectProcedure;

public class TroveLongObjectMap<T> implements LongObjectMap<T> {
    private final TLongObjectHashMap<T> map;

    public TroveLongObjectMap(int size) {
        map = new TLongObjectHashMap<T>(size);
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final T get(long key) {
        // Gives null both for an absent key and for a key stored with null.
        return map.get(key);
    }

    @Override
    public final void removeKey(long key) {
        map.remove(key);
    }

    @Override
    public final void put(long key, T value) {
        map.put(key, value);
    }

    @Override
    public final int size() {
        return map.size();
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final boolean forEachEntry(final LongObjectProcessor<T> processor) {
        // Stops at the first false from the processor and then returns false, while a full pass
        // returns true.
        return map.forEachEntry(new TLongObjectProcedure<T>() {
            @Override
            public boolean execute(long i, T t) {
                return processor.process(i, t);
            }
        });
    }

    @Override
    public final boolean forEachValue(final ObjectProcessor<T> processor) {
        return map.forEachValue(new TObjectProcedure<T>() {
            @Override
            public boolean execute(T t) {
                return processor.process(t);
            }
        });
    }

    @Override
    public final long[] keys() {
        // The keys come in the map's internal hash order, not in insertion order.
        return map.keys();
    }


}
