// Stand-in replacement for the SwipeMenuListView library (com.baoyz.swipemenulistview), written from this app's callers.
package com.baoyz.swipemenulistview;

/** Short-named menu creator: fills the menu of each row. */
public interface c_2 {
    void a(a_2 menu);
}
