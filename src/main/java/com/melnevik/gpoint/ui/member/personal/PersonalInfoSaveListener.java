/*
 * Handles the commit button: a fast repeat click is dropped, and a page without edits exits at
 * once. Otherwise the avatar URI, if any, is copied into memberInfo and the update is sent with
 * success and error callbacks tagged "PersonalInfoActivity".
 */
package com.melnevik.gpoint.ui.member.personal;

import android.view.View;

import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.util.CommonUtils;

final class PersonalInfoSaveListener
    implements android.view.View.OnClickListener
{

    final PersonalInfoActivity activity;

    PersonalInfoSaveListener(PersonalInfoActivity personalinfoactivity)
    {
        activity = personalinfoactivity;
    }

    @Override
    public final void onClick(View view)
    {
        if (CommonUtils.isFastClick())
        {
            return;
        }
        if (!activity.edited)
        {
            activity.exitPage();
            return;
        }
        // Without a new avatar picUri is null, and memberInfo gets no avatar value here.
        if (activity.picUri != null)
        {
            activity.memberInfo.setPicUri(activity.picUri);
            activity.memberInfo.setAvatarImg(activity.picUri.toString());
        }
        // loadingDialog must exist before the request, because both callbacks dismiss it.
        activity.loadingDialog = LoadingDialog.show(activity);
        AppBootstrap.getInstance().getMemberApi().updateMemberInfo(activity.memberInfo,
                new PersonalInfoSaveSuccessListener(activity),
                new PersonalInfoSaveErrorListener(activity),
                "PersonalInfoActivity");
    }
}
