package com.melnevik.gpoint.ui.home;

import android.view.View;

import com.melnevik.gpoint.model.entity.HomeInfoEntityWrapper;

/**
 * A tap on a row of the special top list opens its ad.
 */
final class HomeAdClickListener implements View.OnClickListener {
    final HomeFragment2 homeFragment;
    final HomeInfoEntityWrapper.AD ad;

    HomeAdClickListener(HomeFragment2 homeFragment, HomeInfoEntityWrapper.AD ad) {
        this.homeFragment = homeFragment;
        this.ad = ad;
    }

    @Override
    public final void onClick(View v) {
        homeFragment.openAd(ad);
    }
}
