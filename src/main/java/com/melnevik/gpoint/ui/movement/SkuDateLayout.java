/*
 * A FrameLayout that inflates a date block into itself and keeps its year-month, weekday and day
 * text views. Every constructor runs init, so the children exist whether the view is created from
 * code or from XML.
 */
package com.melnevik.gpoint.ui.movement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melnevik.gpoint.R;

public class SkuDateLayout extends FrameLayout {

    private TextView yearMonthView;
    private TextView weekView;
    private TextView dayView;

    public SkuDateLayout(Context context) {
        super(context);
        init(context);
    }

    public SkuDateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SkuDateLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated children directly to this layout.
        View.inflate(context, R.layout.item_sku_date, this);
        yearMonthView = (TextView) findViewById(R.id.txt_year_month);
        weekView = (TextView) findViewById(R.id.txt_week);
        dayView = (TextView) findViewById(R.id.txt_day);
    }
}
