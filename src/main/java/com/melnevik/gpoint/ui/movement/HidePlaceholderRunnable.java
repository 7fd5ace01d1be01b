/*
 * Runnable that hides the detail activity's picture animation view, which it reaches through the
 * image listener and its response callback.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

final class HidePlaceholderRunnable implements Runnable {
    HidePlaceholderRunnable(ImageLoadListener imageLoadListener) {
        parent = imageLoadListener;
    }

    @Override
    public final void run() {
        parent.parent.activity.picAnimView.setVisibility(View.GONE);
    }

    final ImageLoadListener parent;
}
