/*
 * Closes the movement review list by finishing its activity when the bound view is clicked.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class ReviewListCloseListener implements View.OnClickListener {
	final MovementReviewListActivity activity;
	ReviewListCloseListener(MovementReviewListActivity movementReviewListActivity) {
		this.activity = movementReviewListActivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
