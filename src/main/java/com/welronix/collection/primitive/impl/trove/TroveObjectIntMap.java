/*
 * Map from objects to int values over a Trove hash map. Get boxes the value so that an absent key
 * gives null, and forEachKey walks the keys through an ObjectProcessor.
 */
package com.welronix.collection.primitive.impl.trove;

import com.welronix.collection.primitive.ObjectIntMap;
import com.welronix.collection.primitive.process.ObjectProcessor;

import gnu.trove.TObjectIntHashMap;
import gnu.trove.TObjectProcedure;

public class TroveObjectIntMap<T> implements ObjectIntMap<T> {
    private final TObjectIntHashMap<T> map;

    public TroveObjectIntMap(int size) {
        map =  new TObjectIntHashMap<T>(size);
    }

    @Override
    public final Integer get(T name) {
        int ret =map.get(name);
        // Trove returns 0 for a missing key, the same as for a stored 0, so only in that case does
        // containsKey decide between 0 and null.
        if(ret == 0){
            if(map.containsKey(name)){
                return ret;
            }else{
                return null;
            }
        }
        return ret;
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
    public final boolean forEachKey(final ObjectProcessor<T> processor) {
        // Visits keys only and stops when the processor returns false, which is then also what
        // forEachKey returns.
        return map.forEachKey(new TObjectProcedure<T>() {
            @Override
            public boolean execute(T t) {
                return processor.process(t);
            }
        });
    }
}
