/*
 * Opens the player review list for the player of the detail screen's movement, handing over the
 * screen's root view for the blurred background.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class PlayerReviewClickListener implements View.OnClickListener {

    final MovementDetailActivity activity;

    PlayerReviewClickListener(MovementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MovementReviewPlayerListActivity.start(activity,
                "" + activity.movement.getPlayerInfo().getUserId(), activity.rootView);
    }
}
