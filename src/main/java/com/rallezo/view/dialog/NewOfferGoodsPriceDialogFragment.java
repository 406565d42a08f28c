/*
 * Shows the outcome of a freight quote in a dialog that touches outside it cannot cancel. A caller
 * builds it with newInstance, which packs the bidding id, a QuoteDetail and a success flag into
 * the arguments bundle, and registers a listener with setonClickConfirmListener. Once the host
 * activity is created, initData unpacks the bundle and derives quoteStatus, then initViewBase
 * binds the views and fills them according to that status and the flag. Both the close area and
 * the confirm button report onClose and dismiss the dialog. The lifecycle overrides wrap the
 * superclass calls with the tracing agent's begin and end hooks.
 */
package com.rallezo.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import business.com.rallezo.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.bean.goods.QuoteDetail;
import com.zg.basebiz.dialog.ParentDialogFragment;
import com.zg.basebiz.view.TagsLayout;
import com.zg.common.util.KeyboardUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.Tools;
import com.zg.common.view.labels.LabelsView;

import java.util.List;

@NBSInstrumented
public class NewOfferGoodsPriceDialogFragment extends ParentDialogFragment {
    public NBSTraceUnit _nbs_trace;
    private View contentView;
    private Button btn_confrim_price;
    private ImageView iv_delete_grab;
    private ImageView iv_transaction_success;
    private TextView tv_transaction_result;
    private LabelsView labels;
    private OnClickCallListener onClickCallListener;
    private QuoteDetail mGoodsSourceItem;
    private View rl_price_title, tv_price_title, btn_price_confrim, ly_delete_grab, rl_tv_company_title_result, vw_space;
    /**
     * These defaults keep both strings non-null before initData replaces them. quoteStatus is only
     * ever assigned a null-normalized value, so the equals calls in initViewBase need no null
     * check.
     */
    private String biddingId = "";
    private String quoteStatus = "";
    private Context mContext;
    /**
     * Boxed, but it is set from Bundle.getBoolean, which yields a primitive, so unboxing it in the
     * status check in initViewBase never meets null.
     */
    private Boolean isSuccess = false;
    private TextView tv_price_value, tv_end_address, tv_company_value_result, iv_price_unit_replenish_result, iv_price_unit_result, iv_price_unit_replenish, iv_price_unit, tv_start_address, tv_remarks, iv_quote_remarks, tv_price_title_result, tv_price_value_result;
    private View rl_tv_price_title_result;

    /**
     * Callback to the host. Both buttons in initViewBase call onClose; if no listener is
     * registered, their taps leave the dialog open.
     */
    public interface OnClickCallListener {
        void onClickCall(String biddingId, String goodsId, String shipBidCorporateId, String price);
        void onClose();
    }

    /**
     * The arguments go through a Bundle so they survive the system recreating the fragment, which
     * is why the QuoteDetail is stored with putSerializable.
     */
    public static NewOfferGoodsPriceDialogFragment newInstance(String biddingId, QuoteDetail goodsSourceItem, Boolean resultSuccess) {
        NewOfferGoodsPriceDialogFragment fragment = new NewOfferGoodsPriceDialogFragment();
        // 设置参数
        Bundle bundle = new Bundle();
        bundle.putString("biddingId", biddingId);
        bundle.putSerializable("goodsSourceItem", goodsSourceItem);
        // Boolean.TRUE.equals maps a null resultSuccess to false instead of throwing on unboxing;
        // only an explicit TRUE yields true.
        bundle.putBoolean("isSuccess", Boolean.TRUE.equals(resultSuccess));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace start comes before super.onCreate and the end marker after it, so the recorded
        // span covers the superclass's creation work.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.rallezo.view.dialog.NewOfferGoodsPriceDialogFragment", container);
        //设置dialog以外不可点击
        getDialog().setCanceledOnTouchOutside(false);
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        contentView = inflater.inflate(R.layout.dialog_offer_goods_price_new, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.rallezo.view.dialog.NewOfferGoodsPriceDialogFragment");
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run first, because initViewBase reads quoteStatus, isSuccess and
        // mGoodsSourceItem, and those are only filled from the arguments there.
        initData();
        initViewBase();
    }

    @Override
    protected int setFragmentViewId() {
        return 0;
    }

    @Override
    protected int setDialogHeight() {
        // Dialog height handed to the parent class: 450 dp passed through Tools.dp2px.
        return Tools.dp2px(450.0F);
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity. The result goes into the parent class's mActivity field.
        this.mActivity = (Activity) context;
    }

    /**
     * Binds the views, picks one of three layouts by quoteStatus, fills the shared route, remark
     * and requirement fields, then wires both buttons. For example, quoteStatus "1" with isSuccess
     * true shows the win layout. quoteStatus "1" with isSuccess false matches no branch, so the
     * result views keep their layout defaults while the shared fields are still filled.
     */
    private void initViewBase() {

        iv_transaction_success = (ImageView) contentView.findViewById(R.id.iv_transaction_success);
        tv_transaction_result = (TextView) contentView.findViewById(R.id.tv_transaction_result);
        iv_delete_grab = (ImageView) contentView.findViewById(R.id.iv_delete_grab);
        rl_price_title = contentView.findViewById(R.id.rl_price_title);
        tv_price_title = contentView.findViewById(R.id.tv_price_title);
        tv_price_value = (TextView) contentView.findViewById(R.id.tv_price_value);

        iv_price_unit =(TextView) contentView.findViewById(R.id.iv_price_unit);
        iv_price_unit_replenish = (TextView) contentView.findViewById(R.id.iv_price_unit_replenish);

        rl_tv_price_title_result = contentView.findViewById(R.id.rl_tv_price_title_result);
        tv_price_title_result =  (TextView) contentView.findViewById(R.id.tv_price_title_result);
        tv_price_value_result =  (TextView) contentView.findViewById(R.id.tv_price_value_result);

        iv_price_unit_result = (TextView) contentView.findViewById(R.id.iv_price_unit_result);
        iv_price_unit_replenish_result = (TextView) contentView.findViewById(R.id.iv_price_unit_replenish_result);

        tv_start_address = (TextView)contentView.findViewById(R.id.tv_start_address);
        tv_end_address = (TextView)contentView.findViewById(R.id.tv_end_address);
        iv_quote_remarks = (TextView)contentView.findViewById(R.id.iv_quote_remarks);
        tv_remarks = (TextView)contentView.findViewById(R.id.tv_remarks);


        rl_tv_company_title_result = contentView.findViewById(R.id.rl_tv_company_title_result);
        tv_company_value_result = (TextView)contentView.findViewById(R.id.tv_company_value_result);

        // Status "1" counts as a won deal only together with the success flag. showHidePrice(true)
        // hides the plain quote row, and the quoted price, unit and tax note appear in the result
        // row instead.
        if (isSuccess && quoteStatus.equals("1")) {
            showHidePrice(true);
            iv_transaction_success.setImageResource(R.mipmap.transaction_success);
            tv_transaction_result.setText("恭喜成交");
            tv_price_title_result.setText("您的报价：");
            tv_price_value_result.setText(StringUtils.nullStrToEmpty(mGoodsSourceItem.getPrice()));
            iv_price_unit_result.setText(StringUtils.nullStrToEmpty(mGoodsSourceItem.getUnit()));

            // The constant comes first, so a null hasTax falls to the else branch and shows the
            // tax-exclusive note; any value other than "1" does the same.
            if ("1".equals(mGoodsSourceItem.getHasTax())){
                iv_price_unit_replenish_result.setText("(含9%税)");
            } else {
                iv_price_unit_replenish_result.setText("(不含税)");
            }


        } else if (quoteStatus.equals("2")) {
            // Status "2" means the quote lost. The plain row stays visible with the user's own
            // price, which is set further down, while the result row is relabelled to show the
            // winning price.
            showHidePrice(false);
            iv_transaction_success.setImageResource(R.mipmap.transaction_fail);
            tv_price_title_result.setText("成交价格：");

            // This check comes after showHidePrice, the icon and the label, so those are already
            // set even when the item is missing.
            if (mGoodsSourceItem == null) {
                return;
            }
            // A blank winning-carrier name is treated as no purchase at all. The company and price
            // parts of the result row are hidden and only the message remains.
            if (StringUtils.isBlankStrict(mGoodsSourceItem.getDealCarrierCompanyName())) {
                rl_tv_company_title_result.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rl_tv_company_title_result, View.GONE);
                tv_price_title_result.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_price_title_result, View.GONE);
                iv_price_unit_replenish_result.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(iv_price_unit_replenish_result, View.GONE);

                iv_price_unit_result.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(iv_price_unit_result, View.GONE);
                tv_price_value_result.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_price_value_result, View.GONE);
                tv_transaction_result.setText("未成交，货主最终未采购");

            } else {
                rl_tv_price_title_result.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_tv_price_title_result, View.VISIBLE);

                rl_tv_company_title_result.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_tv_company_title_result, View.VISIBLE);
                tv_price_title_result.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_price_title_result, View.VISIBLE);
                iv_price_unit_replenish_result.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(iv_price_unit_replenish_result, View.VISIBLE);

                iv_price_unit_result.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(iv_price_unit_result, View.VISIBLE);
                tv_price_value_result.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_price_value_result, View.VISIBLE);

                // Builds the fee note from the warehouse charge and its unit with no separator. A
                // charge "50" with unit "X" gives "(含吊杂费50X)", and two null fields give "(含吊杂费)".
                iv_price_unit_replenish_result.setText("(含吊杂费" + StringUtils.nullStrToEmpty(mGoodsSourceItem.getWarehouseCharges()) + StringUtils.nullStrToEmpty(mGoodsSourceItem.getWarehouseChargesUnit()) + ")");
                tv_price_value_result.setText(StringUtils.nullStrToEmpty(mGoodsSourceItem.getDealPrice()));
                iv_price_unit_result.setText(StringUtils.nullStrToEmpty(mGoodsSourceItem.getDealPriceUnit()));
                tv_transaction_result.setText("很遗憾，您未被选中");
                // This value is not null-normalized, but the branch is only reached when
                // isBlankStrict rejected the name as blank.
                tv_company_value_result.setText(mGoodsSourceItem.getDealCarrierCompanyName());
            }

            // In this state the tax note goes to the plain row's unit suffix, because the result
            // row's suffix carries the fee note instead.
            if ("1".equals(mGoodsSourceItem.getHasTax())) {
                iv_price_unit_replenish.setText("(含9%税)");
            } else {
                iv_price_unit_replenish.setText("(不含税)");
            }

            // The user's own quote, shown in the plain row that showHidePrice(false) kept visible.
            tv_price_value.setText(StringUtils.nullStrToEmpty(mGoodsSourceItem.getPrice()));
            iv_price_unit.setText(StringUtils.nullStrToEmpty(mGoodsSourceItem.getUnit()));

        } else if (quoteStatus.equals("3")) { //报价已结束，还未确认是否成交
            // Status "3" reuses the win layout and icon with a pending message. The explicit null
            // check on hasTax behaves the same as the constant-first comparison in the other
            // branches.
            showHidePrice(true);
            iv_transaction_success.setImageResource(R.mipmap.transaction_success);
            tv_transaction_result.setText("报价已结束，还未确认是否成交");
            tv_price_title_result.setText("您的报价：");
            tv_price_value_result.setText(StringUtils.nullStrToEmpty(mGoodsSourceItem.getPrice()));
            iv_price_unit_result.setText(StringUtils.nullStrToEmpty(mGoodsSourceItem.getUnit()));

            if (mGoodsSourceItem.getHasTax() != null && mGoodsSourceItem.getHasTax().equals("1")) {
                iv_price_unit_replenish_result.setText("(含9%税)");
            } else {
                iv_price_unit_replenish_result.setText("(不含税)");
            }
        }

        // These fields are shared by every state, including a quoteStatus that matches none of the
        // three branches. Remarks are set without null normalization, unlike the other text
        // fields.
        iv_quote_remarks.setText(mGoodsSourceItem.getQuoteRemarks());
        tv_remarks.setText(mGoodsSourceItem.getRemarks());
        // City, district and detail are concatenated with no separator, each null part becoming
        // empty; for example, "A" + null + "B" shows "AB".
        tv_start_address.setText(StringUtils.nullStrToEmpty(mGoodsSourceItem.getStartCityName()) + StringUtils.nullStrToEmpty(mGoodsSourceItem.getStartDistrictName()) + StringUtils.nullStrToEmpty(mGoodsSourceItem.getStartAddressDetail()));
        tv_end_address.setText(StringUtils.nullStrToEmpty(mGoodsSourceItem.getUnloadCityName()) + StringUtils.nullStrToEmpty(mGoodsSourceItem.getUnloadDistrictName()) + StringUtils.nullStrToEmpty(mGoodsSourceItem.getUnloadAddressDetail()));

        // Adds one small centered gray tag per requirement string, at 10 sp, the unit
        // setTextSize(float) uses. All tags share the single wrap-content params object, and a
        // null list adds none.
        TagsLayout requirementLayout = contentView.findViewById(R.id.image_layout);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        List<String> requirementData = mGoodsSourceItem.getRequirementList();
        if (requirementData != null) {
            for (int i = 0; i < requirementData.size(); i++) {
                TextView textView = new TextView(getActivity());
                textView.setText(requirementData.get(i));
                textView.setTextSize(10);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.round_square_gray);
                requirementLayout.addView(textView, params);
            }
        }

        // Close area. The listener check wraps the whole body, so with no listener registered the
        // tap neither notifies nor dismisses. The keyboard is hidden before the dismiss.
        contentView.findViewById(R.id.ly_delete_grab).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The enter and exit calls bracket the handler for the tracing agent; the exit
                // runs whether or not a listener is set.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                if (onClickCallListener != null) {
                    onClickCallListener.onClose();
                    KeyboardUtils.hideSoftInput(v);
                    NewOfferGoodsPriceDialogFragment.this.dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The confirm button behaves exactly like the close area: it calls onClose, not
        // onClickCall, then hides the keyboard and dismisses.
        contentView.findViewById(R.id.btn_price_confrim).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                if (onClickCallListener != null) {
                    onClickCallListener.onClose();
                    KeyboardUtils.hideSoftInput(v);
                    NewOfferGoodsPriceDialogFragment.this.dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    /**
     * true hides and false shows the five views of the plain quote row. Each visibility change is
     * also reported to the analytics agent through VdsAgent.
     */
    private void showHidePrice(boolean isHide) {
        if (isHide) {
            rl_price_title.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rl_price_title, View.GONE);
            tv_price_title.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_price_title, View.GONE);
            tv_price_value.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_price_value, View.GONE);

            iv_price_unit.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(iv_price_unit, View.GONE);
            iv_price_unit_replenish.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(iv_price_unit_replenish, View.GONE);

        }else {
            rl_price_title.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_price_title, View.VISIBLE);
            tv_price_title.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_price_title, View.VISIBLE);
            tv_price_value.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_price_value, View.VISIBLE);

            iv_price_unit.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(iv_price_unit, View.VISIBLE);
            iv_price_unit_replenish.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(iv_price_unit_replenish, View.VISIBLE);

        }
    }

    @Override
    protected void initData() {
        // Relies on the arguments set by newInstance; a fragment constructed without them gets a
        // null bundle here.
        Bundle bundle = getArguments();
        biddingId = bundle.getString("biddingId");
        mGoodsSourceItem = (QuoteDetail) bundle.getSerializable("goodsSourceItem");
        isSuccess = bundle.getBoolean("isSuccess");
        // The status string is normalized so that a null status simply matches no branch in
        // initViewBase.
        quoteStatus = StringUtils.nullStrToEmpty(mGoodsSourceItem.getQuoteStatus());
    }

    @Override
    protected void initView(View view) {

    }


    /**
     * Must be called before the user taps a button, because until then both buttons do nothing.
     * The listener is kept only in a field, so it is not carried over if the system recreates the
     * fragment.
     */
    public void setonClickConfirmListener(OnClickCallListener onClickCallListener) {
        this.onClickCallListener = onClickCallListener;

    }

    @Override
    public void onPause() {
        // Reports the pause, with the current isVisible value, before super.onPause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        //mark onResume标记位置：放在onResume作为第一行代码
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.rallezo.view.dialog.NewOfferGoodsPriceDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.rallezo.view.dialog.NewOfferGoodsPriceDialogFragment");
    }

    @Override
    public void onStart() {
        // The start markers bracket super.onStart the same way the onCreate and onResume markers
        // bracket theirs.
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.rallezo.view.dialog.NewOfferGoodsPriceDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.rallezo.view.dialog.NewOfferGoodsPriceDialogFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility hint is forwarded to the tracing session before the superclass records
        // it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
    
}
