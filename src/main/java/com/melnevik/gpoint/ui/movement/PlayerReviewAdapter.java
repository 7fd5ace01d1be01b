/*
 * Builds rows for a list of player reviews. It works like MovementReviewAdapter, but each row also
 * shows the reviewed activity's name. Views are cached in a PlayerReviewViewHolder stored in the
 * row's tag. Each bind sets the avatar, title, nickname, time and optional comment, then selects
 * one star child per grade point.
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

public final class PlayerReviewAdapter extends BaseAdapter {
    private Context context;
    private List<ActivityAppraiseEntityWrapper.ActivityAppraiseEntity> reviews;
    private DisplayImageOptions headerOptions;

    public Object getItem(int position) {
        return this.getReview(position);
    }

    /**
     * The reviews list must be non-null, because getCount calls size on it directly.
     */
    public PlayerReviewAdapter(Context context, List<ActivityAppraiseEntityWrapper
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
        // The position serves as the id, so ids shift whenever items are added or removed.
        return position;
    }

    /**
     * Inflates the row only when no recycled view is given; otherwise it takes the holder from the
     * tag and rebinds everything.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        PlayerReviewViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout
                            .item_movement_review_player, parent, false);
            viewHolder = new PlayerReviewViewHolder();
            viewHolder.headerView= (ImageView) convertView.findViewById(R.id.iv_header);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.txt_time);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.txt_title);
            viewHolder.reviewView = (TextView) convertView.findViewById(R.id.txt_review);
            // This layout's children are treated as stars, one per grade point.
            viewHolder.levelLayout = (ViewGroup) convertView.findViewById(R.id.layout_level);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PlayerReviewViewHolder) convertView.getTag();
        }

        ActivityAppraiseEntityWrapper.ActivityAppraiseEntity review = this.getReview(position);
        // review.getUser() is dereferenced for the avatar and nickname, so a review without a user
        // throws here.
        ImageLoader.getInstance().displayImage(review.getUser().getAvatarImgFull(), viewHolder
                .headerView, headerOptions);
        // Shows the reviewed activity's name, which is what sets this adapter apart from
        // MovementReviewAdapter.
        UiHelper.setTextOrEmpty(review.getActivityName(), viewHolder.titleView);
        UiHelper.setTextOrEmpty(review.getUser().getNickname(), viewHolder.nameView);
        // The comment time is formatted without seconds.
        UiHelper.setTextOrEmpty(DateFormatUtils.formatDateTimeNoSeconds(review.getCommentTime()), viewHolder
                .timeView);
        // Hides the comment view when there is no comment text, and shows it again on reuse when
        // there is.
        if (TextUtils.isEmpty(review.getActivityComment())) {
            viewHolder.reviewView.setVisibility(View.GONE);
        } else {
            viewHolder.reviewView.setVisibility(View.VISIBLE);
            UiHelper.setTextOrEmpty(review.getActivityComment(), viewHolder.reviewView);
        }

        // Star i is selected only while i is less than the grade. For example, grade 4 with five
        // stars selects four and clears the fifth. Every child is set because rows are recycled.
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
