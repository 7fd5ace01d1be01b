// Stand-in replacement for the SwipeMenuListView library (com.baoyz.swipemenulistview), written from this app's callers.
package com.baoyz.swipemenulistview;

/** Menu item listener of SwipeMenuNoPagingListView, told the row position; false closes the menu. */
public interface k {
    boolean a(int position);
}
