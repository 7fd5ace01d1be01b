/*
 * A WebView with a progress bar over it, inflated together from view_progress_webview. Its page
 * and chrome clients each receive this layout, and showProgress brings the bar back at a small
 * starting value.
 */
package com.melnevik.gpoint.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.melnevik.gpoint.R;

public class ProgressWebView extends RelativeLayout {
	
	private WebView webView;
	ProgressBar progressBar;
	
	public ProgressWebView(Context context) {
		super(context);
		initView();
	}
	
	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	public ProgressWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	private void initView() {
		inflate(getContext(), R.layout.view_progress_webview, this);
		webView = (WebView) findViewById(R.id.webView);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		
		// Skipped in the layout editor's preview, where isInEditMode is true, so the preview does
		// not touch the web settings or the cookie store.
		if (!isInEditMode()) {
			webView.getSettings().setJavaScriptEnabled(true);
			CookieManager.getInstance().setAcceptCookie(true);
		}
		webView.setWebViewClient(new ProgressWebViewClient(this));
		webView.setWebChromeClient(new ProgressWebChromeClient(this));
	}
	
	public final void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setProgress(5);
	}
	
	public final WebView getWebView() {
		return webView;
	}
	
	/**
	 * Package-private so same-package classes can read the interceptor set here.
	 */
	UrlInterceptor listener;
	
	public final void setListener(UrlInterceptor listener) {
		this.listener = listener;
	}
}
