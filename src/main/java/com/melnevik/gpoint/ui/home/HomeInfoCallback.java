package com.melnevik.gpoint.ui.home;

import com.melnevik.gpoint.model.task.ResultCallback;

/**
 * Pull to refresh result: ends the refresh, then fills the screen as the first load does.
 */
final class HomeInfoCallback extends ResultCallback {
    final HomeInfoFragment homeFragment;

    HomeInfoCallback(HomeInfoFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onSuccess(Object result) {
        // The refresh ends first, so the spinner stops even if filling the screen throws.
        homeFragment.refreshView.refreshComplete();
        new HomeInfoLoadCallback(homeFragment).onSuccess(result);
    }
}
