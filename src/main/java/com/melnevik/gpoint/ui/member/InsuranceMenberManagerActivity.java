/*
 * Lists insurance members in a swipe-menu list and lets the user delete one after confirming.
 * onCreate binds the views and listeners, then calls loadMembers. loadMembers puts the switcher
 * into its loading state and asks the member API for the list through a success callback and an
 * error callback. delete stores a loading dialog in loadingDialog before sending the request, so
 * the later callbacks have a dialog to reach. When a child screen started with request code 2
 * returns RESULT_OK, the list is loaded again.
 */
package com.melnevik.gpoint.ui.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper.UserMember;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.ui.widget.ConfirmDialog;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.ui.widget.ViewMulSwitcher;
import com.melnevik.gpoint.util.UiHelper;

/**
 * Insurance Member Manager
 */
public class InsuranceMenberManagerActivity extends BaseActivity {

	private View backButton;
	private TextView addMemberButton;
	ViewMulSwitcher switcher;
	SwipeMenuListView memberList;
	MemberListAdapter adapter;
    LoadingDialog loadingDialog;

	// Asks the user to confirm before the member is deleted
	static void showDeleteDialog(InsuranceMenberManagerActivity activity, UserMember member) {
		ConfirmDialog dialog = new ConfirmDialog(activity, "是否删除成员?", 0);
		dialog.setOnConfirmListener(new DeleteMemberClickListener(activity, dialog, member));
		dialog.show();
	}

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_insurance_menber_manager);
		
		switcher = (ViewMulSwitcher) findViewById(R.id.viewMulSwitcher);
		
		backButton = findViewById(R.id.iv_back_btn);
		addMemberButton = (TextView) findViewById(R.id.txt_add_menber);
		memberList = (SwipeMenuListView) findViewById(R.id.list_menber);
		
		backButton.setOnClickListener(new InsuranceMemberBackListener(this));
        switcher.setRetryListener(new InsuranceMemberAddListener(this));
        addMemberButton.setOnClickListener(new InsuranceMemberEditListener(this));
        memberList.a(new SwipeMenuCreatorListener(this));
        memberList.a(new InsuranceMemberItemLongClickListener(this));
		
		loadMembers();
	}

	/**
	 * Only the member id goes to the API. loadingDialog is overwritten on each call, so it always
	 * holds the dialog shown most recently.
	 */
	final void delete(final UserMember member) {
		loadingDialog = LoadingDialog.show(this);
		AppBootstrap.getInstance().getMemberApi().deleteMember(member.getMemberId(), new DeleteMemberCallback(this), new DeleteMemberErrorCallback(this));
	}

	final void loadMembers() {
		// Does nothing when the switcher is not bound yet, so an early call sends no request.
		if(switcher != null) {
			switcher.showLoading();
			AppBootstrap.getInstance().getMemberApi().getMemberList(new MemberListCallback(this), new InsuranceMemberErrorListener(this));
		}
	} 

	public static void start(Activity context) {
		if(context != null) {
			Intent intent = new Intent(context, InsuranceMenberManagerActivity.class);
			// Request code 3 identifies this screen's result to the caller. Transition style 2 is
			// applied right after the launch.
			context.startActivityForResult(intent, 3);
			UiHelper.overrideTransition(context, 2);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request code, or a result that is not RESULT_OK, leaves the list unchanged.
		if(requestCode == 2 && resultCode == RESULT_OK) {
			loadMembers();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	
}
