/*
 * Turns a list of Baidu driving route plans into list rows, one per route. getView reuses rows
 * through a ViewHolder kept in the view tag. It fills in a road summary, the formatted duration
 * and the formatted distance. The summary comes from the static describeRoute, which scans each
 * step's instruction text. The route list is held by reference and read on every call, so it must
 * not be null.
 */
package com.melnevik.gpoint.ui.map;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.util.CommonUtils;
import com.melnevik.gpoint.util.DateFormatUtils;
import com.melnevik.gpoint.util.UiHelper;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class RouteLineAdapter extends BaseAdapter {
    private List<DrivingRouteLine> routes;
    private Activity activity;

    public RouteLineAdapter(final Activity activity, final List<DrivingRouteLine> routes) {
        this.activity = activity;
        this.routes   = routes;
    }

    @Override
    public int getCount() {
        return this.routes.size();
    }

    private DrivingRouteLine getRoute(int position) {
        return this.routes.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getRoute(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row can be reused, so a new row is inflated without
        // attaching it to parent. Its three TextViews are cached in the tag so that later rebinds
        // skip findViewById.
        if (convertView == null) {
            holder      = new ViewHolder();
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.item_route_plan,
                    parent, false);

            holder.titleView    = (TextView) convertView.findViewById(R.id.txt_title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.txt_duration);
            holder.detailView   = (TextView) convertView.findViewById(R.id.txt_distance);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final DrivingRouteLine route = getRoute(position);

        UiHelper.setTextOrEmpty(describeRoute(route).name, holder.titleView);
        holder.subtitleView.setText(DateFormatUtils.formatDuration(route.getDuration()));
        holder.detailView.setText(CommonUtils.formatDistance(route.getDistance()));

        return convertView;
    }

    // 从各步导航指令中取出“沿”与“行驶”之间的道路名，最多两条
    public static StringHolder describeRoute(final DrivingRouteLine route) {
        final StringHolder holder = new StringHolder();
        final Set<String> tmp = new LinkedHashSet<String>();
        // For each step the road name is the text between the first "沿" and the first "行驶", and it
        // is kept only if an ASCII comma also occurs after "沿". For example, "沿A路行驶1公里,右转" gives
        // "A路". The LinkedHashSet drops repeated names but keeps first-seen order, and the loop
        // stops once two distinct names are held.
        for (final DrivingRouteLine.DrivingStep eachStep : route.getAllStep()) {
            final int startIndex = eachStep.getInstructions().indexOf("沿");
            final int endIndex   = eachStep.getInstructions().indexOf("行驶");
            final int segment    = eachStep.getInstructions().indexOf(",");
            if (startIndex >= 0 && endIndex > startIndex && segment > startIndex
                    && startIndex < endIndex) {
                tmp.add(eachStep.getInstructions().substring(startIndex + 1, endIndex));
                if (tmp.size() >= 2) {
                    break;
                }
            }
        }
        // Names are joined with " 和 " and then prefixed, so {A路, B路} becomes "途径 A路 和 B路". When no
        // step matches, the result is just "途径 " with nothing after it.
        holder.name = "";
        for (String eachRoad : tmp) {
            if (!TextUtils.isEmpty(holder.name)) {
                holder.name = holder.name + " 和 ";
            }
            holder.name = holder.name + eachRoad;
        }
        holder.name = "途径 " + holder.name;
        return holder;
    }

}
