/*
 * Closes the player review list screen by finishing its activity when the bound view is clicked.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class PlayerReviewListCloseListener implements View.OnClickListener {
    final MovementReviewPlayerListActivity activity;
    PlayerReviewListCloseListener(MovementReviewPlayerListActivity movementReviewPlayerListActivity) {
        this.activity = movementReviewPlayerListActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
