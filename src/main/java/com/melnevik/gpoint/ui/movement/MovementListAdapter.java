/*
 * Builds the rows of the movement list from a shared list of Movement objects. Each row's views
 * are cached in a MovementViewHolder stored in the row's tag. On every bind the row is fully reset
 * for the current movement: poster, publisher, price, market price, sold-out badge, favorite icon,
 * texts and divider. A new FavoriteClickListener is attached on each bind, and it uses the
 * adapter's context to reach the member API and the login screen.
 */
package com.melnevik.gpoint.ui.movement;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.util.DateFormatUtils;
import com.melnevik.gpoint.util.DensityUtil;
import com.melnevik.gpoint.util.ImageOptions;
import com.melnevik.gpoint.util.NumberFormatter;
import com.melnevik.gpoint.util.UiHelper;

import java.util.List;

public final class MovementListAdapter extends BaseAdapter {
    /**
     * Static, so it is computed once for the first adapter built and then reused by later
     * instances; zero means not yet computed.
     */
    private static int posterHeight;
    Context context;
    private List<Movement> movements;
    private DisplayImageOptions posterOptions, headerOptions, soldOutOptions;
    public Object getItem(int position) {
        return this.getMovement(position);
    }

    public MovementListAdapter(Context context, List<Movement> movements) {
        this.context = context;
        this.movements = movements;
        this.posterOptions = ImageOptions.getLoadingImageOptions();
        this.headerOptions = ImageOptions.getHeaderImageOptions();
        this.soldOutOptions = ImageOptions.getDefaultImageOptions();
        // Poster height is about 0.589 of the screen width minus 22dp of margin. For example, a
        // 1080px screen with a 22dp margin of 66px gives (1080 - 66) * 0.589... = 597px.
        if (posterHeight == 0) {
            posterHeight = (int) ((AppState.getInstance().getScreenWidth() - DensityUtil.dpToPx
                    (context, 22.0F)) * 0.58922558922558922558922558922558);
        }
    }

    public int getCount() {
        // A null list counts as empty, but getMovement has no such guard.
        return this.movements == null ? 0 : this.movements.size();
    }

    private Movement getMovement(int position) {
        return this.movements.get(position);
    }

    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across changes to the list.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        MovementViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout
                    .item_movement_new, parent,
                    false);
            viewHolder = new MovementViewHolder();
            viewHolder.picView = (ImageView) convertView.findViewById(R.id.iv_pic);
            viewHolder.headerView = (ImageView) convertView.findViewById(R.id.iv_header);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.txt_price);
            viewHolder.marketPriceView = (TextView) convertView.findViewById(R.id.txt_market_price);
            viewHolder.playerNameView = (TextView) convertView.findViewById(R.id.txt_player_name);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.txt_time);
            viewHolder.locationView = (TextView) convertView.findViewById(R.id.txt_location);
            viewHolder.freeView = (TextView) convertView.findViewById(R.id.txt_free);
            viewHolder.priceLayout = convertView.findViewById(R.id.layout_price);
            viewHolder.marketPriceLayout = convertView.findViewById(R.id.layout_market_price);
            viewHolder.dividerView = convertView.findViewById(R.id.view_divider);
            viewHolder.picLayout = convertView.findViewById(R.id.layout_pic);
            viewHolder.soldOutView = (ImageView) convertView.findViewById(R.id.iv_sold_out);
            viewHolder.favView = (ImageView) convertView.findViewById(R.id.iv_fav);
            viewHolder.favLayout = convertView.findViewById(R.id.layout_fav);

            // The height is applied only when the row is first inflated, since recycled rows keep
            // their layout params.
            if (posterHeight != 0) {
                // 动态设置活动海报的高度
                viewHolder.picLayout.getLayoutParams().height = posterHeight;
            }

            // marketPrice都有横线
            viewHolder.marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The holder is stored in the tag so recycled rows skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MovementViewHolder) convertView.getTag();
        }
        // Every field below is set in both branches, because a recycled row still shows the
        // previous movement's state.
        Movement movement = getMovement(position);
        ImageLoader.getInstance().displayImage(movement.getPosterUrlFull(), viewHolder.picView,
                posterOptions);
        // With no publisher, the default avatar is shown and the name is set to INVISIBLE, which
        // keeps its space in the layout.
        if (movement.getPublisher()!= null) {
            ImageLoader.getInstance().displayImage(movement.getPublisher().getAvatarImgFull(),
                    viewHolder.headerView, headerOptions);
            UiHelper.setTextOrEmpty(movement.getPublisher().getNickname() + "带你玩", viewHolder
                    .playerNameView);
            viewHolder.playerNameView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.headerView.setImageResource(R.drawable.pic_default_header);
            viewHolder.playerNameView.setVisibility(View.INVISIBLE);
        }
        // A minimum price of zero or less shows the free label in place of the price. For example,
        // 0 shows the free label and 25.5 shows the price layout with "25.5".
        if (!(movement.getListMiniPrice() <= 0)) {
            viewHolder.priceLayout.setVisibility(View.VISIBLE);
            viewHolder.freeView.setVisibility(View.GONE);
            viewHolder.priceView.setText(NumberFormatter.formatNumber(movement.getListMiniPrice
                    (), "0.##"));
        } else {
            viewHolder.priceLayout.setVisibility(View.GONE);
            viewHolder.freeView.setVisibility(View.VISIBLE);
        }
        // The struck-through market price is hidden when it is not positive or not above the list
        // price. For example, market price 199 with list price 99 is shown, and 99 with 99 is
        // hidden.
        if (movement.getMarketPrice() <= 0|| movement.getMarketPrice() <= movement
                .getListMiniPrice()) {
            viewHolder.marketPriceLayout.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.marketPriceLayout.setVisibility(View.VISIBLE);
            viewHolder.marketPriceView.setText(NumberFormatter.formatNumber(movement
                    .getMarketPrice(), "0.##"));
        }
        // The sold-out badge appears only when an image URL is present and is loaded with the
        // default options.
        if (!TextUtils.isEmpty(movement.getSoldOutImg())) {
            viewHolder.soldOutView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(movement.getSoldOutImg(), viewHolder
                    .soldOutView, soldOutOptions);
        } else {
            viewHolder.soldOutView.setVisibility(View.GONE);
        }

        // The icon must be reset here, since FavoriteClickListener changes the icon directly on a
        // reused view.
        if (movement.isFavorite()) {
            viewHolder.favView.setImageResource(R.drawable.pic_movement_list_fav_on);
        } else {
            viewHolder.favView.setImageResource(R.drawable.pic_movement_list_fav);
        }

        viewHolder.nameView.setText(movement.getName());
        // The start time is parsed with the yyyy-MM-dd HH:mm:ss pattern and shown with its weekday
        // plus a "starts" suffix.
        viewHolder.timeView.setText(DateFormatUtils.formatDateWithWeekday(movement.getStartTime
                (), "yyyy-MM-dd HH:mm:ss") + "开始");
        viewHolder.locationView.setText(movement.getLandmark());
        // The last row hides its divider; a reused row turns it back on.
        if (position == getCount() - 1) {
            viewHolder.dividerView.setVisibility(View.GONE);
        } else {
            viewHolder.dividerView.setVisibility(View.VISIBLE);
        }
        ImageView favView = viewHolder.favView;
        // A new listener on each bind ties the recycled row to the movement now at this position.
        viewHolder.favLayout.setOnClickListener(new FavoriteClickListener(this, movement, favView));

        return convertView;
    }
}
