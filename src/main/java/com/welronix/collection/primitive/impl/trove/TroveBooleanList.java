/*
 * Stores booleans in a Trove byte array list, encoding each value on the way in and decoding it on
 * the way out, so each BooleanList call maps to one byte-list call. The constructor's size only
 * sets the starting capacity, and the list grows as values are added.
 */
package com.welronix.collection.primitive.impl.trove;

import com.welronix.collection.primitive.BooleanList;
import com.welronix.collection.primitive.process.BooleanProcessor;

import gnu.trove.TByteArrayList;
import gnu.trove.TByteProcedure;

/**
 * 借用TByteArrayList存储，1表示true，0表示false
 */
public class TroveBooleanList implements BooleanList {
    private final TByteArrayList list;
    private static final byte TRUE = 1;
    private static final byte FALSE = 0;

    public TroveBooleanList(int size) {
        list =  new TByteArrayList(size);
    }

    @Override
    public final void add(boolean value) {
        list.add(value?TRUE:FALSE);
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final void insert(int index, boolean value) {
        list.insert(index,value?TRUE:FALSE);
    }

    @Override
    public final int indexOf(int index, boolean value) {
        return list.indexOf(index,value?TRUE:FALSE);
    }

    @Override
    public final void removeIndex(int index) {
        list.remove(index);
    }

    @Override
    public final boolean isEmpty() {
        return list.isEmpty();
    }
    @Override
    public boolean get(int index){
        // Only a byte equal to TRUE reads back as true. Add and insert write only TRUE or FALSE,
        // so every stored value round-trips.
        return list.get(index)==TRUE;
    }

    @Override
    public boolean forEach(final BooleanProcessor processor) {
        return list.forEach(new TByteProcedure() {
            @Override
            public boolean execute(byte b) {
                return processor.process(b==TRUE);
            }
        });
    }

}
