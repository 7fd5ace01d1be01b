/*
 * One tick of the resend-code countdown: shows the seconds left, decrements the shared counter,
 * and then either restores the button or posts the task again one second later.
 */
package com.melnevik.gpoint.ui.member;

import com.melnevik.gpoint.model.AppBootstrap;

/**
 * 发送验证码倒计时的任务。
 */
final class CountdownTask implements Runnable {

    final LoginLayoutHelper helper;

    CountdownTask(LoginLayoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        // The value is shown before the decrement. Starting at 3, the ticks show 3 and then 2. On
        // the third tick 1 is set, the counter reaches 0 and the label is reset in the same run,
        // so 1 never stays on screen.
        helper.getCodeText.setText("" + helper.countdown);
        helper.countdown--; //剩余时间减一秒

        if (helper.countdown <= 0) {
            //倒计时结束,恢复验证获取按钮可点击
            helper.getCodeText.setEnabled(true);
            helper.getCodeText.setText("获取验证码");
        } else {
            //继续执行倒记时逻辑
            AppBootstrap.getInstance().getMainHandler().postDelayed(helper.countdownTask, 1000L);
        }
    }
}
