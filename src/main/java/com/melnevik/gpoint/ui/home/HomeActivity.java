package com.melnevik.gpoint.ui.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.ui.BaseFragment;
import com.melnevik.gpoint.ui.BaseFragmentActivity;
import com.melnevik.gpoint.ui.movement.MyFavTabFragment;
import com.melnevik.gpoint.ui.movement.OrderLoginFragment;
import com.melnevik.gpoint.ui.movement.search.SearchActivity;

import java.util.ArrayList;

/**
 * Main screen: a bottom bar of four tabs (home, favourites, messages, mine) over the fragment of
 * the selected tab.
 */
public class HomeActivity extends BaseFragmentActivity {
	private View titleLayout;
	private View[] tabViews;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		titleLayout = findViewById(R.id.layout_tab_bar);
		// The fragment order must match tabViews below, since showFragment(0) goes with
		// tabViews[0].
		fragments = new ArrayList<>();
		fragments.add(new HomeFragment());
		fragments.add(new MyFavTabFragment());
		fragments.add(new OrderLoginFragment());
		fragments.add(new MineFragment());
		tabViews = new View[]{findViewById(R.id.tab_home), findViewById(R.id.tab_install),
				findViewById(R.id.tab_message), findViewById(R.id.tab_mine)};
		tabViews[0].setOnClickListener(new HomeTabClickListener(this));
		tabViews[1].setOnClickListener(new InstallTabClickListener(this));
		tabViews[2].setOnClickListener(new MessageTabClickListener(this));
		tabViews[3].setOnClickListener(new MyHomeTabClickListener(this));
		// Selects the home tab before showing fragment 0, so the bar and the content agree.
		canSwitchTab(this, tabViews[0]);
		showFragment(0);
		// Comes last because openAction clicks tabViews[0] and needs its listener already set.
		openAction(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// With SINGLE_TOP, a new start of a running HomeActivity lands here instead of onCreate,
		// so the action is handled again.
		openAction(intent);
	}

	/**
	 * The "search" entry goes back to the home tab and opens search over it.
	 */
	private void openAction(Intent intent) {
		// Any other or missing action, including the null from start(context), does nothing.
		if ("search".equals(intent.getStringExtra("action"))) {
			tabViews[0].performClick();
			SearchActivity.start(this);
		}
	}

	/**
	 * The bottom tab bar; the home lists slide it away while they scroll.
	 */
	public View getTitleLayout() {
		return titleLayout;
	}

	/**
	 * Marks the tapped tab selected; false when it already is, so the tab is not shown again.
	 */
	static boolean canSwitchTab(HomeActivity activity, View tab) {
		// Repeated taps on the already selected tab return false here.
		if (tab.isSelected()) {
			return false;
		}
		for (View view : activity.tabViews) {
			view.setSelected(view == tab);
		}
		return true;
	}

	public static void start(Context context) {
		start(context, null);
	}

	public static void start(Context context, String action) {
		Intent intent = new Intent(context, HomeActivity.class);
		// A null action is stored as is, and openAction ignores it.
		intent.putExtra("action", action);
		// CLEAR_TOP with SINGLE_TOP reuses the running HomeActivity and drops the screens above
		// it.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * The "mine" tab: the profile or, when logged out, the login form; it is refreshed each time
	 * it is shown.
	 */
	public static final class MineFragment extends BaseFragment {
		MineLayoutHelper mineLayout;
		private final BroadcastReceiver reloginReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// mineLayout is set in onCreateView, which runs before onActivityCreated registers
				// this receiver.
				mineLayout.refresh();
			}
		};

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			mineLayout = new MineLayoutHelper(getActivity());
			return mineLayout.getView();
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			// Registered on the activity, so onDestroy must unregister it from the same activity.
			getActivity().registerReceiver(reloginReceiver, new IntentFilter("com.melnevik.gpoint.action.broadcast.relogin"));
		}

		@Override
		public void onResume() {
			super.onResume();
			mineLayout.updateMemberInfo();
		}

		@Override
		public void onHiddenChanged(boolean hidden) {
			super.onHiddenChanged(hidden);
			// The null check covers calls that come before onCreateView has set mineLayout.
			if (!hidden && mineLayout != null) {
				mineLayout.refresh();
			}
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			getActivity().unregisterReceiver(reloginReceiver);
			if (mineLayout != null) {
				mineLayout.release();
			}
		}
	}
}
