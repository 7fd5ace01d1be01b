/*
 * Subclasses Gson's TypeToken so that getType yields ArrayList<String>, letting the saved history
 * JSON parse into a string list.
 */
package com.melnevik.gpoint.ui.movement.search;

import java.util.ArrayList;

final class HistoryTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {

  final SearchHistoryActivity activity;

  HistoryTypeToken(SearchHistoryActivity activity) {
    this.activity = activity;
  }
}
