/*
 * Closes the attention list screen when its back button is clicked, by finishing the activity it
 * was built with.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

/**
 * 回退按钮点击。
 */
final class AttentionBackListener implements View.OnClickListener {

    final MyAttentionListActivity activity;

    AttentionBackListener(MyAttentionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
