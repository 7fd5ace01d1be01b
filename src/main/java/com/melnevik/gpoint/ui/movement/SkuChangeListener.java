/*
 * Sku selection listener that stores the chosen time and sku on the detail activity and then calls
 * loadSkuDetails. ReselectSkuListener, by contrast, only refreshes the list.
 */
package com.melnevik.gpoint.ui.movement;

import hirondelle.date4j.DateTime;

import com.melnevik.gpoint.model.entity.SkuDetailEntityWrapper;

final class SkuChangeListener implements OnSkuSelectedListener {
    SkuChangeListener(final MovementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSkuSelected(final DateTime time, final SkuDetailEntityWrapper.SkuExt sku) {
        this.activity.selectedSkuTimeCallback = time;
        this.activity.selectedSku = sku;
        this.activity.loadSkuDetails();
    }

    final MovementDetailActivity activity;
}
