package com.melnevik.gpoint.ui.movement;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tracks whether a touch on the swipe list is in progress for PtrRefreshChecker.
 */
final class SwipeTouchListener implements View.OnTouchListener
{
    final MyFavFragment fragment;
    
    SwipeTouchListener(final MyFavFragment fragment) {
        this.fragment = fragment;
    }
    
    // Remembers the swipe list while a touch on it is in progress (1 = ACTION_UP, 3 = ACTION_CANCEL).
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            this.fragment.pressedView = null;
        }
        else {
            this.fragment.pressedView = this.fragment.swipeList;
        }
        // Returns false so the list still receives the touch for scrolling and swiping.
        return false;
    }
}
