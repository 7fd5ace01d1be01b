// Stand-in replacement for the image load listener library (com.image.loader), written from this app's callers.
package com.image.loader;

/** One load, as reported to a LoadListener: what is loaded and where it goes. */
public class LoadRequest {
    public final String uri;
    public final Object target;

    public LoadRequest(String uri, Object target) {
        this.uri = uri;
        this.target = target;
    }
}
