/*
 * Refresh callback that re-requests home info for the fragment's current cityId. Unlike loadData,
 * it does not switch to the loading state, and it passes its own pair of result and error
 * callbacks.
 */
package com.melnevik.gpoint.ui.home;

import android.app.Activity;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.ui.widget.RefreshCallback;

import java.lang.ref.WeakReference;

final class HomeRefreshListener implements RefreshCallback {
    final HomeInfoFragment homeFragment;

    HomeRefreshListener(HomeInfoFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onRefresh() {
        AppBootstrap.getInstance().setCurrentActivity(new WeakReference<Activity>(homeFragment.getActivity()));
        AppBootstrap.getInstance().getMovementApi().getHomeInfo(homeFragment.cityId, new HomeInfoCallback(homeFragment), new HomeInfoErrorCallback(homeFragment), homeFragment);
    }
}
