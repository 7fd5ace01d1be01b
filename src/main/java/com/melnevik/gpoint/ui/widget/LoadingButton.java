/*
 * A FrameLayout that wraps a single content view and overlays a small loading indicator on it.
 * After inflation it records the child and adds the hidden indicator centered above it.
 */
package com.melnevik.gpoint.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.util.UiHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoadingButton extends FrameLayout {

	private int delayMillis = 500;
	private ExecutorService executor;
	
	private View contentView;
	private View loadingView;
	
	public LoadingButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		executor = Executors.newSingleThreadExecutor();
	}
	
	public LoadingButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		executor = Executors.newSingleThreadExecutor();
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		// More than one inflated child only triggers a toast, and then no child is recorded as
		// content.
		if (getChildCount() > 1) {
			getContext().getApplicationContext();
			UiHelper.showToast("LoadingButton只能允许一个节点");
		}
		
		if (getChildCount() == 1) {
			contentView = getChildAt(0);
		}
		
		loadingView = View.inflate(getContext(), R.layout.view_loading_small, null);
		// -2 is WRAP_CONTENT for both sides; added last, the indicator draws above the content and
		// starts out invisible.
		LayoutParams params = new LayoutParams(-2, -2);
		params.gravity = Gravity.CENTER;
		addView(loadingView, params);
		loadingView.setVisibility(View.INVISIBLE);
	}
}
