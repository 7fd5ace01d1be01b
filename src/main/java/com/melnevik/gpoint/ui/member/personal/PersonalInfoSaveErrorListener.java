/*
 * Error callback for the profile update: it dismisses the loading dialog created before the
 * request and shows the error as a toast, while the page stays open with edited still set.
 */
package com.melnevik.gpoint.ui.member.personal;

import com.melnevik.gpoint.model.task.ErrorListener;
import com.melnevik.gpoint.util.UiHelper;

final class PersonalInfoSaveErrorListener
    implements ErrorListener
{

    final PersonalInfoActivity activity;

    PersonalInfoSaveErrorListener(PersonalInfoActivity personalinfoactivity)
    {
        activity = personalinfoactivity;
    }

    @Override
    public final void onError(String s)
    {
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showToast(s);
    }
}
