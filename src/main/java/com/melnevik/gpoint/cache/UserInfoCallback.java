/*
 * Turns a user-info response into a User, stores it as JSON under the username in the shared
 * PrefsCache, and tells the listener so the views can refresh. The next loadUserInfo for that name
 * then hits the cache.
 */
package com.melnevik.gpoint.cache;

import com.easemob.chatuidemo.domain.User;
import com.google.gson.Gson;
import com.melnevik.gpoint.model.entity.UserInfoEntityWrapper;
import com.melnevik.gpoint.model.task.ResponseCallback;

final class UserInfoCallback extends ResponseCallback<UserInfoEntityWrapper> {

	final String username;
	final UserLoadListener listener;

	UserInfoCallback(String username, UserLoadListener listener) {
		super();

		this.username = username;
		this.listener = listener;
	}

	@Override
	public final void onSuccess(UserInfoEntityWrapper wrapper) {

		User user = new User();
		user.setUsername(username);
		// A null wrapper still caches a User, with the username as nick and no avatar.
		if (wrapper != null) {
			user.setNick(wrapper.getResult().getNickname());
			user.setAvatar(wrapper.getResult().getAvatarImg());
		} else {
			user.setNick(username);
		}
		
		String userStr = new Gson().toJson(user);
		PrefsCache.getInstance().putValue(username, userStr);
		listener.onUserUpdated(user);
	}

	@Override
	public final void onError(String errMsg) {
	}
}
