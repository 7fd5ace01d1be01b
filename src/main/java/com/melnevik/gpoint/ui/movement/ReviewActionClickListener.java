/*
 * Click handler that submits the review by calling ReviewActivity.submitReview with its activity.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class ReviewActionClickListener implements View.OnClickListener {
    final ReviewActivity activity;

    ReviewActionClickListener(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onClick(View v) {
        ReviewActivity.submitReview(activity);
    }
}
