// Stand-in replacement for the SwipeMenuListView library (com.baoyz.swipemenulistview), written from this app's callers.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** One button of a swipe menu: background, width in px and title. */
public class SwipeMenuItem {
    final Context context;
    Drawable background;
    int width;
    String title;
    int titleColor = Color.BLACK;
    int titleSize = 14;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** White title text. */
    public void c() {
        titleColor = Color.WHITE;
    }

    /** Title text of 16sp. */
    public void d() {
        titleSize = 16;
    }

    TextView newView(Context c) {
        TextView v = new TextView(c);
        v.setGravity(Gravity.CENTER);
        v.setText(title);
        v.setTextColor(titleColor);
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        if (background != null) v.setBackground(background.getConstantState() != null ? background.getConstantState().newDrawable() : background);
        return v;
    }
}
