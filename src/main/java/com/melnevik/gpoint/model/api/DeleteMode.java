package com.melnevik.gpoint.model.api;

/**
 * How KeyValueCache.putMessage reads its uri: an absolute file path, or a private file name.
 */
public interface DeleteMode {
    /**
     * Value for putMessage's type when uri is an absolute file path.
     */
    int FILE_PATH = 1;
    /**
     * Value for putMessage's type when uri is a file name in the app's private storage.
     */
    int PRIVATE_FILE = 2;
}
