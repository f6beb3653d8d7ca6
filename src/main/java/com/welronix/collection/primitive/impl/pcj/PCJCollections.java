/*
 * Factory that hands out the project's primitive collection types, all backed by PCJ. A single
 * chained flag, fixed at construction, picks between PCJ's chained and open hash variants for
 * every map and set it creates, while lists ignore it. The size argument goes to each new
 * collection's constructor. Char-to-object and object-to-char maps are built here as anonymous
 * classes over a PCJ map; the other types have their own wrapper classes.
 */
package com.welronix.collection.primitive.impl.pcj;

import bak.pcj.map.CharKeyChainedHashMap;
import bak.pcj.map.CharKeyMap;
import bak.pcj.map.CharKeyMapIterator;
import bak.pcj.map.CharKeyOpenHashMap;
import bak.pcj.map.ObjectKeyCharChainedHashMap;
import bak.pcj.map.ObjectKeyCharMap;
import bak.pcj.map.ObjectKeyCharOpenHashMap;

import com.welronix.collection.primitive.BooleanList;
import com.welronix.collection.primitive.CharObjectMap;
import com.welronix.collection.primitive.Collections;
import com.welronix.collection.primitive.IntByteMap;
import com.welronix.collection.primitive.IntIntMap;
import com.welronix.collection.primitive.IntList;
import com.welronix.collection.primitive.IntObjectMap;
import com.welronix.collection.primitive.IntSet;
import com.welronix.collection.primitive.LongList;
import com.welronix.collection.primitive.LongObjectMap;
import com.welronix.collection.primitive.ObjectCharMap;
import com.welronix.collection.primitive.ObjectIntMap;
import com.welronix.collection.primitive.process.CharProcessor;

public class PCJCollections implements Collections {
    /**
     * Package-visible and read by the anonymous map classes below through PCJCollections.this, so
     * the choice made in the constructor also governs maps built later from this factory.
     */
    final boolean chained;

    public PCJCollections(final boolean chained) {
        this.chained = chained;
    }

    @Override
    public final BooleanList newBooleanList(final int size) {
        return new PCJBooleanList(size);
    }

    @Override
    public final IntList newIntList(final int size) {
        return new PCJIntList(size);
    }

    @Override
    public final IntSet newIntSet(final int size) {
        return new PCJIntSet(this.chained, size);
    }

    @Override
    public final <T> ObjectIntMap<T> newObjectIntMap(final int size) {
        return new PCJObjectIntMap<>(this.chained, size);
    }

    @Override
    public final <T> IntObjectMap<T> newIntObjectMap(final int size) {
        return new PCJIntObjectMap<>(this.chained, size);
    }

    @Override
    public final IntByteMap newIntByteMap(final int size) {
        return new PCJIntByteMap(this.chained, size);
    }

    @Override
    public final IntIntMap newIntIntMap(final int size) {
        return new PCJIntIntMap(this.chained, size);
    }

    @Override
    public final LongList newLongList(final int size) {
        return new PCJLongList(size);
    }

    @Override
    public final <T> LongObjectMap<T> newLongObjectMap(final int size) {
        return new PCJLongObjectMap<>(this.chained, size);
    }

    @Override
    public final <T> CharObjectMap<T> newCharObjectMap(final int size) {
        return new CharObjectMap<T>() {
            // The backing map is created along with each anonymous instance, so every call returns
            // an independent map. Values are stored as plain objects and cast back to T on read.
            private final CharKeyMap map = PCJCollections.this.chained ?
                    new CharKeyChainedHashMap(size) :
                    new CharKeyOpenHashMap(size);

            @Override
            public final T get(final char key) {
                return (T) this.map.get(key);
            }

            @Override
            public final void put(final char key, final T value) {
                this.map.put(key, value);
            }

            @Override
            public final int size() {
                return this.map.size();
            }

            @Override
            public final boolean forEachKey(final CharProcessor processor) {
                // The PCJ entry iterator has to be advanced with next before getKey reads the
                // current entry, and the key order is whatever that iterator yields. A false from
                // the processor ends the walk and is returned.
                final CharKeyMapIterator itr = this.map.entries();
                while (itr.hasNext()) {
                    itr.next();
                    final char key = itr.getKey();
                    if (!processor.process(key)) {
                        return false;
                    }
                }
                return true;
            }

        };
    }

    @Override
    public final <T> ObjectCharMap<T> newObjectCharMap(final int size) {
        return new ObjectCharMap<T>() {
            private final ObjectKeyCharMap map = PCJCollections.this.chained ?
                    new ObjectKeyCharChainedHashMap(size) :
                    new ObjectKeyCharOpenHashMap(size);

            @Override
            public final Character get(final T key) {
                // Example: after put(k, 'a') this returns 'a' after one lookup. After put(k,
                // (char) 0) the zero result triggers containsKey, which finds the key, and 0 is
                // returned boxed. For a key never put, containsKey is false and the result is
                // null.
                final char ret = this.map.get(key);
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
            public final void put(final T key, final char value) {
                this.map.put(key, value);
            }

            @Override
            public final int size() {
                return this.map.size();
            }

        };
    }

    @Override
    public final String toString() {
        // Label naming the backing library and the hash variant, for example "PCJ open map/set"
        // when chained is false.
        return "PCJ " + (this.chained ? "chained map/set" : "open map/set");
    }
}
