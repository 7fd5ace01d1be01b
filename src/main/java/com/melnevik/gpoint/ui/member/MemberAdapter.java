/*
 * Shows members as rows with a nickname, avatar, sex icon, average score and a strip of level
 * icons. Rows are recycled through an AttentionMemberViewHolder kept in each view's tag. Avatars
 * load asynchronously through Universal Image Loader, with display options built once on first
 * use. The gLevel value is split into an icon tier and a count of icons to show.
 */
package com.melnevik.gpoint.ui.member;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.Member;
import com.melnevik.gpoint.util.ImageOptions;
import com.melnevik.gpoint.util.NumberFormatter;

import java.util.List;

/**
 * 约战成员适配器。
 */
public final class MemberAdapter extends BaseAdapter {

    /**
     * The list given by the caller is kept by reference, so getCount and getView follow any later
     * edits to it.
     */
    private List<Member> members;
    /**
     * Created lazily on the first getView, then reused for every avatar.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;

    public MemberAdapter(List<Member> members) {
        this.members = members;
    }

    @Override
    public final int getCount() {
        return members.size();
    }

    @Override
    public final Object getItem(int position) {
        return getMember(position);
    }

    /**
     * Typed accessor used by SwipeMenuItemListener; a position outside the list throws, as
     * List.get does.
     */
    public final Member getMember(int position) {
        return members.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AttentionMemberViewHolder viewHolder;
        // A null convertView means there is no recycled row: the layout is inflated and its child
        // views are cached in a new holder. Otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_sign_up_member, null);
            viewHolder = new AttentionMemberViewHolder(this);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
            viewHolder.headerImage = (ImageView) convertView.findViewById(R.id.iv_header);
            viewHolder.sexImage = (ImageView) convertView.findViewById(R.id.iv_sex);
            viewHolder.scoreText = (TextView) convertView.findViewById(R.id.txt_score);
            viewHolder.levelLayout = (ViewGroup) convertView.findViewById(R.id.layout_level);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AttentionMemberViewHolder) convertView.getTag();
        }

        Member member = members.get(position);

        //昵称
        viewHolder.nameText.setText(member.getNickname());

        //头像图片,使用图片加载框架异步加载图像.
        if (displayOptions == null) {
            parent.getContext();
            displayOptions = ImageOptions.getHeaderImageOptions();
        }
        // The avatar URL is loaded off the main thread and bound to this row's ImageView using the
        // shared options.
        ImageLoader.getInstance().displayImage(member.getAvatarImg(), viewHolder.headerImage,
                displayOptions);

        //性别图标
        if (member.getSex() == 1) {
            // Sex 1 gets the boy icon; every other value falls to the girl icon.
            viewHolder.sexImage.setImageResource(R.drawable.pic_mine_boy);
        } else {
            viewHolder.sexImage.setImageResource(R.drawable.pic_mine_girl);
        }

        //评分
        viewHolder.scoreText.setText(NumberFormatter.formatNumber(
                member.getAvgScore(), "0.#"));

        ///用户等级
        int rank = member.getgLevel() / 5; //取整
        // gLevel is split into tiers of five: rank = gLevel / 5 picks the icon artwork and level =
        // gLevel % 5 the number of icons. For example, 7 gives rank 1 and level 2.
        int level = member.getgLevel() % 5; //取余
        // Exact multiples of 5 would show no icons, so they borrow one rank. 10 becomes rank 1
        // with 5 icons instead of rank 2 with 0, and 5 becomes rank 0 with 5 icons. gLevel 0 stays
        // rank 0 and level 0, which hides the strip.
        if (level == 0 && rank > 0) {
            rank -= 1;
            level = 5;
        }

        // Tiers stop at rank 3, the fourth icon set. Anything above is capped: gLevel 23 (rank 4,
        // level 3) is shown as rank 3 with 5 icons.
        if (rank > 3) {
            rank = 3; //等级设定最大4个
            level = 5;
        }

        // This default stays for any rank the switch does not match. For example, gLevel -7 gives
        // rank -1 and level -2, so the strip is hidden anyway.
        int iconRes = R.drawable.pic_level_1;
        switch (rank) {
            case 0:
                iconRes = R.drawable.pic_level_1;
                break;
            case 1:
                iconRes = R.drawable.pic_level_2;
                break;
            case 2:
                iconRes = R.drawable.pic_level_3;
                break;
            case 3:
                iconRes = R.drawable.pic_level_4;
                break;
        }

        // Shows the first level children with the tier icon and hides the rest. Every child is
        // visited, so a recycled row never keeps icons from a higher level. Every child of
        // levelLayout must be an ImageView.
        if (level > 0) {
            viewHolder.levelLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < viewHolder.levelLayout.getChildCount(); i++) {
                ImageView imageView = (ImageView) viewHolder.levelLayout.getChildAt(i);

                if (i < level) {
                    imageView.setImageResource(iconRes);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }

            }
        } else {
            // A zero or negative level hides the whole strip.
            viewHolder.levelLayout.setVisibility(View.GONE);
        }

        return convertView;
    }


}
