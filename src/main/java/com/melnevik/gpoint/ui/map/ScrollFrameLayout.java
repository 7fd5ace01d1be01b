/*
 * FrameLayout that animates its vertical scroll with a Scroller: startScroll begins a 500 ms move,
 * and computeScroll applies each step until the Scroller finishes.
 */
package com.melnevik.gpoint.ui.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Scroller;

public class ScrollFrameLayout extends FrameLayout {

	Scroller scroller = null;
	
	public ScrollFrameLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		scroller = new Scroller(context);
	}
	
	@Override
	public void computeScroll()
	{
		if(scroller.computeScrollOffset())
		{
			scrollTo(0, scroller.getCurrY());
			postInvalidate();
		}
	}

	/**
	 * The second argument is a distance, not a target, so the scroll ends at from + to.
	 */
	public final void startScroll(final int from, final int to)
	{
		scroller.startScroll(0, from, 0, to, 500);
		invalidate();
	}
	
}
