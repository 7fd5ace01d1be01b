/*
 * Touch listener on the swipe list that records in the fragment whether a touch on the list is in
 * progress; PtrRefreshChecker uses this to choose whose scroll position gates pull-to-refresh.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.MotionEvent;
import android.view.View;

final class SwipeTouchListener implements View.OnTouchListener
{
    final MyFavFragment fragment;
    
    SwipeTouchListener(final MyFavFragment fragment) {
        this.fragment = fragment;
    }
    
    // Remembers the swipe list while a touch on it is in progress.
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Every other action, such as down or move, sets the flag again.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            this.fragment.pressedView = null;
        }
        else {
            this.fragment.pressedView = this.fragment.swipeList;
        }
        // Returning false leaves the event unconsumed, so the list's own touch handling still
        // runs.
        return false;
    }
}
