/*
 * Routes clicks on the profile-completion screen. The date button opens a date picker seeded with
 * the button's current text, and DatePickedListener receives the choice. Both the avatar image and
 * the upload button open a bottom sheet of labelItems, handled by TakePhotoListener.
 */
package com.melnevik.gpoint.ui.member;

import android.util.Log;
import android.view.View;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.util.UiHelper;

final class CompletionClickListener implements View.OnClickListener {
    final CompletionMemberActivity activity;

    CompletionClickListener(CompletionMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        case R.id.member_completion_pick_date:
            UiHelper.showDatePicker(activity, activity.datePickButton.getText().toString(),
                    new DatePickedListener(this));
            break;

        case R.id.member_completion_avater:
        case R.id.member_completion_upload:
            Log.e("test", AppState.getInstance().isLoggedIn() + ":takePhoto");
            UiHelper.showBottomButtonSheet(activity, activity.labelItems, new TakePhotoListener(this));
            break;
        }
    }
}
