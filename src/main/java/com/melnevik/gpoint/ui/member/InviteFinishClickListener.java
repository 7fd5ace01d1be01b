/*
 * Click listener that closes the invite screen by finishing its activity, whichever view fired the
 * click.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;

final class InviteFinishClickListener implements View.OnClickListener {

    final InviteActivity activity;

    InviteFinishClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
