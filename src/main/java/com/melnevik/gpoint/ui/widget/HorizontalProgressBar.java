/*
 * A ProgressBar that draws its progress as a white percentage label centered over the bar;
 * setProgress rebuilds the label and onDraw paints it after the bar itself.
 */
package com.melnevik.gpoint.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class HorizontalProgressBar extends ProgressBar {

	private String percentText;
	private Paint textPaint;
	
	public HorizontalProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}
	
	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		
		// Float math avoids integer division: progress 37 of max 200 gives 18.5, cut to 18%. A max
		// of 0 yields NaN or Infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
		percentText = String.valueOf((int) (progress * 1f / getMax() * 100)) + "%";
	}
	
	@Override
    protected synchronized void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
    	
    	Rect rect = new Rect();
    	textPaint.getTextBounds(percentText, 0, percentText.length(), rect);
		
		// Text bounds are relative to the baseline origin, so subtracting their center places the
		// label's middle at the view's middle.
		int x = (getWidth() / 2) - rect.centerX();
		int y = (getHeight() / 2) - rect.centerY();
		
		canvas.drawText(percentText, x, y, textPaint);
    }
    
    private void initPaint() {
    	textPaint = new Paint();
    	textPaint.setAntiAlias(true);
    	textPaint.setColor(Color.WHITE);
    }
}
