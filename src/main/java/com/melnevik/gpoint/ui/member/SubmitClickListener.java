/*
 * Submit button of the login layout: hides the soft keyboard through the phone field, then runs
 * the helper's submit.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

import com.melnevik.gpoint.util.CommonUtils;

/**
 * 提交按钮点击。
 */
final class SubmitClickListener implements View.OnClickListener {

    final LoginLayoutHelper helper;

    SubmitClickListener(LoginLayoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(View v) {
        CommonUtils.hideKeyboard(helper.activity, helper.phoneEdit);
        helper.submit();
    }
}
