package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

/**
 * Closes the owning member list activity.
 */
final class FinishClickListener2 implements View.OnClickListener {

  final InsuranceMenberListActivity activity;

  FinishClickListener2(InsuranceMenberListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
