/*
 * Forwards a tap on a row's review view to the adapter's listener as onReview with that row's
 * movement. The listener is read at click time, so the tap does nothing while none is set.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.melnevik.gpoint.model.entity.Movement;

final class ReviewButtonListener implements android.view.View.OnClickListener {

    final Movement movement;
    final MyPublishAdapter adapter;

    ReviewButtonListener(MyPublishAdapter movementadapter2, Movement movement) {
        adapter = movementadapter2;
        this.movement = movement;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onReview(movement);
        }
    }
}
