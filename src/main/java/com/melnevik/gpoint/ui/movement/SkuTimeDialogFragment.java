/*
 * Bottom dialog for picking a day and then a time slot from a list of SkuTime entries, each of
 * which pairs a start date with its slots. onCreateView builds a Caldroid calendar bounded by the
 * dates of the first and last entries and colours the date of every entry. Those coloured dates
 * are also the set of days that can be selected. CalendarDateListener feeds calendar taps into
 * selectDate, and SkuItemClickListener handles list taps. ConfirmClickListener hands selectedDay
 * and selectedSku to the listener. The slots and the preselection are saved and restored across
 * recreation.
 */
package com.melnevik.gpoint.ui.movement;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.SkuDetailEntityWrapper;
import com.melnevik.gpoint.ui.movement.pay.TimeSlotAdapter;
import com.melnevik.gpoint.util.DateFormatUtils;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CalendarHelper;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class SkuTimeDialogFragment extends DialogFragment {
    /**
     * Must be non-empty, because get(0) is read for the minimum date and the opening month. The
     * last entry gives the maximum date, so the list is expected in date order.
     */
    private List<SkuDetailEntityWrapper.SkuTime> skuTimes;
    //用于展示日历
    CaldroidFragment calendarFragment;
    //用于展示指定日期的可选时段
    TimeSlotAdapter skuAdapter;

    private DateTime initialDay;
    private SkuDetailEntityWrapper.SkuExt initialSku;

    private ListView timeListView;
    private TextView confirmButton;

    //日历上选中的日期
    DateTime selectedDay;
    //时段上选中的预约信息
    SkuDetailEntityWrapper.SkuExt selectedSku;

    /**
     * May be null, in which case confirm only closes the dialog. It is not part of the saved
     * state, so after recreation it holds only what setListener sets again.
     */
    OnSkuSelectedListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window is made full width and content height and is pinned to the bottom, so the
        // dialog sits along the lower edge of the screen.
        Dialog dialog = new Dialog(getActivity(), R.style.payTtpedialog);
        // 设置点击外部是否消失
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // 设置边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置位置宽、高
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    public void setListener(OnSkuSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.dialog_selected_sku_time, null);
        timeListView = (ListView) convertView.findViewById(R.id.list_time_of_day);
        confirmButton = (TextView) convertView.findViewById(R.id.txt_ok);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        //初始化日历
        List<SkuDetailEntityWrapper.SkuTime> skuTimes = this.skuTimes;
        calendarFragment = new CaldroidFragment();
        // Start times are parsed with only a day pattern, so each entry maps to midnight of its
        // day. For example, entries on the 2nd and the 9th of one month limit the calendar to days
        // 2 to 9.
        DateTime minDateTime = CalendarHelper.convertDateToDateTime(
                DateFormatUtils.parseDate(skuTimes.get(0).getStartTime(), "yyyy-MM-dd"));
        DateTime maxDateTime = CalendarHelper.convertDateToDateTime(
                DateFormatUtils.parseDate(skuTimes.get(skuTimes.size() - 1).getStartTime(), "yyyy-MM-dd"));
        calendarFragment.setMinDate(CalendarHelper.convertDateTimeToDate(minDateTime));
        calendarFragment.setMaxDate(CalendarHelper.convertDateTimeToDate(maxDateTime));
        Bundle args = new Bundle();
        args.putInt("month", minDateTime.getMonth());
        args.putInt("year", minDateTime.getYear());
        args.putBoolean("enableSwipe", true);
        args.putBoolean("sixWeeksInCalendar", true);
        args.putInt("themeResource", R.style.CaldroidDefaultDark);
        calendarFragment.setArguments(args);
        //初始化事件
        HashMap<Date, Integer> dates = new HashMap<Date, Integer>();
        // Each entry's day becomes a key of this colour map. selectCalendarDay later checks the
        // map's DateTime keys to decide whether a tapped day has slots.
        for (SkuDetailEntityWrapper.SkuTime st : skuTimes) {
            dates.put(DateFormatUtils.parseDate(st.getStartTime(), "yyyy-MM-dd"), R.color.caldroid_holo_blue_light);
        }
        calendarFragment.setTextColorForDates(dates);
        FragmentTransaction foTransaction = getChildFragmentManager().beginTransaction();
        foTransaction.replace(R.id.layout_calendar, calendarFragment);
        foTransaction.commit();
        //注册日历事件监听器
        CalendarDateListener listener = new CalendarDateListener(this);
        calendarFragment.setCaldroidListener(listener);

        // A preselected day takes priority; otherwise the first entry's day is used. This must run
        // after setTextColorForDates, because selectCalendarDay ignores days missing from the
        // colour map, so an initialDay with no entry leaves nothing selected.
        if (initialDay != null)
            selectCalendarDay(initialDay);
        else
            selectDate(DateFormatUtils.parseDate(skuTimes.get(0).getStartTime(), "yyyy-MM-dd"));
        return convertView;
    }

    public SkuTimeDialogFragment(List<SkuDetailEntityWrapper.SkuTime> skuTimes, DateTime initialDay, SkuDetailEntityWrapper.SkuExt initialSku) {
        this.skuTimes = skuTimes;
        this.initialDay = initialDay;
        this.initialSku = initialSku;
    }

    /**
     * The framework builds the dialog again through this one (the screen turned, or the process
     * came back); onCreate then takes the slots and the preselection from the saved state.
     */
    public SkuTimeDialogFragment() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            skuTimes = (List<SkuDetailEntityWrapper.SkuTime>) savedInstanceState.getSerializable("skuTimes");
            initialDay = (DateTime) savedInstanceState.getSerializable("initialDay");
            initialSku = (SkuDetailEntityWrapper.SkuExt) savedInstanceState.getSerializable("initialSku");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is copied into an ArrayList so it can be stored as Serializable whatever list
        // type was passed in. The entries must be Serializable as well.
        outState.putSerializable("skuTimes", new ArrayList<>(skuTimes));
        outState.putSerializable("initialDay", initialDay);
        outState.putSerializable("initialSku", initialSku);
    }

    void selectDate(Date selectedDate) {
        DateTime selectedDay = CalendarHelper.convertDateToDateTime(selectedDate);
        selectCalendarDay(selectedDay);
    }

    private void selectCalendarDay(DateTime selectedDay) {
        // Days that are not in the colour map are ignored, so tapping a day without slots keeps
        // the previous day and slot.
        if (calendarFragment.getTextColorForDateTimeMap().containsKey(selectedDay)) {
            // Selecting the current day again does nothing, so a slot picked in the list is not
            // reset to the default.
            if (!selectedDay.equals(this.selectedDay)) {
                this.selectedDay = selectedDay;
                //通知日历选中了这一天
                calendarFragment.clearSelectedDates();
                calendarFragment.setSelectedDate(CalendarHelper.convertDateTimeToDate(this.selectedDay));
                //查找这一天的时段
                for (SkuDetailEntityWrapper.SkuTime st : skuTimes) {
                    DateTime day = CalendarHelper.convertDateToDateTime(DateFormatUtils.parseDate(st.getStartTime(), "yyyy-MM-dd"));
                    if (day.equals(this.selectedDay)) {
                        //列出时段
                        SkuDetailEntityWrapper.SkuExt defaultExt = st.getSkus().get(0);
                        //此处初始化时，如果初始预约时段，先把它选中，否则默认选第一个
                        if (initialDay != null && initialDay.equals(day) && initialSku != null) {
                            // The saved slot replaces the first slot only on the initial day.
                            // Moving to another day and back therefore brings that slot back.
                            defaultExt = initialSku;
                        }
                        // A new adapter replaces the previous day's adapter, and selectedSku gets
                        // the same default, so confirm works without a tap.
                        skuAdapter = new TimeSlotAdapter(getActivity(), st.getSkus());
                        skuAdapter.setSelectedExt(defaultExt);
                        selectedSku = defaultExt;
                        timeListView.setAdapter(skuAdapter);
                        timeListView.setOnItemClickListener(new SkuItemClickListener(this));
                        // Only the first entry matching this day is listed, so later entries on
                        // the same day are never shown.
                        break;
                    }
                }
            }
        }
    }
}
