/*
 * Back button for MyPublishListActivity: each click finishes the activity, closing the publish
 * list screen.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class PublishBackClickListener implements View.OnClickListener {
	final MyPublishListActivity activity;

	PublishBackClickListener(MyPublishListActivity paramMyPublishListActivity) {
		this.activity = paramMyPublishListActivity;
	}

	@Override
	public void onClick(View paramView) {
		this.activity.finish();
	}
}
