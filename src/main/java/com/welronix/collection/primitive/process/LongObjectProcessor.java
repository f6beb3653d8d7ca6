package com.welronix.collection.primitive.process;

/**
 * Processor with long key and object handling.
 */
public interface LongObjectProcessor<T> {
    /**
     * Process key and corresponding object
     * @param number key
     * @param value object
     * @return <True> to continue process, <False> to stop.
     */
    boolean process(long number, T value);
}
