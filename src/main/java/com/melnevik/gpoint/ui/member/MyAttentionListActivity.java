/*
 * Shows a paged list of users the member follows, with a swipe menu that cancels a follow after
 * the user confirms. The paging view pulls its pages through MyAttentionLoadListener. onCreate
 * starts the first load with reload only after every listener is set. delete shows a loading
 * dialog and asks the data store to cancel the attention, tagging the request with this class's
 * name.
 */
package com.melnevik.gpoint.ui.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.Member;
import com.melnevik.gpoint.ui.BaseFragmentActivity;
import com.melnevik.gpoint.ui.widget.ConfirmDialog;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingNewListView;
import com.melnevik.gpoint.util.UiHelper;

/**
 * 我的关注用户列表
 */
public class MyAttentionListActivity extends BaseFragmentActivity {

	private SwipeMenuListView listView;

	PagingNewListView pagingListView;
	MemberAdapter adapter;
	LoadingDialog loadingDialog;
	private View backButton;

	// Asks the user to confirm before the attention is cancelled
	static void showDeleteDialog(MyAttentionListActivity activity, Member member) {
		ConfirmDialog dialog = new ConfirmDialog(activity, "是否取消关注?", 0);
		dialog.setOnConfirmListener(new CancelAttentionClickListener(activity, dialog, member));
		dialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_my_attention);

		pagingListView = (PagingNewListView) findViewById(R.id.pagingListView);
		backButton = findViewById(R.id.layout_back_btn);

		// The paging view's inner list must be a SwipeMenuListView in this layout, or this cast
		// throws ClassCastException.
		listView = (SwipeMenuListView) pagingListView.getListView();

		pagingListView.setDataSource(new MyAttentionLoadListener(this));
		pagingListView.setOnItemClickListener(new MemberItemClickListener(this));

		listView.a(new SwipeMenuCreator(this));
		listView.a(new SwipeMenuItemListener(this));

		backButton.setOnClickListener(new AttentionBackListener(this));

		// Loads the first page. It runs last so that the data source and the item listeners are
		// already in place.
		pagingListView.reload();
	}

	final void delete(final Member member) {
		loadingDialog = LoadingDialog.show(this);
		// The numeric user id is turned into a string by concatenation; for example, 42 becomes
		// "42".
		AppBootstrap.getInstance().getDataStore().cancelAttention(member.getUserId() + "", new CancelAttentionCallback(this), "MyAttentionListActivity");
	}

	public static void start(Context context) {
		if (context != null) {
			Intent intent = new Intent(context, MyAttentionListActivity.class);
			// CLEAR_TOP together with SINGLE_TOP reuses an instance already in the task and
			// removes the activities above it, instead of stacking a second copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(intent);
			UiHelper.overrideTransition(context, 2);
		}
	}
}
