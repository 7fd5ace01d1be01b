/*
 * Callback registered on the guide's indicator layout. When it is invoked it opens HomeActivity
 * and finishes the GuideActivity.
 */
package com.melnevik.gpoint.ui;

import cn.lightsky.infiniteindicator.d_2;

import com.melnevik.gpoint.ui.home.HomeActivity;

final class GuideEndListener implements d_2 {

    final GuideActivity activity;

    GuideEndListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        HomeActivity.start(activity);
        activity.finish();
    }
}
