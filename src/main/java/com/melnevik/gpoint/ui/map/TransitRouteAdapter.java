/*
 * Lists transit route options; each row shows the joined bus and subway line names, the duration,
 * the distance and the total walking distance. getView fills a TransitViewHolder cached in the
 * row's tag and takes the names and walking total from parseTransitRoute, which cuts line names
 * out of the step instruction text.
 */
package com.melnevik.gpoint.ui.map;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.route.TransitRouteLine;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.util.CommonUtils;
import com.melnevik.gpoint.util.DateFormatUtils;

import java.util.List;

public final class TransitRouteAdapter extends BaseAdapter
{
    private Activity activity;
    private List<TransitRouteLine> routeLines;

    @Override
    public Object getItem(int i)
    {
        return getRouteLine(i);
    }

    public TransitRouteAdapter(Activity activitys, List<TransitRouteLine> list)
    {
        activity = activitys;
        routeLines = list;
    }

    @Override
    public int getCount()
    {
        return routeLines.size();
    }

    private TransitRouteLine getRouteLine(int i)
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
        TransitViewHolder holder;
        if(view == null)
        {
            holder = new TransitViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.item_route_bus, viewgroup, false);
            holder.titleView = (TextView)view.findViewById(R.id.txt_title);
            holder.durationView = (TextView)view.findViewById(R.id.txt_duration);
            holder.distanceView = (TextView)view.findViewById(R.id.txt_distance);
            holder.walkView = (TextView)view.findViewById(R.id.txt_walk);
            view.setTag(holder);
        } else
        {
            holder = (TransitViewHolder)view.getTag();
        }
        TransitRouteLine transitrouteline = getRouteLine(i);
        String s = "";
        // Position i is no longer needed, so from here it holds the walking distance, which stays
        // 0 until parsed.
        i = 0;
        // A route line without steps keeps an empty title and a walking distance of 0.
        if(transitrouteline.getAllStep() != null)
        {
            TransitRouteInfo transitrouteinfo = parseTransitRoute(transitrouteline);
            s = transitrouteinfo.summary;
            i = transitrouteinfo.walkDistance;
        }
        holder.titleView.setText(s);
        holder.durationView.setText(DateFormatUtils.formatDuration(transitrouteline.getDuration()));
        holder.distanceView.setText(CommonUtils.formatDistance(transitrouteline.getDistance()));
        // The walking distance is shown between fixed prefix and suffix strings.
        holder.walkView.setText((new StringBuilder("\u6B65\u884C")).append(i).append("\u7C73").toString());
        return view;
    }

    // Joins the line names of bus and subway steps and sums up the walking distance.
    public static TransitRouteInfo parseTransitRoute(TransitRouteLine transitrouteline)
    {
        // obj collects line names joined by "-"; for example, lines A then B give "A-B".
        String obj = "";
        int i = 0;
        try
        {
            for(TransitRouteLine.TransitStep step : transitrouteline.getAllStep())
            {
                // Bus and subway steps add a name, walking steps add their distance, and other
                // step types are skipped.
                if(step.getStepType() == TransitRouteLine.TransitStep.TransitRouteStepType.BUSLINE || step.getStepType() == TransitRouteLine.TransitStep.TransitRouteStepType.SUBWAY)
                {
                    String s = obj;
                    if(!TextUtils.isEmpty(obj))
                        s = (new StringBuilder()).append(obj).append("-").toString();
                    // The name runs from two characters past a fixed marker up to the first comma;
                    // a marker at 3 and a comma at 10 give characters 5 to 9. If the marker is
                    // absent, indexOf returns -1 and the name starts at index 1.
                    obj = (new StringBuilder()).append(s).append(step.getInstructions().substring(step.getInstructions().indexOf("\u4E58\u5750") + 2, step.getInstructions().indexOf(","))).toString();
                } else
                if(step.getStepType() == TransitRouteLine.TransitStep.TransitRouteStepType.WAKLING)
                    i += step.getDistance();
            }
        }
        catch(Exception e)
        {
            // A missing comma makes substring throw; the summary is then emptied, but the walking
            // distance summed so far is kept.
            obj = "";
        }
        TransitRouteInfo transitrouteinfo = new TransitRouteInfo();
        transitrouteinfo.summary = obj;
        transitrouteinfo.walkDistance = i;
        return transitrouteinfo;
    }
}
