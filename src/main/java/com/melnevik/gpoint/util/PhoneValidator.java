package com.melnevik.gpoint.util;

/**
 * A mobile number is 11 digits starting with 1.
 */
public final class PhoneValidator {

    public static boolean isValidPhone(String phone) {
        // matches requires the whole string to fit, so spaces or a country prefix fail, while
        // 12345678901 passes.
        return phone != null && phone.matches("1\\d{10}");
    }
}
