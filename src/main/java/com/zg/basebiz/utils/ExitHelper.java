/*
 * The activity forwards onKeyDown to the holder, which remembers when Back was last pressed. A
 * second press within the interval calls exit; otherwise the tip is shown.
 */
package com.zg.basebiz.utils;

import android.os.SystemClock;
import android.view.KeyEvent;

/**
 * 双击返回键退出
 */
public class ExitHelper {

    public interface IExitInterface {

        /**
         * 第二次按返回键时退出
         */
        void exit();

        /**
         * 第一次按返回键时提示
         */
        void showExitTip();
    }

    /**
     * Counts Back presses: the first shows the tip, a second one within the interval exits. Other
     * keys are not handled.
     */
    public static class TwicePressHolder {
        private final IExitInterface exitInterface;
        private final int interval;
        /**
         * 0 means no first press is waiting.
         */
        private long lastPressTime = 0;

        public TwicePressHolder(IExitInterface exitInterface, int interval) {
            this.exitInterface = exitInterface;
            this.interval = interval;
        }

        public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            // Uptime does not jump when the wall clock is changed. With interval 2000, presses at
            // 5000 and 6500 exit, while presses at 5000 and 7500 show the tip again.
            long now = SystemClock.uptimeMillis();
            if (lastPressTime > 0 && now - lastPressTime <= interval) {
                // Resetting means a third press starts a new pair.
                lastPressTime = 0;
                exitInterface.exit();
            } else {
                lastPressTime = now;
                exitInterface.showExitTip();
            }
            // Back is consumed even on the first press, so the activity does not close then.
            return true;
        }
    }
}
