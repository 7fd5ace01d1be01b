package com.melnevik.gpoint.util;

/**
 * Hex digest of a string, as CommonUtils.encrypt gives it.
 */
final class HashUtils {

    static String hash(String value) {
        return CommonUtils.encrypt(value);
    }
}
