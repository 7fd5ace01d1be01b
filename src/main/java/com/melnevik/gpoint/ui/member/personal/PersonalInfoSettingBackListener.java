/*
 * Back button handler that calls PersonalInfoSettingActivity.finish, so the value comparison and
 * the result setting run before the page closes.
 */
package com.melnevik.gpoint.ui.member.personal;

import android.view.View;

final class PersonalInfoSettingBackListener
    implements android.view.View.OnClickListener
{

    final PersonalInfoSettingActivity activity;

    PersonalInfoSettingBackListener(PersonalInfoSettingActivity personalinfosettingactivity)
    {
        activity = personalinfosettingactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
