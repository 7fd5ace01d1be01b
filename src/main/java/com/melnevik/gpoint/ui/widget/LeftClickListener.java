/*
 * Forwards the dialog's left-button click to leftListener if one is set. Unlike the right button,
 * it does not dismiss the dialog.
 */
package com.melnevik.gpoint.ui.widget;

import android.view.View;

final class LeftClickListener implements View.OnClickListener {

    final ConfirmDialog dialog;

    LeftClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.leftListener != null)
            dialog.leftListener.onClick(v);
    }

}
