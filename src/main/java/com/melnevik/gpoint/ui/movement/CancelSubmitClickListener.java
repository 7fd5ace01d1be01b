/*
 * Click handler that asks MovementCancelActivity to fetch the cancel reasons again through
 * loadReasons.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class CancelSubmitClickListener implements View.OnClickListener {
    final MovementCancelActivity activity;

    CancelSubmitClickListener(MovementCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onClick(View view) {
        activity.loadReasons();
    }
}
