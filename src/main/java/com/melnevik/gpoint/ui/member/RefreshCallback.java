/*
 * Single-method callback that asks its implementer to refresh its content.
 */
package com.melnevik.gpoint.ui.member;

public interface RefreshCallback {

    public void refresh();
}
