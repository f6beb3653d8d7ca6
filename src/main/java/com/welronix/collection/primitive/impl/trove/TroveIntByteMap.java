/*
 * Int-to-byte map over a Trove hash map, where get boxes the value so that an absent key gives
 * null.
 */
package com.welronix.collection.primitive.impl.trove;

import com.welronix.collection.primitive.IntByteMap;

import gnu.trove.TIntByteHashMap;

public class TroveIntByteMap implements IntByteMap {
    private final TIntByteHashMap map;

    public TroveIntByteMap(int size) {
        map = new TIntByteHashMap(size);
    }
    @Override
    public final void removeKey(int key){
        map.remove(key);
    }
    @Override
    public final Byte get(int key){
        byte ret = map.get(key);
        // A 0 may mean absent or stored, so containsKey decides: after put(5,0), get(5) is 0 and
        // get(6) is null.
        if(ret == 0){
            if(map.containsKey(key)){
                return ret;
            }else{
                return null;
            }
        }
        return ret;
    }
    @Override
    public final void put(int key,byte value){
        map.put(key,value);
    }
}
