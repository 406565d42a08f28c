/*
 * A click listener that drops repeat taps. onClick runs onSingleClick once, swaps the view's
 * listener for a shared no-op, then restores itself after twice the double-tap timeout.
 * Instrumentation hooks are called when each click starts and ends.
 */
package com.zg.common.util;

import android.view.View;
import android.view.ViewConfiguration;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 防快速双击的点击事件监听
 */
@NBSInstrumented
public interface SingleClickListener extends View.OnClickListener {

    /**
     * Holds no state, so one instance serves every view at once.
     */
    static SingleClickListener.DoNothingClick doNothingClick = new DoNothingClick();

    /**
     * 单击事件
     */
    void onSingleClick(View v);

    @Override
    @Instrumented
    default void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        onSingleClick(v);
        //防快速双击，直接将View设置了OnClickListener
        v.setOnClickListener(doNothingClick);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Puts this listener back, replacing any listener set on the view during the
                // delay.
                v.setOnClickListener(SingleClickListener.this);
            }
        }, ViewConfiguration.getDoubleTapTimeout() * 2L);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Only reports the click to the instrumentation hooks and does nothing else.
     */
    @NBSInstrumented
    class DoNothingClick implements View.OnClickListener {

        @Override
        @Instrumented
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            VdsAgent.onClick(this, v);
            //什么都不做
            NBSActionInstrumentation.onClickEventExit();
        }
    }

}
