/*
 * Marker interface with no members; ScrollViewContainer keeps a field of this type.
 */
package com.melnevik.gpoint.ui.widget;

public interface ScrollMarker {

}
