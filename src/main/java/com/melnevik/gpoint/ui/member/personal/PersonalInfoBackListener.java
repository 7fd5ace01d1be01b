/*
 * Back button handler that calls PersonalInfoActivity.finish, so the edited check and the save
 * prompt run instead of a direct close.
 */
package com.melnevik.gpoint.ui.member.personal;

import android.view.View;

final class PersonalInfoBackListener
    implements android.view.View.OnClickListener
{

    final PersonalInfoActivity activity;

    PersonalInfoBackListener(PersonalInfoActivity personalinfoactivity)
    {
        activity = personalinfoactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
