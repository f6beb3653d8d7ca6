/*
 * Callback that receives one int value and returns a boolean result.
 */
package com.welronix.collection.primitive.process;

public interface IntProcessor {
    boolean process(int value);
}
