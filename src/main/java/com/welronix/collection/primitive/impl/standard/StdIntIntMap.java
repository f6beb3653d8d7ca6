/*
 * Int-to-int map over a HashMap of boxed entries; get returns a nullable Integer, so an absent key
 * reads as null rather than zero.
 */
package com.welronix.collection.primitive.impl.standard;

import com.welronix.collection.primitive.IntIntMap;

import java.util.HashMap;
import java.util.Map;

public class StdIntIntMap implements IntIntMap {
    private final Map<Integer, Integer> map;

    public StdIntIntMap(int size) {
        map = new HashMap<>(size);
    }

    @Override
    public final void removeKey(int key) {
        // Removing an absent key has no effect.
        map.remove(key);
    }

    @Override
    public final Integer get(int key) {
        return map.get(key);
    }

    @Override
    public final void put(int key, int value) {
        map.put(key, value);
    }

    @Override
    public final boolean containsKey(int key) {
        return map.containsKey(key);
    }

    @Override
    public final int[] keys() {
        // Returns a new array of the current keys in unspecified HashMap order; later puts do not
        // change it.
        return StdHelper.toArray(map.keySet());
    }
}
