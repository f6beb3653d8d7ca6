/*
 * Adapts a PCJ object-keyed int hash map to the ObjectIntMap interface, with the chained or open
 * variant picked from the constructor flag. get boxes the int, so an absent key yields null while
 * a stored 0 comes back as 0. The extra containsKey call happens only when the raw result is zero.
 * forEachKey walks the untyped key set, casts each key to T, and stops on the first false.
 */
package com.welronix.collection.primitive.impl.pcj;

import bak.pcj.map.AbstractObjectKeyIntMap;
import bak.pcj.map.ObjectKeyIntChainedHashMap;
import bak.pcj.map.ObjectKeyIntOpenHashMap;

import com.welronix.collection.primitive.ObjectIntMap;
import com.welronix.collection.primitive.process.ObjectProcessor;

public class PCJObjectIntMap<T> implements ObjectIntMap<T> {
    private final AbstractObjectKeyIntMap map;

    public PCJObjectIntMap(final boolean chained, final int size) {
        this.map = chained ? new ObjectKeyIntChainedHashMap() : new ObjectKeyIntOpenHashMap();
    }

    @Override
    public final Integer get(final T key) {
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
    public final boolean containsKey(final T key) {
        return this.map.containsKey(key);
    }

    @Override
    public final void removeKey(final T key) {
        this.map.remove(key);
    }

    @Override
    public final void put(final T key, final int value) {
        this.map.put(key, value);
    }

    @Override
    public final boolean forEachKey(final ObjectProcessor<T> processor) {
        for (final Object o : this.map.keySet()) {
            // Returns false as soon as the processor does. True means every key was offered.
            if (!processor.process((T) o)) {
                return false;
            }
        }
        return true;
    }

}
