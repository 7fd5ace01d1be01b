package com.melnevik.gpoint.ui.home;

import android.view.View;

import com.melnevik.gpoint.model.entity.HomeInfoEntityWrapper;

/**
 * A tap on a row of the special top list opens its ad.
 */
final class HomeAdClickListener implements View.OnClickListener {
    final HomeInfoFragment homeFragment;
    final HomeInfoEntityWrapper.AD ad;

    HomeAdClickListener(HomeInfoFragment homeFragment, HomeInfoEntityWrapper.AD ad) {
        this.homeFragment = homeFragment;
        this.ad = ad;
    }

    @Override
    public final void onClick(View v) {
        // Opens the ad given at construction.
        homeFragment.openAd(ad);
    }
}
