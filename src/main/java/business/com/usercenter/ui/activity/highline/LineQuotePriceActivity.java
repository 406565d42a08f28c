/*
 * Lets the carrier enter a price and a quote type for each quote row of one group, then submits
 * all rows together. The rows come from the "groupItem" extra, and the adapter reports edits
 * through callBackQuoteAmount and callBackQuoteType, which write into the same list. Confirm
 * checks every amount, serializes the rows as JSON and sends them with request code 69.
 * apiSuccessResp matches that code, stores the edited list back on the group, posts it with the
 * original index as an EventRoutePriceChange of type 1 and closes the screen. showErrorMsg only
 * dismisses the loading dialog and shows the server message.
 */
package business.com.usercenter.ui.activity.highline;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;
import business.com.usercenter.adapter.LineQuoteAdapter;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.highroute.BoutiqueLineQuote;
import com.zg.basebiz.bean.highroute.CarrierBoutiqueLineQuoteDto;
import com.zg.basebiz.bean.highroute.ClassSecondDto;
import com.zg.basebiz.event.EventRoutePriceChange;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class LineQuotePriceActivity extends BaseActivity implements IBaseView, LineQuoteAdapter.PriceOnChangListener, View.OnClickListener {

    public NBSTraceUnit _nbs_trace;

    private RecyclerView xRecyclerView;
    private List<BoutiqueLineQuote> mList = new ArrayList<>();
    private LineQuoteAdapter mQuoteAdapter;
    private ClassSecondDto mClassSecondDto;
    /**
     * Index of this group in the caller's list, read from "changeGroupPostion". It is -1 when
     * absent, and the receiving screen ignores that value.
     */
    private int mGropPostion = -1;

    private DataManagementCenter dataManagementCenter;
    private LinearLayout ll_confrim;
    private TextView tv_confrim;

    private RelativeLayout rl_notice_top;
    private TextView tv_notice_top;
    private ImageView iv_close_notice;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleBar.setTitle("线路报价");
        // Reuses the group-list layout. The confirm bar inside it is not shown on the group screen
        // and is made visible below.
        setContentView(R.layout.activity_line_goods_group);
        xRecyclerView = findViewById(R.id.recycler_view);
        xRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));

        rl_notice_top = findViewById(R.id.rl_notice_top);
        tv_notice_top = findViewById(R.id.tv_notice_top);
        iv_close_notice = findViewById(R.id.iv_close_notice);

        tv_notice_top.setText("该报价将作为线路的履约价，请认真填写");

        iv_close_notice.setOnClickListener(this);

        ll_confrim = findViewById(R.id.ll_confrim);
        ll_confrim.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility((View) ll_confrim, View.VISIBLE);
        tv_confrim = findViewById(R.id.tv_confrim);
        tv_confrim.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataManagementCenter = new DataManagementCenter(this);
        mClassSecondDto = (ClassSecondDto) getIntent().getSerializableExtra("groupItem");
        mGropPostion = getIntent().getIntExtra("changeGroupPostion", -1);
        if (mClassSecondDto != null){
            // Edits go into this list, which belongs to the deserialized group. That way the group
            // already carries the new values when it is posted back.
            mList = mClassSecondDto.getBoutiqueLineQuoteList();
        }
        mQuoteAdapter = new LineQuoteAdapter(this, mList);
        xRecyclerView.setAdapter(mQuoteAdapter);
        mQuoteAdapter.setPriceOnChangListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);

        int id = v.getId();

        if (id == R.id.iv_close_notice){
            rl_notice_top.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) rl_notice_top, View.GONE);
        }

        if (id == R.id.tv_confrim){
            updateQuotePriceData();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 确认报价
     */
    public void updateQuotePriceData(){

        // Starts as true, so an empty list passes the check.
        boolean isQuoted = true;

        if (CollectionUtils.isNotEmpty(mList)){
            for (int i = 0 ;i < mList.size(); i++){
                // Each amount is parsed with 0.0 as the fallback, and any row whose result is zero
                // or negative blocks submission. For example, with amounts "150" and "0", the
                // second row fails, the toast is shown and nothing is sent.
                double price = Util.parseDouble(mList.get(i).getQuoteAmount(), 0.0);
                if (price <= 0){
                    isQuoted = false;
                }
            }
        }

        if (!isQuoted){
            ToastUtils.toast("请填写报价");
            return;
        }

        // Only the id, amount and quote type of each row are sent; any other fields of
        // BoutiqueLineQuote are left out of the request.
        List<CarrierBoutiqueLineQuoteDto> quoteDtoList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++){
            BoutiqueLineQuote lineQuote = mList.get(i);
            CarrierBoutiqueLineQuoteDto quoteDto = new CarrierBoutiqueLineQuoteDto();
            quoteDto.setBoutiqueLineQuoteId(lineQuote.getBoutiqueLineQuoteId());
            quoteDto.setQuoteAmount(lineQuote.getQuoteAmount());
            quoteDto.setQuoteType(lineQuote.getQuoteType());
            quoteDtoList.add(quoteDto);
        }

        showDefaultLoadingDialog();

        // The operator name comes from the stored "username" preference and is an empty string if
        // none is stored.
        String name = (String) SharedPreferencesHelper.get("username", "");
        String[] koyArray = {"operatorName","boutiqueLineQuoteListStr"};
        // The key and value arrays are matched by index. The name goes with "operatorName" and the
        // JSON array of quote rows goes with "boutiqueLineQuoteListStr".
        String[] valueArray = {name, NBSGsonInstrumentation.toJson(new Gson(), quoteDtoList).toString()};

        // Request code 69 is how apiSuccessResp recognizes the reply to this call. The loading
        // dialog shown above is dismissed in both the success and the error callback.
        dataManagementCenter.getData(Api.updateBoutiqueLinesQuote(koyArray, valueArray), DataType.net, 69, true);

    }

    @Override
    public void showErrorMsg(int type, String errCode, String errMsg) {
        dismissLoadingDialog();
        ToastUtils.toast(errMsg);
    }

    @Override
    public void apiSuccessResp(BaseResponse data, int requestCode) {
        dismissLoadingDialog();

        if (requestCode == 69){
            // The list holds the amounts and types entered through the adapter callbacks, so the
            // group posted back matches what was just saved.
            mClassSecondDto.setBoutiqueLineQuoteList(mList);
            EventBusUtils.post(new EventRoutePriceChange(mGropPostion, mClassSecondDto, 1));
            finish();
        }

    }

    /**
     * Called by the adapter when an amount is edited. An empty list skips the update entirely. A
     * position outside the list throws inside the try, the trace is printed and the list stays
     * unchanged.
     */
    @Override
    public void callBackQuoteAmount(int postion, String amount) {

        try {
            if (mList.size() > 0){
                BoutiqueLineQuote quote = mList.get(postion);
                quote.setQuoteAmount(amount);
                mList.set(postion, quote);
                mQuoteAdapter.setData(mList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Follows the same path as callBackQuoteAmount, but updates the row's quote type instead of
     * its amount.
     */
    @Override
    public void callBackQuoteType(int postion, String quoteType) {

        try {
            if (mList.size() > 0){
                BoutiqueLineQuote quote = mList.get(postion);
                quote.setQuoteType(quoteType);
                mList.set(postion, quote);
                mQuoteAdapter.setData(mList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
