/*
 * Builds the swipe menu for the member list. It creates one entry on the application context and
 * gives it a color drawable parsed from "#ff420a", the pixel value of 50 dp and the label "删除". It
 * then calls c and d on the entry and adds it to the given menu.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.melnevik.gpoint.util.DensityUtil;

final class SwipeCreateMenuListener implements com.baoyz.swipemenulistview.c_2 {

  final InsuranceMenberListActivity activity;

  SwipeCreateMenuListener(InsuranceMenberListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(com.baoyz.swipemenulistview.a_2 menu) {
    com.baoyz.swipemenulistview.d_2 deleteItem = new com.baoyz.swipemenulistview.d_2(activity.getApplicationContext());
    deleteItem.a(new ColorDrawable(Color.parseColor("#ff420a")));
    deleteItem.a(DensityUtil.dpToPx(activity.getApplicationContext(), 50.0F));
    deleteItem.a("删除");
    deleteItem.c();
    deleteItem.d();
    menu.a(deleteItem);
  }
}
