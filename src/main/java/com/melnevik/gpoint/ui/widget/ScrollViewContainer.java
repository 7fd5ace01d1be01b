/*
 * Stacks its first child, a ScrollView, above its second, a ProgressWebView, and slides both
 * vertically by offsetY so that either one fills the view. dispatchTouchEvent turns vertical drags
 * into changes of offsetY between 0 and minus a child's height and relayouts on each move.
 * onLayout then places the second child directly below the first at that offset. On release, or
 * from scrollToBottom and close, a direction is stored in scrollState and the ScrollTimer starts,
 * posting ticks to the ScrollHandler created in init. onMeasure must run before layout, because it
 * captures both children and sets their touch listeners.
 */
package com.melnevik.gpoint.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class ScrollViewContainer extends RelativeLayout {

    private boolean dragEnabled;
    private boolean measured;
    View scrollView;
    View webView;
    private int measuredHeight;
    private int measuredWidth;
    float offsetY;
    private int hiddenOffset;
    private float lastTouchY;
    private VelocityTracker velocityTracker;
    private int moveCount;
    boolean topEnabled;
    boolean bottomEnabled;
    IntroWidgetListener scrollListener;
    ScrollMarker scrollMarker;

    /**
     * Direction of the timer-driven slide: 0 heads toward the second child, 1 back toward offset
     * 0, and 2 is the value from init and resetScrollState.
     */
    int scrollState;
    ScrollTimer scrollTimer;
    private Handler handler;
    private View.OnTouchListener topTouchListener;
    private View.OnTouchListener bottomTouchListener;

    /**
     * 0 while the first child is shown, 1 once a drag reaches a child's limit; it selects which
     * drag branch in dispatchTouchEvent applies.
     */
    int position;

    static int resetScrollState(ScrollViewContainer container) {
        container.scrollState = 2;
        return 2;
    }

    public ScrollViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollViewContainer(Context context) {
        super(context);
        init();
    }

    private void init() {
        measured = false;
        dragEnabled = true;
        hiddenOffset = 0;
        scrollState = 2;
        position = 0;
        handler = new ScrollHandler(this);
        scrollTimer = new ScrollTimer(this, handler);
        topTouchListener = new ScrollBottomTouchListener(this);
        bottomTouchListener = new ScrollTopTouchListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The tracker is obtained once and cleared on later gestures, so its velocity
                // reflects only the current gesture.
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                lastTouchY = event.getY();
                velocityTracker.addMovement(event);
                moveCount = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(event);

                // Top drag needs moveCount already positive, so the first move after a down only
                // counts and dragging starts on the second move. offsetY is clamped between minus
                // the first child's height and 0.
                if (topEnabled && position == 0 && moveCount > 0) {
                    offsetY += event.getY() - lastTouchY;
                    if (offsetY > 0) {
                        offsetY = 0f;
                        position = 0;
                    } else if (offsetY < -(scrollView.getHeight() / 1)) {
                        offsetY = -(scrollView.getHeight() / 1);
                        position = 1;
                    }
                    // Once the panel has moved more than 8 px, the event becomes a cancel so the
                    // child stops handling its own scroll or click.
                    if (offsetY < -8f) {
                        event.setAction(MotionEvent.ACTION_CANCEL);
                    }
                } else if (bottomEnabled && position == 1 && moveCount == 0) {
                    offsetY += event.getY() - lastTouchY;
                    if (offsetY < -(webView.getHeight())) {
                        offsetY = -(webView.getHeight());
                        position = 1;
                    } else if (offsetY > 0f) {
                        offsetY = 0f;
                        position = 0;
                    }
                    // Example: with a 1000 px second child, offsetY above -992 means the user
                    // pulled down more than 8 px, so the child's gesture is cancelled.
                    if (offsetY > 0 - webView.getHeight() + 8) {
                        event.setAction(MotionEvent.ACTION_CANCEL);
                    }
                } else {
                    moveCount++;
                }
                lastTouchY = event.getY();
                // Each move requests a layout so onLayout repositions both children at the new
                // offsetY.
                requestLayout();
                break;
            case MotionEvent.ACTION_UP:
                lastTouchY = event.getY();
                velocityTracker.addMovement(event);
                // Velocity is in pixels per 700 ms, the unit the 500 threshold below is compared
                // in.
                velocityTracker.computeCurrentVelocity(700);
                float velocityY = velocityTracker.getYVelocity();
                // A snap starts only when the release is between the rest positions 0 and minus
                // the second child's height. Example with a 1000 px second child: a slow release
                // at -600 is past -500 and sets 0, while one at -300 sets 1.
                if (offsetY != 0 && offsetY != -webView.getHeight()) {
                    // slow release snaps to the nearer half, a fling follows its direction
                    if (Math.abs(velocityY) < 500) {
                        if (offsetY <= -webView.getHeight() / 2) {
                            scrollState = 0;
                        } else if (offsetY > -(webView.getHeight() / 2)) {
                            scrollState = 1;
                        }
                    } else {
                        if (velocityY < 0) {
                            scrollState = 0;
                        } else {
                            scrollState = 1;
                        }
                    }
                    scrollTimer.start();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // A second finger sets moveCount to -1, so the next moves only count up, and the
                // first-child drag waits until moveCount is positive again.
                moveCount = -1;
                break;
            default:
        }
        // An exception from a child's dispatch is printed and dropped, and the container always
        // reports the event as consumed.
        try {
            super.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: offsetY -300 with an 800 px first child places it at -300..500 and the second
        // child's top at 500. hiddenOffset, 0 from init, trims the second child's bottom.
        scrollView.layout(0, (int) offsetY, measuredWidth, (int) offsetY + scrollView.getMeasuredHeight());
        webView.layout(0, (int) offsetY + scrollView.getMeasuredHeight(), measuredWidth, (int) offsetY + scrollView.getMeasuredHeight() + webView.getMeasuredHeight() - hiddenOffset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs only on the first measure; later measures keep that size and those children, so
        // children added or replaced afterwards are not picked up. Needs at least two children,
        // the second a ProgressWebView.
        if (!measured) {
            this.measured = true;
            this.measuredHeight = getMeasuredHeight();
            this.measuredWidth = getMeasuredWidth();
            this.scrollView = getChildAt(0);
            this.webView = getChildAt(1);
            ((ProgressWebView) this.webView).getWebView().setOnTouchListener(bottomTouchListener);
            scrollView.setOnTouchListener(topTouchListener);
        }
    }

    public final void scrollToBottom() {
        ((ScrollView) scrollView).fullScroll(View.FOCUS_DOWN);
        // -1 is just off the 0 rest position, so the snap check and slide treat the view as
        // between rests, and state 0 heads toward the second child.
        offsetY = -1;
        scrollState = 0;
        scrollTimer.start();
    }

    public final void setScrollListener(IntroWidgetListener listener) {
        scrollListener = listener;
    }

    /**
     * Slides back to the first child; does nothing when it is already shown.
     */
    public final void close() {
        scrollState = 1;
        scrollTimer.start();
    }

}
