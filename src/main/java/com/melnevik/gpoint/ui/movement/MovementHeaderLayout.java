/*
 * Holds the single child declared in XML next to an inflated header view, inside one inner
 * container twice the content's width. The content occupies the left half and the header the right
 * half. onMeasure records the content's size, and onLayout places everything from it. All touch
 * events go to a ViewDragHelper, and computeScroll keeps its settling running.
 */
package com.melnevik.gpoint.ui.movement;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melnevik.gpoint.R;

public class MovementHeaderLayout extends RelativeLayout {
	ViewGroup contentContainer;
	ViewDragHelper dragHelper;

	public MovementHeaderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	View contentView;

	View headerView;

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Runs after inflation, when child 0 exists. The content is removed before it is re-added,
		// because a view can have only one parent. -2 is WRAP_CONTENT.
		contentContainer = new RelativeLayout(getContext());

		contentView = getChildAt(0);
		removeView(contentView);

		contentContainer.addView(contentView, -2, -2);
		headerView = inflate(getContext(), R.layout.view_movement_header_layout,
				null);

		contentContainer.addView(headerView, -2, -2);
		addView(contentContainer, -2, -2);

		dragHelper = ViewDragHelper.create(this,
				new DragCallback(this));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		dragHelper.shouldInterceptTouchEvent(ev);
		return true;
	}

	private int contentWidth;
	private int contentHeight;

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// For content of 300×200, the container spans 0 to 600, the content 0 to 300 and the
		// header 300 to 600.
		contentContainer.layout(0, 0, contentWidth * 2, contentHeight);
		contentView.layout(0, 0, contentWidth, contentHeight);
		headerView.layout(contentWidth, 0, contentWidth + contentWidth,
				contentHeight);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		contentHeight = contentView.getMeasuredHeight();
		contentWidth = contentView.getMeasuredWidth();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dragHelper.processTouchEvent(event);
		return true;
	}

	OnDrawerOpenListener listener;

	@Override
	public void computeScroll() {
		// Posts a new invalidate on each animation frame for as long as the helper is still
		// settling.
		if (dragHelper.continueSettling(true)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}
}
