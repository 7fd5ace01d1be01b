// Stand-in replacement for the SwipeMenuListView library (com.baoyz.swipemenulistview), written from this app's callers.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;

/** Swipe menu list used outside the paging list; its menu listener is a k. */
public class SwipeMenuNoPagingListView extends SwipeMenuListView {
    public SwipeMenuNoPagingListView(Context context) {
        super(context);
    }

    public SwipeMenuNoPagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuNoPagingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void a(k listener) {
        a((h) listener::a);
    }
}
