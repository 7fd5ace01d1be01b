/*
 * Error listener for the home info request: it switches the fragment's multi-state view to its
 * error state and shows the failure message as a toast.
 */
package com.melnevik.gpoint.ui.home;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class HomeErrorCallback implements ErrorListener {
    final HomeInfoFragment homeFragment;

    HomeErrorCallback(HomeInfoFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onError(String message) {
        homeFragment.switcher.showError();
        homeFragment.getActivity();
        UiHelper.showToast(message);
    }
}
