/*
 * Carries out the adapter's row actions on PublishPagingLoader's activity, which is read from the
 * loader on each call. Review opens MovementReviewListActivity with the movement. Pay detail, end
 * and QR code call handleSkuAction with types 4, 2 and 1.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.entity.Movement;

final class ReviewListListener implements MovementActionListener {
    final PublishPagingLoader loader;

    ReviewListListener(PublishPagingLoader publishpagingloader) {
        loader = publishpagingloader;
    }

    @Override
    public final void onReview(Movement movement) {
        MovementReviewListActivity.start(loader.activity, movement);
    }

    @Override
    public final void onPayDetail(Movement movement) {
        loader.activity.handleSkuAction(movement, 4);
    }

    @Override
    public final void onEnd(Movement movement) {
        loader.activity.handleSkuAction(movement, 2);
    }

    @Override
    public final void onQrCode(Movement movement) {
        loader.activity.handleSkuAction(movement, 1);
    }
}
