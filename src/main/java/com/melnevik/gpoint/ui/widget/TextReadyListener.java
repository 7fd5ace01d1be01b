/*
 * A callback that receives a message string once the text is ready.
 */
package com.melnevik.gpoint.ui.widget;

/** 文本回调 */
public interface TextReadyListener {

    void onTextReady(String message);

}
