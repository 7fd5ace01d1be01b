/*
 * Opens ChangePhoneActivity with request code 3; PersonalInfoActivity.onActivityResult handles
 * that code by rereading the phone number from AppState when the result is OK.
 */
package com.melnevik.gpoint.ui.member.personal;

import android.view.View;

import com.melnevik.gpoint.ui.member.ChangePhoneActivity;

final class PersonalInfoPhoneListener
    implements android.view.View.OnClickListener
{

    final PersonalInfoActivity activity;

    PersonalInfoPhoneListener(PersonalInfoActivity personalinfoactivity)
    {
        activity = personalinfoactivity;
    }

    @Override
    public final void onClick(View view)
    {
        ChangePhoneActivity.start(activity, 3);
    }
}
