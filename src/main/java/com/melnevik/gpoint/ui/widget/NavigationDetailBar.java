/*
 * A detail-screen title bar inflated from navigation_detail_bar, with a left image button, a
 * title, a right text action and a right icon. All four views share one click listener built
 * around this bar.
 */
package com.melnevik.gpoint.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.Styleable;

public class NavigationDetailBar extends RelativeLayout {

	public TextView titleView;
	public ImageButton leftButton;
	public TextView rightView;
	public ImageView rightIconView;
    
	private DialogMarker listener = null;
	
	/**
	 * Initialized before each constructor body runs, so it is ready when initViews attaches it to
	 * the four views.
	 */
	View.OnClickListener clickListener = new DetailBarClickListener(this);
	
	public NavigationDetailBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs, 0);
		initViews();
	}
	
	public NavigationDetailBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(context, attrs, defStyleAttr);
		initViews();
	}
	
	private static void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.attrSet9, defStyleAttr, 0);
    	
        typedArray.recycle();
	}
	
	/**
	 * Views are looked up by id after inflating into this layout; each id must exist in
	 * navigation_detail_bar, or the listener calls below would meet null.
	 */
	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.navigation_detail_bar, this, true);
		titleView = (TextView) findViewById(R.id.nav_title);
		leftButton = (ImageButton) findViewById(R.id.nav_left);
		rightView = (TextView) findViewById(R.id.nav_right);
		rightIconView = (ImageView) findViewById(R.id.nav_right_2);
		
		titleView.setOnClickListener(clickListener);
		leftButton.setOnClickListener(clickListener);
		rightView.setOnClickListener(clickListener);
		rightIconView.setOnClickListener(clickListener);
	}
}
