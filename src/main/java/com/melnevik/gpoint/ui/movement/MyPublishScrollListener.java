package com.melnevik.gpoint.ui.movement;

import android.widget.AbsListView;

import github.chenupt.dragtoplayout.AttachUtil;

/**
 * Drives the publish list's paging and the drag-top layout from its scroll events.
 */
final class MyPublishScrollListener implements AbsListView.OnScrollListener {
	final MyPublishFragment fragment;

	MyPublishScrollListener(MyPublishFragment mypublishfragment) {
		fragment = mypublishfragment;
	}

	@Override
	public final void onScrollStateChanged(AbsListView abslistview, int i) {
		// Loads more only when scrolling stops (state 0, idle) with the last row visible and the
		// footer in its loading state. With 10 movements plus the footer, getCount is 11, so
		// position 10 must be visible.
		if (i == 0 && abslistview.getLastVisiblePosition() >= abslistview.getCount() - 1 && fragment.footer.isLoading())
			fragment.loadMore();
	}

	@Override
	public final void onScroll(AbsListView abslistview, int i, int j, int k) {
		if (fragment.dragTopLayout != null)
			fragment.dragTopLayout.a(AttachUtil.isAdapterViewAttach(abslistview));
	}
}
