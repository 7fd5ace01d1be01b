/*
 * List adapter that renders favorite movements as rows, each showing a poster image, the name, a
 * formatted start date and the landmark. It keeps the list it is given instead of a copy, so its
 * count and items follow that list. Row views are recycled through a ViewHolder stored as each
 * view's tag, so the findViewById lookups run only when a row is first inflated.
 */
package com.melnevik.gpoint.ui.movement;

import android.content.Context;
import android.text.TextUtils;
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

public final class MovementAdapter extends BaseAdapter
{
    private Context context;
    private List<Movement> movements;
    /**
     * Loading-image display options are fetched once in the constructor and reused for every row.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
    
    @Override
    public final Object getItem(final int n) {
        return this.getMovement(n);
    }
    
    public MovementAdapter(final Context context, final List<Movement> movements) {
        this.context = context;
        this.movements = movements;
        this.imageOptions = ImageOptions.getLoadingImageOptions();
    }
    
    @Override
    public final int getCount() {
        return this.movements.size();
    }
    
    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getCount()-1, as List.get does.
     */
    public final Movement getMovement(final int n) {
        return this.movements.get(n);
    }
    
    @Override
    public final long getItemId(final int n) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return n;
    }
    
    @Override
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a new one is inflated;
        // attachToRoot is false because the ListView adds the row itself.
        if (inflate == null) {
            inflate = LayoutInflater.from(this.context).inflate(R.layout.item_my_fav, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.avatar = (ImageView)inflate.findViewById(R.id.iv_pic);
            viewHolder.title = (TextView)inflate.findViewById(R.id.txt_title);
            viewHolder.startDate = (TextView)inflate.findViewById(R.id.txt_start_date);
            viewHolder.location = (TextView)inflate.findViewById(R.id.txt_location);
            inflate.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder)inflate.getTag();
        }
        // Recycled rows reach this point too, so every field is rebound to the current movement
        // and nothing shows stale data from the row's earlier use.
        final Movement movement = this.getMovement(n);
        ImageLoader.getInstance().displayImage(movement.getPosterUrlFull(), viewHolder.avatar, this.imageOptions);
        UiHelper.setTextOrEmpty(movement.getName(), viewHolder.title);
        // An empty start time shows a fixed text instead of a date. Otherwise the stored time is
        // parsed with the pattern yyyy-MM-dd HH:mm:ss and formatted together with its weekday.
        UiHelper.setTextOrEmpty(TextUtils.isEmpty(movement.getStartTime()) ? "\u5df2\u8fc7\u671f" : DateFormatUtils.formatDateWithWeekday(movement.getStartTime(), "yyyy-MM-dd HH:mm:ss"), viewHolder.startDate);
        UiHelper.setTextOrEmpty(movement.getLandmark(), viewHolder.location);
        return inflate;
    }
}
