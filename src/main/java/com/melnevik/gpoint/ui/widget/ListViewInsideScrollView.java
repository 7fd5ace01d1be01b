/*
 * A ListView that measures to its full content height for use inside a scroll container, and that
 * can be switched to ignore all touches.
 */
package com.melnevik.gpoint.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ListViewInsideScrollView extends ListView {
	
	private boolean scrollEnabled = true;

	public ListViewInsideScrollView(Context context) {
		super(context);
	}

	public ListViewInsideScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewInsideScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * After this call, the list and its rows get no touch events.
	 */
	public final void disableScroll() {
		scrollEnabled = false;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (!scrollEnabled) {
			// Returning false tells the parent the event was not handled, so it is handled further
			// up.
			return false;
		}
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
