// Stand-in replacement for the DragTopLayout library (github.chenupt.dragtoplayout), written from this app's callers.
package github.chenupt.dragtoplayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a top view (first child) and a content view (second child). The content sits below the
 * top view when expanded and covers it when collapsed; a vertical drag on the content moves it
 * between the two. While collapsed, a drag down is only taken when the content reports (through
 * a(boolean)) that its list is scrolled to the top.
 */
public class DragTopLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private View topView, contentView;
    private int contentTop = -1;
    private float downY;
    private boolean touchMode = true;
    private e_2 state = e_2.EXPANDED;

    public DragTopLayout(Context context) {
        this(context, null);
    }

    public DragTopLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == contentView;
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return topHeight();
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return Math.max(0, Math.min(top, topHeight()));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                contentTop = top;
                state = e_2.SLIDING;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                boolean expand = yvel > 0 || (yvel == 0 && contentTop > topHeight() / 2);
                dragHelper.settleCapturedViewAt(releasedChild.getLeft(), expand ? topHeight() : 0);
                ViewCompat.postInvalidateOnAnimation(DragTopLayout.this);
            }

            @Override
            public void onViewDragStateChanged(int dragState) {
                if (dragState == ViewDragHelper.STATE_IDLE) {
                    state = contentTop <= 0 ? e_2.COLLAPSED : e_2.EXPANDED;
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topView = getChildAt(0);
        contentView = getChildAt(1);
    }

    private int topHeight() {
        return topView == null ? 0 : topView.getHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (contentView == null) return;
        if (state == e_2.EXPANDED) contentTop = topHeight();
        else if (state == e_2.COLLAPSED) contentTop = 0;
        contentView.layout(contentView.getLeft(), contentTop, contentView.getRight(), contentTop + (bottom - top));
    }

    /** The content's state: expanded, collapsed or sliding. */
    public e_2 a() {
        return state;
    }

    /** Told by the content whether its list stands at its top, so a drag down may expand. */
    public DragTopLayout a(boolean touchMode) {
        this.touchMode = touchMode;
        return this;
    }

    public void setCollapsed(boolean collapsed) {
        if (contentView == null) return;
        if (getHeight() == 0) {
            state = collapsed ? e_2.COLLAPSED : e_2.EXPANDED;
            requestLayout();
        } else if (dragHelper.smoothSlideViewTo(contentView, contentView.getLeft(), collapsed ? 0 : topHeight())) {
            state = e_2.SLIDING;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (state == e_2.COLLAPSED && (!touchMode || ev.getY() < downY)) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state == e_2.COLLAPSED && !touchMode) {
            dragHelper.cancel();
            return false;
        }
        dragHelper.processTouchEvent(ev);
        return true;
    }
}
