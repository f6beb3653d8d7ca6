/*
 * Long-keyed map of objects backed by a HashMap. It mirrors the int-keyed map, and keys returns a
 * long array snapshot built by StdHelper.
 */
package com.welronix.collection.primitive.impl.standard;

import com.welronix.collection.primitive.LongObjectMap;
import com.welronix.collection.primitive.process.LongObjectProcessor;
import com.welronix.collection.primitive.process.ObjectProcessor;

import java.util.HashMap;
import java.util.Map;

public class StdLongObjectMap<T> implements LongObjectMap<T> {
    private final Map<Long, T> map;

    public StdLongObjectMap(int size) {
        map = new HashMap<>(size);
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final T get(long key) {
        // Null means either an absent key or a null value.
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
    public final boolean forEachEntry(LongObjectProcessor<T> processor) {
        // Walks entries in unspecified HashMap order, returning false at the first rejected entry
        // and true otherwise, including for an empty map.
        for (Map.Entry<Long, T> entry : map.entrySet()) {
            if (!processor.process(entry.getKey(), entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean forEachValue(ObjectProcessor<T> processor) {
        // Same early-stop rule over values only; a value stored under several keys is visited once
        // per key.
        for (T v : map.values()) {
            if (!processor.process(v)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final long[] keys() {
        return StdHelper.toLongArray(map.keySet());
    }
}
