// Stand-in replacement for the SwipeMenuListView library (com.baoyz.swipemenulistview), written from this app's callers.
package com.baoyz.swipemenulistview;

/** Told the list position of the row whose menu item was tapped; false closes the menu. */
public interface h {
    boolean a(int position);
}
