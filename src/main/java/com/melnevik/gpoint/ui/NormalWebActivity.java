/*
 * Shows a web page under a title bar. startWebActivity puts title and url into Intent extras,
 * onCreate reads them back, and initViews wires the views and loads the url into the WebView taken
 * from ProgressWebView. The back key first steps back through WebView history and leaves the
 * screen only when there is none, while the on-screen back button always finishes. Subclasses can
 * override initViews.
 */
package com.melnevik.gpoint.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.ui.widget.ProgressWebView;
import com.melnevik.gpoint.util.UiHelper;

/**
 * 普通WebView界面
 */
public class NormalWebActivity extends BaseActivity {

    protected TextView titleView;

    protected ProgressWebView progressWebView;
    public WebView webView;

    protected View backButton;

    protected String title;
    protected String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        // Either extra is null if the starter left it out.
        this.title = intent.getStringExtra("title");
        this.url = intent.getStringExtra("url");
        setContentView(R.layout.activity_normal_web);
        // Must come after setContentView, because initViews looks its views up in that layout.
        initViews(savedInstanceState);
    }

    protected void initViews(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.txt_title);
        backButton = findViewById(R.id.iv_back_btn);
        backButton.setOnClickListener(new BackButtonListener(this));
        progressWebView = (ProgressWebView) findViewById(R.id.progressWebView);
        webView = progressWebView.getWebView();
        // url is read in onCreate, which runs before initViews, so an override must keep that
        // order.
        webView.loadUrl(url);
        titleView.setText(title);
    }

    public static void startWebActivity(Context context, String title, String url) {
        if (context != null) {
            Intent intent = new Intent(context, NormalWebActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            UiHelper.overrideTransition(context, 2);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnVal;
        // For example, on a second page with history, back returns to the first page and is
        // consumed. Pressed again with no history left, it falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && webView.canGoBack()) {
            webView.goBack();
            returnVal = true;
        } else {
            returnVal = super.onKeyDown(keyCode, event);
        }
        return returnVal;
    }
}
