/*
 * Selects the not-signed tab the first time layout has given it a width.
 */
package com.melnevik.gpoint.ui.movement.ScanSign;

import android.view.ViewTreeObserver;

final class InitialTabLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {

    final MovementSignedListActivity activity;

    InitialTabLayoutListener(MovementSignedListActivity movementSignedListActivity) {
        this.activity = movementSignedListActivity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // While the width is still zero, selectTab would size the cursor to zero, so those layout
        // passes are ignored; after the one click the listener removes itself and never fires
        // again.
        if (this.activity.notSignedText.getWidth() != 0) {
            this.activity.notSignedText.performClick();
            this.activity.notSignedText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
