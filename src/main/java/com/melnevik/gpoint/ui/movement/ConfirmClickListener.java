/*
 * Confirm button handler for SkuTimeDialogFragment. It passes the current day and time slot to the
 * registered listener, if there is one, and then always closes the dialog.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final SkuTimeDialogFragment fragment;

    ConfirmClickListener(SkuTimeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        //通知选择发生
        if (fragment.listener != null) {
            fragment.listener.onSkuSelected(fragment.selectedDay, fragment.selectedSku);
        }
        fragment.dismiss();
    }
}
