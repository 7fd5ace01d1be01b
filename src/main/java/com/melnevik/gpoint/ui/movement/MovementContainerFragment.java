/*
 * Hosts one child fragment in R.id.layout_fragment and replaces it when the relogin broadcast
 * arrives. A logged-in user gets a fresh instance of the class given to setFragmentClass, and
 * anyone else gets MovementMemberFragment. The receiver is registered in onActivityCreated and
 * unregistered in onDestroy, so broadcasts reach reloadContent only between those two calls.
 */
package com.melnevik.gpoint.ui.movement;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.model.AppState;
import com.melnevik.gpoint.ui.BaseFragment;

public class MovementContainerFragment extends BaseFragment {
	/**
	 * Built by reflection in reloadContent, so the class needs a public no-argument constructor;
	 * while it is null, a reload for a logged-in user replaces nothing.
	 */
	private Class<? extends Fragment> fragmentClass;
	private BroadcastReceiver reloginReceiver = new ReloginReceiver(this);
	private IntentFilter reloginFilter = new IntentFilter("com.melnevik.gpoint.action.broadcast.relogin");

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_fragment, null);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getActivity().registerReceiver(reloginReceiver, reloginFilter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(reloginReceiver);
	}

	public final void setFragmentClass(Class<? extends Fragment> fragment) {
		fragmentClass = fragment;
	}

	public final void reloadContent() {
		try {
			AppState appState = AppState.getInstance();
			if (appState.isLoggedIn()) {
				if (fragmentClass != null)
					getChildFragmentManager().beginTransaction().replace(R.id.layout_fragment, fragmentClass.newInstance()).commit();
			} else {
				MovementMemberFragment fragment = new MovementMemberFragment();
				getChildFragmentManager().beginTransaction().replace(R.id.layout_fragment, fragment).commit();
			}
		} catch (Exception ex) {
			// Reached when newInstance or the transaction throws, for example for a class without
			// an accessible no-argument constructor; the current child stays in place.
			return;
		}
	}
}
