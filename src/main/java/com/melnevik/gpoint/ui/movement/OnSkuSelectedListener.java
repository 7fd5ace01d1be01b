/*
 * Callback that receives the day and time slot chosen in SkuTimeDialogFragment when its confirm
 * button is pressed.
 */
package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.entity.SkuDetailEntityWrapper;

//选中预约信息类型监听器，传入选中的日期、时间段
public interface OnSkuSelectedListener {
    void onSkuSelected(hirondelle.date4j.DateTime selectedDate, SkuDetailEntityWrapper.SkuExt ext);
}
