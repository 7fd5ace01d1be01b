/*
 * Fills the a_2 object it receives: it creates one d_2 object from the application context, passes
 * it a ColorDrawable of a fixed color, the pixel value of 50 dp and a fixed string, calls c and d
 * on it, and then hands it to the menu's a method.
 */
package com.melnevik.gpoint.ui.member;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.melnevik.gpoint.util.DensityUtil;

final class SwipeMenuCreatorListener
    implements com.baoyz.swipemenulistview.c_2
{

    final InsuranceMenberManagerActivity activity;

    SwipeMenuCreatorListener(InsuranceMenberManagerActivity insurancemenbermanageractivity)
    {
        activity = insurancemenbermanageractivity;
    }

    @Override
    public final void a(com.baoyz.swipemenulistview.a_2 menu)
    {
        com.baoyz.swipemenulistview.d_2 deleteItem = new com.baoyz.swipemenulistview.d_2(activity.getApplicationContext());
        deleteItem.a(new ColorDrawable(Color.parseColor("#ff420a")));
        deleteItem.a(DensityUtil.dpToPx(activity.getApplicationContext(), 50F));
        deleteItem.a("\u5220\u9664");
        deleteItem.c();
        deleteItem.d();
        menu.a(deleteItem);
    }
}
