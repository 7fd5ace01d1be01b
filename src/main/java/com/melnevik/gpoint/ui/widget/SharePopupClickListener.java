/*
 * Handles item clicks in the share popup. It hides the popup first and then calls the listener
 * method matching the clicked item's id.
 */
package com.melnevik.gpoint.ui.widget;

import android.view.View;

import com.melnevik.gpoint.R;

/** 分享菜单项点击监听器 */
final class SharePopupClickListener implements View.OnClickListener {

    final PopupMenuHelper popup;
    final ShareListener listener;

    SharePopupClickListener(PopupMenuHelper popup, ShareListener listener) {
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The popup is hidden for every click, including unknown ids and when no listener is set.
        popup.hide();

        switch (v.getId()) {
            case R.id.share_popup_wechat_circle:
                if (listener != null)
                    listener.onWechatCircle();
                break;
            case R.id.share_popup_wechat:
                if (listener != null)
                    listener.onWechat();
                break;
            case R.id.share_popup_sina:
                if (listener != null)
                    listener.onSina();
                break;
            case R.id.share_popup_qq:
                if (listener != null)
                    listener.onQq();
                break;
            default:
                break;
        }
    }
}
