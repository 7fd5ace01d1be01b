/*
 * Builds the swipe menu for a favorites row: one item set up through its a overloads with a
 * ColorDrawable, a pixel width and a fixed text, then handed to menu.a.
 */
package com.melnevik.gpoint.ui.movement;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.melnevik.gpoint.util.DensityUtil;

final class SwipeDeleteMenuCreator implements com.baoyz.swipemenulistview.c_2
{
    final MyFavFragment fragment;
    
    SwipeDeleteMenuCreator(final MyFavFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void a(final com.baoyz.swipemenulistview.a_2 menu) {
        final com.baoyz.swipemenulistview.d_2 item = new com.baoyz.swipemenulistview.d_2(this.fragment.getActivity());
        item.a(new ColorDrawable(Color.parseColor("#ff420a")));
        // Converts 70 dp to pixels using this fragment's activity.
        item.a(DensityUtil.dpToPx(this.fragment.getActivity(), 70.0f));
        item.a("\u53d6\u6d88\n\u6536\u85cf");
        // c and d are called after the three a setters and before the item is added to the menu.
        item.c();
        item.d();
        menu.a(item);
    }
}
