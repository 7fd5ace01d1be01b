/*
 * Main-thread follow-up for a failed chat login, posted by ImLoginListener: walks from listener to
 * callback to fragment, resets the login page's switcher if it exists, then toasts and logs the
 * message.
 */
package com.melnevik.gpoint.ui.movement;

import android.util.Log;

import com.melnevik.gpoint.util.UiHelper;

/**
 * 重新登陆 聊天服务器失败
 */
final class ImLoginErrorTask implements Runnable {
	final ImLoginListener callback;
	final String message;

	ImLoginErrorTask(ImLoginListener callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {

		if (callback.callback.fragment.loginFragment != null)
			callback.callback.fragment.loginFragment.resetSwitcher();
		callback.callback.fragment.getActivity();
		UiHelper.showToast(message);
		Log.d("main", "Imhelper登陆聊天服务器失败！" + message);
	}
}
