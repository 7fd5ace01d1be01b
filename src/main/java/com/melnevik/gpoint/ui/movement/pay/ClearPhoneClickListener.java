/*
 * Click handler on the order form that empties the contact phone input.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class ClearPhoneClickListener implements android.view.View.OnClickListener {
    final MovementOrderActivity activity;

    ClearPhoneClickListener(final MovementOrderActivity orderactivity) {
        activity = orderactivity;
    }

    @Override
    public final void onClick(final View view) {
        // Once the field is cleared, PayClickListener refuses to submit until it is filled again.
        activity.userPhoneInput.setText("");
    }
}
