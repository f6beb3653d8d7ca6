/*
 * Factory that hands out the Trove-backed primitive collections of this package through the
 * Collections interface, each built with the caller's size as its starting capacity. Callers
 * holding a Collections reference get Trove storage without naming any Trove type, and every
 * returned object is newly made. The two char maps come from StandardCollections instead, so their
 * storage differs from everything else returned here.
 */
package com.welronix.collection.primitive.impl.trove;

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
import com.welronix.collection.primitive.impl.standard.StandardCollections;

public class TroveCollections implements Collections {


    @Override
    public BooleanList newBooleanList(int size) {
        return new TroveBooleanList(size);
    }

    @Override
    public IntList newIntList(int size) {
        return new TroveIntList(size);
    }

    @Override
    public IntSet newIntSet(int size) {
        return new TroveIntSet(size);
    }


    @Override
    public <T> ObjectIntMap<T> newObjectIntMap(int size) {
        return new TroveObjectIntMap<T>(size);
    }

    @Override
    public <T> IntObjectMap<T> newIntObjectMap(int size) {
        return new TroveIntObjectMap<T>(size);
    }

    @Override
    public <T> LongObjectMap<T> newLongObjectMap(int size) {
        return new TroveLongObjectMap<T>(size);
    }

    @Override
    public IntByteMap newIntByteMap(int size) {
        return new TroveIntByteMap(size);
    }

    @Override
    public IntIntMap newIntIntMap(int size) {
        return new TroveIntIntMap(size);
    }

    @Override
    public LongList newLongList(int size) {
        return new TroveLongList(size);
    }

    /**
     * Trove-backed char maps are not offered here, so these two are the java.util maps of
     * StandardCollections.
     */
    @Override
    public <T> CharObjectMap<T> newCharObjectMap(int size) {
        // A fresh StandardCollections is made on every call, because the factory keeps no field
        // for one.
        return new StandardCollections().newCharObjectMap(size);
    }
    @Override
    public <T> ObjectCharMap<T> newObjectCharMap(int size) {
        return new StandardCollections().newObjectCharMap(size);
    }
    @Override
    public String toString() {
        // A fixed label for this implementation, so that one Collections choice can be told from
        // another when printed.
        return "Trove";
    }
}
