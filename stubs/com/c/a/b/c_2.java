// Stand-in replacement for the shared-element activity transition library named com.c.a in this app, written from this app's callers.
package com.c.a.b;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.c.a.a.h;
import com.c.a.b_2;
import com.transition.anim.listener.TransitionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the shared-element transition in the started activity: a(Activity) moves and scales the
 * matching view from where the shared view stood to its own place; b(Activity) moves it back and
 * then finishes the activity. The field a is true while the transition runs forward.
 */
public final class c_2 {
    public static boolean a = true;
    private static final List<h> listeners = new ArrayList<>();
    private static final List<TransitionAdapter> adapters = new ArrayList<>();
    private static Activity owner;

    private c_2() {
    }

    private static void dropStale() {
        if (owner != null && owner.isFinishing()) {
            listeners.clear();
            adapters.clear();
            owner = null;
        }
    }

    public static void a(h listener) {
        dropStale();
        listeners.add(listener);
    }

    public static void a(TransitionAdapter listener) {
        dropStale();
        adapters.add(listener);
    }

    /** Runs the transition forward once the activity's views are laid out. */
    public static void a(final Activity activity) {
        owner = activity;
        final View target = target(activity);
        if (target == null) return;
        target.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                target.getViewTreeObserver().removeOnPreDrawListener(this);
                a = true;
                for (h l : listeners) l.a(activity.findViewById(android.R.id.content));
                run(activity, target, true);
                return true;
            }
        });
    }

    /** Runs the transition back, then finishes the activity without a window animation. */
    public static void b(Activity activity) {
        View target = target(activity);
        if (target == null) {
            finish(activity);
            return;
        }
        a = false;
        run(activity, target, false);
    }

    private static Bundle options(Activity activity) {
        return activity.getIntent() == null ? null : activity.getIntent().getBundleExtra(b_2.KEY);
    }

    private static View target(Activity activity) {
        Bundle options = options(activity);
        return options == null ? null : activity.findViewById(options.getInt("id"));
    }

    private static void run(final Activity activity, final View target, final boolean enter) {
        int[] from = options(activity).getIntArray("rect");
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        target.setPivotX(0);
        target.setPivotY(0);
        final float dx = from[0] - at[0] - target.getTranslationX(), dy = from[1] - at[1] - target.getTranslationY();
        final float sx = target.getWidth() == 0 ? 1 : from[2] / (float) target.getWidth();
        final float sy = target.getHeight() == 0 ? 1 : from[3] / (float) target.getHeight();
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(anim -> {
            float f = anim.getAnimatedFraction(), away = enter ? 1 - f : f;
            target.setTranslationX(dx * away);
            target.setTranslationY(dy * away);
            target.setScaleX(1 + (sx - 1) * away);
            target.setScaleY(1 + (sy - 1) * away);
            for (h l : new ArrayList<>(listeners)) l.a(target, animator, f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator anim) {
                for (h l : new ArrayList<>(listeners)) l.a(target, anim);
            }

            @Override
            public void onAnimationEnd(Animator anim) {
                for (h l : new ArrayList<>(listeners)) l.b(target, anim);
                for (TransitionAdapter l : new ArrayList<>(adapters)) l.onTransitionEnd(anim, null, enter);
                if (!enter) finish(activity);
            }
        });
        animator.start();
    }

    private static void finish(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
        if (owner == activity) {
            listeners.clear();
            adapters.clear();
            owner = null;
        }
    }
}
