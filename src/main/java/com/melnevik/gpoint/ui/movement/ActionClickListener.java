/*
 * Click handler that closes the detail activity's scroll container on any click, doing the same
 * job as ActionCallback for views.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {

    ActionClickListener(final MovementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        this.activity.scrollViewContainer.close();
    }

    final MovementDetailActivity activity;
}
