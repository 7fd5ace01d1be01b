/*
 * A FrameLayout holding a content view plus loading, state and error views, of which one at a time
 * is shown by an alpha cross-fade in showView. activeView tracks which view is shown, and
 * hideAllViews and hideContent clear it. Public show requests are handed as runnables to a
 * single-thread executor, while setContentView, setLoadingView and setEmptyView swap the views
 * that later requests switch between. onFinishInflate builds the loading, state and error views,
 * so they exist only after inflation.
 */
package com.melnevik.gpoint.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.melnevik.gpoint.R;
import com.melnevik.gpoint.util.UiHelper;
import com.image.loader.LoadListener;
import com.image.loader.LoadRequest;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ViewMulSwitcher extends FrameLayout {

    View loadingView;
    View errorView;
    View contentView;
    int switchDelay = 500;
    View stateView;
    View.OnClickListener reloadListener;

    /**
     * One worker thread, so requests from showContent, showLoading, showEmpty and showError are
     * taken in the order they were made.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Static helper that switches to a view with no animation callback.
     */
    static void switchTo(ViewMulSwitcher switcher, View view) {
        switcher.showView(view, null);
    }

    public ViewMulSwitcher(Context context) {
        super(context);
    }

    public ViewMulSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewMulSwitcher(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setLongDuration() {
        switchDelay = 1500;
    }

    public final void setRetryListener(View.OnClickListener retry) {
        reloadListener = retry;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // With more than one declared child only a toast is shown, and no content view is taken,
        // because the check below needs exactly one child.
        if (this.getChildCount() > 1) {
            getContext().getApplicationContext();
            UiHelper.showToast("ViewMulSwitcher只能允许一个节点");
        }

        // The content child is read before the loading and error views are added, so index 0 is
        // the declared child.
        if (this.getChildCount() == 1) {
            contentView = getChildAt(0);
            // In the layout editor the content stays visible so it can be previewed.
            if (!this.isInEditMode()) {
                contentView.setVisibility(View.GONE);
            }
        }

        loadingView = View.inflate(getContext(), R.layout.view_loading_anim, null);
        addView(loadingView);
        // This call assigns stateView, which the visibility call below dereferences, so it must
        // come first.
        setLoadingView(new NoDataView(getContext(), null).getView());

        errorView = View.inflate(getContext(), R.layout.view_loading_error2, null);
        addView(errorView);

        loadingView.setVisibility(View.GONE);
        stateView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(new SwitcherClickListener(this));
    }

    /**
     * Replaces any earlier content view. The new one starts hidden until a show call fades it in,
     * and activeView is not changed here.
     */
    public final void setContentView(View view) {
        if (contentView != null) {
            removeView(contentView);
            contentView = null;
        }
        contentView = view;
        addView(contentView);
        contentView.setVisibility(View.GONE);
    }

    public final void reset() { hideAllViews(); }

    /**
     * Uses the same stateView slot as setEmptyView, so whichever runs last owns it. The given view
     * is put at index 0 inside a RefreshView and bound as its content, and the refresh callback
     * receives both this switcher and the RefreshView.
     */
    public final void setLoadingView(View view) {
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }

        RefreshView rv = new RefreshView(getContext());
        rv.setRefreshListener(new SwitcherRefreshCallback(this, rv));
        rv.addView(view, 0);
        rv.bindContentView(view);
        stateView = rv;
        addView(stateView);
        stateView.setVisibility(View.GONE);
    }

    public final void setEmptyView(View view) {
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
        stateView = view;
        addView(stateView);
        stateView.setVisibility(View.GONE);
    }

    /**
     * Every view field must be non-null here, so a content view has to exist from inflation or
     * setContentView. Clearing activeView makes the next showView fade its target in without
     * fading anything out.
     */
    public final void hideAllViews() {
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        stateView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        activeView = null;
    }

    private View activeView;

    final void showView(final View view, final Animator.AnimatorListener animator) {
        // A request for the view that is already active does nothing, so repeated calls do not
        // restart animations.
        if (activeView != view) {
            if (activeView != null) {
                final View viewToHide = activeView;
                ObjectAnimator ua = ObjectAnimator.ofFloat(viewToHide, "alpha", new float[]{1.0f, 0.0f}).setDuration(300L);
                ua.addListener(new HideOnEndListener(this, viewToHide));
                ua.start();
            }
            // The fade-out runs from 0 to 300 ms and the fade-in from 200 to 500 ms, so the two
            // overlap for 100 ms. HideOnEndListener receives the old view for the end of its fade.
            ObjectAnimator showView = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f, 1.0f}).setDuration(300L);
            showView.setStartDelay(200L);
            showView.addListener(new AnimationListenerProxy(this, view, animator));
            showView.start();

            // activeView changes at once, before either animation ends, so a second call during
            // the fade compares against the new view.
            activeView = view;
        }
    }

    public final void hideContent() {
        contentView.setVisibility(View.GONE);
        // activeView is cleared only when the content was active, so a later showView of the
        // content runs its fade again instead of being skipped.
        if (activeView == contentView) {
            activeView = null;
        }
    }

    public final void showContent(final Animator.AnimatorListener contentAnimator) {
        executor.execute(new SwitcherShowRunnable(this, contentAnimator));
    }

    public final void showContent() { showContent(null); }

    /**
     * Shows the content, then tells the listener the content's images are in place once it has
     * faded in.
     */
    public final void loadImage(final LoadListener listener) {
        // onStart is called on the caller's thread before the switch is queued. onComplete comes
        // from the fade-in's end callback and receives the same request object.
        final LoadRequest request = new LoadRequest(null, contentView);
        listener.onStart(request);
        showContent(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onComplete(request);
            }
        });
    }

    public final void showLoading() {
        // The content is hidden at once only when it is not the active view; active content stays
        // visible until the queued runnable switches away.
        if (activeView != contentView) {
            contentView.setVisibility(View.GONE);
        }
        executor.execute(new ShowLoadingRunnable(this));
    }

    public final void showEmpty() {
        executor.execute(new ShowEmptyRunnable(this));
    }

    public final void showError() {
        executor.execute(new ShowErrorRunnable(this));
    }

    public final View getLoadingView() {
        return loadingView;
    }

    public final View getErrorView() {
        return errorView;
    }
}
