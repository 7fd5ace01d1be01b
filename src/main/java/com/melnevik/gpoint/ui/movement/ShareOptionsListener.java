/*
 * Routes each share target chosen in the share popup to shareMovement with a fixed channel code: 4
 * for onWechatCircle, 3 for onWechat, 1 for onQq and 2 for onSina.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.ui.widget.ShareListener;
import com.melnevik.gpoint.util.CommonUtils;
import com.melnevik.gpoint.util.UiHelper;

final class ShareOptionsListener
    implements ShareListener
{

    @Override
    public final void onWechatCircle()
    {
        // onWechatCircle and onWechat first check that the required client package is installed.
        // If it is not, a short toast is shown and nothing is shared.
        if(!CommonUtils.isAppInstalled(activity, "com.tencent.mm"))
            UiHelper.showShortToast("\u5206\u4eab\u5931\u8d25,\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef");
        else
            activity.shareMovement(4);
    }

    @Override
    public final void onWechat()
    {
        if(!CommonUtils.isAppInstalled(activity, "com.tencent.mm"))
            UiHelper.showShortToast("\u5206\u4eab\u5931\u8d25,\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef");
        else
            activity.shareMovement(3);
    }

    @Override
    public final void onQq()
    {
        activity.shareMovement(1);
    }

    @Override
    public final void onSina()
    {
        activity.shareMovement(2);
    }

    final MovementDetailActivity activity;

    ShareOptionsListener(final MovementDetailActivity activity)
    {
        this.activity = activity;
    }
}
