/*
 * Shows one goods source for bidding, loads its detail and the user's quote state, and lets the
 * user submit a price, copy the source code, call the dispatcher or share a link. initViews binds
 * the views and wraps the root in a status layout whose empty and error taps re-run reqApi, and
 * initData reads biddingId from the intent extras and starts the first load. Every network call
 * goes through DataManagementCenter.getData with a request code, and the result comes back through
 * apiSuccessResp or showErrorMsg: 100 for the detail, 67 for quote submission and 108 for the
 * share link. A successful detail load stores both response beans, resolves units with
 * initApiUnit, then lets reInitDataView fill the views and pick the panel that matches the quote
 * status.
 */
package com.rallezo.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.rallezo.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rallezo.view.dialog.RemarkDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.goods.GoodsSourceQuoteDetail;
import com.zg.basebiz.bean.grab.GoodsSourceDetail;
import com.zg.basebiz.bean.grab.GoodsSourceDetailResponse;
import com.zg.basebiz.bean.grab.ShareUrlBean;
import com.zg.basebiz.event.EventGrabChange;
import com.zg.basebiz.share.ShareDialogNew;
import com.zg.basebiz.share.ShareUtil;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.ClipboardUtils;
import com.zg.common.util.IntentActionUtils;
import com.zg.common.util.KeyboardUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.TitleBar;
import com.zg.common.view.labels.LabViewUtils;
import com.zg.common.view.labels.LabelsView;
import com.zg.common.view.statuslayout.DefaultOnStatusChildClickListener;
import com.zg.common.view.statuslayout.StatusLayoutManager;
import com.zg.router.utils.SimpleRoute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registered with ARouter under this path so other modules can open the screen by route; initData
 * expects the goods source id in the extras under the key biddingId.
 */
@Route(path = "/grabModule/GrabDetailInfoActivity")
@NBSInstrumented
public class GrabDetailInfoActivity extends BaseActivity implements IBaseView ,View.OnClickListener {

    /**
     * Trace handle used by the tracing instrumentation that the annotations and lifecycle hooks in
     * this class hook into; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;

    //head
    private LinearLayout ll_offer_price, ll_grab_status,ll_remark,ll_share;
    private TextView tv_grab_status, tv_grab_reason,tv_number_offerprice;
    private ImageView iv_status;
    /**
     * Rich text panel holding the user's own price and, for a lost bid, the deal price and winning
     * company; it is filled from HTML strings in reInitDataView.
     */
    private TextView tv_price_final;
    //common
    private StatusLayoutManager statusLayoutManager;
    private TextView tv_start_cityarea, tv_end_cityarea, tv_start_address, tv_end_address, tv_goods, tv_weight, tv_mobile, tv_date
            , tv_time,tv_remark,tv_tel_flag;
    //labels
    private LabelsView labels;
    //public
    private String weightUnit = "吨";
    private String priceUnit = "元";
    //自定义布局
    private TextView tv_one_price;
    private TextView tv_price;
    private EditText edt_price;
    private TextView edit_remark;
    private TextView tv_unit,tv_price_tax_type;
    /**
     * Quote mode as the server's string code, "1" for unit price and "0" for a fixed total, as
     * documented on goodsSourceQuotedPriceData; it also indexes the quoteUnits list in initApiUnit
     * and decides which limit checkBidingInfo enforces.
     */
    private String priceType = "1";
    /**
     * Created in initData with this activity as the IBaseView, so every request's result is
     * delivered back to apiSuccessResp or showErrorMsg here.
     */
    private DataManagementCenter dataManagementCenter;

    private TextView tv_goods_source;
    /**
     * Starts as the id from the intent extras and is replaced by the server's goods source id
     * after each detail load; share and quote submission both send it.
     */
    private String biddingId;
    /**
     * Quote status from the last detail load; it selects the panel in reInitDataView and is
     * carried by EventGrabChange after a successful submission.
     */
    private String quoteStatus;

    /**
     * Previous price and remark returned while the quote is still open (status "0"), kept to
     * prefill the inputs; they become empty strings when the server sends null.
     */
    String price = "";
    String quoteRemarks = "";

    /**
     * Beans from the last successful detail load; the copy, share title and unit lookups read
     * them, and both are assigned together whenever a load succeeds.
     */
    private GoodsSourceDetail mGoodsSourceDetail;
    private GoodsSourceQuoteDetail mGoodsSourceQuoteDetail;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.grab_detail);
        setTitle();
        // Views are looked up once and kept in fields; the click targets are the share row, the
        // remark field, both price-type buttons, the submit button, the phone number and the
        // source code label, all routed to onClick.
        ll_offer_price = findViewById(R.id.ll_offer_price);
        ll_grab_status = findViewById(R.id.ll_grab_status);
        tv_grab_status = findViewById(R.id.tv_grab_status);
        iv_status = findViewById(R.id.iv_status);
        tv_grab_reason = findViewById(R.id.tv_grab_reason);
        tv_price_final = findViewById(R.id.tv_price_final);

        tv_start_cityarea = findViewById(R.id.tv_start_cityarea);
        tv_end_cityarea = findViewById(R.id.tv_end_cityarea);
        tv_start_address = findViewById(R.id.tv_start_address);
        tv_end_address = findViewById(R.id.tv_end_address);
        tv_goods = findViewById(R.id.tv_goods);
        tv_weight = findViewById(R.id.tv_weight);
        tv_mobile = findViewById(R.id.tv_mobile);
        tv_mobile.setOnClickListener(this);
        tv_date = findViewById(R.id.tv_date);
        tv_time = findViewById(R.id.tv_time);

        labels = findViewById(R.id.labels);
        tv_remark = findViewById(R.id.tv_remark);
        tv_number_offerprice = findViewById(R.id.tv_number_offerprice);
        ll_remark = findViewById(R.id.ll_remark);
        ll_share = findViewById(R.id.ll_share);
        ll_share.setOnClickListener(this);

        tv_one_price = findViewById(R.id.tv_one_price);
        tv_price = findViewById(R.id.tv_price);
        tv_price.setOnClickListener(this);
        tv_one_price.setOnClickListener(this);
        edt_price = findViewById(R.id.edt_price);
        edit_remark = findViewById(R.id.edit_remark);
        tv_unit = findViewById(R.id.tv_unit);
        TextView tv_commit = findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(this);
        tv_price_tax_type = findViewById(R.id.tv_price_tax_type);
        edit_remark.setOnClickListener(this);
        tv_goods_source = findViewById(R.id.tv_goods_source);
        tv_goods_source.setOnClickListener(this);
        tv_tel_flag = findViewById(R.id.tv_tel_flag);


        // Wrapping detail_root lets reqApi show a loading layout and showErrorMsg an error layout
        // over the same content; a tap on the empty or error view repeats the detail request with
        // the current biddingId.
        ViewGroup detail_root = findViewById(R.id.detail_root);
        statusLayoutManager = new StatusLayoutManager.Builder(detail_root)
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        reqApi();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        reqApi();
                    }
                }).build();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created before any request is made; each getData call passes a request code that comes
        // back unchanged to apiSuccessResp or showErrorMsg.
        dataManagementCenter = new DataManagementCenter(this);
        Intent it = getIntent();
        if (it!= null) {
            Bundle bundle = it.getExtras();
            // The detail request starts only when the intent carries extras; without them
            // biddingId stays null and initData loads nothing.
            if (bundle!= null) {
                biddingId = bundle.getString("biddingId");
                reqApi();
            }
        }
        Util.setEditDoubleTextChangeListener(edt_price, 2, 8);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The instrumentation enter hook here is paired with the exit call at the end of the
        // method, so every branch falls through to that exit instead of returning early.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        int i = view.getId();
        if(i == R.id.ll_share){
            // The loading dialog stays up until the 108 request answers; both the success path in
            // apiSuccessResp and shareError dismiss it.
            showLoadingDialog(this, "loading...");
            getGoodsSourceShareUrl(biddingId);

        }else if(i == R.id.edit_remark){
            // The dialog is seeded with the current trimmed remark, and onConfirm writes its
            // result back into edit_remark, which checkBidingInfo reads on submit.
            RemarkDialogFragment remarkDialogFragment = RemarkDialogFragment.newInstance(edit_remark.getText().toString().trim());
            remarkDialogFragment.setOnClickListener(new RemarkDialogFragment.OnClickListener() {
                @Override
                public void onConfirm(String remark) {
                    edit_remark.setText(remark);
                }
            });
            remarkDialogFragment.show(getSupportFragmentManager(), "RemarkDialogFragment");
        }
        else if (i == R.id.tv_price) {
            // Switching mode changes only priceType, the button styling and the unit label; the
            // typed price is kept and is checked against the new mode's limit on submit.
            priceType = "1";
            setPriceTypeView();

        } else if (i == R.id.tv_one_price) {
            priceType = "0";
            setPriceTypeView();

        } else if (i == R.id.tv_commit) {
            checkBidingInfo(view);

        } else if (i == R.id.tv_mobile) {
            // The tag holds the raw dispatcher number set in reInitDataView while the visible text
            // is the formatted form; if no tag was ever set the tap places no call.
            Object tel = view.getTag();
            if (tel != null) {
                IntentActionUtils.callPhone(tel.toString());
            }

        } else if (i == tv_goods_source.getId()) {
            // Before the first successful detail load there is nothing to copy, so the tap is
            // ignored; the toast appears only when the clipboard call reports success.
            if (mGoodsSourceDetail!= null) {
                boolean isCopy = ClipboardUtils.copyTextToBoard(mGoodsSourceDetail.getGoodsSourceCode());
                if (isCopy) {
                    ToastUtils.toast("货源单号已复制到剪切板");
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Resets the stored login identity and the saved order, route and search values to empty
     * defaults, with coordinates reset to the string "0.0", marks isLocalNeedLogin as "0" and
     * opens the login route.
     */
    private void toLogin() {
        SharedPreferencesHelper.put("userId", "");
        SharedPreferencesHelper.put("useraccount", "");
        SharedPreferencesHelper.put("password", "");

        SharedPreferencesHelper.put("orderStatus", "0"); //运单状态
        SharedPreferencesHelper.put("orderCode", "");   //运单编号
        SharedPreferencesHelper.put("startCountrySubdivisionCode", "");  //启运编码
        SharedPreferencesHelper.put("endCountrySubdivisionCode", "");     //目的地编码
        SharedPreferencesHelper.put("startLocationText", "");   //起运地
        SharedPreferencesHelper.put("startLatitude", "0.0");
        SharedPreferencesHelper.put("startLongitude", "0.0");
        SharedPreferencesHelper.put("endLocationText", "");   //目的地
        SharedPreferencesHelper.put("endLatitude", "0.0");
        SharedPreferencesHelper.put("endLongitude", "0.0");
        SharedPreferencesHelper.put("mNetDriverName", "");          //司机搜索
        SharedPreferencesHelper.put("orderVehicleNumber", ""); //搜索车辆

        SharedPreferencesHelper.put("isLocalNeedLogin", "0");
        SimpleRoute.start(this, "/login/LoginActivity");

    }

    /**
     * Highlights the button for the current priceType, treating "1" as unit price and any other
     * value as the fixed-price button, then refreshes priceUnit for that mode and shows it beside
     * the input.
     */
    private void setPriceTypeView() {
        if ("1".equals(priceType)) {
            tv_one_price.setBackgroundResource(R.drawable.button_price_unchecked);
            tv_price.setBackgroundResource(R.drawable.button_price_checked);
            tv_one_price.setTextColor(Color.parseColor("#333333"));
            tv_price.setTextColor(Color.parseColor("#4682F5"));
        } else {
            tv_one_price.setBackgroundResource(R.drawable.button_price_checked);
            tv_price.setBackgroundResource(R.drawable.button_price_unchecked);
            tv_one_price.setTextColor(Color.parseColor("#4682F5"));
            tv_price.setTextColor(Color.parseColor("#333333"));
        }
        // Runs before tv_unit is set so the label shows the unit for the newly chosen mode rather
        // than the previous one.
        initApiUnit(priceType);
        tv_unit.setText(priceUnit);

    }

    /**
     * 报价单位：接口返回的单位优先，否则保留当前值
     */
    private void initApiUnit(String priceType) {
        // Does nothing until a detail has loaded. The mode string is parsed into an index into
        // quoteUnits: priceType "1" with a two-entry list picks the second entry, while a
        // one-entry list fails the size check and priceUnit keeps its previous value; a blank
        // entry is ignored the same way.
        if (mGoodsSourceQuoteDetail!= null) {
            String apiWeightUnit = mGoodsSourceDetail.getWeightUnit();
            if (!StringUtils.isBlankStrict(apiWeightUnit)) {
                weightUnit = apiWeightUnit;
            }

            String curPriceUnit = priceUnit;
            int quoteIndex = StringUtils.parseInt(priceType);
            final ArrayList<String> quoteUnitArray = mGoodsSourceQuoteDetail.getQuoteUnits();
            if (CollectionUtils.isNotEmpty(quoteUnitArray) && (quoteUnitArray.size() > quoteIndex)) {
                curPriceUnit = quoteUnitArray.get(quoteIndex);

            }
            if (StringUtils.isNotBlankStrict(curPriceUnit)) {
                priceUnit = curPriceUnit;
            }
        }
    }


    /**
     * Entry point for every detail load, including retries from the status layout; the loading
     * layout it shows is replaced when code 100 answers in apiSuccessResp or showErrorMsg.
     */
    private void reqApi() {
        if (statusLayoutManager!= null) {
            statusLayoutManager.showLoadingLayout();
        }
        goodsSourceQuotedDetail(biddingId);

    }

    /**
     * 获取货源抢单详情
     * @param id 货源id
     */
    private void goodsSourceQuotedDetail(String id) {
        // Keys and values are paired by position, so both arrays must keep the same length and
        // order; the phone comes from the stored account and is blank if none is stored.
        String useraccount = (String) SharedPreferencesHelper.get("useraccount", "");
        String[] key = {"goodsSourceId", "mobilePhone"};
        String[] content = {id, useraccount};
        dataManagementCenter.getData(Api.goodsSourceDetail(key, content), DataType.net, 100, true);
    }


    /**
     * 获取货源单分享链接
     */
    private void getGoodsSourceShareUrl(final String id) {

        // Double-brace initialisation builds a one-entry map with the id under "id"; the anonymous
        // subclass captures the final parameter.
        HashMap<String, Object> params = new HashMap<String, Object>() {
            {
                String key = "id";
                put(key, id);
            }
        };
        dataManagementCenter.getData(Api.getGoodsSourcesShareUrl(params), DataType.net, 108, true);
    }

    /**
     * 提交前 金额校验
     *
     * @param view
     */
    private void checkBidingInfo(View view) {
        // These locals shadow the view fields of the same names, so from here on edt_price and
        // edit_remark are the trimmed texts, not the views.
        String edt_price = this.edt_price.getText().toString().trim();
        String edit_remark = this.edit_remark.getText().toString().trim();
        // Both limits come from stored preferences: fixed-price mode has a minimum and unit-price
        // mode a maximum, and only the one matching priceType is checked.
        String linesQuoteFixPriceMin = (String) SharedPreferencesHelper.get("linesQuoteFixPriceMin", "");//自定义线路下一口报价最低价格
        String linesQuoteUnitPriceMax = (String) SharedPreferencesHelper.get("linesQuoteUnitPriceMax", ""); //自定义线路下单价报价最高价格

        double fixPriceMin = StringUtils.parseDouble(linesQuoteFixPriceMin, 0, 2);
        double unitPriceMax = StringUtils.parseDouble(linesQuoteUnitPriceMax, 0, 2);
        double edtNum = StringUtils.parseDouble(edt_price, 0, 2);

        // Checks run in order and stop at the first failure: blank, not positive, the mode limit,
        // then remark length. With linesQuoteUnitPriceMax "300" in unit-price mode, an entry of
        // "350" stops with the maximum message; with linesQuoteFixPriceMin "1000" in fixed-price
        // mode, "800" stops with the minimum message.
        if (StringUtils.isBlankStrict(edt_price)) {
            ToastUtils.toast("报价不能为空");
            return;
        }
        if (StringUtils.parseDouble(edt_price, 0) <= 0) {
            ToastUtils.toast("报价不能为0");
            return;
        }

        if (this.priceType.equals("1") && edtNum > unitPriceMax) {//单价
            ToastUtils.toast("单价报价最大不可超过" + Util.getPrettyNumber(unitPriceMax + "") + "元");
            return;
        }
        if (this.priceType.equals("0") && edtNum < fixPriceMin) { //一口价
            ToastUtils.toast("一口价报价不能低于" + Util.getPrettyNumber(fixPriceMin + "") + "元");
            return;
        }

        // A remark over 50 characters blocks submission; otherwise the quote is sent and the
        // keyboard hidden. The blank case below sends the same request, so a remark of at most 50
        // characters, or none, reaches goodsSourceQuotedPriceData exactly once.
        if (!StringUtils.isBlankStrict(edit_remark)) {
            if (edit_remark.length() > 50) {
                ToastUtils.toast("备注不能大于50字");
                return;
            }

            goodsSourceQuotedPriceData(biddingId, edt_price, priceType, edit_remark);
            KeyboardUtils.hideSoftInput(this);
        }

        if (StringUtils.isBlankStrict(edit_remark)) {
            goodsSourceQuotedPriceData(biddingId, edt_price, priceType, edit_remark);
            KeyboardUtils.hideSoftInput(this);
        }

    }


    /**
     * 显示底部分享弹窗
     * @param mShareUrl mShareUrl
     */
    private void showShareDialog(final String mShareUrl) {

        // Each share target first checks that it can share, then sends the URL from the 108
        // response with the title built in reInitDataView and the fixed content text, falling back
        // to a single space if the content is empty.
        ShareDialogNew.showShare(getSupportFragmentManager(), new ShareDialogNew.OnShareDialogClickListener() {
            @Override
            public void onQQClick() {
                if (ShareUtil.canShareQQ(GrabDetailInfoActivity.this)) {
                    ShareUtil.onQQShared(GrabDetailInfoActivity.this, mShareUrl, mShareTitle.toString(), "",
                            TextUtils.isEmpty(mShareContent) ? " " : mShareContent);
                }
            }

            @Override
            public void onWeixinClick() {
                if (ShareUtil.canShareWx()) {
                    ShareUtil.onWeiXinShare(GrabDetailInfoActivity.this, mShareUrl, mShareTitle.toString(), "",
                            TextUtils.isEmpty(mShareContent) ? " " : mShareContent);
                }
            }

            @Override
            public void onWeixinCicleClick() {
                if (ShareUtil.canShareWx()) {
                    ShareUtil.onCircleWeinxinShare(GrabDetailInfoActivity.this, mShareUrl, mShareTitle.toString(), "",
                            TextUtils.isEmpty(mShareContent) ? " " : mShareContent);
                }
            }
        });
    }

    /**
     * 提交报价
     *
     * @param goodsSourceId 货源id
     * @param price         报价金额
     * @param quotedPrice   报价类型（0：一口价 1：单价报价）
     * @param remark        备注
     */
    private void goodsSourceQuotedPriceData(String goodsSourceId, String price, String quotedPrice, String remark) {
        // Six keys and six values are matched by position and must stay aligned; the carrier
        // company id and contact id come from stored preferences, not from the screen.
        String userId = SharedPreferencesHelper.getUserId();
        String companyId = (String) SharedPreferencesHelper.get("companyId", "");

        String[] key = {"carrierCompanyId", "contactId", "goodSourceId", "price", "quoteType", "remarks"};
        String[] content = {companyId, userId, goodsSourceId, price, quotedPrice, remark};

        // Code 67 routes the result to apiSuccessResp, which closes the screen on success, or to
        // showErrorMsg, which shows the server's message and keeps the screen open.
        dataManagementCenter.getData(Api.goodsSourceQuotedPrice(key, content), DataType.net, 67, true);
    }


    /*头部设置*/
    private void setTitle() {
        // title bar 背景白色
        mTitleBar.setBackgroundColor(Color.WHITE);
        mTitleBar.getmTitleView().setTextColor(0xFF030303);
        mTitleBar.setTitle("货源单详情");
        mTitleBar.setLeftImageResource(R.mipmap.back_grey);//返回按钮icon样式

        // The added action has no text and no drawable, and its click listener only runs the
        // instrumentation hooks, so tapping it does nothing else.
        mTitleBar.addAction(new TitleBar.Action() {
            @Override
            public String getText() {
                return "";
            }

            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public void performAction(View view) {

            }
        }).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        }); // 标题栏左按钮的事件，关闭页面

    }

    @Override
    public void showErrorMsg(int requestCode, String errCode, String errMsg) {
        // Failures are routed by request code: a failed quote toasts the server message so the
        // user can try again, a failed detail load shows the error layout with the message so its
        // retry tap calls reqApi, and a failed share link clears the loading dialog through
        // shareError.
        switch (requestCode) {
            case 67:
                ToastUtils.toast( errMsg);
                break;
            case 100:
                if (statusLayoutManager!= null) {
                    statusLayoutManager.showErrorLayout();
                    statusLayoutManager.setErrorText(errMsg);
                }
                break;
            case 108:
                shareError();
                break;
            default:
                break;
        }

    }

    @Override
    public void apiSuccessResp(BaseResponse baseResponse, int requestCode) {
        // Case 67 posts EventGrabChange carrying the quoteStatus from the last detail load, then
        // finishes the screen.
        switch (requestCode) {
            case 67:
                ToastUtils.toast("报价成功");
                EventBusUtils.post(new EventGrabChange(quoteStatus));
                finish();
                break;
            case 100:
                // The success layout is shown before the response is checked, so a response
                // missing either detail part leaves the views as they were.
                statusLayoutManager.showSuccessLayout();
                GoodsSourceDetailResponse response = (GoodsSourceDetailResponse) baseResponse;
                if (response != null) {
                    GoodsSourceDetail goodsSourceDetail = response.getGoodsSourceDetail();
                    GoodsSourceQuoteDetail goodsSourceQuoteDetail = response.getGoodsSourceQuoteDetail();
                    if (goodsSourceDetail != null && goodsSourceQuoteDetail != null) {
                        // initApiUnit runs with the server's quote type before reInitDataView, so
                        // the weight unit used in the weight text and share title is already
                        // resolved for this render.
                        biddingId = goodsSourceDetail.getGoodsSourceId();
                        mGoodsSourceDetail = goodsSourceDetail;
                        mGoodsSourceQuoteDetail = goodsSourceQuoteDetail;
                        initApiUnit(goodsSourceQuoteDetail.getQuoteType());
                        reInitDataView(goodsSourceDetail, goodsSourceQuoteDetail);
                    }
                }
                break;
            case 108:
                dismissLoadingDialog();
                ShareUrlBean bean = (ShareUrlBean) baseResponse;
                // A null bean and a blank URL are both handled like a failed request, so the user
                // sees the same toast in either case.
                String mShareUrl = (bean == null? null:bean.getUrl());
                if (StringUtils.isBlankStrict(mShareUrl)) {
                    shareError();
                } else {
                    showShareDialog(mShareUrl);
                }
                break;

            default:
                break;
        }
    }
    /**
     * Shared by both failure paths of the share request; it dismisses the loading dialog opened in
     * onClick before showing the toast.
     */
    private void shareError() {
        dismissLoadingDialog();
        ToastUtils.toast("分享链接不存在，请稍后再试~");
    }


    /**
     * 分享文案内容
     */
    private final StringBuilder mShareTitle = new StringBuilder();
    /**
     * Fixed body text passed as the description to every share target.
     */
    private final String mShareContent = "示例平台邀请您参与货源单报价，海量货源等您来抢！点击参与报价！";

    @SuppressLint("SetTextI18n")
    private void reInitDataView(@NonNull GoodsSourceDetail mGoodsSourceDetail, @NonNull GoodsSourceQuoteDetail mGoodsSourceQuoteDetail) {
        // Sets both bean fields itself, so the view refresh does not depend on the caller having
        // stored them first.
        this.mGoodsSourceDetail = mGoodsSourceDetail;
        this.mGoodsSourceQuoteDetail = mGoodsSourceQuoteDetail;

        // Builds the share title from code, route, weight with weightUnit, category and upload
        // description; the builder is a final field and this call appends to it.
        mShareTitle.append("货源单: ").append(mGoodsSourceDetail.getGoodsSourceCode()).append(":").
                append(mGoodsSourceDetail.getStartPoint()).append("->").append(mGoodsSourceDetail.getUnloadPoint()).append(",")
                .append(Util.parseThreeStr(mGoodsSourceDetail.getWeight(), 0)).append(this.weightUnit)
                .append("/").append(mGoodsSourceDetail.getCategoryName()).append(",")
                .append(mGoodsSourceDetail.getUploadTimeDesc()).append("。");

        tv_goods_source.setText("货源单: " + mGoodsSourceDetail.getGoodsSourceCode());
        tv_start_cityarea.setText(mGoodsSourceDetail.getStartPoint());
        tv_start_address.setText(mGoodsSourceDetail.getStartAddressDetail());
        // The warehouse name is appended on a new line only when present, after the detail address
        // has replaced the previous text.
        if (StringUtils.isNotBlankStrict(mGoodsSourceDetail.getStartWarehouseName())) {
            tv_start_address.append("\n" + mGoodsSourceDetail.getStartWarehouseName());
        }

        tv_end_cityarea.setText(mGoodsSourceDetail.getUnloadPoint());
        tv_end_address.setText(mGoodsSourceDetail.getUnloadAddressDetail());
        if (StringUtils.isNotBlankStrict(mGoodsSourceDetail.getUnloadWarehouseName())) {
            tv_end_address.append("\n" + mGoodsSourceDetail.getUnloadWarehouseName());
        }
        tv_goods.setText(mGoodsSourceDetail.getCategoryName());
        tv_weight.setText(Util.parseThreeStr(mGoodsSourceDetail.getWeight(), 0) + this.weightUnit);
        tv_date.setText(mGoodsSourceDetail.getUploadTimeDesc());
        String uploadTime = mGoodsSourceDetail.getUploadTime();
        tv_time.setText(uploadTime);

        // With a dispatcher phone the formatted number is shown and the raw number stored as the
        // tag that onClick dials; without one both phone views become INVISIBLE and keep their
        // space in the layout.
        if (StringUtils.isNotBlankStrict(mGoodsSourceDetail.getDispatcherMobilePhone())) {
            tv_mobile.setText(StringUtils.phoneNumToDes(mGoodsSourceDetail.getDispatcherMobilePhone()));
            tv_mobile.setTag(mGoodsSourceDetail.getDispatcherMobilePhone());
            tv_mobile.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_mobile, View.VISIBLE);
            tv_tel_flag.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_tel_flag, View.VISIBLE);
        } else {
            tv_mobile.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(tv_mobile, View.INVISIBLE);
            tv_tel_flag.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(tv_tel_flag, View.INVISIBLE);
        }

        // labels
        List<String> labelList = mGoodsSourceDetail.getRequirementList();
        // An empty requirement list hides the labels view, which feeds the decision below on
        // hiding ll_remark.
        if (CollectionUtils.isEmpty(labelList)) {
            labels.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(labels, View.GONE);
        } else {
            labels.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(labels, View.VISIBLE);
            LabViewUtils.setLabView(labels, labelList);
        }
        // 备注
        String strRemark = mGoodsSourceDetail.getRemarks();
        // A blank remark hides and clears tv_remark; otherwise it is shown with a remark prefix.
        if (StringUtils.isBlankStrict(strRemark.trim())) {
            tv_remark.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_remark, View.GONE);
            tv_remark.setText("");
        } else {
            tv_remark.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_remark, View.VISIBLE);
            tv_remark.setText("备注：" + strRemark);
        }
        //几人已报价
        if (StringUtils.isNotBlankStrict(mGoodsSourceDetail.getQuoteTimes())) {
            // A blank quote count from the server is shown as zero people quoted.
            tv_number_offerprice.setText(mGoodsSourceDetail.getQuoteTimes() + "人已报价");
        } else {
            tv_number_offerprice.setText("0人已报价");
        }

        // The container row is hidden only when both the labels and the remark are hidden; if
        // either has content it stays visible.
        if ((labels.getVisibility() == View.GONE) && (tv_remark.getVisibility() == View.GONE)) {
            ll_remark.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_remark, View.GONE);
        } else {
            ll_remark.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_remark, View.VISIBLE);
        }

        this.quoteStatus = mGoodsSourceQuoteDetail.getQuoteStatus();//-1仅浏览 0报价中 1成交 2未成交 3报价已结束
        /**
         0：一口价
         1：单价报价
         */
        this.priceType = mGoodsSourceQuoteDetail.getQuoteType();

        // hasTax "1" gets the tax-included label; any other value, including null, gets the
        // tax-excluded label.
        if ("1".equals(mGoodsSourceQuoteDetail.getHasTax())) {
            tv_price_tax_type.setText("报价(含税)");//1：含税
        } else {
            tv_price_tax_type.setText("报价(不含税)");//0：不含税
        }

        // The share row appears only when the goods source status parses to 20; other status
        // values hide it.
        if (20==StringUtils.parseInt(mGoodsSourceDetail.getStatus())) {
            ll_share.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_share, View.VISIBLE);
        } else {
            ll_share.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_share, View.GONE);
        }

        // The quote status chooses between the offer form (ll_offer_price) and the result panel
        // (ll_grab_status); a status not listed here changes neither view.
        switch (quoteStatus) {
            case "0": // 0报价中
                ll_offer_price.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_offer_price, View.VISIBLE);
                ll_grab_status.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_grab_status, View.GONE);

                // Prefill values are read null-safe; setPriceTypeView runs with the server's quote
                // type so the unit matches before the earlier price is restored and the cursor
                // moved to its end.
                priceType = Util.nullToString(mGoodsSourceQuoteDetail.getQuoteType());
                price = Util.nullToString(mGoodsSourceQuoteDetail.getPrice());
                quoteRemarks = Util.nullToString(mGoodsSourceQuoteDetail.getQuoteRemarks());

                setPriceTypeView();
                if (StringUtils.isNotBlankStrict(price)) {
                    edt_price.setText(price);
                    edt_price.setSelection(price.length());
                }
                if (StringUtils.isNotBlankStrict(quoteRemarks)) {
                    edit_remark.setText(quoteRemarks);
                }
                break;

            case "1": //中标成功
                ll_offer_price.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_offer_price, View.GONE);
                ll_grab_status.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_grab_status, View.VISIBLE);

                tv_grab_reason.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_grab_reason, View.GONE);
                iv_status.setImageResource(R.mipmap.transaction_success);
                tv_grab_status.setText("恭喜成交");

                // The result panel shows the priceUnit resolved earlier plus a tax note: hasTax
                // "1" adds the 9% tax label, any other value the tax-excluded one, so priceUnit
                // "元" with hasTax "1" becomes "元(含9%税)".
                String priceUnit1 = StringUtils.nullStrToEmpty(priceUnit);
                if ("1".equals(mGoodsSourceQuoteDetail.getHasTax())) {
                    priceUnit1 = priceUnit1 + "(含9%税)";//1：含税
                } else {
                    priceUnit1 = priceUnit1 + "(不含税)";//0：不含税
                }

                // The price is concatenated into HTML between grey labels and coloured orange;
                // Html.fromHtml turns the font and br tags into spans.
                Spanned fromHtml = Html.fromHtml("<font color=#333333><br>您的报价：</font><font color=#FF672A> " + mGoodsSourceQuoteDetail.getPrice() + " </font><font color=#333333>" + priceUnit1 + "</font>");
                tv_price_final.setText(fromHtml);
                break;

            case "2": //中标失败
                ll_offer_price.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_offer_price, View.GONE);
                ll_grab_status.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_grab_status, View.VISIBLE);

                tv_grab_reason.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_grab_reason, View.VISIBLE);
                tv_price_final.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_price_final, View.VISIBLE);
                iv_status.setImageResource(R.mipmap.transaction_fail);
                tv_grab_status.setText("未成交");


                String priceUnit2 = StringUtils.nullStrToEmpty(priceUnit);
                if ("1".equals(mGoodsSourceQuoteDetail.getHasTax())) {
                    priceUnit2 = priceUnit2 + "(含9%税)";//1：含税
                } else {
                    priceUnit2 = priceUnit2 + "(不含税)";//0：不含税
                }
                // The reason text depends on whether a winning company was named: none means the
                // shipper bought from no one, otherwise the user lost to another carrier.
                if (StringUtils.isBlankStrict(mGoodsSourceQuoteDetail.getDealCarrierCompanyName())) {
                    tv_grab_reason.setText("货主最终未采购");
                } else {
                    tv_grab_reason.setText("很遗憾，您未被选中，若发现任何不当交易行为，欢迎拨打首页投诉热线");
                }


                Spanned fromHtml2;
                // With a deal price the panel lists the deal price and unit, warehouse charges and
                // the winning company above the user's own quote; without one it shows only the
                // user's quote.
                if (StringUtils.isNotBlankStrict(mGoodsSourceQuoteDetail.getDealPrice())) {
                    fromHtml2 = Html.fromHtml("<font color=#333333>成交价格：</font><font color=#FF672A> " + mGoodsSourceQuoteDetail.getDealPrice() + " </font><font color=#333333>" + mGoodsSourceQuoteDetail.getDealPriceUnit() + "(含吊杂费" + mGoodsSourceQuoteDetail.getDealWarehouseCharges() + mGoodsSourceQuoteDetail.getDealWarehouseChargesUnit() + ")</font><br><font color=#333333>成交公司：" + mGoodsSourceQuoteDetail.getDealCarrierCompanyName() + "</font><br><font color=#333333>你的报价：</font><font color=#FF672A> " + mGoodsSourceQuoteDetail.getPrice() + " </font><font color=#333333>" + priceUnit2 + "</font>");
                } else {
                    fromHtml2 = Html.fromHtml("<font color=#333333>你的报价：</font><font color=#FF672A> " + mGoodsSourceQuoteDetail.getPrice() + " </font><font color=#333333>" + priceUnit2 + "</font>");
                }
                tv_price_final.setText(fromHtml2);
                break;

            case "3": //报价已结束，待确认是否成交
                ll_offer_price.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_offer_price, View.GONE);
                ll_grab_status.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_grab_status, View.VISIBLE);

                tv_grab_reason.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_grab_reason, View.VISIBLE);
                iv_status.setImageResource(R.mipmap.transaction_success);
                tv_price_final.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_price_final, View.VISIBLE);
                tv_grab_reason.setText("报价已结束，还未确认是否成交");


                String priceUnit3 = StringUtils.nullStrToEmpty(priceUnit);
                if ("1".equals(mGoodsSourceQuoteDetail.getHasTax())) {
                    priceUnit3 = priceUnit3 + "(含9%税)";//1：含税
                } else {
                    priceUnit3 = priceUnit3 + "(不含税)";//0：不含税
                }

                Spanned fromHtml3 = Html.fromHtml("<font color=#333333>您的报价：</font><font color=#FF672A> " + mGoodsSourceQuoteDetail.getPrice() + " </font><font color=#333333>" + priceUnit3 + "</font>");
                tv_price_final.setText(fromHtml3);
                break;

            case "-1": // 仅浏览
                ll_offer_price.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_offer_price, View.VISIBLE);
                ll_grab_status.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_grab_status, View.GONE);

                // Browse-only shows the offer form reset to fixed-price mode; unlike status "0" it
                // restores no earlier price or remark.
                priceType = "0";
                setPriceTypeView();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isShowTintStatusBar() {
        // Answers false to BaseActivity's tinted status bar query for this screen.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These lifecycle overrides only bracket the superclass call with tracing hooks; the start
        // call comes before super.onCreate so the creation work falls inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to the tracing agent and then handled normally by the
        // superclass.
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
        // Start and stop are reported to the application state monitor before the superclass runs.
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
