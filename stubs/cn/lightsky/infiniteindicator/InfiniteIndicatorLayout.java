// Stand-in replacement for the InfiniteIndicator library (cn.lightsky.infiniteindicator), written from this app's callers.
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import cn.lightsky.infiniteindicator.b.h;

/**
 * A pager of picture pages with a row of dots; it loops round unless told not to (e()), and
 * can turn its pages by itself every few seconds (a() starts, b() stops).
 */
public class InfiniteIndicatorLayout extends FrameLayout {
    private static final int LOOPS = 200;
    private static final long INTERVAL = 3000;
    private final List<h> pages = new ArrayList<>();
    private final ViewPager pager;
    private final Dots dots;
    private boolean loop = true, playing;
    private d_2 endListener;
    private float downX;
    private boolean downOnLast;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (playing && pages.size() > 1) {
                c();
                postDelayed(this, INTERVAL);
            }
        }
    };

    public InfiniteIndicatorLayout(Context context) {
        this(context, null);
    }

    public InfiniteIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return loop && pages.size() > 1 ? pages.size() * LOOPS : pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = pages.get(position % pages.size()).view();
                container.addView(v, new ViewGroup.LayoutParams(-1, -1));
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                dots.invalidate();
            }
        });
        addView(pager, new LayoutParams(-1, -1));
        dots = new Dots(context);
        addView(dots, new LayoutParams(-1, dp(20), Gravity.BOTTOM));
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private int current() {
        return pages.isEmpty() ? 0 : pager.getCurrentItem() % pages.size();
    }

    private void refresh() {
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(loop && pages.size() > 1 ? pages.size() * (LOOPS / 2) : 0, false);
        dots.invalidate();
    }

    /** Adds a page at the end. */
    public void a(h page) {
        pages.add(page);
        refresh();
    }

    public void a(d_2 listener) {
        endListener = listener;
    }

    public void a(b_2 position) {
        ((LayoutParams) dots.getLayoutParams()).gravity = position == b_2.Center_Top ? Gravity.TOP : Gravity.BOTTOM;
        dots.requestLayout();
    }

    /** Stops looping: the pages run from the first to the last. */
    public void e() {
        loop = false;
        refresh();
    }

    /** Turns to the next page. */
    public void c() {
        if (!pages.isEmpty() && (loop || pager.getCurrentItem() < pages.size() - 1)) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
    }

    /** Removes every page. */
    public void f() {
        pages.clear();
        refresh();
    }

    /** Rebuilds the pages and goes back to the first. */
    public void g() {
        refresh();
    }

    /** Starts turning pages by itself. */
    public void a() {
        playing = true;
        removeCallbacks(turn);
        postDelayed(turn, INTERVAL);
    }

    /** Stops turning pages by itself. */
    public void b() {
        playing = false;
        removeCallbacks(turn);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downOnLast = !loop && !pages.isEmpty() && pager.getCurrentItem() == pages.size() - 1;
            removeCallbacks(turn);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (playing) postDelayed(turn, INTERVAL);
            // A swipe on past the last page of a pager that does not loop reports the end.
            if (action == MotionEvent.ACTION_UP && downOnLast && endListener != null
                    && downX - ev.getX() > 2 * ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                endListener.a();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    /** One dot per page, the current one solid. */
    private final class Dots extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Dots(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int n = pages.size();
            if (n < 2) return;
            float r = dp(3), gap = dp(10), x = (getWidth() - (n - 1) * gap) / 2f, y = getHeight() / 2f;
            for (int i = 0; i < n; i++) {
                paint.setColor(i == current() ? Color.WHITE : 0x88FFFFFF);
                canvas.drawCircle(x + i * gap, y, r, paint);
            }
        }
    }
}
