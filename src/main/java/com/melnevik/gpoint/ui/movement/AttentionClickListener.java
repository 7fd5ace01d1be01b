/*
 * Click handler that opens the attention list screen, passing the activity that currently hosts
 * the given favorites fragment.
 */
package com.melnevik.gpoint.ui.movement;

import android.view.View;

import com.melnevik.gpoint.ui.member.MyAttentionListActivity;

final class AttentionClickListener implements View.OnClickListener
{
    final MyFavFragment fragment;
    
    AttentionClickListener(final MyFavFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        MyAttentionListActivity.start(this.fragment.getActivity());
    }
}
