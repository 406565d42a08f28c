/*
 * Shows a cancelable dialog that lists companies in a vertical RecyclerView and passes the tapped
 * row's position to a caller-supplied callback. newInstance stores the list in the arguments, and
 * onCreateView inflates the layout. onActivityCreated then builds the list with its adapter
 * (initBaseView) before filling it (initData), since filling needs the adapter to exist. A tap is
 * forwarded and then the dialog closes. onCreate, onStart, onResume, onPause and
 * setUserVisibleHint only wrap the superclass call with NBS tracing hooks.
 */
package com.zg.basebiz.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.R;
import com.zg.basebiz.adapter.ChoiceCompanyAdapter;
import com.zg.basebiz.bean.CompanyInfoDto;
import com.zg.basebiz.dialog.core.BaseDialogFragment;
import com.zg.basebiz.view.recyclerview.OnItemClick;

import java.io.Serializable;
import java.util.ArrayList;

@NBSInstrumented
public class ChoiceCompanyDialog extends BaseDialogFragment {
    public static final String TAG = "ChoiceCompanyDialog";
    public NBSTraceUnit _nbs_trace;
    private Activity mActivity;
    private Context mContext;
    private View contentView;
    private RecyclerView mRecyclerview;

    /**
     * Starts empty, so initData can test its size even when no list came through the arguments.
     */
    private ArrayList<CompanyInfoDto> companyList = new ArrayList<>();
    private ChoiceCompanyAdapter choiceCompanyAdapter;
    private OnItemClickCallBack onItemClickListener;

    public static ChoiceCompanyDialog newInstance(ArrayList<CompanyInfoDto> companyList) {
        ChoiceCompanyDialog fragment = new ChoiceCompanyDialog();
        Bundle args = new Bundle();
        // Uses the same key that initData reads back.
        args.putParcelableArrayList("companyList", companyList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host Context to be an Activity; any other Context type throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.zg.basebiz.dialog.ChoiceCompanyDialog",
                container);
        contentView = inflater.inflate(R.layout.dialog_choice_company, container, false);
        // Taps outside the dialog do not dismiss it, while onActivityCreated keeps it cancelable
        // through the back key.
        getDialog().setCanceledOnTouchOutside(false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.zg.basebiz.dialog.ChoiceCompanyDialog");
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setCancelable(true);
        initBaseView();
        initData();
    }

    private void initBaseView() {
        // contentView is set in onCreateView, which runs before onActivityCreated calls this
        // method.
        mRecyclerview = contentView.findViewById(R.id.companyRecyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        choiceCompanyAdapter = new ChoiceCompanyAdapter(mContext);
        mRecyclerview.setAdapter(choiceCompanyAdapter);

        choiceCompanyAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View v, int position) {
                // The dialog closes only when a callback is set. With none, taps do nothing and
                // the dialog stays open.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickBack(v, position);
                    dismiss();
                }
            }
        });
    }

    private void initData(){
        // With no arguments, or nothing under the key, companyList keeps its empty starting value.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            Serializable serializable = bundle.getSerializable("companyList");
            if (serializable != null) {
                companyList = (ArrayList<CompanyInfoDto>) bundle.getSerializable("companyList");
            }
        }
        // An empty list adds nothing, so the adapter stays as it was created.
        if (companyList.size() > 0){
            choiceCompanyAdapter.addAll(companyList);
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The callback is read at tap time, so setting it any time before the user taps a row is
     * enough.
     */
    public void setOnItemClickListener(OnItemClickCallBack clickListener) {
        onItemClickListener = clickListener;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.zg.basebiz.dialog.ChoiceCompanyDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.zg.basebiz.dialog.ChoiceCompanyDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.zg.basebiz.dialog.ChoiceCompanyDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.zg.basebiz.dialog.ChoiceCompanyDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Gets the tapped row view and its position in the adapter; the dialog dismisses itself right
     * after this call.
     */
    public interface OnItemClickCallBack {
        void onItemClickBack(View v, int position);
    }
}
