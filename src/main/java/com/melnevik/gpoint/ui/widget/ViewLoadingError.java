/*
 * Error panel whose btn_refresh button is wired, once inflation finishes, to an ErrorRetryListener
 * holding this view. retryListener is package-visible, and the constructors add no behaviour of
 * their own.
 */
package com.melnevik.gpoint.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.melnevik.gpoint.R;

/**
 * 错误重试视图
 */
public class ViewLoadingError extends LinearLayout {

    private Button refreshButton;

    View.OnClickListener retryListener;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The inflated layout must contain btn_refresh; otherwise this call fails with a
        // NullPointerException.
        refreshButton = (Button)findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(new ErrorRetryListener(this));
    }

    public ViewLoadingError(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ViewLoadingError(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewLoadingError(Context context) {
        super(context);
    }

}
