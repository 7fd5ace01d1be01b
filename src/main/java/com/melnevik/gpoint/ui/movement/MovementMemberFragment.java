/*
 * Fragment whose whole view is the login layout built by LoginLayoutHelper.
 */
package com.melnevik.gpoint.ui.movement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnevik.gpoint.ui.BaseFragment;
import com.melnevik.gpoint.ui.member.LoginLayoutHelper;

public final class MovementMemberFragment extends BaseFragment {
    LoginLayoutHelper memberView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new helper is built on every onCreateView, replacing any earlier one held in
        // memberView.
        memberView = new LoginLayoutHelper(getActivity());
        return memberView.getRootView();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // The SMS observer is unregistered on detach. The null check covers a fragment that is
        // detached before its view was ever created.
        if (memberView != null) {
            memberView.unregisterSmsObserver();
        }
    }
}
