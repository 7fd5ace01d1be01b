// Stand-in replacement for the InfiniteIndicator library (cn.lightsky.infiniteindicator), written from this app's callers.
package cn.lightsky.infiniteindicator;

/** Where the page dots stand. */
public enum b_2 {
    Center_Top, Center_Bottom
}
