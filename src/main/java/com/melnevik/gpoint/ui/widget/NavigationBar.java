/*
 * A title bar inflated from navigation_bar, with a left image button, a title and a right text
 * action; the three views share one click listener built around this bar. One style attribute
 * decides the left button's image. It must be read before the views are built, which is why each
 * constructor that takes attributes calls readAttributes first.
 */
package com.melnevik.gpoint.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.Styleable;

public class NavigationBar extends RelativeLayout {

	public TextView titleView;
	public ImageButton leftButton;
	public TextView rightView;
	public View backgroundView;

    private boolean showBackButton;
    
	/**
	 * Stored by setNavigationListener; package-private so same-package code can read it.
	 */
	NavigationListener navigationListener = null;
	
	/**
	 * Field initializers run before each constructor body, so this listener exists when initViews
	 * attaches it.
	 */
	View.OnClickListener clickListener = new NavigationClickListener(this);
	
	public NavigationBar(Context context) {
		super(context);
		initViews();
	}
	
	public NavigationBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs, 0);
		initViews();
	}
	
	public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(context, attrs, defStyleAttr);
		initViews();
	}
	
	private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.attrSet9, defStyleAttr, 0);
    	
        // Index 0 of attrSet9, read as a boolean and false when unset; the single-argument
        // constructor never reads it, so it stays false there.
        showBackButton = typedArray.getBoolean(0, false);
        
        typedArray.recycle();
	}
	
	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.navigation_bar, this, true);
		titleView = (TextView) findViewById(R.id.nav_title);
		leftButton = (ImageButton) findViewById(R.id.nav_left);
		rightView = (TextView) findViewById(R.id.nav_right);
		backgroundView = findViewById(R.id.nav_bg);

        if (!showBackButton) {
            leftButton.setImageResource(R.drawable.btn_back);
        }
		
		titleView.setOnClickListener(clickListener);
		leftButton.setOnClickListener(clickListener);
		rightView.setOnClickListener(clickListener);
		
		// Passing null still marks the bar clickable, so taps on its background are consumed by
		// the bar.
		setOnClickListener(null);
	}
	
	public final void setTitle(int stringId) {
		titleView.setText(stringId);
	}
	
	/**
	 * A null title leaves the current text in place.
	 */
	public final void setTitle(CharSequence title) {
		if (title != null) {
			titleView.setText(title);
		}
	}
	
	public final void setNavigationListener(NavigationListener l) {
		navigationListener = l;
	}
}
