/*
 * Fills three wheels for year, month and day from a given date and keeps the day count valid when
 * the year or month changes. setDate must run before getDate because it looks up the wheels and
 * attaches the adapters. YearChangeListener and MonthChangeListener share the long and short month
 * lists and read startYear. getDate turns the wheel indices back into a padded year-MM-dd string.
 */
package com.melnevik.gpoint.ui.widget;

import android.view.View;

import com.melnevik.gpoint.R;

import java.util.Arrays;
import java.util.List;

/*********************************************************************
 * @文件描述：日期选择器单元
 ***********************************************************************/

public final class DatePickerView {

    private View      rootView;                                                       // 界面视图资源
    private boolean   lunar           = false;                                        // 是否农历
    // 默认开始年份
    static int        startYear       = 1990;
    // 默认结束年份
    private static int endYear        = 2100;

    /**
     * Assigned only in setDate. The change listeners read and replace these wheels' adapters.
     */
    WheelView         yearWheel;
    WheelView         monthWheel;
    WheelView         dayWheel;
    public int       year;

    /**
     * @param rootView 日期选择器界面视图
     */
    public DatePickerView(View rootView) {
        this.rootView = rootView;
        this.lunar = false;
        this.rootView = rootView;
    }

    /**
     * 设置选择器日期
     *
     * @param year 年
     * @param month 月，从0开始
     * @param day 日
     */
    public final void setDate(int year, int month, int day) {
        // 添加大小月月份并将其转换为list,方便之后的判断
        String[] months_big = { "1", "3", "5", "7", "8", "10", "12" };
        String[] months_little = { "4", "6", "9", "11" };

        List<String> list_big = Arrays.asList(months_big);
        List<String> list_little = Arrays.asList(months_little);

        yearWheel = (WheelView) rootView.findViewById(R.id.pick_date_year);
        yearWheel.setAdapter(new NumericWheelAdapter(startYear, endYear));
        yearWheel.setCyclic();
        yearWheel.setLabel("年");
        // The year wheel index is counted from startYear, so 2015 becomes index 25.
        yearWheel.setCurrentItem(year - startYear);
        monthWheel = (WheelView) rootView.findViewById(R.id.pick_date_month);
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        monthWheel.setCyclic();
        monthWheel.setLabel("月");
        // The month is already zero-based, so it is used as the index directly.
        monthWheel.setCurrentItem(month);
        dayWheel = (WheelView) rootView.findViewById(R.id.pick_date_day);
        dayWheel.setCyclic();
        // 判断大小月及是否闰年,用来确定"日"的数据
        if (list_big.contains(String.valueOf(month + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (list_little.contains(String.valueOf(month + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // 闰年
            if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
                dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            } else {
                dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
            }
        }

        dayWheel.setLabel("日");
        dayWheel.setCurrentItem(day - 1);
        // The listeners are added after the initial adapters are set, so the first setup does not
        // trigger them.
        YearChangeListener yearChangeListener = new YearChangeListener(this, list_big, list_little);
        MonthChangeListener monthChangeListener = new MonthChangeListener(this, list_big,
                list_little);
        yearWheel.addChangingListener(yearChangeListener);
        monthWheel.addChangingListener(monthChangeListener);
        // The text size is read from a dimension resource and set directly on each wheel.
        float dimension = rootView.getContext().getResources().getDimension(R.dimen.LagerTextSize);
        dayWheel.textSize = dimension;
        monthWheel.textSize = dimension;
        yearWheel.textSize = dimension;
    }

    /**
     * 获取日期(示例格式:yyyy-mm-dd)
     *
     * @return yyyy-mm-dd格式的日期
     */
    public final String getDate() {
        StringBuffer sb = new StringBuffer();
        if (!lunar) {
            // For year index 25, month index 2 and day index 8, this gives 2015-03-09. An index of
            // 9 or more needs no zero, for example 10.
            sb.append((yearWheel.getCurrentItem() + startYear)).append("-");
            if (monthWheel.getCurrentItem() < 9) {
                sb.append("0").append((monthWheel.getCurrentItem() + 1)).append("-");
            } else {
                sb.append((monthWheel.getCurrentItem() + 1)).append("-");
            }
            if (dayWheel.getCurrentItem() < 9) {
                sb.append("0").append((dayWheel.getCurrentItem() + 1));
            } else {
                sb.append((dayWheel.getCurrentItem() + 1));
            }
        } else {
            sb.append((yearWheel.getCurrentItem() + startYear)).append("-");
            if (monthWheel.getCurrentItem() < 9) {
                sb.append("0").append((monthWheel.getCurrentItem() + 1)).append("-");
            } else {
                sb.append((monthWheel.getCurrentItem() + 1)).append("-");
            }
            if (dayWheel.getCurrentItem() < 9) {
                sb.append("0").append((dayWheel.getCurrentItem() + 1));
            } else {
                sb.append((dayWheel.getCurrentItem() + 1));
            }
        }
        return sb.toString();
    }

}
