// Stand-in replacement for the SwipeMenuListView library (com.baoyz.swipemenulistview), written from this app's callers.
package com.baoyz.swipemenulistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * ListView whose rows slide left on a horizontal swipe to show the menu built by the creator;
 * a tap on a menu item tells the listener the row position.
 */
public class SwipeMenuListView extends ListView {
    private static final int UNDECIDED = 0, SWIPING = 1, OTHER = 2, CLOSING = 3;
    private c_2 creator;
    private SwipeMenuCreator menuCreator;
    private h listener;
    private final int slop;
    private float downX, downY;
    private int mode, startOffset;
    private Row touchRow, openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void a(c_2 creator) {
        this.creator = creator;
    }

    public void a(SwipeMenuCreator creator) {
        this.menuCreator = creator;
    }

    /**
     * The listener here is told only the row position. The library's menu item listener also gets
     * the menu and the index of the tapped item.
     */
    public void a(h listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openRow = null;
        super.setAdapter(adapter == null ? null : new Wrapper(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) down(ev);
        if (mode == CLOSING && action == MotionEvent.ACTION_UP) {
            // A tap on an open row's content only closes the menu; the list sees a cancel, no click.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            boolean handled = super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return handled;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && decide(ev)) return true;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (decide(ev)) {
                    touchRow.setOffset(startOffset + (int) (downX - ev.getX()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mode == SWIPING) {
                    mode = UNDECIDED;
                    slide(touchRow, touchRow.offset > touchRow.menu.getMeasuredWidth() / 2);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void down(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        mode = UNDECIDED;
        int position = pointToPosition((int) downX, (int) downY);
        View v = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        touchRow = v instanceof Row ? (Row) v : null;
        if (openRow != null) {
            boolean onMenu = touchRow == openRow && downX - openRow.getLeft() >= openRow.getWidth() - openRow.offset;
            if (!onMenu) {
                if (touchRow == openRow) mode = CLOSING;
                slide(openRow, false);
            }
        }
        startOffset = touchRow == null ? 0 : touchRow.offset;
    }

    /** True once the gesture is a horizontal swipe on a row that has a menu. */
    private boolean decide(MotionEvent ev) {
        if (mode != UNDECIDED || touchRow == null || touchRow.menu.getChildCount() == 0) return mode == SWIPING;
        float dx = Math.abs(ev.getX() - downX), dy = Math.abs(ev.getY() - downY);
        if (dy > slop && dy >= dx) {
            mode = OTHER;
        } else if (dx > slop) {
            mode = SWIPING;
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        return mode == SWIPING;
    }

    private void slide(final Row row, boolean open) {
        if (open) {
            if (openRow != null && openRow != row) slide(openRow, false);
            openRow = row;
        } else if (openRow == row) {
            openRow = null;
        }
        ValueAnimator anim = ValueAnimator.ofInt(row.offset, open ? row.menu.getMeasuredWidth() : 0);
        anim.setDuration(200);
        anim.addUpdateListener(a -> row.setOffset((Integer) a.getAnimatedValue()));
        anim.start();
    }

    /** A list row: the adapter's view with the menu laid out to its right. */
    final class Row extends ViewGroup {
        final LinearLayout menu;
        View content;
        int position, offset;

        Row(Context context) {
            super(context);
            menu = new LinearLayout(context);
            addView(menu);
        }

        void bind(View view, int pos) {
            if (view != content) {
                if (content != null) removeView(content);
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                content = view;
                addView(view, 0);
            }
            position = pos;
            // The menu is rebuilt on every bind here. The library builds it once, when a row is
            // first created, and reuses it for recycled rows.
            menu.removeAllViews();
            a_2 m = new a_2();
            if (creator != null) creator.a(m);
            if (menuCreator != null) menuCreator.create(m);
            for (SwipeMenuItem item : m.items) {
                View button = item.newView(getContext());
                button.setOnClickListener(v -> {
                    if (listener == null || !listener.a(position)) slide(this, false);
                });
                menu.addView(button, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
            }
            setOffset(0);
        }

        void setOffset(int value) {
            offset = Math.max(0, Math.min(value, menu.getMeasuredWidth()));
            content.setTranslationX(-offset);
            menu.setTranslationX(-offset);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            int width = MeasureSpec.getSize(widthSpec);
            boolean exact = MeasureSpec.getMode(widthSpec) != MeasureSpec.UNSPECIFIED;
            LayoutParams lp = content.getLayoutParams();
            content.measure(exact ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : widthSpec,
                    lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = content.getMeasuredHeight();
            menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(exact ? width : content.getMeasuredWidth(), height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = r - l;
            content.layout(0, 0, w, b - t);
            menu.layout(w, 0, w + menu.getMeasuredWidth(), b - t);
        }
    }

    /** Wraps the caller's adapter so that every row comes inside a Row. */
    final class Wrapper implements WrapperListAdapter {
        final ListAdapter in;

        Wrapper(ListAdapter in) {
            this.in = in;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : new Row(getContext());
            if (row == openRow) openRow = null;
            row.bind(in.getView(position, row.content, parent), position);
            return row;
        }

        @Override public ListAdapter getWrappedAdapter() { return in; }
        @Override public boolean areAllItemsEnabled() { return in.areAllItemsEnabled(); }
        @Override public boolean isEnabled(int position) { return in.isEnabled(position); }
        @Override public void registerDataSetObserver(DataSetObserver o) { in.registerDataSetObserver(o); }
        @Override public void unregisterDataSetObserver(DataSetObserver o) { in.unregisterDataSetObserver(o); }
        @Override public int getCount() { return in.getCount(); }
        @Override public Object getItem(int position) { return in.getItem(position); }
        @Override public long getItemId(int position) { return in.getItemId(position); }
        @Override public boolean hasStableIds() { return in.hasStableIds(); }
        @Override public int getItemViewType(int position) { return in.getItemViewType(position); }
        @Override public int getViewTypeCount() { return in.getViewTypeCount(); }
        @Override public boolean isEmpty() { return in.isEmpty(); }
    }
}
