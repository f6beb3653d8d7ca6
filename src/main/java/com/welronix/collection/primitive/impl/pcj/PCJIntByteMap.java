/*
 * Adapts a PCJ int-to-byte hash map to the IntByteMap interface, picking the chained or open
 * variant from the constructor flag and passing size on as its capacity. get returns a boxed Byte,
 * so callers can tell a missing key (null) from a stored zero.
 */
package com.welronix.collection.primitive.impl.pcj;

import bak.pcj.map.AbstractIntKeyByteMap;
import bak.pcj.map.IntKeyByteChainedHashMap;
import bak.pcj.map.IntKeyByteOpenHashMap;

import com.welronix.collection.primitive.IntByteMap;

public class PCJIntByteMap implements IntByteMap {
    private final AbstractIntKeyByteMap map;

    public PCJIntByteMap(final boolean chained, final int size) {
        this.map = chained ? new IntKeyByteChainedHashMap(size) : new IntKeyByteOpenHashMap(size);
    }

    @Override
    public final void removeKey(final int key) {
        this.map.remove(key);
    }

    @Override
    public final Byte get(final int key) {
        // A stored zero costs a second lookup, while any nonzero result is returned after just
        // one.
        final byte ret = this.map.get(key);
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
    public final void put(final int key, final byte value) {
        this.map.put(key, value);
    }

}
