/*
 * Chooses whether the loader returns lists as List objects or as arrays.
 */
package com.welronix.bml;

public enum LoadMode {
    LIST_AS_LIST,
    LIST_AS_ARRAY
}
