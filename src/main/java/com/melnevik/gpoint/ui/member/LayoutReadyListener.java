/*
 * Waits for a layout pass in which goingText has a real width. It then moves the indicator under
 * that view, shows the first fragment and unregisters itself.
 */
package com.melnevik.gpoint.ui.member;

import android.view.ViewTreeObserver;

final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final UserInfoActivity activity;

    LayoutReadyListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // A width of 0 means the view is not measured yet. The listener stays registered and
        // retries on the next layout, and it does the same when moveIndicator returns false.
        if (activity.goingText.getWidth() != 0) {
            boolean isSelected = activity.moveIndicator(activity.goingText);
            if (isSelected) {
                activity.showFragment(0);
                activity.goingText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    }
}
