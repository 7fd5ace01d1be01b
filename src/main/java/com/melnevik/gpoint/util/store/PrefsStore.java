package com.melnevik.gpoint.util.store;

import com.melnevik.gpoint.cache.PrefsCache;

/**
 * The shared preferences store that DataCache.getInstance() also reads (e.g. "oder_token").
 */
public final class PrefsStore {

    public static PrefsCache getInstance() {
        return PrefsCache.getInstance();
    }
}
