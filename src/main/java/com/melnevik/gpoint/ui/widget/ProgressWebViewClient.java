/*
 * Lets an optional UrlInterceptor take over URLs. All other URLs are kept loading inside the same
 * WebView.
 */
package com.melnevik.gpoint.ui.widget;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** 进度WebViewClient */
final class ProgressWebViewClient extends WebViewClient {

    final ProgressWebView webView;

    ProgressWebViewClient(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // When the URL is intercepted, the default page-start handling is skipped.
        if (webView.listener == null || !webView.listener.shouldInterceptUrl(url)) {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The interceptor can be asked twice for the same URL, once here and again in
        // onPageStarted.
        if (webView.listener != null && webView.listener.shouldInterceptUrl(url)) {
            return true;
        }
        view.loadUrl(url);
        view.requestFocusFromTouch();
        // It returns true on both paths, so the WebView itself never handles the navigation.
        return true;
    }

}
