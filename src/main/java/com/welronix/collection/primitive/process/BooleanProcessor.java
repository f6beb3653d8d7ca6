/*
 * Callback that receives one boolean value and returns a boolean result.
 */
package com.welronix.collection.primitive.process;

public interface BooleanProcessor {
    boolean process(boolean value);
}
