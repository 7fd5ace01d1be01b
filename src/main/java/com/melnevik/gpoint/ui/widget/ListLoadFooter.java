/*
 * A list footer that shows either a spinner with a loading message or a plain text message,
 * switching between them by the spinner's visibility.
 */
package com.melnevik.gpoint.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melnevik.gpoint.R;

/**
 * List Load Footer
 */
public class ListLoadFooter extends LinearLayout {
	
	public ProgressBar progressBar;
	public TextView loadText;

	public ListLoadFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater.from(getContext()).inflate(R.layout.list_load_footer, this, true);
		// Makes the footer consume touches that land on it.
		setClickable(true);
		
		progressBar = (ProgressBar) findViewById(R.id.list_load_footer_progress);
		loadText = (TextView) findViewById(R.id.list_load_footer_text);
		
		showLoading();
	}
	
	public final void showLoading() {
		progressBar.setVisibility(View.VISIBLE);
		loadText.setText(getContext().getString(R.string.list_load_loading));
	}
	
	public final void showText(int resId) {
		progressBar.setVisibility(View.GONE);
		loadText.setText(resId);
	}
	
	/**
	 * The loading state is read back from the spinner's visibility, so it is true after
	 * showLoading and false after showText.
	 */
	public final boolean isLoading() {
		return progressBar.getVisibility() == View.VISIBLE;
	}
}
