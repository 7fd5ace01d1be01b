package com.melnevik.gpoint.util;

/**
 * Marks a web address opened from the app with source=app.
 */
public final class UrlHelper {

    public static String wrapUrl(String url) {
        return CommonUtils.appendSourceParam(url);
    }
}
