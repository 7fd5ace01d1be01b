package com.melnevik.gpoint.model.api;

import java.io.File;

/**
 * Keeps serialisable values under a key; putMessage deletes one entry (see DeleteMode).
 */
public interface KeyValueCache {

    /**
     * value must be serialisable.
     */
    void putValue(String key, Object value);

    Object getValue(String key);

    /**
     * Removes one entry. type is DeleteMode.FILE_PATH or DeleteMode.PRIVATE_FILE and says how uri
     * is read.
     */
    void putMessage(int type, String uri);

    String getFileKey(File file);
}
