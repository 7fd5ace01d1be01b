/*
 * Handles a tap on a list row's favorite control. When the user is logged in, it flips the
 * movement's favorite flag and icon right away, then sends the new state to the member API with
 * success and error callbacks bound to the adapter. When the user is logged out, it shows a toast
 * and opens the login screen instead.
 */
package com.melnevik.gpoint.ui.movement;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppBootstrap;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.model.entity.Movement;
import com.melnevik.gpoint.ui.member.LoginActivity;
import com.melnevik.gpoint.util.CommonUtils;
import com.melnevik.gpoint.util.UiHelper;
import com.melnevik.gpoint.util.ViewAnimations;

import java.lang.ref.WeakReference;

final class FavoriteClickListener implements View.OnClickListener {
    final MovementListAdapter adapter;
    final Movement movement;
    final ImageView favoriteIcon;
    FavoriteClickListener(MovementListAdapter adapterIn, Movement movement, ImageView icon) {
        this.adapter = adapterIn;
        this.movement = movement;
        this.favoriteIcon = icon;
    }

    @Override
    public void onClick(View view) {
        // A tap that CommonUtils.isFastClick(400L) reports as a fast repeat is dropped, so a quick
        // double tap doesn't fire two opposite requests.
        if (!CommonUtils.isFastClick(400L)) {
            // 反相
            boolean isFav = !movement.isFavorite();
            if (AppState.getInstance().isLoggedIn()) {
                // The model and icon change before the request returns; the failure callback only
                // shows a toast and does not restore the old state.
                movement.setIsFavorite(isFav);
                if (isFav) {
                    favoriteIcon.setImageResource(R.drawable.pic_movement_list_fav_on);
                } else {
                    favoriteIcon.setImageResource(R.drawable.pic_movement_list_fav);
                }
                ViewAnimations.scaleInFrom(favoriteIcon, 0.5f);

                // The adapter's context is cast to Activity here and in the login branch, so the
                // adapter must be built with an Activity context or this throws
                // ClassCastException.
                AppBootstrap.getInstance().setCurrentActivity(new WeakReference<Activity>((Activity) adapter.context));
                AppBootstrap.getInstance().getMemberApi().setFavorite(movement.getActivityId() + "",
                        isFav,
                        new FavoriteSuccessCallback(adapter),
                        new FavoriteErrorCallback(adapter),
                        adapter);

            } else {
                UiHelper.showToast("请先登录");
                LoginActivity.start((Activity) adapter.context, -1);
            }
        }
    }
}
