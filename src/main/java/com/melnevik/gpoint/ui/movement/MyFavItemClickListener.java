/*
 * Row click handler for the favorites list: it opens the movement's detail screen with a
 * transition from the row's poster image view, passing the activity id and poster URL.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;
import android.widget.AdapterView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.ui.widget.pagingListVIew.ItemClickListener;
import com.melnevik.gpoint.util.CommonUtils;

final class MyFavItemClickListener implements ItemClickListener
{
    final MyFavFragment fragment;
    
    MyFavItemClickListener(final MyFavFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int n) {
        // Rapid repeat taps are ignored through isFastClick. Positions at or past the adapter's
        // count are ignored too, so getItem is never asked for an index outside the list.
        if (!CommonUtils.isFastClick() && n < adapterView.getAdapter().getCount()) {
            final Movement movement = (Movement)adapterView.getAdapter().getItem(n);
            MovementDetailActivity.startWithTransition(this.fragment.getActivity(), movement.getActivityId() + "", view.findViewById(R.id.iv_pic), movement.getPosterUrlFull());
        }
    }
}
