/*
 * Collects a quote for a goods-source item and returns it through OnClickCallListener: a price
 * type (unit price or fixed price), a price and an optional remark. newInstance stores the bidding
 * id and the item in the arguments. onActivityCreated then runs initBaseView to bind views and
 * listeners, then initData, which reads the arguments, pre-fills an earlier quote and shows the
 * route, remark and requirement labels. priceType, hasTaxStrTag and unit are shared by the radio
 * listener, initData and checkBidingInfo, so both the label and the validation follow the selected
 * type. Confirming runs checkBidingInfo, which checks the price against limits read from
 * SharedPreferences and, on success, calls back and dismisses.
 */
package com.rallezo.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.rallezo.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.bean.goods.GoodsSourceItem;
import com.zg.basebiz.dialog.ParentDialogFragment;
import com.zg.basebiz.utils.SoftKeyBoardListener;
import com.zg.basebiz.utils.Util;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.KeyboardUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.Tools;
import com.zg.common.view.labels.LabViewUtils;
import com.zg.common.view.labels.LabelsView;

import java.util.List;

/**
 * 报价dialogfragment
 */
@NBSInstrumented
public class OfferGoodsPriceDialogFragment extends ParentDialogFragment {

    public NBSTraceUnit _nbs_trace;

    /**
     * Set through setonClickConfirmListener. When it is null, confirming still validates and
     * dismisses without reporting anything, and the close icon does nothing at all.
     */
    private OnClickCallListener onClickCallListener;

    private RadioGroup rg_price_type;
    private RadioButton rb_prcie_unit;
    private RadioButton rb_price_fixed;
    private EditText edt_price;
    private TextView tv_price_type;
    private EditText edt_remark;
    private Button btn_confrim_price;
    private TextView tv_number;
    private View vw_space;
    private TextView tv_start_address, tv_end_address;
    private TextView tv_remark;
    private LabelsView labels;
    private GoodsSourceItem mGoodsSourceItem;

    /**
     * Read from the arguments in initData and passed back unchanged with every confirmed quote.
     */
    private String biddingId = "";
    /**
     * Copied from the item in initData; only "0" makes initData pre-fill an earlier quote.
     */
    private String quoteStatus = "";
    /**
     * Holds "1" for unit price or "0" for fixed price. It starts as unit price and is changed by
     * the radio listener and by a pre-filled quote.
     */
    private String priceType = "1";
    /**
     * Remark limit shown by the counter. checkBidingInfo checks the same limit with its own
     * literal 50, so the two must be changed together.
     */
    private int maxNumber = 50;

    //含税字符串，默认含税
    String hasTaxStrTag = "(含税9%)";
    /**
     * Hold an earlier quote copied from the item in initData. If nothing is copied, unit stays
     * empty and is later derived from priceType.
     */
    String unit = "", price = "", quoteRemarks = "";


    /**
     * @param biddingId         竞价id
     */
    public static OfferGoodsPriceDialogFragment newInstance(String biddingId, GoodsSourceItem goodsSourceItemVO) {
        // The bidding id and item travel in the arguments Bundle so that initData can read them
        // again. The item must be Serializable for putSerializable.
        OfferGoodsPriceDialogFragment dialogFragment = new OfferGoodsPriceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("biddingId", biddingId);
        bundle.putSerializable("goodsSourceItem", goodsSourceItemVO);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    private View contentView;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.rallezo.view.dialog.OfferGoodsPriceDialogFragment", container);
        // Taps outside the dialog do not close it. The NBS calls around the inflation mark the
        // view-creation step for the tracing agent.
        getDialog().setCanceledOnTouchOutside(false);
        contentView = inflater.inflate(R.layout.dialog_offer_goods_price, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.rallezo.view.dialog.OfferGoodsPriceDialogFragment");
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initBaseView must run first, because initData writes to the views it looks up and relies
        // on the radio listener it registers.
        initBaseView();
        initData();
    }

    @Override
    protected int setDialogHeight() {
        // 450 dp converted to pixels for the current screen density.
        return Tools.dp2px(450.0F);
    }

    public void setContext(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept as mActivity, which initData hands to SoftKeyBoardListener. The cast
        // throws ClassCastException if the context is not an Activity.
        mActivity = (Activity)context;
    }

    private void initBaseView() {

        rg_price_type = (RadioGroup) contentView.findViewById(R.id.rg_price_type);
        rb_prcie_unit = (RadioButton) contentView.findViewById(R.id.rb_prcie_unit);
        rb_price_fixed = (RadioButton) contentView.findViewById(R.id.rb_price_fixed);
        edt_price = (EditText) contentView.findViewById(R.id.edt_price);
        tv_price_type = (TextView) contentView.findViewById(R.id.tv_price_type);
        edt_remark = (EditText) contentView.findViewById(R.id.edt_remark);
        btn_confrim_price = (Button) contentView.findViewById(R.id.btn_confrim_price);
        tv_number = (TextView) contentView.findViewById(R.id.tv_number);
        vw_space = (View) contentView.findViewById(R.id.vw_space);

        tv_start_address = (TextView) contentView.findViewById(R.id.tv_start_address);
        tv_end_address = (TextView) contentView.findViewById(R.id.tv_end_address);
        tv_remark = (TextView) contentView.findViewById(R.id.tv_remark);

        labels = (LabelsView) contentView.findViewById(R.id.labels);

        // The counter starts at the full limit, "50字", before anything is typed.
        tv_number.setText(maxNumber + "字");
        // Configured with 2, the same precision value that checkBidingInfo passes to parseDouble.
        Util.setEditDoubleTextChangeListener(edt_price, 2);
        edt_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left: with 12 typed, 50 - 12 gives "38字". Past the limit it
                // goes negative, e.g. 55 gives "-5字", and checkBidingInfo then rejects a trimmed
                // remark longer than 50.
                int number = edt_remark.getText().toString().length();
                tv_number.setText((maxNumber - number) + "字");
            }
        });
        rg_price_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);

                // Switching type updates priceType and rebuilds the label from the current
                // hasTaxStrTag, so a tag changed in initData carries into later switches.
                if (checkedId == R.id.rb_prcie_unit) {//单价
                    priceType = "1";
                    tv_price_type.setText("元/吨" + hasTaxStrTag);
                } else if (checkedId == R.id.rb_price_fixed) {//一口价
                    priceType = "0";
                    tv_price_type.setText("元" + hasTaxStrTag);
                }

            }
        });
        btn_confrim_price.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                checkBidingInfo(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The close icon calls onClose, hides the keyboard and dismisses only when a listener is
        // set.
        contentView.findViewById(R.id.iv_delete_grab).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                if(onClickCallListener!=null){
                    onClickCallListener.onClose();
                    KeyboardUtils.hideSoftInput(v);
                    dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
    /**
     * 检查竞价信息是否完整
     */
    private void checkBidingInfo(View view){
        // Checks run in order, and the first failure shows a toast and returns, leaving the dialog
        // open.
        String price = edt_price.getText().toString().trim();
        String remark = edt_remark.getText().toString().trim();
        // Both limits are stored as strings under fixed SharedPreferences keys and are parsed with
        // 0 as the fallback argument.
        String fixedPriceMin_1 = (String) SharedPreferencesHelper.get("linesQuoteFixPriceMin", "");
        String unitPriceMax_1 = (String) SharedPreferencesHelper.get("linesQuoteUnitPriceMax", "");
        double fixedPriceMin = StringUtils.parseDouble(fixedPriceMin_1, 0D, 2);
        double unitPriceMax = StringUtils.parseDouble(unitPriceMax_1, 0D, 2);

        // Example for a unit-price quote with a stored maximum of 200: "250" parses to 250 > 200
        // and is rejected. For a fixed-price quote with a minimum of 500, "300" is rejected
        // because 300 < 500.
        double priceFl = StringUtils.parseDouble(price, 0D, 2);
        if (StringUtils.isBlankStrict(price)) {
            ToastUtils.toast("报价不能为空");
            return;
        }if (StringUtils.parseDouble(price, 0D) <= 0) {
            ToastUtils.toast("报价不能为0");
            return;
        }if (priceType.equals("1") && priceFl > unitPriceMax) {//单价时
            ToastUtils.toast("单价报价最大不可超过" + Util.getPrettyNumber(unitPriceMax + "") + "元");
            return;
        }if (priceType.equals("0") && priceFl < fixedPriceMin) {//一口价时
            ToastUtils.toast("一口价报价不能低于" + Util.getPrettyNumber(fixedPriceMin + "") + "元");
            return;
        }
        // Length is measured after trimming, so leading and trailing spaces do not count toward
        // the limit of 50.
        if (!StringUtils.isBlankStrict(remark)&&remark.length() > 50) {
            ToastUtils.toast("备注不能大于50字");
            return;
        }
        // On success the listener receives priceType, the trimmed price string as typed rather
        // than the parsed number, the trimmed remark (possibly empty) and biddingId. The keyboard
        // is then hidden and the dialog dismissed.
        if(!StringUtils.isBlankStrict(remark)){
            if (onClickCallListener != null) {
                onClickCallListener.onClickCall(priceType, price, remark,biddingId);
            }
            KeyboardUtils.hideSoftInput(view);
            dismiss();
        }
        if(StringUtils.isBlankStrict(remark)){
            if (onClickCallListener != null) {
                onClickCallListener.onClickCall(priceType, price, remark,biddingId);
            }
            KeyboardUtils.hideSoftInput(view);
            dismiss();
        }

    }


    @Override
    protected void initData() {
        // Requires the fragment to be created through newInstance, because the arguments Bundle is
        // read directly.
        Bundle bundle = getArguments();
        biddingId = bundle.getString("biddingId");
        mGoodsSourceItem = (GoodsSourceItem) bundle.getSerializable("goodsSourceItem");

        // A quote is pre-filled only when the item exists and its quoteStatus is "0".
        if (mGoodsSourceItem != null) {
            quoteStatus = Util.nullToString(mGoodsSourceItem.getQuoteStatus());
            if ("0".equals(quoteStatus))//已报价
            {
                //报价方式 0一口价 1单价
                priceType = Util.nullToString(mGoodsSourceItem.getQuoteType());
                //单位
                unit = Util.nullToString(mGoodsSourceItem.getUnit());
                //报价
                price = Util.nullToString(mGoodsSourceItem.getPrice());
                //备注
                quoteRemarks = Util.nullToString(mGoodsSourceItem.getQuoteRemarks());

                if (Util.checkNull(unit)) {//单位为空时按报价方式取默认单位
                    if (priceType.equals("1")) {
                        unit = "元/吨";
                    } else {
                        unit = "元";
                    }
                }
                // setChecked fires the radio listener registered in initBaseView, which also sets
                // priceType and the label. For any other quoteType neither radio changes and
                // priceType keeps that value, so neither range check in checkBidingInfo applies to
                // it.
                if (priceType.equals("1")) {//单价
                    priceType = "1";
                    rb_prcie_unit.setChecked(true);
                    rb_price_fixed.setChecked(false);
                } else if (priceType.equals("0")) {//一口价
                    priceType = "0";
                    rb_prcie_unit.setChecked(false);
                    rb_price_fixed.setChecked(true);
                }

                if (!Util.checkNull(price)) {
                    // The cursor moves to the end of the pre-filled price, so further typing
                    // appends to it.
                    edt_price.setText(price);
                    edt_price.setSelection(price.length());
                }

                if (!Util.checkNull(quoteRemarks)) {
                    edt_remark.setText(quoteRemarks);
                }
            }

        }

        //设置是含税还是不含税
        if ("0".equals(mGoodsSourceItem == null ? null : mGoodsSourceItem.getHasTax())) {
            // Only an explicit "0" switches to the tax-excluded tag. A null item or any other
            // value keeps the default tax-included tag.
            hasTaxStrTag = "(不含税)";
        }
        // The label is set after any radio change above, so it wins. When the item is not already
        // quoted, unit is still empty and falls back to the current price type.
        if (Util.checkNull(unit)) {
            unit = "1".equals(priceType) ? "元/吨" : "元";
        }
        // Example: a unit-price item with no stored unit and hasTax "0" shows "元/吨(不含税)".
        tv_price_type.setText(unit+hasTaxStrTag);

        //监听键盘是否显示
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Both callbacks wait 200 ms before changing vw_space. It is shown while the
                // keyboard is up and set to GONE, taking no space, once it hides.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vw_space.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(vw_space, View.VISIBLE);
                    }
                },200L);
            }

            @Override
            public void keyBoardHide(int height) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vw_space.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(vw_space, View.GONE);
                    }
                },200L);


            }
        });

        // City, district and detail are concatenated with no separator and shown after the 起点 and
        // 卸点 prefixes.
        String start = mGoodsSourceItem.getStartCityName() + mGoodsSourceItem.getStartDistrictName() + mGoodsSourceItem.getStartAddressDetail();
        String end = mGoodsSourceItem.getUnloadCityName() + mGoodsSourceItem.getUnloadDistrictName() + mGoodsSourceItem.getUnloadAddressDetail();
        tv_start_address.setText("起点：" + start);
        tv_end_address.setText("卸点：" + end);
        // The item's own remark line and the requirement labels are hidden completely when empty,
        // so they take no space.
        if (StringUtils.isBlankStrict(mGoodsSourceItem.getRemarks())) {
            tv_remark.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_remark, View.GONE);
        } else {
            tv_remark.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_remark, View.VISIBLE);
            tv_remark.setText("备注：" + mGoodsSourceItem.getRemarks());
        }
        List<String> listLabels = mGoodsSourceItem.getRequirementList();
        if (CollectionUtils.isEmpty(listLabels)) {
            labels.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(labels, View.GONE);
        } else {
            labels.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(labels, View.VISIBLE);
            LabViewUtils.setLabView(labels, listLabels);
        }
    }

    public void setonClickConfirmListener(OnClickCallListener onClickCallListener) {
        this.onClickCallListener = onClickCallListener;
    }
    @Override
    protected int setFragmentViewId() {
        // The layout is inflated in onCreateView and bound in initBaseView instead of through
        // these hooks.
        return 0;
    }
    @Override
    protected void initView(View rootView) {

    }

    /**
     * 回调
     */
    public  interface OnClickCallListener {
        /**
         * priceType is "1" or "0" as set by the radio listener, price is the trimmed text the user
         * typed, and remark may be empty.
         */
        void onClickCall(String priceType,String price,String remark,String biddingId);
        /**
         * Called only from the close icon, never after a confirmed quote.
         */
        void onClose();
    }

    @Override
    public void onPause() {
        // The tracing calls here and in the following lifecycle methods wrap each super call.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.rallezo.view.dialog.OfferGoodsPriceDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.rallezo.view.dialog.OfferGoodsPriceDialogFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.rallezo.view.dialog.OfferGoodsPriceDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.rallezo.view.dialog.OfferGoodsPriceDialogFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
