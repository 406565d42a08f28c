/*
 * Adapts View.OnClickListener to a Listener that takes an int source id. Every click passes
 * through the tracking enter and exit calls around the forwarded callback.
 */
package business.com.rallezo.generated.callback;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OnClickListener implements View.OnClickListener {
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
        // Passing mSourceId lets one Listener serve several views and tell them apart.
        mListener._internalCallbackOnClick(mSourceId, view);
        NBSActionInstrumentation.onClickEventExit();
    }

    public static interface Listener {
        public void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
