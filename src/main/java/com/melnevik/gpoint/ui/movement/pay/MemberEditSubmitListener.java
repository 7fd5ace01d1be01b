/*
 * Validates the member edit form on submit. If both checks pass, it hands the trimmed name and ID
 * code to the activity's addMember.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.text.TextUtils;
import android.view.View;

import com.melnevik.gpoint.util.UiHelper;

final class MemberEditSubmitListener
    implements android.view.View.OnClickListener
{

    MemberEditSubmitListener(InsuranceMenberEditActivity insurancemenbereditactivity)
    {
        activity = insurancemenbereditactivity;
    }

    @Override
    public final void onClick(View view)
    {
        String s = activity.nameInput.getText().toString().trim();
        if(TextUtils.isEmpty(s))
        {
            activity.getApplicationContext();
            UiHelper.showToast("姓名不能为空");
            return;
        }
        String s1 = activity.idCodeInput.getText().toString().trim();
        // The trimmed ID code must be 15 to 18 characters long. For example, 16 passes, while 14
        // or 19 shows the error toast. Only the length is checked, not which characters are used.
        if(s1.length() < 15 || s1.length() > 18)
        {
            activity.getApplicationContext();
            UiHelper.showToast("身份证格式有误");
            return;
        } else
        {
            activity.addMember(s, s1);
            return;
        }
    }

    private InsuranceMenberEditActivity activity;
}
