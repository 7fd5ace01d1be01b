package com.melnevik.gpoint.ui.home;

import android.view.View;

import com.melnevik.gpoint.ui.BaseFragment;

/**
 * A page of the home pager. It is handed the shared header and footer views, which slide out and
 * back in as its list scrolls.
 */
public abstract class HomeFragmentBase extends BaseFragment {
	/**
	 * Both must be set before the subclass's onActivityCreated reads them into its scroll
	 * listener.
	 */
	View headerView;
	View footerView;

	public void setHeaderView(View headerView) {
		this.headerView = headerView;
	}

	public void setFooterView(View footerView) {
		this.footerView = footerView;
	}
}
