/*
 * Forwards back-button clicks to MapController's backClickListener as set at click time, ignoring
 * them while it is null.
 */
package com.melnevik.gpoint.util;

import android.view.View;

final class MapBackClickListener implements View.OnClickListener {

	final MapController owner;

	MapBackClickListener(MapController owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (owner.backClickListener != null) {
			owner.backClickListener.onClick(v);
		}
	}
}
