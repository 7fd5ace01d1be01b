/*
 * Maps clicks on the title bar's left, title and right views to onNavigate codes 1, 2 and 3. Other
 * ids do nothing, and so does a missing listener.
 */
package com.melnevik.gpoint.ui.widget;

import android.view.View;

import com.melnevik.gpoint.R;

/** 标题栏onclickListener */
final class NavigationClickListener implements View.OnClickListener {

    final NavigationBar bar;

    NavigationClickListener(NavigationBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nav_left) {
            if (bar.navigationListener != null)
                bar.navigationListener.onNavigate(1);
        }
        if (v.getId() == R.id.nav_right) {
            if (bar.navigationListener != null)
                bar.navigationListener.onNavigate(3);
        }
        if (v.getId() == R.id.nav_title) {
            if (bar.navigationListener != null)
                bar.navigationListener.onNavigate(2);
        }
    }
}
