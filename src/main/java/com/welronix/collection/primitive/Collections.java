/*
 * Abstract factory for the primitive collection types. Every method takes an initial capacity, and
 * CCreator holds one implementation and delegates to it. The name shadows java.util.Collections
 * wherever both are imported.
 */
package com.welronix.collection.primitive;

public interface Collections {
    BooleanList newBooleanList(int initCapacity);
    IntList newIntList(int initCapacity);
    LongList newLongList(int initCapacity);
    IntSet newIntSet(int initCapacity);
    <T> ObjectIntMap<T> newObjectIntMap(int initCapacity);
    <T> IntObjectMap<T> newIntObjectMap(int initCapacity);
    <T> LongObjectMap<T> newLongObjectMap(int initCapacity);
    IntByteMap newIntByteMap(int initCapacity);

    IntIntMap newIntIntMap(int initCapacity);

    <T> CharObjectMap<T> newCharObjectMap(int initCapacity);

    <T> ObjectCharMap<T> newObjectCharMap(int initCapacity);

}
