package com.welronix.collection.primitive.process;

/**
 * Processor with integer key and object handling.
 */
public interface IntObjectProcessor<T> {
    /**
     * Process key and corresponding object
     * @param number key
     * @param value object
     * @return <True> to continue process, <False> to stop.
     */
    boolean process(int number, T value);
}
