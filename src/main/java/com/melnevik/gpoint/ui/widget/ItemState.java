/*
 * Holds a mutable score and selection flag, starting at 0 and false, paired with the
 * CustomRatingbar passed to the private constructor.
 */
package com.melnevik.gpoint.ui.widget;

final class ItemState {

    public float score;
    public boolean selected;

    final CustomRatingbar ratingbar;

    private ItemState(CustomRatingbar ratingbar) {
        super();
        this.ratingbar = ratingbar;
        this.score = 0f;
        this.selected = false;
    }
}
