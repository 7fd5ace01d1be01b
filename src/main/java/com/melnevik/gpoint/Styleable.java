package com.melnevik.gpoint;

/**
 * Attribute sets that the widgets read (res/values/ui_base_attrs.xml).
 */
public final class Styleable {

    /** NavigationBar: showBackButton. */
    public static final int[] attrSet9 = R.styleable.NavigationBar;

    /** RefreshView, PagingNewListView: bottomOffset, headerTopPadding, listMode. */
    public static final int[] attrSet10 = R.styleable.RefreshView;
}
