/*
 * A pull-to-refresh frame that, outside the layout editor, installs a material-style header and
 * sets its padding, margin, timings and handler. Two dimensions from attrSet10 set the header's
 * top padding and a negative bottom margin, and the two setters apply the same rules later.
 * Refresh handling goes through a RefreshHandlerAdapter built around this view, which also holds
 * the callback and state listeners.
 */
package com.melnevik.gpoint.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.Styleable;
import com.melnevik.gpoint.util.DensityUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

public class RefreshView extends PtrFrameLayout {

	RefreshCallback refreshListener;
	RefreshChecker stateListener;
    
	private int headerTopPadding;
	private int bottomOffset;
	
	private View headerView;
	
	public RefreshView(Context context) {
		super(context);
		
        initAttributes(context, null, 0);
	}
	
	public RefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
        initAttributes(context, attrs, 0);
	}
	
	public RefreshView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
        initAttributes(context, attrs, defStyle);
	}
	
	/**
	 * 设置header下移的偏移量
	 * 
	 * @param offset
	 */
	public final void setBottomOffset(int offset) {
		bottomOffset = offset;
		
		// preset the offset
		if (bottomOffset != 0) {
			// A zero offset is stored but leaves the current margin as it is; an offset of 48
			// gives a bottom margin of -48.
			ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();
			marginParams.bottomMargin = -bottomOffset;
		}
	}
	
	public final void setHeaderTopPadding(int topPadding) {
		headerTopPadding = topPadding;
		
		// Same rule as in initAttributes: a top padding of 20 gives 35 pixels on top, and the
		// bottom is 10dp converted to pixels.
		headerView.setPadding(0, headerTopPadding + 15, 0, DensityUtil.dpToPx(getContext(), 10));
	}
    
	private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
		// In the layout editor no header is created.
		if (isInEditMode()) {
			return;
		}
		
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.attrSet10, defStyle, 0);
			
			bottomOffset = typedArray.getDimensionPixelSize(0, 0);
			headerTopPadding = typedArray.getDimensionPixelSize(1, 0);
		}
		
		MaterialHeader header = new MaterialHeader(getContext());
		headerView = header;
		
		int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the margin cast below relies on these
        // params being margin params.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, headerTopPadding + 15, 0, DensityUtil.dpToPx(getContext(), 10));
        header.setPtrFrameLayout(this);
        
        setLoadingMinTime(1000);
        setDurationToCloseHeader(1500);
		
		setHeaderView(header);
		if (bottomOffset != 0) {
			ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) header.getLayoutParams();
			marginParams.bottomMargin = -bottomOffset;
		}
		addPtrUIHandler(header);
		setPinContent(true);
		disableWhenHorizontalMove(true);
		
        setPtrHandler(new RefreshHandlerAdapter(this));
	}
	
	public final void setStateListener(RefreshChecker l) {
		stateListener = l;
	}
	
	public final void setRefreshListener(RefreshCallback l) {
		refreshListener = l;
	}

	/** Sets the view that is pulled, when it is added in code rather than inflated. */
	public final void bindContentView(View view) {
		mContent = view;
	}
}
