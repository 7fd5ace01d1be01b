package com.melnevik.gpoint.model.config;

import android.util.Log;

/**
 * Server addresses and build switches. appId is the API base address and appSecret the web base
 * address; both come from the system properties gpoint.server and gpoint.web, so runs and tests
 * point the app at a server of their choice.
 */
public final class AppConstants {

    /**
     * Read once, when the class loads. A property set after that has no effect unless appId is
     * assigned directly.
     */
    public static String appId = System.getProperty("gpoint.server", "http://localhost:8080");

    /**
     * Defaults to appId, so one property is enough when the API and web share a host.
     */
    public static String appSecret = System.getProperty("gpoint.web", appId);

    /** 3 logs each request and its reply. */
    public static final int buildFlavor = 1;

    /** The lowest android.util.Log level that Logger writes. */
    public static final int BUILD_FLAVOR = Log.INFO;
}
