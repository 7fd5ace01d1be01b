/*
 * Triggers a reload through the switcher's reloadListener. It passes null instead of the clicked
 * view.
 */
package com.melnevik.gpoint.ui.widget;

import android.view.View;

/** 视图切换点击处理 */
final class SwitcherClickListener implements View.OnClickListener {

    final ViewMulSwitcher switcher;

    SwitcherClickListener(ViewMulSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void onClick(View v) {
        // The reload listener receives null, so it must not rely on its argument.
        if (switcher.reloadListener != null)
            switcher.reloadListener.onClick(null);
    }
}
