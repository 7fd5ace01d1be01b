/*
 * Success callback for an order request that returns WeChat pay sign parameters. It closes the
 * loading dialog. When the result holds sign info, it builds a request from the partner id, prepay
 * id, nonce, timestamp, package and sign and passes it to the API object created for the context.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.content.Context;

import com.melnevik.gpoint.model.entity.WxOrderParamsEntityWrapper;
import com.melnevik.gpoint.model.entity.WxOrderParamsEntityWrapper.PaySignInfo;
import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.util.CommonUtils;
import com.melnevik.gpoint.util.UiHelper;

final class WxPayCallback extends ResultCallback {
	final MovementPayActivity activity;
	
	WxPayCallback(MovementPayActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onSuccess(Object result) {
    	WxOrderParamsEntityWrapper wrapper = (WxOrderParamsEntityWrapper) result;
        activity.loadingDialog.dismiss();
        // A missing result or missing sign info ends the call here silently, after the dialog has
        // been closed.
        if (wrapper.getResult() != null && wrapper.getResult().getPaySignInfo() != null) {
            PaySignInfo info = wrapper.getResult().getPaySignInfo();
            startWxPay(activity, info.getPartnerid(), info.getPrepayid(), info.getNoncestr(), info.getTimestamp(),
                    info.getPackagestr(), info.getSign());
        }
    }

    private void startWxPay(Context context, String partnerid, String prepayid, String noncestr, String timestamp,
            String packagestr, String sign) {
        // When the WeChat client is not installed, only a toast is shown and no request is built.
        if (!CommonUtils.isAppInstalled(context, "com.tencent.mm")) {
            UiHelper.showToast("没有安装微信客户端");
            return;
        }

        com.j.a.b.g.a_2 wxApi = com.j.a.b.g.c_2.a(context, "YOUR_WECHAT_APP_ID");
        wxApi.a("YOUR_WECHAT_APP_ID");
        try {
            // Each sign field is copied into the request as received, with no checks; the same app
            // id string is used to create the API object, is passed to it, and is set on the
            // request.
            com.j.a.b.f.a_2 req = new com.j.a.b.f.a_2();
            req.c = "YOUR_WECHAT_APP_ID";
            req.d = partnerid;
            req.e = prepayid;
            req.f = noncestr;
            req.g = timestamp;
            req.h = packagestr;
            req.i = sign;
            req.j = "app data";

            wxApi.a(req);
        } catch (Exception ignore) {
        }
    }
}
