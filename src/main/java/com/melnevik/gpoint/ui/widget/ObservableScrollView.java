/*
 * A ScrollView that, once given a target view, stretches that view while the content is pulled
 * down from the top, and passes it to ViewAnimations.scaleInFrom when the finger lifts. Without a
 * target it behaves as a plain ScrollView. The drag baseline and the dragging flag persist across
 * MOVE events until UP clears the flag.
 */
package com.melnevik.gpoint.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.melnevik.gpoint.util.ViewAnimations;
import com.nineoldandroids.view.animation.AnimatorProxy;

public class ObservableScrollView extends ScrollView {

	// default is null, which is scaler view, that means requiring no function.
	private View targetView;
	private float downY;
	
	public ObservableScrollView(Context context) {
		super(context);
	}
	
	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private WidgetMarker scrollListener = null;
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}
	
	/**
	 * 空方法或者空view，没有任何效果；非空view才有效，可实现下拉趋势的弹性拉抻效果
	 * 
	 * @param view
	 */
	public final void setTargetView(View view) {
		targetView = view;
	}
	
	/**
	 * Set on the first MOVE at the top, when the baseline is taken, and cleared on UP.
	 */
	boolean dragging = false;
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (targetView == null) {
			return super.onTouchEvent(ev);
		}
		
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Stretches only while the content is scrolled fully to the top.
			if (getScrollY() > 0) {
				break;
			}
			if (!dragging) {
				dragging = true;
				downY = ev.getY();
				break;
			}
			float dy = ev.getY() - downY;
			if (dy <= 0) {
				break;
			}
			int height = targetView.getHeight();
			// Half the pull distance is added to the height: with height 200 and dy 100 the scale
			// is 250 / 200 = 1.25 on both axes.
			final float actualScale = (height + (dy / 2)) / height;
			// use the animation proxy where the platform lacks native scale properties
			if (AnimatorProxy.NEEDS_PROXY) {
				AnimatorProxy.wrap(targetView).setScaleY(actualScale);
			} else {
				targetView.setScaleY(actualScale);
			}
			if (AnimatorProxy.NEEDS_PROXY) {
				AnimatorProxy.wrap(targetView).setScaleX(actualScale);
			} else {
				targetView.setScaleX(actualScale);
			}
			break;
		case MotionEvent.ACTION_UP:
			ViewAnimations.scaleInFrom(targetView,
					AnimatorProxy.NEEDS_PROXY ? AnimatorProxy.wrap(targetView).getScaleX() : targetView.getScaleX());
			dragging = false;
			break;
		}
		
		// The event also reaches the ScrollView, so normal scrolling keeps working.
		return super.onTouchEvent(ev);
	}
}
