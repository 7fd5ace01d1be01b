/*
 * Click handler that toggles whether the order uses insurance, redraws the insurance state and
 * logs an analytics event.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class InsuranceSwitchClickListener implements android.view.View.OnClickListener {
    final MovementOrderActivity activity;

    InsuranceSwitchClickListener(final MovementOrderActivity orderactivity) {
        activity = orderactivity;
    }

    @Override
    public final void onClick(final View view) {
        // The flag is flipped before refreshInsuranceState so the refresh sees the new value.
        // PayClickListener reads the same flag when checking the form.
        activity.useInsurance = !activity.useInsurance;
        activity.refreshInsuranceState();
        MobclickAgent.onEvent(activity, "order_insurance");
    }
}
