/*
 * Opens the map detail screen for the current movement, passing its latitude, longitude, landmark
 * and location. activity.movement must already be set when the click arrives.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.melnevik.gpoint.ui.map.MapDetailActivity;

final class MapClickListener implements View.OnClickListener {

    MapClickListener(final MovementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        MapDetailActivity.start(this.activity, this.activity.movement.getLatitude(), this.activity.movement.getLongitude(), this.activity.movement.getLandmark(), this.activity.movement.getLocation());
    }

    final MovementDetailActivity activity;

}
