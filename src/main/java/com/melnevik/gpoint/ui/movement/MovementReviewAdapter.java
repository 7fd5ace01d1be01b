/*
 * Builds rows for a movement's review list. Each row's views are cached in a
 * MovementReviewViewHolder stored in the row's tag. Each bind fills the reviewer avatar, nickname,
 * comment time and optional comment, then lights one star child per grade point. The list is
 * provided by ReviewPagingListener.createAdapter.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.ActivityAppraiseEntityWrapper;
import com.melnevik.gpoint.util.DateFormatUtils;
import com.melnevik.gpoint.util.ImageOptions;
import com.melnevik.gpoint.util.UiHelper;

import java.util.List;

public final class MovementReviewAdapter extends BaseAdapter {
    private Context context;
    private List<ActivityAppraiseEntityWrapper.ActivityAppraiseEntity> reviews;
    private DisplayImageOptions headerOptions;

    public Object getItem(int position) {
        return this.getReview(position);
    }

    /**
     * The reviews list must be non-null, because getCount calls size on it with no guard.
     */
    public MovementReviewAdapter(Context context, List<ActivityAppraiseEntityWrapper
            .ActivityAppraiseEntity> reviews) {
        this.context = context;
        this.reviews = reviews;
        this.headerOptions = ImageOptions.getHeaderImageOptions();
    }

    public int getCount() {
        return this.reviews.size();
    }

    private ActivityAppraiseEntityWrapper.ActivityAppraiseEntity getReview(int position) {
        return this.reviews.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a row only when none is recycled; otherwise it reuses the cached holder and rebinds
     * every field.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
    	MovementReviewViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout
                    .item_movement_review, parent, false);
            viewHolder = new MovementReviewViewHolder();
            viewHolder.headerView= (ImageView) convertView.findViewById(R.id.iv_header);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.txt_time);
            viewHolder.reviewView = (TextView) convertView.findViewById(R.id.txt_review);
            // The children of this layout are the star views, counted at bind time.
            viewHolder.levelLayout = (ViewGroup) convertView.findViewById(R.id.layout_level);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MovementReviewViewHolder) convertView.getTag();
        }

        ActivityAppraiseEntityWrapper.ActivityAppraiseEntity review = this.getReview(position);
        // Each review must have a non-null user, because its avatar and nickname are read with no
        // check.
        ImageLoader.getInstance().displayImage(review.getUser().getAvatarImgFull(), viewHolder
                .headerView, headerOptions);
        UiHelper.setTextOrEmpty(review.getUser().getNickname(), viewHolder.nameView);
        UiHelper.setTextOrEmpty(DateFormatUtils.formatDateTimeNoSeconds(review.getCommentTime()), viewHolder
                .timeView);
        // An empty or null comment hides the text view. A recycled row makes it visible again when
        // the next review has text.
        if (TextUtils.isEmpty(review.getActivityComment())) {
            viewHolder.reviewView.setVisibility(View.GONE);
        } else {
            viewHolder.reviewView.setVisibility(View.VISIBLE);
            UiHelper.setTextOrEmpty(review.getActivityComment(), viewHolder.reviewView);
        }

        // Star i is selected when i is less than the grade. For example, grade 3 with five stars
        // selects indexes 0 to 2 and clears 3 and 4. Clearing the rest is needed on recycled rows.
        for (int i = 0; i < viewHolder.levelLayout.getChildCount(); i++) {
            View starItem = viewHolder.levelLayout.getChildAt(i);
            if (i < review.getGrade()) {
                starItem.setSelected(true);
            } else {
                starItem.setSelected(false);
            }
        }

        return convertView;
    }
}
