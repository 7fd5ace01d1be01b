/*
 * Forwards the switcher's retry click to the listener set on MovementStateFragment, if there is
 * one, passing null as the view.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class StateRetryClickListener implements View.OnClickListener {
    final MovementStateFragment fragment;

    StateRetryClickListener(MovementStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.retryListener != null) {
            fragment.retryListener.onClick(null);
        }
    }
}
