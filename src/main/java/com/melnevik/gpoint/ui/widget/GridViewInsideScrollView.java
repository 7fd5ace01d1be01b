/*
 * A GridView that measures itself at its full content height, so it can sit inside a scroll
 * container without scrolling on its own.
 */
package com.melnevik.gpoint.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewInsideScrollView extends GridView {

	public GridViewInsideScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewInsideScrollView(Context context) {
		super(context);
	}

	public GridViewInsideScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MeasureSpec keeps the mode in its top two bits, so the size is shifted right by two to
		// fit; AT_MOST with this bound lets the grid size itself to all its rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
