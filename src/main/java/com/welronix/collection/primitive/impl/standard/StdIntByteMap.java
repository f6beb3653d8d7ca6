/*
 * Int-to-byte map over a HashMap of boxed keys and values. get returns null for an absent key,
 * containsKey tells presence apart, and keys copies the key set into an int array through
 * StdHelper.
 */
package com.welronix.collection.primitive.impl.standard;

import com.welronix.collection.primitive.IntByteMap;

import java.util.HashMap;
import java.util.Map;

public class StdIntByteMap implements IntByteMap {
    private final Map<Integer, Byte> map;

    public StdIntByteMap(int size) {
        map = new HashMap<>(size);
    }

    @Override
    public final void removeKey(int key) {
        map.remove(key);
    }

    @Override
    public final Byte get(int key) {
        return map.get(key);
    }

    @Override
    public final void put(int key, byte value) {
        map.put(key, value);
    }

    public final boolean containsKey(int key) {
        return map.containsKey(key);
    }

    public final int[] keys() {
        // The array is a snapshot, and its order follows HashMap iteration, which is not
        // guaranteed.
        return StdHelper.toArray(map.keySet());
    }
}
