package com.melnevik.gpoint.ui.movement;

import android.content.Intent;
import android.view.View;

import com.melnevik.gpoint.util.UiHelper;

import java.util.ArrayList;

/**
 * A tap on a picture of the detail's picture row opens the album with the movement's pictures.
 */
final class FeeImageClickListener implements View.OnClickListener {

    FeeImageClickListener(final MovementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Copied into an ArrayList so the extra is passed as a Serializable, whatever List type
        // the movement holds.
        this.activity.startActivity(new Intent(this.activity, AlbumActivity.class)
                .putExtra("Datas", new ArrayList<>(this.activity.movement.getFeeContainImgList())));
        UiHelper.overrideTransition(this.activity, 2);
    }

    final MovementDetailActivity activity;
}
