/*
 * Builds a share popup. The constructor inflates the layout once. Clicks on its background go to a
 * dismiss listener, and clicks on cancel and the four share targets go to one
 * SharePopupClickListener that holds this helper and the caller's ShareListener. show creates the
 * full-screen PopupWindow on first use and reuses it afterwards. hide dismisses the window only if
 * it was ever created.
 */
package com.melnevik.gpoint.ui.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melnevik.gpoint.R;

public class PopupMenuHelper {

    private Activity activity;
    private View parentView;
    private View popupView;

    private PopupWindow popupWindow;

    public PopupMenuHelper(Activity activity, View parentView, ShareListener listener) {
        this.activity = activity;
        this.parentView = parentView;
        // Inflated without a parent, so the popup's size comes from the PopupWindow's MATCH_PARENT
        // dimensions. Each id looked up below must exist in this layout, or its setOnClickListener
        // call fails with a NullPointerException.
        this.popupView = LayoutInflater.from(this.activity).inflate(R.layout.popup_share, null);
        this.popupView.setOnClickListener(new PopupDismissListener(this));

        SharePopupClickListener clickListener = new SharePopupClickListener(this, listener);
        View cancel = this.popupView.findViewById(R.id.share_popup_cancel);
        View sina = this.popupView.findViewById(R.id.share_popup_sina);
        View wechat = this.popupView.findViewById(R.id.share_popup_wechat);
        View circle = this.popupView.findViewById(R.id.share_popup_wechat_circle);
        View qq = this.popupView.findViewById(R.id.share_popup_qq);

        cancel.setOnClickListener(clickListener);
        qq.setOnClickListener(clickListener);
        sina.setOnClickListener(clickListener);
        wechat.setOnClickListener(clickListener);
        circle.setOnClickListener(clickListener);
    }

    public final void show() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this.popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A non-null background lets outside touches and the back key dismiss the window on
            // older platform versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.FadeDialogAnim);
        }
        // A failure while showing, for example when the parent view is not attached to a window,
        // is only logged and leaves the popup hidden.
        try {
            popupWindow.showAtLocation(this.parentView, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            Log.e(PopupMenuHelper.class.getName(), e.getMessage());
        }
    }

    public final void hide() {
        if (popupWindow != null) {
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
                Log.e(PopupMenuHelper.class.getName(), e.getMessage());
            }
        }
    }
}
