/*
 * Keyword entry and search history screen, opened from SearchActivity for a result. It receives
 * the city, days, category ids and keyword as intent extras, keeps them only to pass on to
 * MovementListActivity, and loads past keywords from DataCache as a JSON string list. search
 * launches the list, records the keyword at the front of the history and finishes. The finish
 * override always hands the trimmed field text back as the result, whichever way the screen
 * closes.
 */
package com.melnevik.gpoint.ui.movement.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.cache.DataCache;
import com.melnevik.gpoint.ui.BaseActivity;
import com.melnevik.gpoint.ui.movement.MovementListActivity;
import com.melnevik.gpoint.util.UiHelper;

import java.util.ArrayList;
import java.util.Date;

/**
 * SearchActivity 跳转过来的，搜索历史
 *
 */
public class SearchHistoryActivity extends BaseActivity {

  SearchHistoryAdapter adapter;

  private View layoutBackBtn;
  private TextView txtSearch;
  EditText editKeyword;
  private ListView historyList;
  private TextView clearHistoryText;
  private String cityId;
  private ArrayList<Date> days;
  private int[] crowdIds;
  private String keyword;

  /**
   * This list is shared with the adapter and ClearHistoryListener. The newest keyword comes first,
   * and a search leaves at most 10 entries.
   */
  ArrayList<String> history;
  ImageView clearButton;

  // 需要 SearchActivity 的 calendar，categoryAdapter 的 selection

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 初始化数据
    Intent intent = getIntent();
    cityId = intent.getStringExtra("cityId");
    // The extra was written as an ArrayList<Date> by start, which is why this cast is made.
    days = (ArrayList<Date>) intent.getSerializableExtra("days");
    crowdIds = intent.getIntArrayExtra("crowdIds");
    keyword = intent.getStringExtra("keyword");

    // UI
    setContentView(R.layout.activity_search_history);

    layoutBackBtn = findViewById(R.id.layout_back_btn);
    editKeyword = (EditText) findViewById(R.id.txt_keyword);
    txtSearch = (TextView) findViewById(R.id.txt_search);
    historyList = (ListView) findViewById(R.id.listView);
    clearButton = (ImageView) findViewById(R.id.iv_clear);

    layoutBackBtn.setOnClickListener(new HistoryBackListener(this));
    txtSearch.setOnClickListener(new SearchClickListener(this));
    editKeyword.addTextChangedListener(new KeywordWatcher(this));
    clearButton.setOnClickListener(new ClearKeywordListener(this));

    UiHelper.setTextOrEmpty(keyword, editKeyword);
    // Places the cursor after the prefilled keyword.
    editKeyword.setSelection(editKeyword.length());

    // init listFooter
    View footer = View.inflate(this, R.layout.footer_search_history, null);
    clearHistoryText = (TextView) footer.findViewById(R.id.txt_clear_history);
    clearHistoryText.setOnClickListener(new ClearHistoryListener(this));
    historyList.addFooterView(footer);

    String json = DataCache.getInstance().getValueOrDefault("key_search_history", "");
    // A missing value, or the empty one left by clearing, skips parsing. A null parse result is
    // also replaced by an empty list below.
    if (!TextUtils.isEmpty(json)) {
      // get list from json
      com.google.gson.Gson gson = new com.google.gson.Gson();
      java.lang.reflect.Type type = new HistoryTypeToken(this).getType();
      history = (ArrayList<String>) gson.fromJson(json, type);
    }
    if (history == null) {
      history = new ArrayList<String>();
    }
    adapter = new SearchHistoryAdapter(history);
    historyList.setAdapter(adapter);
    historyList.setOnItemClickListener(new HistoryItemClickListener(this));
  }

  final void search(String k) {
    if (TextUtils.isEmpty(k)) {
      UiHelper.showToast("请输入关键字");
    } else {
      MovementListActivity.start(this, cityId, days, crowdIds, k);
      // save search history
      if (!TextUtils.isEmpty(k)) {
        // For example, history [a, b, c] searched with "b" gives [b, a, c]. A new keyword added to
        // 10 entries grows the list to 11, and the last, oldest entry is dropped.
        if (history.contains(k)) {
          history.remove(k);
        }
        history.add(0, k);
        if (history.size() > 10) {
          history.remove(history.size() - 1);
        }
        // The whole list is saved after each search, overwriting the previous JSON.
        String json = new com.google.gson.Gson().toJson(history);
        DataCache.getInstance().putValue("key_search_history", json);
      }
      finish();
    }
  }

  @Override
  public void finish() {
    // The result is set before super.finish so that SearchActivity.onActivityResult receives it.
    Intent result = new Intent();
    result.putExtra("keyword", editKeyword.getText().toString().trim());
    setResult(RESULT_OK, result);
    super.finish();
    UiHelper.overrideTransition(this, 1);
  }

  public static void start(Activity context, String cityId, ArrayList<Date> days, int[] crowdIds,
                           String keyword) {
    if (context != null) {
      Intent starter = new Intent(context, SearchHistoryActivity.class);
      starter.putExtra("cityId", cityId);
      // java.util.Date 是 java.io.Serializable
      starter.putExtra("days", days);
      starter.putExtra("crowdIds", crowdIds);
      starter.putExtra("keyword", keyword);
      // Request code 1 is the value SearchActivity.onActivityResult checks.
      context.startActivityForResult(starter, 1);
      UiHelper.overrideTransition(context, 2);
    }
  }
}
