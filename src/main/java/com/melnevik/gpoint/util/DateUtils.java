/*
 * Thin delegates to DateFormatUtils; each method passes its arguments straight through, so a
 * format changed there changes here too.
 */
package com.melnevik.gpoint.util;

/**
 * Date texts for order and time-slot screens, from "yyyy-MM-dd HH:mm:ss" values; the formats are
 * those of DateFormatUtils.
 */
public final class DateUtils {

    public static String formatDateTime(String dateTime) {
        return DateFormatUtils.formatDateTimeNoSeconds(dateTime);
    }

    /**
     * Despite its name, this returns what DateFormatUtils.formatDateWithWeekday gives.
     */
    public static String formatDateTime(String date, String pattern) {
        return DateFormatUtils.formatDateWithWeekday(date, pattern);
    }

    /**
     * formatDate delegates to formatMonthDayTime, not to a date-only format.
     */
    public static String formatDate(String date, String pattern) {
        return DateFormatUtils.formatMonthDayTime(date, pattern);
    }

    public static String formatTime(String date, String pattern) {
        return DateFormatUtils.formatTime(date, pattern);
    }

    public static String formatWithPattern(String date, String pattern) {
        return DateFormatUtils.formatFullDateWithWeekday(date, pattern);
    }

    public static boolean isSameDay(String firstDate, String secondDate) {
        return DateFormatUtils.isSameDay(firstDate, secondDate);
    }
}
