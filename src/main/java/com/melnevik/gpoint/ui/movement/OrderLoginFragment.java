/*
 * Gates the message list on the chat login. When the app user is logged in but the chat helper is
 * not, it shows a MovementStateFragment with a retry button and starts a relogin through
 * ImLoginCallback; otherwise it calls reloadContent for the MessageListFragment class set as
 * content.
 */
package com.melnevik.gpoint.ui.movement;

import android.os.Bundle;

import com.easemob.chatuidemo.DemoApplication;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.ui.home.MessageListFragment;

/**
 * 聊天服务器登录检查后加载内容的页面
 */
public final class OrderLoginFragment extends MovementContainerFragment {
	/**
	 * Set only on the relogin path; ImLoginCallback and ImLoginErrorTask reset its switcher when
	 * it is non-null.
	 */
	MovementStateFragment loginFragment;

	/**
	 * 第一次加载需要检查下是否登录
	 *
	 * @param outState
	 */
	@Override
	public void onActivityCreated(Bundle outState) {
		super.onActivityCreated(outState);
		// 加载
		setFragmentClass(MessageListFragment.class);
		checkLoginAndLoad();
	}

	final void checkLoginAndLoad() {
		if (AppState.getInstance().isLoggedIn() && ! DemoApplication.getInstance().hxSDKHelper.isLogined()) {
			// 登录失败 显示loginFragment 并自动再次登录
			loginFragment = new MovementStateFragment();
			loginFragment.setRetryListener(new LoginRetryListener(this));

			getChildFragmentManager().beginTransaction().replace(R.id.layout_fragment, loginFragment).commit();
			// 再次登录
			AppBootstrap.getInstance().getDataStore().relogin(new ImLoginCallback(this));
			return;
		}
		reloadContent();
	}
}
