/*
 * Builds the swipe menu for rows of the attention list. It adds one item, made with the
 * application context, a ColorDrawable parsed from a hex color, a pixel width computed from 50 dp
 * by DensityUtil, and a text label.
 */
package com.melnevik.gpoint.ui.member;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.melnevik.gpoint.util.DensityUtil;

final class SwipeMenuCreator implements com.baoyz.swipemenulistview.c_2 {

    final MyAttentionListActivity activity;

    SwipeMenuCreator(MyAttentionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.baoyz.swipemenulistview.a_2 menu) {
        // create "delete" item
        com.baoyz.swipemenulistview.d_2 deleteItem = new com.baoyz.swipemenulistview.d_2(activity.getApplicationContext());
        // set item background
        deleteItem.a(new ColorDrawable(Color.parseColor("#ff420a")));
        // set item width
        deleteItem.a(DensityUtil.dpToPx(activity.getApplicationContext(), 50.0F));
        // The embedded newline splits the label onto two lines.
        deleteItem.a("取消\n关注");
        deleteItem.c();
        deleteItem.d();
        // add to menu
        menu.a(deleteItem);
    }
}
