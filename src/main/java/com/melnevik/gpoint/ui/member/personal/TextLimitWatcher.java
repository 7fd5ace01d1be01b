/*
 * Caps the text box of PersonalInfoSettingActivity at limit characters: after any change past the
 * limit it shows a toast naming the limit, puts back the first limit characters and moves the
 * cursor to the end.
 */
package com.melnevik.gpoint.ui.member.personal;

import android.text.Editable;
import android.text.TextWatcher;

import com.melnevik.gpoint.util.UiHelper;

final class TextLimitWatcher
    implements TextWatcher
{

    final PersonalInfoSettingActivity activity;
    final int limit;

    TextLimitWatcher(PersonalInfoSettingActivity personalinfosettingactivity, int i)
    {
        activity = personalinfosettingactivity;
        limit = i;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        if (editable.length() > limit)
        {
            UiHelper.showToast((new StringBuilder("\u4E0D\u80FD\u8D85\u8FC7")).append(limit).append("\u4E2A\u5B57\u7B26").toString());
            // setText runs this watcher again, but the text is now exactly limit long, so the
            // check fails and the nesting stops; pasting 12 characters with a limit of 10 keeps
            // the first 10.
            activity.editText.setText(editable.subSequence(0, limit));
            activity.editText.setSelection(limit);
        }
    }

    /**
     * TextWatcher requires these two callbacks, and neither does anything here.
     */
    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
