/*
 * Called with the new year index. It replaces the day wheel's adapter to match the current month,
 * and only February depends on the selected year.
 */
package com.melnevik.gpoint.ui.widget;

import java.util.List;

/** 年份更改监听器 */
final class YearChangeListener implements WheelChangeListener {

    final DatePickerView picker;
    final List longMonths;
    final List shortMonths;

    YearChangeListener(DatePickerView picker, List longMonths, List shortMonths) {
        this.picker = picker;
        this.longMonths = longMonths;
        this.shortMonths = shortMonths;
    }

    @Override
    public void onItemSelected(int index) {
        // Index 10 gives 2000, a leap year, so 29 days for February. Index 110 gives 2100, which
        // is divisible by 100 but not by 400, so 28.
        int selected = DatePickerView.startYear + index;
        // 判断大小月及是否闰年,用来确定"日"的数据
        if (longMonths.contains(String.valueOf(picker.monthWheel.getCurrentItem() + 1))) {
            picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (shortMonths.contains(String.valueOf(picker.monthWheel.getCurrentItem() + 1))) {
            picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            if ((selected % 4 == 0 && selected % 100 != 0) || (selected % 400 == 0))
                picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            else
                picker.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
        }
    }
}
