package com.melnevik.gpoint.ui;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments, shown inside a BaseFragmentActivity.
 */
public class BaseFragment extends Fragment {
}
