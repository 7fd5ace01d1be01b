/*
 * Shows a paged list of movements filtered by city, days, crowd ids and keyword, all of which
 * start passes in as intent extras. onCreate reads the extras and connects a PagingNewListView to
 * a PagingAdapterFactory data source. It installs a separate ListView with a header as the empty
 * view, and each list gets its own item click listener. The filter fields stay package-private, so
 * the loader and listener classes given this activity can read them, and reload then requests the
 * first page.
 */
package com.melnevik.gpoint.ui.movement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.ui.BaseFragmentActivity;
import com.melnevik.gpoint.ui.widget.pagingListVIew.PagingNewListView;
import com.melnevik.gpoint.util.UiHelper;

import java.util.ArrayList;
import java.util.Date;

public class MovementListActivity extends BaseFragmentActivity {

    private TextView titleView;
    private View backButton;
    private ImageView searchButton;
    PagingNewListView pagingListView;
    ListView listView;

    String cityId;
    ArrayList<Date> days;
    int[] crowdIds;
    String keyword;

    MovementListAdapter adapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        cityId = intent.getStringExtra("cityId");
        // Unchecked cast of the serializable extra; the value is null when the extra is missing.
        days = (ArrayList<Date>) intent.getSerializableExtra("days");
        crowdIds = intent.getIntArrayExtra("crowdIds");
        title = intent.getStringExtra("title");
        keyword = intent.getStringExtra("keyword");

        setContentView(R.layout.activity_movement_list);

        pagingListView = (PagingNewListView) findViewById(R.id.pagingListView);

        titleView = (TextView) findViewById(R.id.txt_title);
        backButton = findViewById(R.id.iv_back_btn);
        searchButton = (ImageView) findViewById(R.id.iv_search);

        // The empty view is a whole ListView inflated from a layout, with a header added, so the
        // no-data state can still show rows that respond to clicks.
        listView = (ListView) View.inflate(this, R.layout.view_movement_list_nodata, null);
        View headerView = View.inflate(this, R.layout.view_movement_list_nodata_header, null);
        listView.addHeaderView(headerView);
        pagingListView.setEmptyView(listView);

        listView.setOnItemClickListener(new MovementItemClickListener(this));
        pagingListView.setOnItemClickListener(new MovementItemListener(this));
        pagingListView.setDataSource(new PagingAdapterFactory(this));
        backButton.setOnClickListener(new BackClickListener(this));
        searchButton.setOnClickListener(new SearchClickListener(this));

        // start always puts a null title, so after a launch through start the layout's default
        // title text stays.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // Runs last, after the data source and listeners are set, so the first page arrives in a
        // list that is already fully connected.
        pagingListView.reload();
    }

    private String title;

    public static void start(final Context context, String cityId, ArrayList<Date> days,
            int[] crowdIds, String keyword) {
        if (context != null) {
            Intent intent = new Intent(context, MovementListActivity.class);
            intent.putExtra("title", (String) null);
            intent.putExtra("cityId", cityId);
            intent.putExtra("days", days);
            intent.putExtra("crowdIds", crowdIds);
            intent.putExtra("keyword", keyword);

            context.startActivity(intent);
            UiHelper.overrideTransition(context, 2);
        }
    }
}
