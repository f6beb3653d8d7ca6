/*
 * Map from int keys to objects over a Trove hash map. Lookups, puts and removals pass straight
 * through. ForEachEntry and forEachValue wrap the caller's processor in a Trove procedure, so
 * iteration runs inside the Trove map and stops as soon as the processor returns false. The
 * constructor's size sets the starting capacity only.
 */
package com.welronix.collection.primitive.impl.trove;

import com.welronix.collection.primitive.IntObjectMap;
import com.welronix.collection.primitive.process.IntObjectProcessor;
import com.welronix.collection.primitive.process.ObjectProcessor;

import gnu.trove.TIntObjectHashMap;
import gnu.trove.TIntObjectProcedure;
import gnu.trove.TObjectProcedure;

public class TroveIntObjectMap<T> implements IntObjectMap<T> {
    private final TIntObjectHashMap<T> map;

    public TroveIntObjectMap(int size) {
        map = new TIntObjectHashMap<T>(size);
    }

    @Override
    public final void clear() {
        map.clear();
    }
    @Override
    public boolean containsKey(int key){
        return map.containsKey(key);
    }
    @Override
    public final T get(int key) {
        // Gives null for an absent key, so a key mapped to null looks the same here. Use
        // containsKey to tell the two apart.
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
    public final boolean forEachEntry(final IntObjectProcessor<T> processor) {
        // Returns false if the processor stopped the walk early, and true if every entry was
        // visited.
        return map.forEachEntry(new TIntObjectProcedure<T>() {
            @Override
            public boolean execute(int i, T t) {
                return processor.process(i, t);
            }
        });
    }

    @Override
    public final boolean forEachValue(final ObjectProcessor<T> processor) {
        return map.forEachValue(new TObjectProcedure<T>() {
            @Override
            public boolean execute(T t) {
                return processor.process(t);
            }
        });
    }

    @Override
    public final int[] keys() {
        return map.keys();
    }

}
