/*
 * Copies boxed Integer or Long collections into newly allocated primitive arrays, filling slots in
 * the collection's own iteration order.
 */
package com.welronix.collection.primitive.impl.standard;

import java.util.Collection;

public class StdHelper {
    public static int[] toArray(Collection<Integer> col) {
        int size = col.size();
        int[] ret = new int[size];
        int t = 0;
        for (Integer i : col) {
            // Unboxing here throws NullPointerException if the collection holds a null element.
            ret[t++] = i;
        }
        return ret;
    }

    public static long[] toLongArray(Collection<Long> col) {
        int size = col.size();
        long[] ret = new long[size];
        int t = 0;
        for (Long i : col) {
            ret[t++] = i;
        }
        return ret;
    }
}
