/*
 * A dialog fragment that lists goods items in a vertical RecyclerView together with a weight text
 * and a count text. newInstance packs the list and both strings into the arguments, and onCreate
 * unpacks them into fields. onActivityCreated then builds the views and fills them; initBaseView
 * must run before initData, since initData uses the adapter and text views it creates. The
 * lifecycle overrides wrap their super calls with NBS agent session and trace calls.
 */
package com.zg.basebiz.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.R;
import com.zg.basebiz.adapter.GoodsDetailAdapter;
import com.zg.basebiz.bean.order.EntrustOrderGoodsDetailItemBean;
import com.zg.basebiz.dialog.core.BaseDialogFragment;
import com.zg.basebiz.view.recyclerview.OnItemClick;

import java.util.ArrayList;
import java.util.List;

/**
 * des   ：具体货物信息弹框
 */
@NBSInstrumented
public class GoodsDetailDialog extends BaseDialogFragment {

    public static final String TAG = "GoodsDetailDialog";
    private View contentView;
    private RecyclerView mRecyclerview;
    private GoodsDetailAdapter goodsDetailAdapter;
    private List<EntrustOrderGoodsDetailItemBean> mList = new ArrayList<>();
    private String weight;
    private String count;
    private TextView tv_num, tv_total;
    private RelativeLayout rl_close;

    private Context mContext;

    /**
     * Must be set before the activity-created step, since initBaseView passes this context to the
     * layout manager and the adapter.
     */
    public void setContext(Context mContext)
    {
        this.mContext = mContext;
    }

    public static GoodsDetailDialog newInstance(List<EntrustOrderGoodsDetailItemBean> mList, String weight, String count)
    {
        GoodsDetailDialog mGoodsDetailDialog = new GoodsDetailDialog();
        Bundle bundle = new Bundle();
        // The cast requires an ArrayList; any other List implementation throws ClassCastException
        // here.
        bundle.putSerializable("goodsList", (ArrayList<EntrustOrderGoodsDetailItemBean>) mList);
        bundle.putString("weight", weight);
        bundle.putString("count", count);
        mGoodsDetailDialog.setArguments(bundle);

        return mGoodsDetailDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);

        // Without arguments the list stays empty and weight and count stay null.
        if (getArguments() != null)
        {
            Bundle arguments = getArguments();
            // A missing list keeps the initial empty ArrayList, so the size check in initData
            // never meets null.
            if(arguments.getSerializable("goodsList")!=null)
            {
                mList = (ArrayList<EntrustOrderGoodsDetailItemBean>) arguments.getSerializable("goodsList");
            }

            weight = arguments.getString("weight");
            count = arguments.getString("count");
        }

        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.zg.basebiz.dialog.GoodsDetailDialog",container);
        contentView = inflater.inflate(R.layout.dialog_goodsdetail, container, false);
        // Outside touches do not close this dialog, though setCancelable(true) later still lets
        // the back key dismiss it.
        getDialog().setCanceledOnTouchOutside(false);
        View view=contentView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.zg.basebiz.dialog.GoodsDetailDialog");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
        initBaseView();
        initData();
    }

    private void initData()
    {
        // An empty list skips addAll, leaving the adapter with no rows.
        if(mList.size()>0)
        {
            goodsDetailAdapter.addAll(mList);
        }

        // Weight goes to tv_total and count to tv_num; a null string shows as empty text.
        tv_total.setText(weight);
        tv_num.setText(count);

    }

    private void initBaseView()
    {
        tv_num = (TextView) contentView.findViewById(R.id.tv_num);
        tv_total = (TextView) contentView.findViewById(R.id.tv_total);
        rl_close = (RelativeLayout) contentView.findViewById(R.id.rl_close);
        // The close area is the only in-layout control that dismisses the fragment.
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mRecyclerview = (RecyclerView)contentView.findViewById(R.id.list_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        goodsDetailAdapter = new GoodsDetailAdapter(mContext);

        mRecyclerview.setAdapter(goodsDetailAdapter);
        // Item clicks are accepted but do nothing.
        goodsDetailAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }


    @Override
    public void onPause() {
        // The NBS session calls surround each super call so the agent can time the lifecycle step.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.zg.basebiz.dialog.GoodsDetailDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.zg.basebiz.dialog.GoodsDetailDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.zg.basebiz.dialog.GoodsDetailDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.zg.basebiz.dialog.GoodsDetailDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    public NBSTraceUnit _nbs_trace;
}
