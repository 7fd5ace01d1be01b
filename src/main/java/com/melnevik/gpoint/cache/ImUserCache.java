/*
 * Resolves a chat user's nick and avatar for a row or header, first from User JSON in the shared
 * preferences store. If nothing is stored, it fetches the user from the app's data store.
 * UserInfoCallback then caches the result and refreshes the views through a UserViewBinder.
 */
package com.melnevik.gpoint.cache;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chatuidemo.domain.User;
import com.google.gson.Gson;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.util.RawResourceUtils;

public final class ImUserCache extends PrefsCache {

	@Override
	protected final String getPrefsName() {
		return "GpointImData";
	}

	public static void loadUserInfo(final Context context, final String username,
			final TextView tvUsername, final ImageView ivAvatar, final BaseAdapter adapter) {
		final UserLoadListener listener = new UserViewBinder(tvUsername, ivAvatar, context,
				adapter);

		// getInstance() is PrefsCache's static method, so this reads the same shared store that
		// UserInfoCallback writes to.
		String userStr = getInstance().getValue(username);
		User localUser = null;
		if (!RawResourceUtils.isNullOrEmpty(userStr)) {
			localUser = new Gson().fromJson(userStr, User.class);
		}
		// On a miss the bare username shows at once, and the fetch later replaces it through
		// onUserUpdated.
		if (localUser == null) {
			listener.onUserLoadFailed(username);

			AppBootstrap.getInstance().getDataStore().getUserInfo(username, new UserInfoCallback(username, listener), "userInfo");
		} else {
			listener.onUserLoaded(localUser);
		}
	}

	/**
	 * Returns null on a miss and, unlike loadUserInfo, starts no fetch.
	 */
	public static User getCachedUser(final String username) {
		String userStr = getInstance().getValue(username);
		if (!RawResourceUtils.isNullOrEmpty(userStr)) {
			return new Gson().fromJson(userStr, User.class);
		}
		return null;
	}
}
