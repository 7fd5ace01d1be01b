/*
 * A TextView drawn in a price font from the app's assets; the typeface is loaded into a static
 * field and then shared by every instance.
 */
package com.melnevik.gpoint.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontsPriceTextView extends TextView {
	private static Typeface priceTypeface;
	
	public FontsPriceTextView(Context context) {
		super(context);
		loadFont(context);
	}
	
    public FontsPriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadFont(context);
    }
    
    public FontsPriceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadFont(context);
    }
    
    private void loadFont(Context context) {
    	// Only the first construction reads the asset; later ones reuse the cached typeface.
    	if (priceTypeface == null) {
    		priceTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/fontsPrice.otf");
    	}
        setTypeface(priceTypeface);
    }
}
