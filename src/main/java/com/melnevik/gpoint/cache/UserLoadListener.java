/*
 * Callbacks through which ImUserCache reports a cache hit, a cache miss and a later network
 * result.
 */
package com.melnevik.gpoint.cache;

import com.easemob.chatuidemo.domain.User;

public interface UserLoadListener {

	/**
	 * 本地缓存中有该用户时调用此方法更新UI
	 */
	void onUserLoaded(User user);

	/**
	 * 本地缓存中没有该用户，从网络获取用户信息后调用此回调
	 */
	void onUserUpdated(User user);

	/**
	 * 本地缓存中拿不到该用户时调用此回调
	 */
	void onUserLoadFailed(String username);
}
