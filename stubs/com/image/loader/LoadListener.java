// Stand-in replacement for the image load listener library (com.image.loader), written from this app's callers.
package com.image.loader;

/** Told when a load starts, completes or fails. */
public interface LoadListener {
    void onStart(LoadRequest request);

    void onComplete(LoadRequest request);

    void onFail(LoadRequest request);
}
