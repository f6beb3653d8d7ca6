/*
 * Adapts a PCJ int-to-int hash map to the IntIntMap interface, with the chained or open variant
 * chosen once in the constructor. get boxes its result and returns null only for a key that is
 * absent, so a stored 0 can still be told apart.
 */
package com.welronix.collection.primitive.impl.pcj;

import bak.pcj.map.AbstractIntKeyIntMap;
import bak.pcj.map.IntKeyIntChainedHashMap;
import bak.pcj.map.IntKeyIntOpenHashMap;

import com.welronix.collection.primitive.IntIntMap;

public class PCJIntIntMap implements IntIntMap {
    private final AbstractIntKeyIntMap map;

    public PCJIntIntMap(final boolean chained, final int size) {
        this.map = chained ? new IntKeyIntChainedHashMap(size) : new IntKeyIntOpenHashMap(size);
    }

    @Override
    public final void removeKey(final int key) {
        this.map.remove(key);
    }

    @Override
    public final Integer get(final int key) {
        // Example: put(5, 0) then get(5) gives 0 via containsKey, and get(6) gives null.
        final int ret = this.map.get(key);
        // zero is also the "absent" value, so check the key explicitly
        if (ret == 0) {
            if (this.map.containsKey(key)) {
                return ret;
            }
        } else {
            return ret;
        }
        return null;
    }

    @Override
    public final void put(final int key, final int value) {
        this.map.put(key, value);
    }

    @Override
    public final boolean containsKey(final int key) {
        return this.map.containsKey(key);
    }

    @Override
    public final int[] keys() {
        // Collects the keys through the PCJ key set view, so their order follows that set's
        // iterator, not insertion.
        return this.map.keySet().toArray();
    }

}
