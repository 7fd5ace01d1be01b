// Stand-in replacement for the InfiniteIndicator library (cn.lightsky.infiniteindicator), written from this app's callers.
package cn.lightsky.infiniteindicator.b;

/** Told when its page is tapped. */
public interface f {
    void a();
}
