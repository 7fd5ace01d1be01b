/*
 * Row click handler of CancelReasonAdapter that makes its reason the single selected one.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.melnevik.gpoint.model.entity.CancelReasonEntityWrapper;

final class ReasonClickListener implements View.OnClickListener {
    final CancelReasonAdapter adapter;
    final CancelReasonEntityWrapper.CancelReasonEntity reason;

    ReasonClickListener(CancelReasonAdapter adapter, CancelReasonEntityWrapper.CancelReasonEntity reason) {
        this.adapter = adapter;
        this.reason = reason;
    }

    @Override
    final public void onClick(View v) {
        // Tapping the row that is already selected changes nothing. Otherwise the old reason's
        // flag is cleared first, so only one row shows the selected icon after the redraw.
        if (!reason.isSelected()) {
            if (adapter.selectedReason != null) {
                adapter.selectedReason.setIsSelected(false);
            }
            reason.setIsSelected(true);
            adapter.selectedReason = reason;
            adapter.notifyDataSetChanged();
        }
    }
}
