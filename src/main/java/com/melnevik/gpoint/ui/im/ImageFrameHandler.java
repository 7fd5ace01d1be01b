/*
 * Handler that sets the activity's imageView to frames[msg.what], so each message's what must be a
 * valid frame index.
 */
package com.melnevik.gpoint.ui.im;

import android.os.Handler;
import android.os.Message;

final class ImageFrameHandler extends Handler {
    final ChatActivity activity;

    ImageFrameHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        activity.imageView.setImageDrawable(activity.frames[msg.what]);
    }
}
