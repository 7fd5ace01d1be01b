/*
 * Retry button on the login state page: each click reruns OrderLoginFragment.checkLoginAndLoad,
 * which either starts another relogin or reloads the content.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

/**
* 登录失败重试点击事件
*/
final class LoginRetryListener implements View.OnClickListener {
    final OrderLoginFragment fragment;

    LoginRetryListener(OrderLoginFragment paramOrderLoginFragment) {
        this.fragment = paramOrderLoginFragment;
    }

    public void onClick(View paramView) {
        this.fragment.checkLoginAndLoad();
    }
}
