/*
 * Implemented by whatever owns a DragTopLayout, so other code can reach it through
 * getDragTopLayout.
 */
package com.melnevik.gpoint.ui.movement;

import github.chenupt.dragtoplayout.DragTopLayout;

public interface DragLayoutHolder {
    DragTopLayout getDragTopLayout();
}
