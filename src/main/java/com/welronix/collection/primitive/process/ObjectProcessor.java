/*
 * Generic callback that receives one value and returns a boolean result.
 */
package com.welronix.collection.primitive.process;

public interface ObjectProcessor<T> {
    boolean process(T value);
}
