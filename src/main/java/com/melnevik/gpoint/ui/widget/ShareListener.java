/*
 * Callbacks for the four share targets offered by the share popup.
 */
package com.melnevik.gpoint.ui.widget;

public interface ShareListener {

    void onWechatCircle();

    void onWechat();

    void onSina();

    void onQq();

}
