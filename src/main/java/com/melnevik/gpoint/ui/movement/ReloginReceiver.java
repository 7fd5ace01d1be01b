/*
 * Calls reloadContent on its MovementContainerFragment when the relogin action arrives. The action
 * check repeats the fragment's filter, so any other intent delivered here is ignored.
 */
package com.melnevik.gpoint.ui.movement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ReloginReceiver extends BroadcastReceiver {

    final MovementContainerFragment fragment;

    ReloginReceiver(MovementContainerFragment movementcontainerfragment) {
        fragment = movementcontainerfragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String s = intent.getAction();
        if ("com.melnevik.gpoint.action.broadcast.relogin".equals(s))
            fragment.reloadContent();
    }
}
