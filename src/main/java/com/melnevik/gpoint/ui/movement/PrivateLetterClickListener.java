/*
 * Handles the private-message button on the movement detail screen: a logged-out user is sent to
 * the login screen, a logged-in one to the chat screen with the player's user id as the "userId"
 * extra. The analytics event is logged in both cases.
 */
package com.melnevik.gpoint.ui.movement;

import android.content.Intent;
import android.view.View;

import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.ChatUser;
import com.melnevik.gpoint.ui.im.ChatActivity;
import com.melnevik.gpoint.ui.member.LoginActivity;
import com.umeng.analytics.MobclickAgent;

final class PrivateLetterClickListener
	implements android.view.View.OnClickListener
{
	final MovementDetailActivity activity;

	PrivateLetterClickListener(MovementDetailActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		if (!AppState.getInstance().isLoggedIn())
			LoginActivity.start(activity, -1);
		else
		{
			// The user id becomes a string by appending it to an empty StringBuilder.
			String userId = (new StringBuilder()).append(activity.movement.getPlayerInfo().getUserId()).toString();
			Intent intent = new Intent(activity, ChatActivity.class);
			ChatUser chatUser = new ChatUser();
            chatUser.setUserName(activity.movement.getPlayerInfo().getNickname());
            chatUser.setAvatarImg(activity.movement.getPlayerInfo().getAvatarImg());
			intent.putExtra("userId", userId);
			activity.startActivity(intent);
		}
		MobclickAgent.onEvent(activity, "detail_privateletter");
	}
}
