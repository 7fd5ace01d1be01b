/*
 * Key-value cache on the app's private files, where each key names a file holding one
 * Java-serialized object, written by putValue and read back by getValue. putMessage deletes a file
 * either by path or by private file name, getCacheDir picks an external storage directory, and
 * getFileKey reports the total size of a directory tree as short text. Read and write failures are
 * logged and swallowed, so callers see only a null value or nothing at all.
 */
package com.melnevik.gpoint.model.task;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.melnevik.gpoint.model.api.DeleteMode;
import com.melnevik.gpoint.model.api.KeyValueCache;
import com.melnevik.gpoint.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

@SuppressWarnings("unchecked")
public final class DefaultFileDao implements KeyValueCache {

    private Context context;

    /**
     * Fails fast on a null context, since the methods below reach storage through it.
     */
    public DefaultFileDao(Context context) {
        if (context == null) {
            throw new NullPointerException("context == null");
        }
        this.context = context;
    }

    /**
     * Prefers the app-specific external files directory from SDK level 8 on; if that call returns
     * null or throws anything, falls back to the external storage root, which may itself be null.
     */
    public final String getCacheDir() {
        String sdcardPath;
        try {
            if (Integer.valueOf(Build.VERSION.SDK_INT) >= 8) {
                File cacheDir = context.getExternalFilesDir(null);
                sdcardPath = cacheDir == null ? getFallbackDir()
                        : cacheDir.getAbsolutePath();
            } else {
                sdcardPath = getFallbackDir();
            }
            return sdcardPath;
        } catch (Exception ex) {
            sdcardPath = getFallbackDir();
        }
        return sdcardPath;
    }

    /**
     * Returns null and shows a short storage-unavailable toast when external storage is not
     * mounted; an IOException while resolving the canonical path is rethrown unchecked.
     */
    private String getFallbackDir() {
        String rootPath;
        if (!Environment.getExternalStorageState().equals("mounted")) {
            Toast.makeText(context, "储存器不可用", Toast.LENGTH_SHORT).show();
            rootPath = null;
        } else {
            try {
                rootPath = Environment
                        .getExternalStorageDirectory().getCanonicalPath();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return rootPath;
    }

    /**
     * The type selects the delete mode; a failed delete, or a type matching neither case, throws a
     * RuntimeException. A private file that does not exist counts as deleted, so deleting it twice
     * does not throw.
     */
    public final void putMessage(int type, String uri) {
        if (type == 0) {
            throw new NullPointerException("type == null || uri == null");
        }

        boolean result = false;
        switch (type) {
            case DeleteMode.FILE_PATH: {
                // is this possible to delete a file in another directory?
                result = new File(uri).delete();
                break;
            }
            case DeleteMode.PRIVATE_FILE: {
                File dataFile = context.getFileStreamPath(uri);
                if (dataFile.exists()) {
                    result = context.deleteFile(uri);
                } else {
                    result = true;
                }
                break;
            }
        }
        if (!result) {
            throw new RuntimeException("del exception");
        }
    }

    /**
     * Returns null when the file is missing or unreadable, or when its class cannot be loaded,
     * because every exception is logged and turned into null.
     */
    public final Object getValue(String key) {
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = context.openFileInput(key);
            ois = new ObjectInputStream(fis);
            Object value = ois.readObject();
            return value;
        } catch (Exception ex) {
            Logger.error("DefaultFileDao", ex.getMessage());
        } finally {
            try {
                if (fis != null)
                    fis.close();
                if (ois != null)
                    ois.close();
            } catch (Exception ex) {
                Logger.info("DefaultFileDao", ex.getMessage());
            }
        }
        return null;
    }

    public final void putValue(String key, Object value) {
        ObjectOutputStream os = null;
        FileOutputStream fos = null;
        try {
            // MODE_PRIVATE replaces any earlier file for the key, so the last value written wins.
            fos = context.openFileOutput(key, Context.MODE_PRIVATE);
            os = new ObjectOutputStream(fos);
            os.writeObject(value);
            os.flush();
        } catch (Exception ex) {
            Logger.error("DefaultFileDao", ex.getMessage());
        } finally {
            try {
                if (fos != null)
                    fos.close();
                if (os != null)
                    os.close();
            } catch (Exception ex) {
                Logger.info("DefaultFileDao", ex.getMessage());
            }
        }
    }

    /**
     * Sums file lengths below the directory recursively; a plain file or an unreadable directory
     * gives a null listing and counts as 0.
     */
    private long computeSize(File file) {
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (int i = 0; i < children.length; i++) {
                if (children[i].isDirectory()) {
                    size += computeSize(children[i]);
                } else {
                    size += children[i].length();
                }
            }
        }
        return size;
    }

    /**
     * Integer division rounds down: 3,500,000 bytes gives "3 M", exactly 1,048,576 bytes is not
     * above the border and gives "1024 K", and a plain file passed in gives "0 K".
     */
    public final String getFileKey(File file) {
        long borders = 1024 * 1024;
        long memory = this.computeSize(file);

        if (memory > borders) {
            long cacheMemory = memory / borders;
            return cacheMemory + " M";
        } else {
            long cacheMemory = memory / 1024;
            return cacheMemory + " K";
        }
    }
}
