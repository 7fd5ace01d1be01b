// Stand-in replacement for the InfiniteIndicator library (cn.lightsky.infiniteindicator), written from this app's callers.
package cn.lightsky.infiniteindicator;

/** Told when the user swipes on past the last page of a layout that does not loop. */
public interface d_2 {
    void a();
}
