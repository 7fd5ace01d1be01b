/*
 * Page selection callback whose default onItemSelected ignores the position; override as needed.
 */
package com.melnevik.gpoint.ui.home;

public abstract class PageSelectionListener {
	public void onItemSelected(int position) {
	}
}
