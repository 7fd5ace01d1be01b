/*
 * List adapter that draws each Movement as a row with a poster loaded by Universal Image Loader, a
 * title, a location and a start time with its weekday. Rows are recycled through a
 * UserPublishViewHolder kept in the view tag.
 */
package com.melnevik.gpoint.ui.movement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.util.DateFormatUtils;
import com.melnevik.gpoint.util.ImageOptions;
import com.melnevik.gpoint.util.UiHelper;

import java.util.List;

public final class UserPublishAdapter extends BaseAdapter {
    private List<Movement> movements;
    private Context context;

    private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;

    /**
     * The list passed in is kept as is, not copied, so replaceMovements changes the caller's list
     * too, and that list must support clear and addAll.
     */
    public UserPublishAdapter(Context context, List<Movement> movements) {
        this.context = context;
        this.movements = movements;
        displayOptions = ImageOptions.getLoadingImageOptions();
    }

    /**
     * Replaces the contents of the list rather than the reference, then tells the list view to
     * redraw.
     */
    public final void replaceMovements(List<Movement> movements) {
        this.movements.clear();
        this.movements.addAll(movements);
        notifyDataSetChanged();
    }

    final public int getCount() {
        return movements.size();
    }

    final public Object getItem(int position) {
        return getMovement(position);
    }

    final private Movement getMovement(int position) {
        return movements.get(position);
    }

    final public long getItemId(int position) {
        return position;
    }

    @Override
    final public View getView(int position, View convertView, ViewGroup parent) {
        UserPublishViewHolder holder;
        // findViewById runs only for newly inflated rows; recycled rows get their holder back from
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_publish, parent, false);
            holder = new UserPublishViewHolder();
            holder.poster = (ImageView) convertView.findViewById(R.id.iv_pic);
            holder.title = (TextView) convertView.findViewById(R.id.txt_title);
            holder.startDate = (TextView) convertView.findViewById(R.id.txt_start_date);
            holder.location = (TextView) convertView.findViewById(R.id.txt_location);
            convertView.setTag(holder);
        } else {
            holder = (UserPublishViewHolder) convertView.getTag();
        }
        Movement movement = getMovement(position);
        // The poster is loaded asynchronously into the holder's view using the loading options
        // built in the constructor.
        ImageLoader.getInstance().displayImage(movement.getPosterUrlFull(), holder.poster, displayOptions);
        UiHelper.setTextOrEmpty(movement.getName(), holder.title);
        UiHelper.setTextOrEmpty(movement.getLandmark(), holder.location);
        // The start time is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown with its
        // weekday. All three text fields go through setTextOrEmpty.
        UiHelper.setTextOrEmpty(DateFormatUtils.formatDateWithWeekday(movement.getStartTime(), "yyyy-MM-dd HH:mm:ss"), holder.startDate);
        return convertView;
    }
}
