package com.melnevik.gpoint.util;

/**
 * Formats a number with a DecimalFormat pattern, e.g. "0.##".
 */
public final class NumberUtils {

    public static String format(double number, String pattern) {
        return NumberFormatter.formatNumber(number, pattern);
    }
}
