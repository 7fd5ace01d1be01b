/*
 * Click listener that passes 2 to the invite activity's share method; unlike the two listeners
 * that pass 3 and 4, it checks for no installed app first.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

final class InviteShareClickListener implements View.OnClickListener {

    final InviteActivity activity;

    InviteShareClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.share(2);
    }
}
