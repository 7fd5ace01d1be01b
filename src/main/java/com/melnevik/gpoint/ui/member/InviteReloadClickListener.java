/*
 * Click listener that starts the invite activity's invite-information load again each time its
 * view is clicked.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

final class InviteReloadClickListener implements View.OnClickListener {

    final InviteActivity activity;

    InviteReloadClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadInviteInfo();
    }
}
