/*
 * ViewDragHelper callback for MovementHeaderLayout that lets only its content container be
 * dragged, and only leftward. On release the content slides back to the origin, and a drag of more
 * than 50dp to the left fires the layout's open listener.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.melnevik.gpoint.util.DensityUtil;

final class DragCallback extends android.support.v4.widget.ViewDragHelper.Callback {
	DragCallback(MovementHeaderLayout layout) {
		this.layout = layout;
	}

	@Override
	public final boolean tryCaptureView(View child, int pointerId) {
		return child == layout.contentContainer;
	}

	@Override
	public final int clampViewPositionHorizontal(View child, int left, int dx) {
		// Positive offsets are clamped to 0, so the view cannot move right. Past 20px left, the
		// parent is asked to stop intercepting touches; for example, left = -25 stays -25 and
		// interception is disallowed.
		if (left > 0) {
			left = 0;
		}else if(left < -20){
			layout.requestDisallowInterceptTouchEvent(true);
		}
		return left;
	}

	// Snaps the content back and notifies the listener when it was dragged left past 50dp.
	@Override
	public final void onViewReleased(View releasedChild, float xvel, float yvel) {
		layout.dragHelper.smoothSlideViewTo(layout.contentContainer, 0, 0);
		layout.invalidate();
		// getLeft still holds the drag offset here, because the slide has only been started. If
		// 50dp converts to 100px, a release at left = -160 gives 160 > 100 and fires onOpen, while
		// -80 does not.
		if (-layout.contentContainer.getLeft() > DensityUtil.dpToPx(
				layout.getContext(), 50.0F) && layout.listener != null) {
			layout.listener.onOpen();
		}
		super.onViewReleased(releasedChild, xvel, yvel);
	}

	final MovementHeaderLayout layout;
}
