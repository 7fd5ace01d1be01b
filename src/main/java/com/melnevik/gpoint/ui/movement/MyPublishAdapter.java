/*
 * Binds a list of movements to item_my_publish rows and turns taps on a row's review, finish,
 * pay-detail and QR views into calls on one MovementActionListener. Each bind creates new click
 * listeners that carry that row's movement, so a recycled row never fires for the movement it
 * showed before. The finish, pay-detail and QR views show only when the movement has entries in
 * the matching SKU list; the code never changes the review view's visibility.
 */
package com.melnevik.gpoint.ui.movement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.util.ImageOptions;

import java.util.List;

public final class MyPublishAdapter extends BaseAdapter {

    /**
     * Held as the reference passed to the constructor, so changes made to that list appear once
     * notifyDataSetChanged is called.
     */
    private List<Movement> movements;
    private Context context;
    private DisplayImageOptions imageLoader;
    /**
     * Package-private because the row button listeners read it at click time, so a listener set
     * after the rows are drawn still receives their taps.
     */
    MovementActionListener listener;

    public final Movement getMovement(int i) {
        return movements.get(i);
    }

    @Override
    public final int getCount() {
        return movements.size();
    }

    @Override
    public final long getItemId(int i) {
        // The position serves as the id, so an item's id changes when items are inserted or
        // removed before it.
        return i;
    }

    @Override
    public final Object getItem(int i) {
        return getMovement(i);
    }

    public final void setListener(MovementActionListener movementactionlistener) {
        listener = movementactionlistener;
    }

    public MyPublishAdapter(Context context1, List<Movement> list) {
        imageLoader = ImageOptions.getLoadingImageOptions();
        context = context1;
        movements = list;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        // Only a new row is inflated and has its child views looked up; a recycled row reuses the
        // holder stored in its tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_my_publish, viewgroup, false);
            MyPublishViewHolder holder = new MyPublishViewHolder();
            holder.poster = (ImageView) view.findViewById(R.id.iv_pic);
            holder.title = (TextView) view.findViewById(R.id.txt_title);
            holder.scanView = (TextView) view.findViewById(R.id.txt_scan);
            holder.payDetailView = (TextView) view.findViewById(R.id.txt_pay_detail);
            holder.finishView = (TextView) view.findViewById(R.id.txt_finish);
            holder.reviewView = (TextView) view.findViewById(R.id.txt_review);
            holder.divider = view.findViewById(R.id.view_divider);
            view.setTag(holder);
        }
        final MyPublishViewHolder holder = (MyPublishViewHolder) view.getTag();

        final Movement movement = getMovement(i);
        ImageLoader.getInstance().displayImage(movement.getPosterUrlFull(), holder.poster, imageLoader);
        holder.title.setText(movement.getName());
        holder.reviewView
                .setOnClickListener(new ReviewButtonListener(this, movement));

        // All three optional actions are hidden first because a recycled row may still show
        // another movement's actions. For example, a row that showed end SKUs and is reused for a
        // movement with an empty end list keeps finishView GONE.
        holder.finishView.setVisibility(View.GONE);
        holder.payDetailView.setVisibility(View.GONE);
        holder.scanView.setVisibility(View.GONE);
        if (movement.getEndSku() != null && movement.getEndSku().size() > 0) {
            holder.finishView.setVisibility(View.VISIBLE);
        }
        if (movement.getQrCodeSku() != null && movement.getQrCodeSku().size() > 0) {
            holder.scanView.setVisibility(View.VISIBLE);
        }
        if (movement.getAllSku() != null && movement.getAllSku().size() > 0) {
            holder.payDetailView.setVisibility(View.VISIBLE);
        }
        holder.finishView
                .setOnClickListener(new EndButtonListener(this, movement));
        holder.payDetailView
                .setOnClickListener(new PayDetailButtonListener(this, movement));
        holder.scanView
                .setOnClickListener(new QrCodeButtonListener(this, movement));
        // Only the last row hides its divider; with 5 movements, that is position 4.
        if (i == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
