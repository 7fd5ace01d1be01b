/*
 * Passes each date tapped in the Caldroid calendar to SkuTimeDialogFragment, which updates its day
 * and slot list, then redraws the calendar so the new highlighted day appears.
 */
package com.melnevik.gpoint.ui.movement;

import com.roomorama.caldroid.CaldroidListener;

import java.util.Date;

//日历控件日期点击事件监听器
final class CalendarDateListener extends CaldroidListener {
    final SkuTimeDialogFragment fragment;
    CalendarDateListener(SkuTimeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectDate(Date date, android.view.View view) {
        fragment.selectDate(date);
        fragment.calendarFragment.refreshView();
    }
}
