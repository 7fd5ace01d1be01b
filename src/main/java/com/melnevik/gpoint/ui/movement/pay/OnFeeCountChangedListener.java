/*
 * Callback that receives SkuFeeAdapter's running total of selected fee units after each change.
 */
package com.melnevik.gpoint.ui.movement.pay;

public interface OnFeeCountChangedListener {

    void onCountChanged(int count);
}
