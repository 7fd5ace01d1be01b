/*
 * Opens a map app for the entry picked from a list of MapDetailItem.
 */
package com.melnevik.gpoint.ui.map;

import android.view.View;

import java.util.List;

final class MapDetailItemListener
    implements View.OnClickListener
{

    final MapDetailActivity activity;
    final List items;

    MapDetailItemListener(MapDetailActivity mapdetailactivity, List list)
    {
        activity = mapdetailactivity;
        items = list;
    }

    @Override
    public final void onClick(View view)
    {
        // The clicked view's id is used as the list index, so each clickable view must carry its
        // entry's position as its id.
        MapDetailItem item = (MapDetailItem)items.get(view.getId());
        activity.launchMapApp(item);
    }
}
