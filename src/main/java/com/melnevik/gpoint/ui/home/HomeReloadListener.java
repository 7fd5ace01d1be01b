package com.melnevik.gpoint.ui.home;

import android.view.View;

/**
 * Retry button on the error state; runs the full load again, including the loading indicator.
 */
final class HomeReloadListener implements View.OnClickListener {
    final HomeFragment2 homeFragment;

    HomeReloadListener(HomeFragment2 homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View v) {
        homeFragment.loadData();
    }
}
