/*
 * Click listener that checks whether the package com.tencent.mm is installed before sharing. If
 * the package is missing, it shows only a share-failed, install-the-client toast. Otherwise it
 * passes 4 to the activity's share method.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

import com.melnevik.gpoint.util.CommonUtils;
import com.melnevik.gpoint.util.UiHelper;

final class InviteWechatMomentsClickListener implements View.OnClickListener {

    final InviteActivity activity;

    InviteWechatMomentsClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!CommonUtils.isAppInstalled(activity, "com.tencent.mm")) {
            UiHelper.showToast("分享失败,请先安装微信客户端");
        } else {
            activity.share(4);
        }
    }
}
