/*
 * Lists walking route options; each row shows the roads walked along, the duration and the
 * distance. getView fills a WalkingViewHolder cached in the row's tag, and parseWalkingRoute
 * builds the road text by cutting road names out of each step's instruction text between two fixed
 * marker characters.
 */
package com.melnevik.gpoint.ui.map;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.util.CommonUtils;
import com.melnevik.gpoint.util.DateFormatUtils;
import com.melnevik.gpoint.util.UiHelper;

import java.util.LinkedHashSet;
import java.util.List;

public final class WalkingRouteAdapter extends BaseAdapter
{
    private Activity activity;
    private List<WalkingRouteLine> routeLines;

    @Override
    public Object getItem(int i)
    {
        return getRouteLine(i);
    }

    public WalkingRouteAdapter(Activity activitys, List<WalkingRouteLine> list)
    {
        activity = activitys;
        routeLines = list;
    }

    @Override
    public int getCount()
    {
        return routeLines.size();
    }

    private WalkingRouteLine getRouteLine(int i)
    {
        return routeLines.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        WalkingViewHolder holder;
        if(view == null)
        {
            holder = new WalkingViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.item_route_plan, viewgroup, false);
            holder.titleView = (TextView)view.findViewById(R.id.txt_title);
            holder.durationView = (TextView)view.findViewById(R.id.txt_duration);
            holder.distanceView = (TextView)view.findViewById(R.id.txt_distance);
            view.setTag(holder);
        } else
        {
            holder = (WalkingViewHolder)view.getTag();
        }
        // getRouteLine(i) is looked up once for each field, and each call returns the same line.
        UiHelper.setTextOrEmpty(parseWalkingRoute(getRouteLine(i)).description, holder.titleView);
        holder.durationView.setText(DateFormatUtils.formatDuration(getRouteLine(i).getDuration()));
        holder.distanceView.setText(CommonUtils.formatDistance(getRouteLine(i).getDistance()));
        return view;
    }

    // Collects at most two road names from the step instructions.
    public static WalkingRouteInfo parseWalkingRoute(WalkingRouteLine walkingrouteline)
    {
        // Insertion order keeps the roads in walking order and drops repeats of the same road.
        LinkedHashSet<String> linkedhashset = new LinkedHashSet<String>();
        for(WalkingRouteLine.WalkingStep step : walkingrouteline.getAllStep())
        {
            // i and j locate the two marker characters and k the first comma; only the first
            // occurrence of each counts.
            int i = step.getInstructions().indexOf("\u6cbf");
            int j = step.getInstructions().indexOf("\u8D70");
            int k = step.getInstructions().indexOf(",");
            // A name is taken only when the first marker comes before both the second marker and
            // the comma; with i at 2 and j at 7, characters 3 to 6 are taken.
            if(i >= 0 && j > i && k > i && i < j)
            {
                linkedhashset.add(step.getInstructions().substring(i + 1, j));
                // Scanning stops once two distinct names have been collected.
                if(linkedhashset.size() >= 2)
                    break;
            }
        }
        String s = "";
        for(String s1 : linkedhashset)
        {
            // Names are joined by a fixed separator string, so two names give the first name, the
            // separator, then the second name.
            if(!TextUtils.isEmpty(s))
                s = (new StringBuilder()).append(s).append(" \u548C ").toString();
            s = (new StringBuilder()).append(s).append(s1).toString();
        }
        // When no step matches, the description is the fixed prefix string alone.
        String description = (new StringBuilder()).append("\u9014\u5F84 ").append(s).toString();
        WalkingRouteInfo walkingrouteinfo = new WalkingRouteInfo();
        walkingrouteinfo.description = description;
        return walkingrouteinfo;
    }
}
