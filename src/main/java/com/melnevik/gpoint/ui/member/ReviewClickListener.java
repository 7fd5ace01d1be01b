/*
 * Opens the review player list for the profile's userId and passes the activity's view with id
 * root to MovementReviewPlayerListActivity.start. The clicked view itself is not used.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.ui.movement.MovementReviewPlayerListActivity;

final class ReviewClickListener implements android.view.View.OnClickListener {

    final UserInfoActivity activity;

    ReviewClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MovementReviewPlayerListActivity.start(activity, activity.userId, activity
                .findViewById(R.id.root));
    }
}
