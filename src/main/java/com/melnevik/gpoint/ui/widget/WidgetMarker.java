package com.melnevik.gpoint.ui.widget;

/**
 * 组件标记接口
 */
public interface WidgetMarker {

}
