/*
 * Asks the insurance member list activity to load its members again when the bound view is
 * clicked.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class MemberListRefreshListener implements View.OnClickListener {

  final InsuranceMenberListActivity activity;

  MemberListRefreshListener(InsuranceMenberListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.reloadMembers();
  }
}
