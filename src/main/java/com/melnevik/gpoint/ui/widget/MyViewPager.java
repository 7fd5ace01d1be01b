/*
 * A ViewPager whose touch interception treats an IllegalArgumentException or
 * ArrayIndexOutOfBoundsException from the superclass as not intercepting, so the event goes on to
 * the children instead of crashing.
 */
package com.melnevik.gpoint.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {
	
	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MyViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException ex) {
			// Ignore
			return false;
		} catch (ArrayIndexOutOfBoundsException ex) {
			// Ignore
			return false;
		}
	}
}
