/*
 * Single no-argument callback; ScrollViewContainer stores one through setScrollListener.
 */
package com.melnevik.gpoint.ui.widget;

public interface IntroWidgetListener {

    public void onScrollFinished();

}
