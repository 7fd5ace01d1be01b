/*
 * Supplies one row per RouteNoteEntity to a list, and each row shows the note's instructions and
 * an icon chosen by the note's type. getView reuses recycled rows through a RouteNoteViewHolder
 * stored in the view's tag, so findViewById runs only when a row is first inflated.
 */
package com.melnevik.gpoint.ui.map;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.RouteNoteEntity;
import com.melnevik.gpoint.util.UiHelper;

import java.util.List;

public final class RouteNoteAdapter extends BaseAdapter
{
    private Activity activity;
    private List<RouteNoteEntity> notes;

    @Override
    public Object getItem(int i)
    {
        return getNote(i);
    }

    public RouteNoteAdapter(Activity activitys, List<RouteNoteEntity> list)
    {
        activity = activitys;
        notes = list;
    }

    @Override
    public int getCount()
    {
        return notes.size();
    }

    private RouteNoteEntity getNote(int i)
    {
        return notes.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The row id is just the position, so ids shift if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        RouteNoteViewHolder holder;
        // A null view means there is no row to recycle, so one is inflated and its child views are
        // cached.
        if(view == null)
        {
            holder = new RouteNoteViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.item_route_line_detail, viewgroup, false);
            holder.titleView = (TextView)view.findViewById(R.id.txt_title);
            holder.typeIcon = (ImageView)view.findViewById(R.id.iv_type);
            view.setTag(holder);
        } else
        {
            holder = (RouteNoteViewHolder)view.getTag();
        }
        // The note is fetched before i is reused to hold the drawable id below.
        RouteNoteEntity routenoteentity = getNote(i);
        UiHelper.setTextOrEmpty(routenoteentity.instructions, holder.titleView);
        // Types 0 to 3 pick the bus, subway, walk and drive icons; any other value falls back to
        // the bus icon.
        switch(routenoteentity.type)
        {
        case 0:
            i = R.drawable.ic_map_route_type_bus;
            break;

        case 1:
            i = R.drawable.ic_map_route_type_subway;
            break;

        case 2:
            i = R.drawable.ic_map_route_type_walk;
            break;

        case 3:
            i = R.drawable.ic_map_route_type_drive;
            break;

        default:
            i = R.drawable.ic_map_route_type_bus;
            break;
        }
        holder.typeIcon.setImageResource(i);
        return view;
    }
}
