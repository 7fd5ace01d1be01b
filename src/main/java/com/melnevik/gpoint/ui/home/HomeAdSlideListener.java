/*
 * Binds one home ad to its fragment. Its a() hands that ad to the fragment's openAd.
 */
package com.melnevik.gpoint.ui.home;

import cn.lightsky.infiniteindicator.b.f;

import com.melnevik.gpoint.model.entity.HomeInfoEntityWrapper;

/**
 * A tap on a banner slide opens its ad.
 */
final class HomeAdSlideListener implements f {
    final HomeInfoFragment homeFragment;
    final HomeInfoEntityWrapper.AD ad;

    HomeAdSlideListener(HomeInfoFragment homeFragment, HomeInfoEntityWrapper.AD ad) {
        this.homeFragment = homeFragment;
        this.ad = ad;
    }

    @Override
    public final void a() {
        homeFragment.openAd(ad);
    }
}
