/*
 * Retry click handler that reruns the fragment's loadData, so the loading state shows again before
 * the new request.
 */
package com.melnevik.gpoint.ui.home;

import android.view.View;

final class HomeReloadListener implements View.OnClickListener {
    final HomeInfoFragment homeFragment;

    HomeReloadListener(HomeInfoFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View v) {
        homeFragment.loadData();
    }
}
