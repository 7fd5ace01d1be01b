/*
 * Draws the layout's background drawable a second time, after the children have been drawn, so
 * that a background selector such as a pressed state shows on top of the child views instead of
 * underneath them.
 */
package com.melnevik.gpoint.ui.widget.PressSelectorLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * <pre>
 * 绘制完子View后再绘制一次背景Drawable，使背景selector显示在子View之上
 * </pre>
 */
public class PressSelectorLaout extends LinearLayout {
    public PressSelectorLaout(Context context)
    {
        super(context);
    }

    public PressSelectorLaout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public PressSelectorLaout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);

        Drawable background = getBackground();
        // With no background set, nothing extra is drawn. Otherwise the drawable is painted with
        // the bounds the view already gave it.
        if(background != null)
        {
            background.draw(canvas);
        }
    }
}
