/*
 * Dismisses the dialog first and then forwards the click, so the dialog closes even without a
 * rightListener.
 */
package com.melnevik.gpoint.ui.widget;

import android.view.View;

final class RightClickListener implements View.OnClickListener {

    final ConfirmDialog dialog;

    RightClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.rightListener != null)
            dialog.rightListener.onClick(v);
    }

}
