/*
 * Handles title-bar actions on the profile-completion screen: action 1 closes it and action 3
 * submits it. Submitting builds a MemberInfo only from the fields that are set, the avatar URI and
 * the birthday. It adds sex when either of those is present, then sends the result with the
 * current nickname to the member API. The success and error callbacks close the loading dialog.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.entity.MemberInfo;
import com.melnevik.gpoint.ui.widget.LoadingDialog;
import com.melnevik.gpoint.ui.widget.NavigationListener;

final class CompletionActionListener implements NavigationListener {
    final CompletionMemberActivity activity;

    CompletionActionListener(CompletionMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNavigate(int action) {
        switch (action) {
        case 1:
            activity.finish();
            break;
        // Any other action value falls through the switch and does nothing.
        case 3:
            MemberInfo memberInfo = null;

            if (activity.outputUri != null) {
                if (memberInfo == null) {
                    memberInfo = new MemberInfo();
                }

                memberInfo.setAvatarImg(activity.outputUri.getEncodedPath());
            }

            if (activity.birthdayStr != null) {
                if (memberInfo == null) {
                    memberInfo = new MemberInfo();
                }
                memberInfo.setBirthday(activity.birthdayStr);
            }

            // Sex is sent only together with an avatar or a birthday. Any checked button other
            // than the male one maps to 2, including no selection, where the id is -1.
            if (memberInfo != null) {
                int checkedRadioId = activity.sexGroup.getCheckedRadioButtonId();
                int sex = 1;
                if (checkedRadioId == R.id.member_completion_sex_male) {
                    sex = 1;
                } else {
                    sex = 2;
                }
                memberInfo.setSex(sex);
            }

            // If neither field was set, for example no photo and no date, the screen closes
            // without sending a request.
            if (memberInfo == null) {
                activity.finish();
            } else {
                activity.loadingDialog = LoadingDialog.show(activity);
                // The current member's nickname is always included in the update.
                memberInfo.setNickname(AppState.getInstance().getMember().getNickname());
                AppBootstrap.getInstance().getMemberApi()
                        .updateMemberInfo(memberInfo, new CompletionSuccessCallback(this),
                                new CompletionErrorCallback(this), "CompletionMemberActivity");
            }

            break;
        }
    }
}
