/*
 * Factory that hands out primitive-keyed and primitive-valued collections, each wrapping a
 * java.util ArrayList, HashMap or HashSet that stores boxed values. Most methods construct one of
 * the Std* wrapper classes and pass size straight through as the initial capacity. The char-keyed
 * and char-valued maps are built inline as anonymous classes over a HashMap. The returned
 * collections share no state and none is synchronized.
 */
package com.welronix.collection.primitive.impl.standard;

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

import java.util.HashMap;
import java.util.Map;

public class StandardCollections implements Collections {

    @Override
    public final BooleanList newBooleanList(int size) {
        // size is only a capacity hint; the returned list starts empty.
        return new StdBooleanList(size);
    }

    @Override
    public final IntList newIntList(int size) {
        return new StdIntList(size);
    }

    @Override
    public final IntSet newIntSet(int size) {
        return new StdIntSet(size);
    }

    @Override
    public final <T> ObjectIntMap<T> newObjectIntMap(int size) {
        return new StdObjectIntMap<>(size);
    }

    @Override
    public final <T> IntObjectMap<T> newIntObjectMap(int size) {
        return new StdIntObjectMap<>(size);
    }

    @Override
    public final IntByteMap newIntByteMap(int size) {
        return new StdIntByteMap(size);
    }

    @Override
    public final IntIntMap newIntIntMap(int size) {
        return new StdIntIntMap(size);
    }

    @Override
    public final LongList newLongList(int size) {
        return new StdLongList(size);
    }

    @Override
    public final <T> LongObjectMap<T> newLongObjectMap(int size) {
        return new StdLongObjectMap<>(size);
    }

    @Override
    public final <T> CharObjectMap<T> newCharObjectMap(int size) {
        // size is captured from the enclosing method and used only as the HashMap's initial
        // capacity.
        return new CharObjectMap<T>() {
            private final Map<Character, T> map = new HashMap<>(size);

            @Override
            public final T get(char key) {
                // Boxes key to a Character; returns null both for an absent key and for a key
                // stored with a null value.
                return map.get(key);
            }

            @Override
            public final void put(char key, T value) {
                map.put(key, value);
            }

            @Override
            public final int size() {
                return map.size();
            }

            @Override
            public boolean forEachKey(CharProcessor processor) {
                // Visits keys in HashMap order, which is unspecified, and returns false as soon as
                // the processor does; an empty map returns true. Putting a new key from inside the
                // processor makes the iterator throw ConcurrentModificationException.
                for (Character ch : map.keySet()) {
                    if (!processor.process(ch)) {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    @Override
    public final <T> ObjectCharMap<T> newObjectCharMap(int size) {
        return new ObjectCharMap<T>() {
            private final Map<T, Character> map = new HashMap<>(size);

            @Override
            public final Character get(T key) {
                // Returns the boxed char, or null when the key is absent, so callers must check
                // before unboxing.
                return map.get(key);
            }

            @Override
            public final void put(T key, char value) {
                map.put(key, value);
            }

            @Override
            public final int size() {
                return map.size();
            }
        };
    }

    @Override
    public final String toString() {
        // Labels this factory by the JDK package whose collections back every instance it creates.
        return "java.util";
    }
}
