package com.melnevik.gpoint.ui.home;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

/**
 * Pull to refresh failure: ends the refresh and toasts the message, keeping what is shown.
 */
final class HomeInfoErrorCallback implements ErrorListener {
    final HomeInfoFragment homeFragment;

    HomeInfoErrorCallback(HomeInfoFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onError(String message) {
        homeFragment.refreshView.refreshComplete();
        // The message is shown as given; a null or empty text is not checked here.
        UiHelper.showToast(message);
    }
}
