/*
 * Fragment wrapping a ViewMulSwitcher that starts in the loading state. Its retry button is
 * forwarded to a listener that the owner supplies through setRetryListener.
 */
package com.melnevik.gpoint.ui.movement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.ui.BaseFragment;
import com.melnevik.gpoint.ui.widget.ViewMulSwitcher;

public final class MovementStateFragment extends BaseFragment {
    ViewMulSwitcher switcher;
    View.OnClickListener retryListener;


    /**
     * Can be called before or after the view exists, because StateRetryClickListener reads this
     * field only when retry is tapped.
     */
    public final void setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    @Override
    final public View onCreateView(LayoutInflater inflater, ViewGroup containter, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout parameters of the XML root are not applied.
        return inflater.inflate(R.layout.view_view_mul_switcher, null);
    }

    @Override
    final public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        switcher = (ViewMulSwitcher) getView().findViewById(R.id.viewMulSwitcher);
        switcher.showLoading();
        switcher.setRetryListener(new StateRetryClickListener(this));
    }

    public final void resetSwitcher() {
        if (switcher != null) {
            switcher.showError();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
