/*
 * Retry handler for the fragment's view switcher: it calls refresh, which shows loading again and
 * requests the list with a new Paging.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class RetryClickListener implements android.view.View.OnClickListener {
	final MyPublishFragment fragment;

	RetryClickListener(MyPublishFragment mypublishfragment) {
		fragment = mypublishfragment;
	}

	@Override
	public final void onClick(View view) {
		fragment.refresh();
	}
}
