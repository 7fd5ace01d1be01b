/*
 * Forwards a tap on a row's QR view to the adapter's listener as onQrCode with that row's
 * movement. The listener is read at click time, so the tap does nothing while none is set.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.melnevik.gpoint.model.entity.Movement;

final class QrCodeButtonListener implements android.view.View.OnClickListener {

    final Movement movement;
    final MyPublishAdapter adapter;

    QrCodeButtonListener(MyPublishAdapter movementadapter2, Movement movement) {
        adapter = movementadapter2;
        this.movement = movement;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onQrCode(movement);
        }
    }
}
