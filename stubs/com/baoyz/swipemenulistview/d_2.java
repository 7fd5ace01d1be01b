// Stand-in replacement for the SwipeMenuListView library (com.baoyz.swipemenulistview), written from this app's callers.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Short-named menu item: a(Drawable) background, a(int) width in px, a(String) title. */
public class d_2 extends SwipeMenuItem {
    public d_2(Context context) {
        super(context);
    }

    public void a(Drawable background) {
        setBackground(background);
    }

    public void a(int width) {
        setWidth(width);
    }

    public void a(String title) {
        setTitle(title);
    }
}
