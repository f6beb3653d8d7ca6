/*
 * Adapts a Collection into a SizedListIterator for BMLSaver. The size is captured once at
 * construction, and each element passes through process, which a subclass can override to
 * transform it.
 */
package com.welronix.bml;

import java.util.Collection;
import java.util.Iterator;

public class DefaultSizedListIterator<T> implements SizedListIterator<T> {
    protected int size;
    protected Iterator<T> iterator;

    public DefaultSizedListIterator(Collection<T> collection) {
        size = collection.size();
        iterator = collection.iterator();
    }

    protected T process(T t) {
        return t;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public T next() {
        return process(iterator.next());
    }

    @Override
    public void remove() {
        iterator.remove();
    }
}
