/*
 * Int-keyed map of objects backed by a HashMap with boxed keys. The forEach methods walk entries
 * or values in HashMap order and stop when the processor returns false, and keys snapshots the key
 * set into an int array.
 */
package com.welronix.collection.primitive.impl.standard;

import com.welronix.collection.primitive.IntObjectMap;
import com.welronix.collection.primitive.process.IntObjectProcessor;
import com.welronix.collection.primitive.process.ObjectProcessor;

import java.util.HashMap;
import java.util.Map;

public class StdIntObjectMap<T> implements IntObjectMap<T> {
    private final Map<Integer, T> map;

    public StdIntObjectMap(int size) {
        map = new HashMap<>(size);
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final boolean containsKey(int key) {
        return map.containsKey(key);
    }

    @Override
    public final T get(int key) {
        // Returns null for an absent key and also for a key mapped to null; containsKey tells
        // these cases apart.
        return map.get(key);
    }

    @Override
    public final void removeKey(int key) {
        map.remove(key);
    }

    @Override
    public final void put(int key, T value) {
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
    public final boolean forEachEntry(IntObjectProcessor<T> processor) {
        // Returns false as soon as the processor rejects an entry and true otherwise, including
        // for an empty map. Adding or removing keys from inside the processor makes the iterator
        // throw ConcurrentModificationException.
        for (Map.Entry<Integer, T> entry : map.entrySet()) {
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
    public final int[] keys() {
        return StdHelper.toArray(map.keySet());
    }
}
