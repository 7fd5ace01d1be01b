/*
 * Swipe-menu click handler: it looks up the row's movement in the fragment's adapter and shows a
 * confirm dialog whose left button un-favorites that movement through DeleteConfirmListener.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.ui.widget.ConfirmDialog;

final class SwipeDeleteMenuListener implements com.baoyz.swipemenulistview.h
{
    final MyFavFragment fragment;
    
    SwipeDeleteMenuListener(final MyFavFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final boolean a(final int n) {
        // n indexes the adapter, so fragment.adapter must already have been set by createAdapter.
        final Movement movement = this.fragment.adapter.getMovement(n);
        final ConfirmDialog confirmDialog = new ConfirmDialog(this.fragment.getActivity(), "\u662f\u5426\u53d6\u6d88\u6536\u85cf?", 0);
        confirmDialog.setOnLeftClickListener(new DeleteConfirmListener(this.fragment, confirmDialog, movement));
        confirmDialog.show();
        return false;
    }
}
