/*
 * Single-method callback that DragCallback invokes when a leftward drag passes its threshold.
 */
package com.melnevik.gpoint.ui.movement;

public interface OnDrawerOpenListener
{

	void onOpen();
}
