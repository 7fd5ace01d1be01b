/*
 * Runs after the relogin started by OrderLoginFragment.checkLoginAndLoad: success logs into the
 * chat server with the member's user id and IM password through ImLoginListener; error resets the
 * login page's switcher and toasts the message.
 */
package com.melnevik.gpoint.ui.movement;

import com.easemob.chat.EMChatManager;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.EntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;
import com.melnevik.gpoint.util.UiHelper;

final class ImLoginCallback extends ResponseCallback<EntityWrapper> {
	final OrderLoginFragment fragment;

	ImLoginCallback(OrderLoginFragment fragment) {
		this.fragment = fragment;
	}

	public void onSuccess(EntityWrapper paramObject) {
		// 登录聊天服务器
		String str = AppState.getInstance().getMember().getUserId() + "";
		String pwd = AppState.getInstance().getMember().getImPassword();
		EMChatManager.getInstance().login(str, pwd, new ImLoginListener(this));
	}

	public void onError(String paramString) {
		// loginFragment stays null unless checkLoginAndLoad swapped in the state page.
		if (this.fragment.loginFragment != null)
			this.fragment.loginFragment.resetSwitcher();
		this.fragment.getActivity();
		UiHelper.showToast(paramString);
	}
}
