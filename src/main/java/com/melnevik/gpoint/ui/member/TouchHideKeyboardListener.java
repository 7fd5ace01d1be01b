/*
 * Hides the soft keyboard on any touch of the view it is attached to.
 */
package com.melnevik.gpoint.ui.member;

import android.view.MotionEvent;
import android.view.View;

import com.melnevik.gpoint.util.CommonUtils;

/**
 * 监听到触摸事件时，将软键盘隐藏。
 */
final class TouchHideKeyboardListener implements View.OnTouchListener {

    final LoginLayoutHelper helper;

    TouchHideKeyboardListener(LoginLayoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        CommonUtils.hideKeyboard(helper.activity, helper.phoneEdit);
        // Returning false leaves the event unconsumed, so the touched view and its parents still
        // handle clicks and scrolling as usual.
        return false;
    }
}
