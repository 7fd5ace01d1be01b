/*
 * Draws a vertical picker wheel. Item strings from a WheelAdapter are laid out as one multi-line
 * StaticLayout around currentItem, and the current item is drawn over it in its own layout with an
 * optional label. A centre drawable and top and bottom shades are painted on top. Touches feed a
 * GestureDetector, and pixel deltas go to doScroll, which turns them into item changes plus a
 * leftover scrollOffset. On release, finishScrolling snaps that leftover through Scroller runs and
 * scrollHandler messages, and stopScrolling drops the layouts so they are rebuilt.
 */
package com.melnevik.gpoint.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.melnevik.gpoint.R;

import java.util.LinkedList;
import java.util.List;

public class WheelView extends View {

    private StaticLayout itemsLayout;
    private StaticLayout labelLayout;
    private StaticLayout selectedLayout;

    public float textSize;
    /**
     * Computed once during construction, while textSize still has its default 0, so it is 0;
     * setting textSize later does not change it.
     */
    private final int itemPadding = (int) (textSize / 3);

    WheelAdapter adapter = null;

    /**
     * Pixel shift of the items from their resting row; a positive value moves items down, which
     * doScroll maps to earlier items.
     */
    int scrollOffset;
    int currentItem = 0;

    private int valueWidth = 0;
    private int labelWidth = 0;
    private int visibleItems = 5;

    private String label;
    private Drawable centerDrawable;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    private static final int[] SHADE_COLORS = new int[] { 0xAAFFFFFF, 0x33ffffff, 0x00ffffff };

    private GestureDetector gestureDetector;
    int scrollStart;
    Scroller scroller;
    boolean isScrolling;

    /**
     * Set once from the line spacing of itemsLayout; no method here resets it.
     */
    private int itemHeightCache = 0;
    boolean cyclic = false;

    private List<WheelChangeListener> listeners = new LinkedList<WheelChangeListener>();
    List<Object> scrollListeners = new LinkedList<Object>();

    private final int defaultIndex = 0;
    private final int secondaryIndex = 1;

    Handler scrollHandler;


    private GestureDetector.SimpleOnGestureListener gestureListener = new WheelGestureListener(this);

    /**
     * Example: 40 px items, currentItem 3, offset 0 and delta 90 give offset 90, count 2 and pos
     * 1. On a non-cyclic wheel that is not scrolling, newItem becomes 1 and the remaining offset
     * is 10.
     */
    static void doScroll(WheelView view, int delta) {
        int newItem = 0;
        view.scrollOffset += delta;
        // Integer division truncates toward zero, so count is the number of whole items passed in
        // either direction.
        int count = view.scrollOffset / view.getItemHeight();
        int pos = view.currentItem - count;
        // Cyclic wheels wrap pos into range; with 5 items, pos -2 becomes 3.
        if (view.cyclic && view.adapter.getItemsCount() > 0) {
            while (pos < 0) {
                pos += view.adapter.getItemsCount();
            }
            newItem = pos % view.adapter.getItemsCount();
        } else if (view.isScrolling) {
            if (pos < 0) {
                count = view.currentItem;
            } else if (pos >= view.adapter.getItemsCount()) {
                count = view.currentItem - view.adapter.getItemsCount() + 1;
                newItem = view.adapter.getItemsCount() - 1;
            } else {
                newItem = pos;
            }
        } else {
            // When not scrolling, the item is clamped but count is kept, so the whole offset is
            // consumed even past the ends.
            newItem = Math.min(Math.max(pos, 0), view.adapter.getItemsCount() - 1);
        }
        // Saved first because updateCurrentItem calls resetLayouts, which sets scrollOffset to 0.
        int offset = view.scrollOffset;
        if (newItem != view.currentItem) {
            view.updateCurrentItem(newItem);
        } else {
            view.invalidate();
        }
        // keep only the part of the offset that is left after moving by whole items
        view.scrollOffset = offset - view.getItemHeight() * count;
        // An offset larger than the view height is folded back to at most twice the height;
        // example: height 200 and offset 450 give 250.
        if (view.scrollOffset > view.getHeight()) {
            view.scrollOffset = view.scrollOffset % view.getHeight() + view.getHeight();
        }
    }

    /**
     * Raises isScrolling once. While it is set, buildLayouts keeps the current item in itemsLayout
     * and drops selectedLayout.
     */
    static void startScrolling(WheelView view) {
        if (!view.isScrolling) {
            view.isScrolling = true;
            for (Object listener : view.scrollListeners) {}
        }
    }

    static void scheduleDefaultScroll(WheelView view) {
        view.scheduleScroll(0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scrollHandler = new WheelScrollHandler(this);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollHandler = new WheelScrollHandler(this);
        init(context);
    }

    public WheelView(Context context) {
        super(context);
        scrollHandler = new WheelScrollHandler(this);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, gestureListener);
        // With long-press detection on, GestureDetector stops reporting scrolls after a held
        // press, so it is turned off.
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
    }

    public final void setAdapter(WheelAdapter wheelAdapter) {
        adapter = wheelAdapter;
        resetLayouts();
        invalidate();
    }

    public final void setLabel(String text) {
        if (label == null || !label.equals(text)) {
            label = text;
            // Only a changed label clears labelLayout, which is then rebuilt with the new text on
            // the next draw.
            labelLayout = null;
            invalidate();
        }
    }

    public final void addChangingListener(WheelChangeListener wheelChangeListener) {
        listeners.add(wheelChangeListener);
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    final void updateCurrentItem(int item) {
        // With no adapter or no items the call is ignored and no listener fires.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }

        // Out-of-range items wrap on cyclic wheels (with 5 items, -1 becomes 4 and 7 becomes 2);
        // other wheels ignore the call.
        if (item < 0 || item >= adapter.getItemsCount()) {
            if (cyclic) {
                while (item < 0) {
                    item += adapter.getItemsCount();
                }
                item %= adapter.getItemsCount();
            } else {
                return;
            }
        }
        // Listeners fire only on a real change, after the layouts are dropped and currentItem is
        // stored, so they see the new value.
        if (item != currentItem) {
            resetLayouts();
            currentItem = item;
            int current = currentItem;
            for (WheelChangeListener listener : listeners) {
                listener.onItemSelected(current);
            }
            invalidate();
        }
    }

    public final void setCurrentItem(int item) {
        updateCurrentItem(item);
    }

    public final void setCyclic() {
        cyclic = true;
        invalidate();
        // Dropping the layouts lets lines beyond the ends, blank before, be rebuilt with wrapped
        // items.
        resetLayouts();
    }

    private void resetLayouts() {
        itemsLayout = null;
        selectedLayout = null;
        scrollOffset = 0;
    }

    /**
     * Returns null for positions outside the items on a non-cyclic wheel, and buildItemsText
     * leaves those lines blank.
     */
    private String getItemText(int item) {
        String itemText = null;
        if (adapter != null && adapter.getItemsCount() != 0) {
            int count = adapter.getItemsCount();
            if ((item >= 0) && (item < count)) {
                itemText = adapter.getItem(item);
            } else if (cyclic) {
                while (item < 0) {
                    item += count;
                }
                itemText = adapter.getItem(item % count);
            }
        }
        return itemText;
    }

    private String buildItemsText(boolean includeCurrent) {
        StringBuilder itemsText = new StringBuilder();

        // Example: 5 visible items give 3 on each side, so the lines run from currentItem-3 to
        // currentItem+3, seven lines joined by six newlines.
        int maxVisibleItems = visibleItems / 2 + 1;
        int start = currentItem - maxVisibleItems;
        int end = currentItem + maxVisibleItems;

        for (int i = start; i <= end; i++) {
            // When the current item is left out, its line stays empty because selectedLayout draws
            // it separately.
            if (includeCurrent || i != currentItem) {
                String itemText = getItemText(i);
                if (itemText != null) {
                    itemsText.append(itemText);
                }
            }
            if (i < end) {
                itemsText.append("\n");
            }
        }
        return itemsText.toString();
    }

    private int getMaxTextLength() {
        if (adapter == null) {
            return 0;
        }
        // A positive maximum from the adapter is used as is; otherwise the longest text near the
        // current item is searched.
        int maxLength = adapter.getMaxLength();
        if (maxLength > 0) {
            return maxLength;
        }
        int maxValue = 0;
        // Example with 5 visible items: currentItem 0 scans items 0 to 4, and currentItem 10 scans
        // 8 to 14, capped at the item count.
        int startPos = Math.max(currentItem - visibleItems / 2, 0);
        String maxText = null;
        for (int i = startPos; i < Math.min(currentItem + visibleItems, adapter.getItemsCount()); i++) {
            String text = adapter.getItem(i);
            if (text != null && (maxText == null || maxText.length() < text.length())) {
                maxText = text;
            }
        }
        if (maxText != null) {
            maxValue = maxText.length();
        }
        return maxValue;
    }

    final int getItemHeight() {
        if (itemHeightCache != 0) {
            return itemHeightCache;
        } else if (itemsLayout != null && itemsLayout.getLineCount() > 2) {
            itemHeightCache = itemsLayout.getLineTop(2) - itemsLayout.getLineTop(1);
            return itemHeightCache;
        } else {
            return getHeight() / visibleItems;
        }
    }

    private TextPaint textPaint;
    private TextPaint labelPaint;

    private static final int ADDITIONAL_ITEMS_SPACE = 10;
    private static final int LABEL_OFFSET = 8;
    private static final int PADDING = 10;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Missing layouts are created here. A first draw with no value width runs measureWidth
        // with the current width, which also creates the paints and drawables used below.
        if (itemsLayout == null) {
            if (valueWidth == 0) {
                measureWidth(getWidth(), MeasureSpec.EXACTLY);
            } else {
                buildLayouts(valueWidth, labelWidth);
            }
        }
        if (valueWidth > 0) {
            canvas.save();
            canvas.translate(PADDING, -itemPadding);
            canvas.save();
            // Shifted up one line so the extra top row is out of view, and down by scrollOffset
            // for a scroll in progress.
            canvas.translate(0, -itemsLayout.getLineTop(1) + scrollOffset);
            textPaint.setColor(0xF0999999);
            textPaint.drawableState = getDrawableState();
            itemsLayout.draw(canvas);
            canvas.restore();
            labelPaint.setColor(0xFF000000);
            labelPaint.drawableState = getDrawableState();
            Rect bounds = new Rect();
            itemsLayout.getLineBounds(visibleItems / 2, bounds);
            if (labelLayout != null) {
                canvas.save();
                canvas.translate(itemsLayout.getWidth() + LABEL_OFFSET, bounds.top);
                labelLayout.draw(canvas);
                canvas.restore();
            }
            if (selectedLayout != null) {
                canvas.save();
                canvas.translate(0, bounds.top + scrollOffset);
                selectedLayout.draw(canvas);
                canvas.restore();
            }
            canvas.restore();
        }
        // The centre band is one item high around the middle, and each shade covers one visible
        // row at its edge.
        int center = getHeight() / 2;
        int offset = getItemHeight() / 2;
        centerDrawable.setBounds(0, center - offset, getWidth(), center + offset);
        centerDrawable.draw(canvas);
        topShadow.setBounds(0, 0, getWidth(), getHeight() / visibleItems);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - getHeight() / visibleItems, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    /**
     * Returns the width to use. As side effects it creates the paints and drawables on first call,
     * sets the background on every call, stores valueWidth and labelWidth, and builds the layouts.
     */
    private int measureWidth(int size, int mode) {
        int width = size;
        boolean recalculate;
        if (textPaint == null) {
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(textSize);
        }
        if (labelPaint == null) {
            labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            labelPaint.setTextSize(textSize);
            try {
                labelPaint.setShadowLayer(0.1f, 0, 0.1f, 0xFFC0C0C0);
            } catch (Exception e) {

            }
        }
        if (centerDrawable == null) {
            centerDrawable = getContext().getResources().getDrawable(R.drawable.wheel_val);
        }
        if (topShadow == null) {
            topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADE_COLORS);
            topShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        }
        if (bottomShadow == null) {
            bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADE_COLORS);
            bottomShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        }

        setBackgroundResource(R.drawable.wheel_bg);

        int maxLength = getMaxTextLength();
        if (maxLength > 0) {
            // Example: a maximum length of 4 and a digit width of 12.3 px give 4 * 13 = 52, plus
            // the 10 px extra space, so 62.
            valueWidth = (int) (maxLength * Math.ceil(Layout.getDesiredWidth("0", textPaint)));
        } else {
            valueWidth = 0;
        }
        valueWidth += ADDITIONAL_ITEMS_SPACE;

        labelWidth = 0;
        if (label != null && label.length() > 0) {
            labelWidth = (int) Math.ceil(Layout.getDesiredWidth(label, labelPaint));
        }

        // An exact width is always split; otherwise the desired width is used unless a smaller
        // AT_MOST limit applies. Example: value 62 and label 30 want 62+30+20+8 = 120, so an
        // AT_MOST limit of 100 keeps 100 and splits it.
        if (mode == MeasureSpec.EXACTLY) {
            recalculate = true;
        } else {
            int total = valueWidth + labelWidth + 2 * PADDING;
            int desired = Math.max(labelWidth > 0 ? total + LABEL_OFFSET : total, getSuggestedMinimumWidth());

            if (mode == MeasureSpec.AT_MOST && size < desired) {
                recalculate = true;
            } else {
                width = desired;
                recalculate = false;
            }
        }
        if (recalculate) {
            // Continuing the example: 100-8-20 = 72 px are shared in the old ratio, giving the
            // value 62*72/92 = 48 and the label 24. Without a label the value gets 72+8 = 80.
            int newWidthMinusPaddings = width - LABEL_OFFSET - 2 * PADDING;

            if (newWidthMinusPaddings <= 0) {
                labelWidth = valueWidth = 0;
            }
            if (labelWidth > 0) {
                valueWidth = (int) ((double) valueWidth * newWidthMinusPaddings / (valueWidth + labelWidth));
                labelWidth = newWidthMinusPaddings - valueWidth;
            } else {
                valueWidth = newWidthMinusPaddings + LABEL_OFFSET;
            }
        }
        if (valueWidth > 0) {
            buildLayouts(valueWidth, labelWidth);
        }

        return width;
    }

    /**
     * A layout is rebuilt only when missing or wider than the new width; a narrower one is widened
     * in place. Values are right-aligned against a label when there is one and centred otherwise,
     * and 25 px is added to every line.
     */
    private void buildLayouts(int valueWidth, int labelWidth) {
        if (itemsLayout == null || itemsLayout.getWidth() > valueWidth) {
            itemsLayout = new StaticLayout(buildItemsText(isScrolling), textPaint, valueWidth,
                    labelWidth > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER,
                    1, 25, false);
        } else {
            itemsLayout.increaseWidthTo(valueWidth);
        }

        // The selected text is laid out only while not scrolling; during a scroll selectedLayout
        // is dropped, and the items layout holds the current item instead.
        if (!isScrolling && (selectedLayout == null || selectedLayout.getWidth() > valueWidth)) {
            String text = adapter != null ? adapter.getItem(currentItem) : null;
            selectedLayout = new StaticLayout(text != null ? text : "",
                    labelPaint, valueWidth, labelWidth > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER,
                    1, 25, false);
        } else {
            if (isScrolling) {
                selectedLayout = null;
            } else {
                // Here selectedLayout is non-null and no wider than valueWidth, since the branch
                // above takes every other non-scrolling case.
                selectedLayout.increaseWidthTo(valueWidth);
            }
        }

        if (labelWidth > 0) {
            if (labelLayout == null || labelLayout.getWidth() > labelWidth) {
                labelLayout = new StaticLayout(label, labelPaint, labelWidth, Layout.Alignment.ALIGN_NORMAL, 1, 25, false);
            } else {
                labelLayout.increaseWidthTo(labelWidth);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = measureWidth(widthSize, widthMode);

        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Without an exact height: visible rows times item height, less twice itemPadding and
            // the 25 px line spacing. Example with 5 rows of 50 px: 250-0-25 = 225. Before
            // itemsLayout exists the height is 0.
            height = itemsLayout == null ? 0 : Math.max(getItemHeight() * visibleItems - itemPadding * 2 - 25, getSuggestedMinimumHeight());
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no adapter, every touch is consumed and ignored.
        if (adapter == null) {
            return true;
        }
        // An up event that the detector does not consume starts the snap; touches are always
        // reported as handled.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            finishScrolling();
        }
        return true;
    }

    /**
     * Both pending codes are removed first, so only the latest step message is queued.
     */
    final void scheduleScroll(int what) {
        cancelScheduled();
        scrollHandler.sendEmptyMessage(what);
    }

    final void cancelScheduled() {
        scrollHandler.removeMessages(defaultIndex);
        scrollHandler.removeMessages(secondaryIndex);
    }

    /**
     * Example: 40 px items, offset 25 and currentItem 2 of 10. The next item exists and 25 exceeds
     * 20, so the target becomes 25-41 = -16, run by the Scroller over 400 ms with message code 1
     * scheduled.
     */
    final void finishScrolling() {
        if (adapter != null) {
            scrollStart = 0;
            int minimum = scrollOffset;
            int itemHeight = getItemHeight();
            boolean needToIncrease = minimum > 0 ? currentItem < adapter.getItemsCount() :
                    currentItem > 0;
            // Past half an item, the target moves one item plus a pixel the other way so the wheel
            // lands on the neighbour; otherwise it returns to the current row.
            if ((cyclic || needToIncrease) && Math.abs((float) minimum) > (float) itemHeight / 2) {
                if (minimum < 0) {
                    minimum += itemHeight + 1;
                } else {
                    minimum -= itemHeight + 1;
                }
            }
            // A leftover of at most 1 px ends the scroll at once.
            if (Math.abs(minimum) > 1) {
                scroller.startScroll(0, 0, 0, minimum, 400);
                scheduleScroll(secondaryIndex);
            } else {
                stopScrolling();
            }
        }
    }

    /**
     * Clears isScrolling only if it was set, then always drops the layouts and offset so the next
     * draw rebuilds them with the selected item drawn separately.
     */
    final void stopScrolling() {
        if (isScrolling) {
            for (Object listener : scrollListeners) {

            }
            isScrolling = false;
        }
        resetLayouts();
        invalidate();
    }
}
