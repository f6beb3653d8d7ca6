/*
 * Static factory for primitive collections that picks one backend when the class loads and
 * forwards every newX call to it. The static block tries the Trove-based backend and builds one
 * IntList to prove it works. Any Throwable during that attempt makes it fall back to the standard
 * backend. The chosen backend is logged and kept in col, which every later factory call reads.
 */
package com.welronix.collection.primitive;

import com.welronix.collection.primitive.impl.standard.StandardCollections;
import com.welronix.collection.primitive.impl.trove.TroveCollections;

import java.util.logging.Logger;

public class CCreator {
    public final static Logger logger = Logger.getLogger(CCreator.class.getName());

    /**
     * Public and non-final, so assigning it from anywhere changes the backend for all later
     * factory calls.
     */
    public static Collections col;

    static {
        try {
            col = new TroveCollections();
            // Building a list forces the backend to actually run here, so a failure from a missing
            // library surfaces inside this try.
            col.newIntList(1);
        } catch (Throwable e) {
            logger.warning(e.toString());
            col = new StandardCollections();
        }
        // The logged name comes from the backend's toString.
        logger.info("Using " + col + " collections");
    }

    public static BooleanList newBooleanList(int initCapacity) {
        return col.newBooleanList(initCapacity);
    }

    public static IntList newIntList(int initCapacity) {
        return col.newIntList(initCapacity);
    }

    public static IntSet newIntSet(int initCapacity) {
        return col.newIntSet(initCapacity);
    }

    public static LongList newLongList(int initCapacity) {
        return col.newLongList(initCapacity);
    }

    public static <T> ObjectIntMap<T> newObjectIntMap(int initCapacity) {
        return col.newObjectIntMap(initCapacity);
    }

    public static <T> IntObjectMap<T> newIntObjectMap(int initCapacity) {
        return col.newIntObjectMap(initCapacity);
    }

    public static <T> LongObjectMap<T> newLongObjectMap(int initCapacity) {
        return col.newLongObjectMap(initCapacity);
    }

    public static IntByteMap newIntByteMap(int initCapacity) {
        return col.newIntByteMap(initCapacity);
    }

    public static IntIntMap newIntIntMap(int initCapacity) {
        return col.newIntIntMap(initCapacity);
    }

    public static <T> CharObjectMap<T> newCharObjectMap(int initCapacity) {
        return col.newCharObjectMap(initCapacity);
    }

    public static <T> ObjectCharMap<T> newObjectCharMap(int initCapacity) {
        return col.newObjectCharMap(initCapacity);
    }
}
