/*
 * Applies ImUserCache lookup results to an optional name TextView, avatar ImageView and list
 * adapter, skipping whichever of them is null.
 */
package com.melnevik.gpoint.cache;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chatuidemo.domain.User;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melnevik.gpoint.util.ImageOptions;

final class UserViewBinder implements UserLoadListener {

	final TextView nameView;
	final ImageView avatarView;
	final BaseAdapter adapter;
	final Context context;

	UserViewBinder(final TextView nameView, final ImageView avatarView, final Context context,
			final BaseAdapter adapter) {
		this.nameView = nameView;
		this.avatarView = avatarView;
		this.context = context;
		this.adapter = adapter;
	}

	@Override
	public final void onUserLoaded(User user) {
		if (nameView != null) {
			nameView.setText(user.getNick());
		}
		if (avatarView != null) {
			// The avatar loads asynchronously through the shared Universal Image Loader with the
			// header image options.
			ImageLoader.getInstance().displayImage(user.getAvatar(), avatarView, ImageOptions.getHeaderImageOptions());
		}
	}

	@Override
	public final void onUserUpdated(User user) {
		// With an adapter, the views are left alone and the list is redrawn instead, so the row's
		// next loadUserInfo call finds the freshly cached user.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		} else {
			if (nameView != null) {
				nameView.setText(user.getNick());
			}
			if (avatarView != null) {
				ImageLoader.getInstance().displayImage(user.getAvatar(), avatarView, ImageOptions.getHeaderImageOptions());
			}
		}
	}

	@Override
	public final void onUserLoadFailed(String username) {
		if (nameView != null) {
			// The raw username stands in as the name until onUserUpdated arrives.
			nameView.setText(username);
		}
		if (avatarView != null) {
			ImageLoader.getInstance().displayImage("", avatarView, ImageOptions.getHeaderImageOptions());
		}
	}
}
