/*
 * Adapts one shared callback to the platform click interface: each instance pairs a Listener with
 * a source id, so several views can send clicks to the same _internalCallbackOnClick and be told
 * apart by the id passed back.
 */
package business.com.orderbusiness.generated.callback;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    @Instrumented
    public void onClick(View statusbarView) {
        // The enter and exit instrumentation calls run before and after the delegated click, and
        // the listener receives the id fixed at construction.
        NBSActionInstrumentation.onClickEventEnter(statusbarView, this);
        VdsAgent.onClick(this, statusbarView);
        mListener._internalCallbackOnClick(mSourceId, statusbarView);
        NBSActionInstrumentation.onClickEventExit();
    }
}
