/*
 * Callback that receives one char value and returns a boolean result.
 */
package com.welronix.collection.primitive.process;

public interface CharProcessor {
    boolean process(char value);
}
