/*
 * Extends DragTopLayout so that, unless a() returns COLLAPSED, a gesture is claimed only after its
 * first move steeper than 45 degrees, and only when the flag set through a(boolean) is on; flatter
 * moves are left to the children. The superclass still sees DOWN and each undecided MOVE so its
 * tracking stays in step, but their results are ignored. UP after a drag, later MOVEs and other
 * actions return whatever the superclass decides. When a() returns COLLAPSED, each event goes
 * straight to the superclass.
 */
package com.melnevik.gpoint.ui.widget;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

import github.chenupt.dragtoplayout.DragTopLayout;

public class ExDragTopLayout extends DragTopLayout {

    private float downX;
    private float downY;

    /**
     * Set on the first MOVE steeper than 45 degrees and cleared on each DOWN; it decides whether
     * UP and later MOVE events defer to the superclass.
     */
    private boolean isDragging = false;
    
    // Extends properties
    private boolean dragEnabled = true;

    public ExDragTopLayout(Context context) {
        super(context);
    }

    public ExDragTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExDragTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        if (a() == github.chenupt.dragtoplayout.e_2.COLLAPSED) {
            result = super.onInterceptTouchEvent(ev);
        } else {
            switch (MotionEventCompat.getActionMasked(ev)) {
                case MotionEvent.ACTION_DOWN:
                    isDragging = false;
                    downX = ev.getX();
                    downY = ev.getY();
                    // The superclass sees DOWN, but its return is ignored so the gesture is not
                    // claimed yet.
                    super.onInterceptTouchEvent(ev);
                    break;
                case MotionEvent.ACTION_UP:
                    if (isDragging) {
                        result = super.onInterceptTouchEvent(ev);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!isDragging) {
                        float dx = ev.getX() - downX;
                        float dy = ev.getY() - downY;
                        // Angle from the horizontal in degrees: dx = 10, dy = 20 gives about 63.4,
                        // a vertical drag; dx = 20, dy = 10 gives about 26.6, which stays
                        // undecided.
                        double angle = Math.atan2(Math.abs(dy), Math.abs(dx)) * 180 / Math.PI;
                        if (angle > 45) {
                            isDragging = true;
                            super.onInterceptTouchEvent(ev);
                            if (dragEnabled) {
                            	result = true;
                            }
                            break;
                        }
                        super.onInterceptTouchEvent(ev);
                        break;
                    }
                // A MOVE after dragging has started falls through to here and returns the
                // superclass's decision.
                default:
                    result = super.onInterceptTouchEvent(ev);
                    break;
            }
        }
        return result;
    }
    
    @Override
    public final DragTopLayout a(boolean dragEnabled) {
    	this.dragEnabled = dragEnabled;
    	return super.a(dragEnabled);
    }
}
