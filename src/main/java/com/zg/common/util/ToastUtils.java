/*
 * Shows non-empty text through the com.hjq.toast library in a black style, choosing a long or
 * short strategy per call. The static showContent and exitTime are shared by all callers: the same
 * text is not shown again within 3000 ms of its last display, while different text shows at once.
 */
package com.zg.common.util;

import android.widget.Toast;

import androidx.annotation.Nullable;

import com.hjq.toast.ToastStrategy;
import com.hjq.toast.config.IToastStyle;
import com.hjq.toast.style.BlackToastStyle;

public class ToastUtils {

    private static final ZGToastStrategy shortDuration = new ZGToastStrategy(Toast.LENGTH_SHORT);
    private static final ZGToastStrategy longDuration = new ZGToastStrategy(Toast.LENGTH_LONG);
    /**
     * Text of the last displayed toast, compared with new text to suppress repeats.
     */
    private static CharSequence showContent;

    // 强引用存储当前的Style对象
    private static final IToastStyle<?> blackToastStyle = new BlackToastStyle();

    public static void toast(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void toast(@Nullable CharSequence text, @ToastDuration int duration) {
        if (text == null || text.length() == 0) return;

        com.hjq.toast.ToastUtils.setStrategy(duration == Toast.LENGTH_LONG ? longDuration : shortDuration);// 根据显示时长切换Toast
        com.hjq.toast.ToastUtils.setStyle(blackToastStyle);

        if (text.equals(showContent)) {// 判断 更新内容 需要判断 toast 时间是否结束
            // A suppressed repeat does not refresh exitTime, so text requested every second
            // reappears after just over 3 s.
            if ((System.currentTimeMillis() - exitTime) > 3000) {
                com.hjq.toast.ToastUtils.show(text);
                showContent = text;
                exitTime = System.currentTimeMillis();
            }
        } else {
            com.hjq.toast.ToastUtils.show(text);
            showContent = text;
            exitTime = System.currentTimeMillis();
        }
    }

    /**
     * Time in ms of the last displayed toast, shared across all texts.
     */
    static long exitTime;

    public static void debugToast(CharSequence text) {
    }


    static class ZGToastStrategy extends ToastStrategy {

        private final int toastDuration;

        public ZGToastStrategy(int duration) {
            toastDuration = duration;
        }

        @Override
        protected int getToastDuration(CharSequence text) {
            // Text of 24 chars or more is always shown long, even under the short strategy.
            if (text != null && text.length() >= 24) return Toast.LENGTH_LONG;
            return toastDuration;
        }
    }
}
