/*
 * Puts the cause and stack trace of one throwable onto another, and returns it.
 */
package com.welronix.exception;

public class ExUtil {
    public static <E extends Throwable> E copy(E to, Throwable from) {
        to.initCause(from.getCause());
        to.setStackTrace(from.getStackTrace());
        return to;
    }
}
