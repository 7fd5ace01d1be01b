package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.melnevik.gpoint.ui.widget.RefreshChecker;

import in.srain.cube.views.ptr.PtrDefaultHandler;

/**
 * Decides whether pull-to-refresh may start, for the content view supplied to canRefresh.
 */
final class PtrRefreshChecker implements RefreshChecker
{
    final MyFavFragment fragment;
    
    PtrRefreshChecker(final MyFavFragment fragment) {
        this.fragment = fragment;
    }
    
    // While the swipe list is being touched, its own scroll state decides whether pull-to-refresh may start.
    @Override
    public final boolean canRefresh(final View view) {
        boolean b;
        // Reference comparison: pressedView is either the swipe list or null.
        if (this.fragment.pressedView == this.fragment.swipeList) {
            b = !PtrDefaultHandler.canChildScrollUp(this.fragment.swipeList);
        }
        else {
            b = !PtrDefaultHandler.canChildScrollUp(view);
        }
        return b;
    }
}
