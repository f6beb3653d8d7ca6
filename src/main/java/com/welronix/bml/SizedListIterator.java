/*
 * An iterator that reports its element count before iteration begins.
 */
package com.welronix.bml;

import java.util.Iterator;

public interface SizedListIterator<T> extends Iterator<T> {
    public int getSize();
}
