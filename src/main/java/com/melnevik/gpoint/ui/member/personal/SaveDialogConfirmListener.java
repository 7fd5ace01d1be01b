/*
 * Left-button handler of the save prompt from PersonalInfoActivity.finish: it closes the dialog
 * and then takes the same steps as the commit button. It exits if nothing was edited, copies the
 * avatar URI into memberInfo, shows the loading dialog and sends the update.
 */
package com.melnevik.gpoint.ui.member.personal;

import android.view.View;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.ui.widget.ConfirmDialog;
import com.melnevik.gpoint.ui.widget.LoadingDialog;

final class SaveDialogConfirmListener
    implements android.view.View.OnClickListener
{

    final PersonalInfoActivity activity;
    final ConfirmDialog dialog;

    SaveDialogConfirmListener(PersonalInfoActivity personalinfoactivity, ConfirmDialog confirmdialog)
    {
        activity = personalinfoactivity;
        dialog = confirmdialog;
    }

    @Override
    public final void onClick(View view)
    {
        // Detach the dismiss listener so closing the dialog does not leave the page unsaved
        dialog.setOnDismissListener(null);
        dialog.dismiss();
        // The prompt appears only when edited is set, so this branch exits directly if the flag is
        // clear by now.
        if (!activity.edited)
        {
            activity.exitPage();
            return;
        }
        if (activity.picUri != null)
        {
            activity.memberInfo.setPicUri(activity.picUri);
            activity.memberInfo.setAvatarImg(activity.picUri.toString());
        }
        // Success exits through PersonalInfoSaveSuccessListener; on error the page stays open with
        // the prompt already gone.
        activity.loadingDialog = LoadingDialog.show(activity);
        AppBootstrap.getInstance().getMemberApi().updateMemberInfo(activity.memberInfo,
                new PersonalInfoSaveSuccessListener(activity),
                new PersonalInfoSaveErrorListener(activity),
                "PersonalInfoActivity");
    }
}
