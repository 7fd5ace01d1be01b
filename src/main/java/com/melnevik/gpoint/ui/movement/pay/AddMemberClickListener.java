/*
 * Opens the member edit screen when the add control in the insurance member list is clicked, using
 * the list activity as the starting context.
 */
package com.melnevik.gpoint.ui.movement.pay;

import android.view.View;

final class AddMemberClickListener implements View.OnClickListener {

  final InsuranceMenberListActivity activity;

  AddMemberClickListener(InsuranceMenberListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    InsuranceMenberEditActivity.start(activity);
  }
}
