/*
 * Click listener with the same com.tencent.mm install check as the listener that passes 4. When
 * the package is missing it shows only the share-failed toast; otherwise it passes 3 to the
 * activity's share method.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

import com.melnevik.gpoint.util.CommonUtils;
import com.melnevik.gpoint.util.UiHelper;

final class InviteWechatShareClickListener implements View.OnClickListener {

    final InviteActivity activity;

    InviteWechatShareClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!CommonUtils.isAppInstalled(activity, "com.tencent.mm")) {
            UiHelper.showToast("分享失败,请先安装微信客户端");
        } else {
            activity.share(3);
        }
    }
}
