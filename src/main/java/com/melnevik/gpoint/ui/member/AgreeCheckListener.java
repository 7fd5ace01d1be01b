/*
 * Toggles the shared agreed flag on the login helper each time the agreement row is clicked, then
 * swaps the left drawable of the agreement text to the ticked or empty box to match.
 */
package com.melnevik.gpoint.ui.member;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.melnevik.gpoint.R;

/**
 * 勾选协议按钮点击时，改变“勾选”图标的状态。
 */
final class AgreeCheckListener implements android.view.View.OnClickListener {

    final LoginLayoutHelper helper;

    AgreeCheckListener(LoginLayoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(View v) {
        // The flag flips on every click; LoginClickListener reads it to decide whether login may
        // go ahead.
        helper.agreed = !helper.agreed;

        int imgRes = helper.agreed ? R.drawable.pic_login_cbx_on : R.drawable.pic_login_cbx;
        Drawable checkDrawable = helper.activity.getResources().getDrawable(imgRes);
        // setCompoundDrawables draws with the drawable's existing bounds, unlike the
        // WithIntrinsicBounds variant, so they are set here to its minimum size first.
        checkDrawable.setBounds(0, 0, checkDrawable.getMinimumWidth(), checkDrawable
                .getMinimumHeight());
        helper.agreeText.setCompoundDrawables(checkDrawable, null, null, null);
    }
}
