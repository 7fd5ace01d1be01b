/*
 * Holds one null-or-empty string check; a string of only spaces counts as not empty.
 */
package com.melnevik.gpoint.util;

public final class RawResourceUtils {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
