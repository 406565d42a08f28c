/*
 * Turns a View click into a call on a shared Listener, tagged with the source id given at
 * construction, so one Listener can tell many views apart. Each click is wrapped by the
 * NBSActionInstrumentation enter and exit hooks, and VdsAgent is notified before the listener
 * runs.
 */
package com.zg.basebiz.generated.callback;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        this.mListener._internalCallbackOnClick(mSourceId, view);
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
