/*
 * Filter screen for movement searches, combining a category grid, a Caldroid calendar limited to
 * the next six months, and a keyword row. onCreate wires each view to a listener class that holds
 * this activity and reads its package-private fields: categoryAdapter, calendar, txtWhenAll,
 * txtTypeAll and txtKeyword. Tapping the keyword row opens SearchHistoryActivity for request code
 * 1, and onActivityResult copies the keyword it returns into txtKeyword. The all-time and
 * all-types labels start selected because nothing is chosen yet.
 */
package com.melnevik.gpoint.ui.movement.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.SystemParamsEntityWrapper;
import com.melnevik.gpoint.ui.BaseFragmentActivity;
import com.melnevik.gpoint.ui.home.CategorySelectAdapter;
import com.melnevik.gpoint.ui.widget.GridViewInsideScrollView;
import com.melnevik.gpoint.util.UiHelper;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;
import com.roomorama.caldroid.CalendarHelper;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchActivity extends BaseFragmentActivity {

	CategorySelectAdapter categoryAdapter;
	CaldroidFragment calendar;
	
	private GridViewInsideScrollView gridType;
	TextView txtWhenAll;
	TextView txtTypeAll;
	private TextView btnOk;
	private View layoutBackBtn;
	private View layoutWhenAll;
	private View layoutTypeAll;
	
	TextView txtKeyword;
	private View layoutKeyword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		
		gridType = (GridViewInsideScrollView) findViewById(R.id.grid_type);
		txtWhenAll = (TextView) findViewById(R.id.txt_when_all);
		txtTypeAll = (TextView) findViewById(R.id.txt_type_all);
		btnOk = (TextView) findViewById(R.id.btn_ok);
		
		layoutBackBtn = findViewById(R.id.layout_back_btn);
		layoutWhenAll = findViewById(R.id.layout_when_all);
		layoutTypeAll = findViewById(R.id.layout_type_all);
		
		txtKeyword= (TextView) findViewById(R.id.txt_keyword);
		layoutKeyword = findViewById(R.id.layout_keyword);
		
		layoutBackBtn.setOnClickListener(new BackClickListener(this));
		
		btnOk.setOnClickListener(new ConfirmFilterListener(this));
		
		List<SystemParamsEntityWrapper.ResultEntity.CategoryEntity> categories = new ArrayList<SystemParamsEntityWrapper.ResultEntity.CategoryEntity>();
		// Categories with cateId -1 are left out of the grid. For example, ids -1, 2 and 5 show
		// only 2 and 5.
		for (SystemParamsEntityWrapper.ResultEntity.CategoryEntity entity : AppState.getInstance().getSystemParams().getCategory()) {
			if (entity.getCateId() != -1) {
				categories.add(entity);
			}
		}
		categoryAdapter = new CategorySelectAdapter(categories);
		gridType.setAdapter(categoryAdapter);
		gridType.setOnItemClickListener(new CategoryItemClickListener(this));
		
		// 日历选择框
		calendar = new CaldroidFragment();
		DateTime min = CalendarHelper.convertDateToDateTime(new Date());
		// The upper bound is six months after today. LastDay clamps a day that does not exist in
		// the target month, so a 31st lands on the 30th of a 30-day month.
		DateTime max = min.plus(0, 6, 0, 0, 0, 0, 0,
			DateTime.DayOverflow.LastDay);
		calendar.setMinDate(CalendarHelper.convertDateTimeToDate(min));
		calendar.setMaxDate(CalendarHelper.convertDateTimeToDate(max));
		Bundle args = new Bundle();
    // The first month shown is the one containing today, which matches the minimum date.
    args.putInt("month", min.getMonth());
    args.putInt("year", min.getYear());
    args.putBoolean("enableSwipe", true);
    args.putBoolean("sixWeeksInCalendar", true);
    args.putInt("themeResource", R.style.CaldroidDefaultDark);
    calendar.setArguments(args);
    
		FragmentTransaction t = getSupportFragmentManager()
				.beginTransaction();
		t.replace(R.id.layout_calendar, calendar);
		t.commit();
		
		// Date taps go to CalendarSelectListener, which rejects past days and toggles the rest.
		CaldroidListener listener = new CalendarSelectListener(this);
		calendar.setCaldroidListener(listener);
		
		txtWhenAll.setSelected(true);
		layoutWhenAll.setOnClickListener(new AllTimeClickListener(this));
		
		txtTypeAll.setSelected(true);
		layoutTypeAll.setOnClickListener(new AllCategoryClickListener(this));
		
		layoutKeyword.setOnClickListener(new SearchSubmitListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results from SearchHistoryActivity.start, which uses request code 1, are handled.
		// That screen's finish always sets RESULT_OK with the trimmed keyword, so even leaving
		// with back updates the field.
		if (requestCode  == 1/*requestcode = start for result 传过去的 requestcode*/
	            && resultCode == RESULT_OK) {
			if (txtKeyword != null) {
				String keyword = data.getStringExtra("keyword");
				UiHelper.setTextOrEmpty(keyword, txtKeyword);
			}
			
		}
	}
	
	public static void start(Context context) {
		// A null context starts nothing.
		if (context != null) {
			Intent starter = new Intent(context, SearchActivity.class);
			context.startActivity(starter);
			UiHelper.overrideTransition(context, 2);
		}
	}

}
