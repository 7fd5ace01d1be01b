/*
 * Receives the date chosen in the picker and keeps the raw text in birthdayStr for the later
 * submit. It shows the date on the button, reformatted by DateFormatUtils.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.util.DateFormatUtils;
import com.melnevik.gpoint.ui.widget.TextReadyListener;

final class DatePickedListener implements TextReadyListener {
    final CompletionClickListener parent;

    DatePickedListener(CompletionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onTextReady(String text) {
        // Setting this field is what makes CompletionActionListener include a birthday when
        // submitting.
        parent.activity.birthdayStr = text;
        parent.activity.getApplicationContext();
        parent.activity.datePickButton.setText(DateFormatUtils.formatChineseDate(parent.activity.birthdayStr));
    }
}
