/*
 * Closes the insurance member list screen when the bound view is clicked.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class MemberListFinishClickListener implements View.OnClickListener {

  final InsuranceMenberListActivity activity;

  MemberListFinishClickListener(InsuranceMenberListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
