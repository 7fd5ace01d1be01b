/*
 * Single-method callback that is invoked to trigger a retry action.
 */
package com.melnevik.gpoint.ui.movement.pay;

public interface OnRetryListener {
	
	public void onRetry();
}
