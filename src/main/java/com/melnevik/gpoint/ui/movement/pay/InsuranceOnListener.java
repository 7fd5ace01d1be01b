/*
 * Click handler on the order form that enables the insurance switch. It leaves the useInsurance
 * flag unchanged and has the same body as InsuranceOffListener.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class InsuranceOnListener implements android.view.View.OnClickListener {
    final MovementOrderActivity activity;

    InsuranceOnListener(final MovementOrderActivity orderactivity) {
        activity = orderactivity;
    }

    @Override
    public final void onClick(final View view) {
        activity.insuranceSwitch.setEnabled(true);
    }
}
