/*
 * Handles taps on the time-slot list of SkuTimeDialogFragment, keeping the fragment's selectedSku
 * and the adapter's selected slot in step.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;
import android.widget.AdapterView;

import com.melnevik.gpoint.model.entity.SkuDetailEntityWrapper;

//选中可选时段事件监听器
final class SkuItemClickListener implements AdapterView.OnItemClickListener {
    final SkuTimeDialogFragment fragment;
    SkuItemClickListener(SkuTimeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SkuDetailEntityWrapper.SkuExt oldSelectedSku = fragment.skuAdapter.getSelectedExt();
        SkuDetailEntityWrapper.SkuExt selectedSku = fragment.skuAdapter.getExt(position);
        // Compared by reference, so tapping the slot that is already selected returns before any
        // redraw.
        if (oldSelectedSku == selectedSku)
            return;
        // Both copies are updated because ConfirmClickListener reads the fragment's field, while
        // the adapter keeps its own.
        fragment.selectedSku = selectedSku;
        fragment.skuAdapter.setSelectedExt(selectedSku);
        fragment.skuAdapter.notifyDataSetChanged();
    }
}
