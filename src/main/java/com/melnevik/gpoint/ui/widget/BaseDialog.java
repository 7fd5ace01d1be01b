package com.melnevik.gpoint.ui.widget;

import android.app.Dialog;
import android.content.Context;

import com.melnevik.gpoint.R;

/**
 * Untitled dialog on a clear background that shows a message.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        // The payTtpedialog style, also used by the UiHelper pickers, gives the untitled,
        // clear-background look.
        super(context, R.style.payTtpedialog);
    }

    /**
     * Each subclass decides which view shows the message.
     */
    public abstract void setMessage(CharSequence msg);
}
