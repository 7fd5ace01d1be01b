package com.melnevik.gpoint.ui.widget;

/**
 * 对话框标记接口
 */
public interface DialogMarker {

}
