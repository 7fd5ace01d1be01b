/*
 * Per-page callback for the guide. On the last page it opens HomeActivity and finishes the guide;
 * on any other page it calls c on the activity's indicatorLayout.
 */
package com.melnevik.gpoint.ui;

import cn.lightsky.infiniteindicator.b.f;

import com.melnevik.gpoint.ui.home.HomeActivity;

final class GuidePageListener implements f {

    final int pageIndex;
    final GuideActivity activity;
    final int[] images;

    GuidePageListener(GuideActivity activity, int pageIndex, int[] images) {
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.images = images;
    }

    @Override
    public final void a() {
        // With five images, only pageIndex 4 leads to HomeActivity, and pages 0 to 3 stay in the
        // guide.
        if (pageIndex == images.length - 1) {
            HomeActivity.start(activity);
            activity.finish();
        } else {
            activity.indicatorLayout.c();
        }
    }
}
