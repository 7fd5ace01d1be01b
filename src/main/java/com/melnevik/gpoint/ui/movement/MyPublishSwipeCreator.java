/*
 * Builds the swipe menu for each row of MyPublishListActivity. The menu has a single item with a
 * fixed background color, a two-line title, and a width of 70 dp converted to pixels for the
 * screen.
 */
package com.melnevik.gpoint.ui.movement;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.melnevik.gpoint.util.DensityUtil;

final class MyPublishSwipeCreator implements SwipeMenuCreator {

    final MyPublishListActivity activity;

    MyPublishSwipeCreator(MyPublishListActivity mypublishlistactivity) {
        activity = mypublishlistactivity;
    }

    @Override
    public final void create(SwipeMenu menu) {
        SwipeMenuItem item = new SwipeMenuItem(activity);
        item.setBackground(new ColorDrawable(Color.parseColor("#ff420a")));
        // setWidth takes pixels, so dpToPx converts the 70 dp first; on a screen with density 2,
        // that gives about 140 px.
        item.setWidth(DensityUtil.dpToPx(activity, 70F));
        item.setTitle("\u53D6\u6D88\n\u6D3B\u52A8");
        item.c();
        item.d();
        menu.addMenuItem(item);
    }
}
