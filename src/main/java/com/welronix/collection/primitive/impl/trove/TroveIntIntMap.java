/*
 * Int-to-int map over a Trove hash map. Get returns a boxed Integer that is null when the key is
 * absent, and the other calls pass straight through.
 */
package com.welronix.collection.primitive.impl.trove;

import com.welronix.collection.primitive.IntIntMap;

import gnu.trove.TIntIntHashMap;

public class TroveIntIntMap implements IntIntMap {
    private final TIntIntHashMap map;

    public TroveIntIntMap(int size) {
        map = new TIntIntHashMap(size);
    }

    @Override
    public final void removeKey(int key) {
        map.remove(key);
    }

    @Override
    public final Integer get(int key) {
        int ret = map.get(key);
        // Any value other than 0 proves the key is present, so only a 0 costs a second lookup to
        // tell a stored 0 from a missing key.
        if (ret == 0) {
            if (map.containsKey(key)) {
                return ret;
            } else {
                return null;
            }
        }
        return ret;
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
        return map.keys();
    }
}
