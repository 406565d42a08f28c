/*
 * A dialog fragment base that gives every subclass a title-less dialog in the
 * NoTitleAndBackgroundDialog style and reports its lifecycle to the NBS fragment tracing classes.
 * Each traced callback brackets the superclass call: first a begin or start notice, then super,
 * then an end notice. Each notice is keyed by the runtime subclass name from getClass().getName(),
 * and most also carry this base class's fixed name. Callbacks that only call super add no
 * behaviour of their own.
 */
package com.zg.basebiz.dialog.core;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.R;

@Deprecated
@NBSInstrumented
public class BaseDialogFragment extends DialogFragment {
    /**
     * Public trace unit field; nothing in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the superclass work is inside the traced span;
        // the matching end notice follows setStyle.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);

        // setStyle has to run in onCreate, before the dialog is built in onCreateDialog, or the
        // no-title style would not apply to that dialog.
        setStyle(STYLE_NO_TITLE, R.style.NoTitleAndBackgroundDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The first argument is the concrete subclass name and the second is always this base
        // class's name, so every subclass is reported under both.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.zg.basebiz.dialog.core.BaseDialogFragment", container);
        // Whatever super returns, possibly null, is passed through unchanged between the begin and
        // end notices.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.zg.basebiz.dialog.core.BaseDialogFragment");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        // The session-started call goes through getInstance(), unlike the static begin and end
        // calls, and it comes before super.onStart, where DialogFragment shows its dialog.
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.zg.basebiz.dialog.core.BaseDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.zg.basebiz.dialog.core.BaseDialogFragment");
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.zg.basebiz.dialog.core.BaseDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.zg.basebiz.dialog.core.BaseDialogFragment");
    }

    @Override
    public void onPause() {
        // Pause is reported before super.onPause, so isVisible() is read before the superclass
        // pauses.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint is reported before it is handed to the superclass.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
