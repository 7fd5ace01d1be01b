/*
 * Handles taps on the home list and opens the movement's detail screen. It passes the tapped row's
 * poster image so the detail screen can animate from it.
 */
package com.melnevik.gpoint.ui.home;

import android.view.View;
import android.widget.AdapterView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.ui.movement.MovementDetailActivity;
import com.melnevik.gpoint.util.CommonUtils;

/**
 * Opens a hot movement of the home page; the banner header row is not a movement and is skipped.
 */
final class MovementItemClickListener implements AdapterView.OnItemClickListener {
    final HomeInfoFragment homeFragment;

    MovementItemClickListener(HomeInfoFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getAdapter().getItem(position);
        // The fast-click check also drops repeated taps, so one tap opens one detail screen.
        if (item instanceof Movement && !CommonUtils.isFastClick()) {
            Movement movement = (Movement) item;
            // The activity id is passed as a string, built by appending an empty string to the
            // int.
            MovementDetailActivity.startWithTransition(homeFragment.getActivity(), movement.getActivityId() + "",
                    view.findViewById(R.id.iv_pic), movement.getPosterUrlFull());
        }
    }
}
