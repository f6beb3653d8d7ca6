/*
 * Object-keyed map of int values backed by a HashMap; get returns a nullable Integer, so an absent
 * key reads as null. Keys follow HashMap rules, so they need consistent equals and hashCode.
 */
package com.welronix.collection.primitive.impl.standard;

import com.welronix.collection.primitive.ObjectIntMap;
import com.welronix.collection.primitive.process.ObjectProcessor;

import java.util.HashMap;
import java.util.Map;

public class StdObjectIntMap<T> implements ObjectIntMap<T> {
    private final Map<T, Integer> map;

    public StdObjectIntMap(int size) {
        map = new HashMap<>(size);
    }

    @Override
    public final Integer get(T name) {
        return map.get(name);
    }

    @Override
    public final boolean containsKey(T key) {
        return map.containsKey(key);
    }

    @Override
    public final void removeKey(T key) {
        map.remove(key);
    }

    @Override
    public final void put(T key, int value) {
        map.put(key, value);
    }

    @Override
    public final boolean forEachKey(ObjectProcessor<T> processor) {
        // Stops at the first key the processor rejects and returns false; returns true only if
        // every key was accepted, so an empty map yields true.
        for (T key : map.keySet()) {
            if (!processor.process(key)) {
                return false;
            }
        }
        return true;
    }
}
