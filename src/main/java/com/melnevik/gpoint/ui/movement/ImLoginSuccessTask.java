package com.melnevik.gpoint.ui.movement;

/**
 * 重新登陆聊天服务器成功: loads the messages content in place of the retry state.
 */
final class ImLoginSuccessTask implements Runnable {
	final ImLoginListener callback;

	ImLoginSuccessTask(ImLoginListener callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		// Reaches the fragment through the listener's own callback.
		callback.callback.fragment.reloadContent();
	}
}
