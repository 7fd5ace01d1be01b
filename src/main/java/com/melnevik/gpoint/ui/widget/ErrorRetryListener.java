/*
 * Forwards clicks on the error view's retry control to the owner's retryListener. The field is
 * read on each click.
 */
package com.melnevik.gpoint.ui.widget;

import android.view.View;

/** 容错提示 - 重试 */
final class ErrorRetryListener implements View.OnClickListener {

    final ViewLoadingError owner;

    ErrorRetryListener(ViewLoadingError owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.retryListener != null)
            owner.retryListener.onClick(v);
    }
}
