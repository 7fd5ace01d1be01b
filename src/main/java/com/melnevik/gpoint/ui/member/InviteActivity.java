/*
 * Loads an invite code from the member API, shows it, and lets the user copy it or share it
 * through three share buttons. The view_invite content is placed inside the switcher before its
 * widgets are looked up. loadInviteInfo shows the loading state and passes success and failure to
 * callbacks. showInviteInfo then copies inviteInfo's code and description to the screen. share
 * builds a link and a title and hands them to the app tracker.
 */
package com.melnevik.gpoint.ui.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.config.AppConstants;
import com.melnevik.gpoint.model.entity.InviteCodeEntityWrapper.InviteCodeEntity;
import com.melnevik.gpoint.ui.BaseFragmentActivity;
import com.melnevik.gpoint.ui.widget.ViewMulSwitcher;
import com.melnevik.gpoint.util.UiHelper;

/**
 * 获取邀请码
 */
public class InviteActivity extends BaseFragmentActivity {

	ViewMulSwitcher switcher;
	TextView codeText, contentText;

	private View backButton, codeLayout;
	private TextView sinaButton, wechatButton, wechatCircleButton;

	/**
	 * Must be non-null before showInviteInfo or share runs, because both read it without a check.
	 */
	InviteCodeEntity inviteInfo;

	// Shows the loaded invite code and its description
	static void showInviteInfo(InviteActivity activity) {
		UiHelper.setText(activity.inviteInfo.getInviteCode(), activity.codeText);
		UiHelper.setText(activity.inviteInfo.getShowContent(), activity.contentText);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_invite);

		switcher = (ViewMulSwitcher) findViewById(R.id.viewMulSwitcher);

		backButton = findViewById(R.id.layout_back_btn);

		// The inflated view is set into the switcher first, so the findViewById calls below can
		// reach its widgets through the activity's view hierarchy.
		View view = View.inflate(this, R.layout.view_invite, null);
		switcher.setContentView(view);

		codeText = (TextView) findViewById(R.id.txt_code);
		codeLayout = findViewById(R.id.layout_code);
		sinaButton = (TextView) findViewById(R.id.txt_sina);
		wechatButton = (TextView) findViewById(R.id.txt_wx);
		wechatCircleButton = (TextView) findViewById(R.id.txt_wx_circle);
		contentText = (TextView) findViewById(R.id.txt_content);

		switcher.setRetryListener(new InviteReloadClickListener(this));
		backButton.setOnClickListener(new InviteFinishClickListener(this));
		codeLayout.setOnClickListener(new InviteCopyClickListener(this));
		sinaButton.setOnClickListener(new InviteShareClickListener(this));
		wechatButton.setOnClickListener(new InviteWechatShareClickListener(this));
		wechatCircleButton.setOnClickListener(new InviteWechatMomentsClickListener(this));

		loadInviteInfo();
	}

	public final void loadInviteInfo() {
		switcher.showLoading();
		AppBootstrap.getInstance().getMemberApi().getInviteInfo(new InviteCodeCallback(this), new InviteCodeErrorCallback(this));
	}

	public final void share(int type) {
		// When the user is not logged in, share does nothing and shows no message.
		if (AppState.getInstance().isLoggedIn()) {
			// The link ends with the code text currently on screen, not with inviteInfo's code
			// field.
			String url = AppConstants.appSecret + "/promotion/invite/" + codeText.getText();
			String name = "";
			// Any exception while reading the nickname, such as a null somewhere in the credential
			// chain, leaves the name empty. A null nickname is also turned into an empty string.
			try {
				name = AppState.getInstance().getCredential().getMember().getNickname();
				if (name == null)
					name = "";
			} catch (Exception e) {
				name = "";
			}
			// Every literal userName in the share title is replaced by the nickname. For example,
			// "userName invites you" with nickname X becomes "X invites you", and with no nickname
			// it becomes " invites you".
			String title = inviteInfo.getShareTitle().replace("userName", name);
			String text = inviteInfo.getShareContent();
			AppBootstrap.getInstance().getTracker().share(this, type, "", text, url, title);
		}
	}

	public static void start(Context context) {
		if (context != null) {
			Intent intent = new Intent(context, InviteActivity.class);
			context.startActivity(intent);
			UiHelper.overrideTransition(context, 2);
		}
	}

}
