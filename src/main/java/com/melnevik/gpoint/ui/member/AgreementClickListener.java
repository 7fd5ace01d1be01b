/*
 * Opens the user agreement page in the in-app web screen when clicked.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

import com.melnevik.gpoint.model.config.AppConstants;
import com.melnevik.gpoint.ui.NormalWebActivity;
import com.melnevik.gpoint.util.CommonUtils;

final class AgreementClickListener implements View.OnClickListener {
    final LoginLayoutHelper helper;

    AgreementClickListener(LoginLayoutHelper helper) {
        this.helper = helper;
    }

    public final void onClick(View v) {
        // The URL is a fixed path appended to AppConstants.appSecret, then passed through
        // appendSourceParam before it is shown under the agreement title.
        String turl = AppConstants.appSecret + "/activity/abouterms";
        turl = CommonUtils.appendSourceParam(turl);
        NormalWebActivity.startWebActivity(this.helper.activity, "天生玩家用户协议", turl);
    }
}
