/*
 * Looks up the member at the given position through the activity adapter's getMember and passes it
 * with the activity to InsuranceMenberManagerActivity.showDeleteDialog.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.entity.UserMemberListEntityWrapper;

final class InsuranceMemberItemLongClickListener
    implements com.baoyz.swipemenulistview.h
{

    final InsuranceMenberManagerActivity activity;

    InsuranceMemberItemLongClickListener(InsuranceMenberManagerActivity insurancemenbermanageractivity)
    {
        activity = insurancemenbermanageractivity;
    }

    @Override
    public final boolean a(int i)
    {
        UserMemberListEntityWrapper.UserMember member = activity.adapter.getMember(i);
        InsuranceMenberManagerActivity.showDeleteDialog(activity, member);
        // The result is false for every position.
        return false;
    }
}
