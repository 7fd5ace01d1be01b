/*
 * Picking a sale row returns that SaleEntity to the calling activity under the extra "saleEntity"
 * with RESULT_OK and closes the screen. It reads the entity from the adapter that the list
 * callbacks installed on the activity.
 */
package com.melnevik.gpoint.ui.member;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class SaleItemClickListener implements AdapterView.OnItemClickListener {

    final SaleActivity activity;

    SaleItemClickListener(SaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent result = new Intent();
        result.putExtra("saleEntity", activity.adapter.getEntity(position));
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
