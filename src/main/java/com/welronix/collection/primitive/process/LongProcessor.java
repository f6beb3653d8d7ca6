/*
 * Callback that receives one long value and returns a boolean result.
 */
package com.welronix.collection.primitive.process;

public interface LongProcessor {
    boolean process(long value);
}
