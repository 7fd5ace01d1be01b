/*
 * Load failure handler for MyPublishListActivity: dismisses the activity's loading dialog, which
 * must already exist, then toasts the error message.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

/**
 * 我的发布数据加载失败监听器
 */
final class PublishErrorCallback implements ErrorListener {
	final MyPublishListActivity activity;

	PublishErrorCallback(MyPublishListActivity paramMyPublishListActivity) {
		this.activity = paramMyPublishListActivity;
	}

	public void onError(String paramString) {
		this.activity.loadingDialog.dismiss();
		this.activity.getApplicationContext();
		UiHelper.showToast(paramString);
	}
}
