/*
 * Dismiss listener that calls PersonalInfoActivity.exitPage, so closing the save prompt leaves the
 * page without saving; SaveDialogConfirmListener detaches it before dismissing.
 */
package com.melnevik.gpoint.ui.member.personal;

import android.content.DialogInterface;

final class DialogDismissListener
    implements android.content.DialogInterface.OnDismissListener
{

    final PersonalInfoActivity activity;

    DialogDismissListener(PersonalInfoActivity personalinfoactivity)
    {
        activity = personalinfoactivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialoginterface)
    {
        activity.exitPage();
    }
}
