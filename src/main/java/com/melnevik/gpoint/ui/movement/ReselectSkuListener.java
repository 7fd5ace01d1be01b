/*
 * Receives a choice from the sku time dialog that SkuTimeClickListener opens. It stores the time
 * and sku on the detail activity, then refreshes the sku list without loading sku details.
 */
package com.melnevik.gpoint.ui.movement;

import hirondelle.date4j.DateTime;

import com.melnevik.gpoint.model.entity.SkuDetailEntityWrapper;

final class ReselectSkuListener implements OnSkuSelectedListener {
    ReselectSkuListener(final SkuTimeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onSkuSelected(final DateTime time, final SkuDetailEntityWrapper.SkuExt sku) {
        parent.activity.selectedSkuTimeCallback = time;
        parent.activity.selectedSku = sku;
        parent.activity.refreshSkuList();
    }

    final SkuTimeClickListener parent;
}
