/*
 * A tap-and-slide star rating. The constructor inflates the bar layout and registers every child
 * of layout_review, in order, with its own selection state. Touches select each item whose left
 * edge lies left of the finger and clear the rest, but the first item is never cleared. getRating
 * counts the selected run from the start. The map's insertion order is the child order, and
 * getRating and both touch loops depend on it.
 */
package com.melnevik.gpoint.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnevik.gpoint.R;

import java.util.LinkedHashMap;

public class CustomRatingbar extends LinearLayout {
	
	private LinkedHashMap<View, ItemState> itemStates;
	private View firstItem;

	public CustomRatingbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.view_custom_review_bar, this);
		
		ViewGroup rootView = (ViewGroup) findViewById(R.id.layout_review);
		itemStates = new LinkedHashMap<View, ItemState>();
		for (int i = 0; i < rootView.getChildCount(); i++) {
			if (i == 0) {
				firstItem = rootView.getChildAt(i);
			}
			itemStates.put(rootView.getChildAt(i), new ItemState());
		}
	}
	
	/**
	 * Counts selected items from the first one and stops at the first unselected item, so with
	 * items 1, 2 and 4 selected the result is 2.
	 */
	public final int getRating() {
		int numberOfStar = 0;
		for (View item : itemStates.keySet()) {
			ItemState itemState = itemStates.get(item);
			if (!itemState.selected) {
				break;
			}
			numberOfStar++;
		}
		return numberOfStar;
	}
	
	/**
	 * Selects the first four items and clears any after them, updating both the stored state and
	 * each view's selected flag; with four or fewer items, all are selected.
	 */
	public final void enableRating() {
		int index = 0;
		for (View item : itemStates.keySet()) {
			ItemState itemState = itemStates.get(item);
			if (index < 4) {
				itemState.selected = true;
			} else {
				itemState.selected = false;
			}
			item.setSelected(itemState.selected);
			index++;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Refreshes each item's cached left edge, which ACTION_MOVE reuses. With left edges 0,
			// 50, 100, 150, 200 and a touch at x = 120, the first three items become selected and
			// the other two are cleared, giving a rating of 3.
			for (View item : itemStates.keySet()) {
				ItemState itemState = itemStates.get(item);
				itemState.left = item.getLeft();
				if (event.getX() > itemState.left) {
					if (!itemState.selected) {
						itemState.selected = true;
						item.setSelected(itemState.selected);
					}
				} else {
					if (itemState.selected) {
						if (item != firstItem) {
							itemState.selected = false;
							item.setSelected(itemState.selected);
						} else {
							// A touch at or left of a selected first item ends handling here, so
							// the disallow-intercept request below is not made.
							return true;
						}
					}
				}
			}
			// Keeps parents from taking over the gesture, so later MOVE events keep arriving here.
			requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			for (View item : itemStates.keySet()) {
				ItemState itemState = itemStates.get(item);
				if (event.getX() > itemState.left) {
					if (!itemState.selected) {
						itemState.selected = true;
						item.setSelected(itemState.selected);
					}
				} else {
					if (itemState.selected) {
						if (item != firstItem) {
							itemState.selected = false;
							item.setSelected(itemState.selected);
						} else {
							// Breaks out of the item loop, not the switch, so later items keep
							// their state for this event.
							break;
						}
					}
				}
			}
			break;
		}
		return true;
	}

    private class ItemState {
    	public boolean selected;
    	public int left;
    	
    	public ItemState() {
    		this.selected = false;
    		this.left = 0;
    	}
    }
}
