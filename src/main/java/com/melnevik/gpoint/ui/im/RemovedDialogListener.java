/*
 * Button handler for the account-removed dialog: it dismisses the dialog, drops the activity's
 * builder reference, finishes the chat list and starts the LoginActivity from the
 * com.easemob.chatuidemo.activity package.
 */
package com.melnevik.gpoint.ui.im;

import android.content.DialogInterface;
import android.content.Intent;

import com.easemob.chatuidemo.activity.LoginActivity;

final class RemovedDialogListener implements DialogInterface.OnClickListener{
    final ChatListActivity activity;

    RemovedDialogListener(ChatListActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.removedDialog = null;
        activity.finish();
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}
