package com.melnevik.gpoint.util;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Short view animations shared by the screens.
 */
public final class ViewAnimations {

    /**
     * Every animation here runs for 300 ms.
     */
    private static final long DURATION = 300L;

    private ViewAnimations() {
    }

    /** Scales the view from the given scale back to its full size. */
    public static void scaleInFrom(View view, float fromScale) {
        // Both axes scale on one set, so they start and end together.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", fromScale, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", fromScale, 1f));
        set.setDuration(DURATION).start();
    }

    /** Shows the view fading in; the listener, if any, gets the view when the fade ends. */
    public static void fadeIn(View view, View.OnClickListener onEnd) {
        // The view is made visible before the fade starts; a GONE view would fade in without being
        // drawn.
        view.setVisibility(View.VISIBLE);
        fade(view, 0f, 1f, View.VISIBLE, onEnd);
    }

    /** Fades the view out and hides it; the listener, if any, gets the view then. */
    public static void fadeOut(View view, View.OnClickListener onEnd) {
        fade(view, 1f, 0f, View.GONE, onEnd);
    }

    private static void fade(final View view, float from, float to, final int endVisibility,
            final View.OnClickListener onEnd) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", from, to).setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Visibility changes only when the fade ends, so a view fading out keeps its place
                // until then.
                view.setVisibility(endVisibility);
                if (onEnd != null) {
                    onEnd.onClick(view);
                }
            }
        });
        animator.start();
    }

    /** Once laid out, the view shows sliding up from below its place. */
    public static void animateOnPost(final View view) {
        // Posted so the view has been laid out and getHeight is its measured height; before layout
        // it is 0 and the view would not move. With a height of 120 it starts 120 px lower.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0f).setDuration(DURATION).start();
            }
        });
    }

    /** Moves the view from the given vertical offset back to its place. */
    public static void postScaleIn(final View view, final float fromTranslationY) {
        view.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the pending layout pass; the offset is in pixels and
                // only translationY changes.
                ObjectAnimator.ofFloat(view, "translationY", fromTranslationY, 0f).setDuration(DURATION).start();
            }
        });
    }
}
