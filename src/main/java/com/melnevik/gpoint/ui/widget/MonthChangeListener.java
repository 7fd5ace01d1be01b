/*
 * Called with the new zero-based month index. It replaces the day wheel's adapter with 31, 30, 28
 * or 29 days. February uses the current year from the year wheel, and the month is matched as a
 * one-based string in the shared lists.
 */
package com.melnevik.gpoint.ui.widget;

import java.util.List;

/** 月份更改监听器 */
final class MonthChangeListener implements WheelChangeListener {

    final DatePickerView picker;
    final List longMonths;
    final List shortMonths;

    MonthChangeListener(DatePickerView picker, List longMonths, List shortMonths) {
        this.picker = picker;
        this.longMonths = longMonths;
        this.shortMonths = shortMonths;
    }

    @Override
    public void onItemSelected(int index) {
        // Index 1 becomes "2". That is in neither list, so the year decides: index 10 gives 2000,
        // which is a leap year, so 29 days.
        int selected = index + 1;
        if (longMonths.contains(String.valueOf(selected))) {
            picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (shortMonths.contains(String.valueOf(selected))) {
            picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            if (((picker.yearWheel.getCurrentItem() + DatePickerView.startYear) % 4 == 0 && (picker.yearWheel.getCurrentItem() + DatePickerView.startYear) % 100 != 0)
                    || ((picker.yearWheel.getCurrentItem() + DatePickerView.startYear) % 400 == 0))
                picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            else
                picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
        }
    }
}
