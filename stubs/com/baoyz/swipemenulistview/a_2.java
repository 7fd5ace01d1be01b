// Stand-in replacement for the SwipeMenuListView library (com.baoyz.swipemenulistview), written from this app's callers.
package com.baoyz.swipemenulistview;

/** Short-named menu that the creators of type c_2 fill. */
public class a_2 extends SwipeMenu {
    public void a(d_2 item) {
        addMenuItem(item);
    }
}
