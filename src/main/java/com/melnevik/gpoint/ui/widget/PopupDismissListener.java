/*
 * Hides the popup menu when the view it is attached to is clicked.
 */
package com.melnevik.gpoint.ui.widget;

import android.view.View;

/**
 * 关闭弹出菜单监听器
 */
final class PopupDismissListener implements View.OnClickListener {

    final PopupMenuHelper popup;

    PopupDismissListener(PopupMenuHelper menuHelper) {
        popup = menuHelper;
    }

    @Override
    public void onClick(View v) {
        popup.hide();
    }
}
