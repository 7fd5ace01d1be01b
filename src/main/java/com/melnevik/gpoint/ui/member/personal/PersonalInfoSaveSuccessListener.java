/*
 * Success callback for the profile update: it casts the result to EntityWrapper, closes the
 * loading dialog, shows the wrapper's message, marks RESULT_OK for the caller of startPersonalInfo
 * and leaves through exitPage, which skips the edited prompt.
 */
package com.melnevik.gpoint.ui.member.personal;

import android.app.Activity;

import com.melnevik.gpoint.model.entity.EntityWrapper;
import com.melnevik.gpoint.model.task.ResultCallback;
import com.melnevik.gpoint.util.UiHelper;

final class PersonalInfoSaveSuccessListener extends ResultCallback
{

    final PersonalInfoActivity activity;

    PersonalInfoSaveSuccessListener(PersonalInfoActivity personalinfoactivity)
    {
        activity = personalinfoactivity;
    }

    @Override
    public final void onSuccess(Object obj)
    {
        EntityWrapper wrapper = (EntityWrapper)obj;
        activity.loadingDialog.dismiss();
        activity.getApplicationContext();
        UiHelper.showToast(wrapper.getMessage());
        // setResult comes before exitPage, so the result is already set when the activity
        // finishes.
        activity.setResult(Activity.RESULT_OK);
        activity.exitPage();
    }
}
