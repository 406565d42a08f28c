/*
 * Binds goods-source entries into rows of a RecyclerView, filling route, weight, warehouse,
 * loading time, tags, remark, contact and quote count from each GoodsSourceItem. The isRecord flag
 * switches the offer button between one fixed join-quote label and a label and background picked
 * from the item's quote status. It also decides, together with the item's times, whether a
 * countdown is shown. Each tap on a row, its offer button, expand area, contact link or phone line
 * is passed with the bound position to one OnItemClickListener set by the host. The adapter only
 * reads item fields such as isOpen and isSeeUser, so the host must change those and rebind for a
 * row to change.
 */
package com.rallezo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import business.com.rallezo.R;

import com.zg.basebiz.bean.goods.GoodsSourceItem;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.view.time.CountDownTimerNewView;
import com.zg.common.BaseAdapter;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.SingleClickListener;
import com.zg.common.util.StringUtils;
import com.zg.common.view.labels.LabViewUtils;
import com.zg.common.view.labels.LabelsView;

import java.util.List;

/**
 * One view type and one holder class serve every row, and each binding sets visibility in both
 * branches so recycled views never keep another item's state.
 */
public class GoodsSourceAdapter extends BaseAdapter<GoodsSourceItem,RecyclerView.ViewHolder> {
    /**
     * When no listener is set, every click handler below does nothing, because each one checks for
     * null first.
     */
    private OnItemClickListener mListener=null;
    private String resTime;
    //    是否已抢单 true 已抢单
    private boolean isRecord =false;

    public GoodsSourceAdapter(Context context, List<GoodsSourceItem> data) {
        super(context, data);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored: every row inflates item_goods_issue and is wrapped in
        // ItemDefaultHolder, which onBindViewHolder casts back without checking.
        return new ItemDefaultHolder(mInflater.inflate(R.layout.item_goods_issue,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is read from the base class's list at the bound position; each lambda below
        // captures this object and this position.
        GoodsSourceItem goodsIssueBean = mItems.get(position);
        ItemDefaultHolder itemDefaultHolder=(ItemDefaultHolder)holder;
//            签收区间
        itemDefaultHolder.tv_start_goods.setText(goodsIssueBean.getStartCityName()+"-"+goodsIssueBean.getStartDistrictName());
        // Text is joined by plain string concatenation, so a null city or district name shows up
        // as the text "null", e.g. "CityA-null".
        itemDefaultHolder.tv_end_goods.setText(goodsIssueBean.getUnloadCityName()+"-"+goodsIssueBean.getUnloadDistrictName());
        // In record mode the button follows quoteStatus: "0" quoting, "1" deal, "2" no deal, "3"
        // ended, each with its own background. Any other value, or null, leaves the button as the
        // recycled view last showed it.
        if (isRecord){
            if (goodsIssueBean.getQuoteStatus()!=null){
                if ("0".equals(goodsIssueBean.getQuoteStatus())){
                    // Within status "0", an isBoutiqueQuote of "1" or null shows the quoting label
                    // and any other value shows the manual-quote label. All three cases then get
                    // the same background and white text at the two lines after this block.
                    if (goodsIssueBean.getIsBoutiqueQuote()!=null){
                        if (goodsIssueBean.getIsBoutiqueQuote().equals("1")){
                            itemDefaultHolder.btn_offer_price.setText("报价中");
                            itemDefaultHolder.btn_offer_price.setBackgroundResource(R.drawable.button_offer_price);
                            itemDefaultHolder.btn_offer_price.setTextColor(Color.parseColor("#FFFFFF"));
                        }else {
                            itemDefaultHolder.btn_offer_price.setText("人工报价");
                            itemDefaultHolder.btn_offer_price.setBackgroundResource(R.drawable.button_offer_price);
                            itemDefaultHolder.btn_offer_price.setTextColor(Color.parseColor("#FFFFFF"));
                        }
                    }else {
                        itemDefaultHolder.btn_offer_price.setText("报价中");
                    }
                    itemDefaultHolder.btn_offer_price.setBackgroundResource(R.drawable.button_offer_price);
                    itemDefaultHolder.btn_offer_price.setTextColor(Color.parseColor("#FFFFFF"));
                }else if ("1".equals(goodsIssueBean.getQuoteStatus())){
                    itemDefaultHolder.btn_offer_price.setText("已成交");
                    itemDefaultHolder.btn_offer_price.setBackgroundResource(R.drawable.button_grab_success);
                    itemDefaultHolder.btn_offer_price.setTextColor(Color.parseColor("#FFFFFF"));
                }else if ("2".equals(goodsIssueBean.getQuoteStatus())){
                    itemDefaultHolder.btn_offer_price.setText("未成交");
                    itemDefaultHolder.btn_offer_price.setBackgroundResource(R.drawable.button_grab_fail);
                    itemDefaultHolder.btn_offer_price.setTextColor(Color.parseColor("#FFFFFF"));
                }else if ("3".equals(goodsIssueBean.getQuoteStatus())){
                    itemDefaultHolder.btn_offer_price.setText("报价结束");
                    itemDefaultHolder.btn_offer_price.setBackgroundResource(R.drawable.button_grab_end);
                    itemDefaultHolder.btn_offer_price.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        }else {
            // The text colour is not set here, so it keeps the layout's colour or the white left
            // by an earlier record-mode binding of this view.
            itemDefaultHolder.btn_offer_price.setBackgroundResource(R.drawable.button_offer_price);
            itemDefaultHolder.btn_offer_price.setText("参与报价");
        }

        // The cast makes the lambda a SingleClickListener. The host receives the position captured
        // at bind time and resolves the item from it.
        itemDefaultHolder.btn_offer_price.setOnClickListener((SingleClickListener) v -> {
            if (mListener != null) {
                mListener.onOfferPriceClick(v, position);
            }
        });
//            标签
        List<String> strings = goodsIssueBean.getRequirementList();
        // Rows with no tags hide the tag view. Otherwise LabViewUtils fills it with one label per
        // string.
        if (CollectionUtils.isEmpty(strings)){
            itemDefaultHolder.labels.setVisibility(View.GONE);
        }else {
            itemDefaultHolder.labels.setVisibility(View.VISIBLE);
            LabViewUtils.setLabView(itemDefaultHolder.labels, strings);
        }
//        重量
        itemDefaultHolder.tv_ton_num.setText(Util.parseThreeStr(goodsIssueBean.getWeight(),0.0));
//            意向始发仓
        itemDefaultHolder.tv_intention_start_grab.setText(goodsIssueBean.getStartWarehouseName());
//            最后上车时间
        String uploadTime = goodsIssueBean.getUploadTime();
        // uploadTime is concatenated without a check, so a null value prints as "null" after the
        // prefix.
        itemDefaultHolder.tv_last_up_time.setText("最晚装货时间："+uploadTime);
//            备注
        String remark = goodsIssueBean.getRemarks();
        // getRemarks() must return non-null here, because trim() is called on it. A remark made
        // only of spaces counts as empty when Util.checkNull treats an empty string as empty.
        if (Util.checkNull(remark.trim())){
            itemDefaultHolder.tv_remark.setVisibility(View.GONE);
            itemDefaultHolder.tv_remark.setText("");
        }else {
            itemDefaultHolder.tv_remark.setVisibility(View.VISIBLE);
            itemDefaultHolder.tv_remark.setText("备注："+remark);
        }

        // This decides whether the expand toggle exists at all. It runs before the open and closed
        // step below, which may hide both views, so it tests whether content exists rather than
        // what ends up visible.
        if (itemDefaultHolder.tv_remark.getVisibility()==View.GONE && itemDefaultHolder.labels.getVisibility()==View.GONE){
            itemDefaultHolder.ll_expand.setVisibility(View.GONE);
        }else {
            itemDefaultHolder.ll_expand.setVisibility(View.VISIBLE);
        }

        // Open rows re-apply the content-based visibility with the up arrow and the collapse
        // label. Closed rows hide both tags and remark. For example, a closed item with a remark
        // and no tags keeps ll_expand visible, hides the remark and shows the down arrow with
        // "更多".
        if (goodsIssueBean.isOpen()){
            itemDefaultHolder.iv_switch.setImageResource(R.mipmap.rrow_up);
            itemDefaultHolder. tv_switch.setText("收起");
            if (CollectionUtils.isEmpty(strings)){
                itemDefaultHolder.labels.setVisibility(View.GONE);
            }else {
                itemDefaultHolder.labels.setVisibility(View.VISIBLE);
            }
            if (Util.checkNull(remark.trim())){
                itemDefaultHolder.tv_remark.setVisibility(View.GONE);
                itemDefaultHolder.tv_remark.setText("");
            }else {
                itemDefaultHolder.tv_remark.setVisibility(View.VISIBLE);
                itemDefaultHolder.tv_remark.setText("备注："+remark);
            }
        }else{
            itemDefaultHolder.iv_switch.setImageResource(R.mipmap.rrow_down);
            itemDefaultHolder.tv_switch.setText("更多");
            itemDefaultHolder.labels.setVisibility(View.GONE);
            itemDefaultHolder.tv_remark.setVisibility(View.GONE);
        }

//            是否查看货源信息
        boolean isSeeUser = goodsIssueBean.isSeeUser();
        itemDefaultHolder.tv_type.setText(goodsIssueBean.getCatrgoryName());
        // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing has
        // to be switched on again on the next line.
        itemDefaultHolder.tv_see_phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        itemDefaultHolder.tv_see_phone.getPaint().setAntiAlias(true);
        itemDefaultHolder.tv_see_phone.setText("联系方式");
        // An isHideManagerTel of "1" shows hideMessage in place of the name and number. Null or
        // any other value shows the service name, two spaces and the telephone.
        if (goodsIssueBean.getIsHideManagerTel()!=null){
            if (goodsIssueBean.getIsHideManagerTel().equals("1")){
                itemDefaultHolder.tv_name_phone.setText(goodsIssueBean.getHideMessage());
            }else {
                itemDefaultHolder.tv_name_phone.setText(goodsIssueBean.getCustomerServiceName()+"  "+goodsIssueBean.getTelephone());
            }
        }else {
            itemDefaultHolder.tv_name_phone.setText(goodsIssueBean.getCustomerServiceName()+"  "+goodsIssueBean.getTelephone());
        }

//            查看次数
        itemDefaultHolder.tv_see_num.setText("报价数："+goodsIssueBean.getSeeTimes());
//            装货时间描述
        if (Util.checkNull(goodsIssueBean.getUploadTimeDescription())){
            itemDefaultHolder.tv_trans_date.setVisibility(View.GONE);
        }else {
            itemDefaultHolder.tv_trans_date.setVisibility(View.VISIBLE);
            itemDefaultHolder.tv_trans_date.setText(goodsIssueBean.getUploadTimeDescription());
        }
//            是否是拼货
        if ("1".equals(goodsIssueBean.getIsSpell())){
            itemDefaultHolder.tv_trans_type.setText("拼货");
            itemDefaultHolder.tv_trans_type.setVisibility(View.VISIBLE);
        }else {
            itemDefaultHolder.tv_trans_type.setVisibility(View.GONE);
        }
        if (Util.checkNull(goodsIssueBean.getUploadTimeDescription())){
            itemDefaultHolder.tv_trans_date.setVisibility(View.GONE);
        }else {
            itemDefaultHolder.tv_trans_date.setText(goodsIssueBean.getUploadTimeDescription());
            itemDefaultHolder.tv_trans_date.setVisibility(View.VISIBLE);
        }
//        已结束
        if ("0".equals(goodsIssueBean.getQuoteStatus()) ||!isRecord) {
//            当前时间小于结束时间 开始倒计时
            if (goodsIssueBean.getServiceTime() <= goodsIssueBean.getEndTime()) {
                // Reached when the item still has quoteStatus "0", or when the list is not in
                // record mode, and the server time has not passed the end time. Equality still
                // counts: serviceTime 1000 with endTime 1000 starts the countdown.
                showTimeView(itemDefaultHolder,goodsIssueBean,position);
            } else {
                // Both the countdown and its tag are hidden so a recycled row does not show a
                // previous item's timer.
                itemDefaultHolder.cdt_view.setVisibility(View.GONE);
                itemDefaultHolder.tv_time_tag.setVisibility(View.GONE);
            }
        } else {
            itemDefaultHolder.cdt_view.setVisibility(View.GONE);
            itemDefaultHolder.tv_time_tag.setVisibility(View.GONE);
        }
        // isSeeUser swaps the underlined contact link for the name and phone line. Only one of the
        // two is ever visible.
        if (isSeeUser){
            itemDefaultHolder.tv_see_phone.setVisibility(View.GONE);
            itemDefaultHolder.tv_name_phone.setVisibility(View.VISIBLE);
        }else {
            itemDefaultHolder.tv_see_phone.setVisibility(View.VISIBLE);
            itemDefaultHolder.tv_name_phone.setVisibility(View.GONE);
        }
        // Revealing the contact is left to the host; the adapter does not set isSeeUser itself, so
        // the swap happens only after a rebind.
        itemDefaultHolder.tv_see_phone.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSeeContactorInfoClick(v, position);
            }
        });
        // Toggling the details is also left to the host, which has to flip isOpen and rebind this
        // position.
        itemDefaultHolder.ll_expand.setOnClickListener(v->{
            if (mListener != null) {
                mListener.onSwitchDetailClick(v, position);
            }
        });
        itemDefaultHolder.ll_goods_item.setOnClickListener(v->{
            if (mListener != null) {
                mListener.onItemDetailClick(v, position);
            }
        });
        // The phone number is read from the captured item when the line is tapped. It is dialled
        // only when it is not blank and, if the hide flag is present, that flag is not "1". With a
        // null hide flag only the blank check applies.
        itemDefaultHolder.tv_name_phone.setOnClickListener(v->{
            if (mListener != null) {
                String telephone = goodsIssueBean.getTelephone();
                if (goodsIssueBean.getIsHideManagerTel()!=null){
                    if (!goodsIssueBean.getIsHideManagerTel().equals("1") && !StringUtils.isBlankStrict(telephone)){
                        mListener.onCallPhone(telephone);
                    }
                }else {
                    if (!StringUtils.isBlankStrict(telephone)){
                        mListener.onCallPhone(telephone);
                    }
                }
            }
        });
    }

    /**
     * Shows the countdown and its tag, passes the service, end and phone times to the timer view,
     * and registers a ClockListener for the end of the countdown. Because it is called on every
     * qualifying bind, a recycled timer view is given this item's times and this position.
     */
    private void showTimeView(ItemDefaultHolder itemDefaultHolder, GoodsSourceItem goodsIssueBean, final int position) {
        itemDefaultHolder.tv_time_tag.setVisibility(View.VISIBLE);
        itemDefaultHolder.cdt_view.setVisibility(View.VISIBLE);
        itemDefaultHolder.cdt_view.setTime(goodsIssueBean.getServiceTime(), goodsIssueBean.getEndTime(),goodsIssueBean.getPhoneTime());
        try {
            itemDefaultHolder.cdt_view.setClockListener(new CountDownTimerNewView.ClockListener() {
                @Override
                public void remainFiveMinutes() {
                }
                @Override
                public void timeEnd(CountDownTimerNewView v) {
                    try {
                        // Only the timer is hidden here; tv_time_tag stays visible until the row
                        // is bound again. The host is then told which position expired so it can
                        // refresh that item's status.
                        itemDefaultHolder.cdt_view.setVisibility(View.GONE);
                        if (mListener != null) {
                            mListener.onChangeGoodsSourceStatus(v, position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up every child view once per inflated row and keeps the references in final fields, so
     * binding never calls findViewById.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {

        public final CountDownTimerNewView cdt_view;
        public final LabelsView labels;
        public final Button btn_offer_price;
        public final TextView tv_start_goods;
        public final TextView tv_end_goods;
        public final LinearLayout ll_expand;
        public final TextView tv_switch;
        public final ImageView iv_switch;
        public final TextView tv_remark;
        public final TextView tv_see_phone;
        public final TextView tv_name_phone;
        public final TextView tv_intention_start_grab;
        public final TextView tv_last_up_time;
        public final TextView tv_see_num;
        public final TextView tv_trans_date;
        public final TextView tv_trans_type;
        public final TextView tv_ton_num;
        public final TextView tv_type;
        public final TextView tv_time_tag;
        public final LinearLayout ll_goods_item;
        public ItemDefaultHolder(View itemView) {
            super(itemView);
            this.cdt_view=itemView.findViewById(R.id.cdt_view);
            this.labels=itemView.findViewById(R.id.labels);
            this.btn_offer_price=itemView.findViewById(R.id.btn_offer_price);
            this.tv_start_goods = itemView.findViewById(R.id.tv_start_goods);
            this.tv_end_goods = itemView.findViewById(R.id.tv_end_goods);
            ll_expand=itemView.findViewById(R.id.ll_expand);
            tv_switch=itemView.findViewById(R.id.tv_switch);
            iv_switch=itemView.findViewById(R.id.iv_switch);
            tv_remark=itemView.findViewById(R.id.tv_remark);
            tv_see_phone=itemView.findViewById(R.id.tv_see_phone);
            tv_name_phone=itemView.findViewById(R.id.tv_name_phone);
            tv_intention_start_grab=itemView.findViewById(R.id.tv_intention_start_grab);
            tv_last_up_time=itemView.findViewById(R.id.tv_last_up_time);
            tv_see_num=itemView.findViewById(R.id.tv_see_num);
            tv_trans_date=itemView.findViewById(R.id.tv_trans_date);
            tv_trans_type=itemView.findViewById(R.id.tv_trans_type);
            tv_ton_num=itemView.findViewById(R.id.tv_ton_num);
            tv_type=itemView.findViewById(R.id.tv_type);
            tv_time_tag=itemView.findViewById(R.id.tv_time_tag);
            ll_goods_item=itemView.findViewById(R.id.ll_goods_item);
        }
    }

    /**
     * Every callback except onCallPhone receives the clicked view and the adapter position from
     * the binding that installed the handler.
     */
    public interface OnItemClickListener {
//        倒计时结束
        void onChangeGoodsSourceStatus(View view,int position);
//      点击抢单
        void onOfferPriceClick(View view, int position);
//      点击整个item
        void onItemDetailClick(View view, int position);
//        点击更多
        void onSwitchDetailClick(View view, int position);
//        点击查看货源方联系方式
        void onSeeContactorInfoClick(View view, int position);

        /**
         * Called only with a number that StringUtils.isBlankStrict does not consider blank and
         * that the item does not mark as hidden.
         */
        void onCallPhone(String phone);
    }

    public String getResTime() {
        return resTime;
    }

    public void setResTime(String resTime) {
        this.resTime = resTime;
    }


    /**
     * Only one listener is held; a later call replaces it, and passing null turns every callback
     * off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public boolean isRecord() {
        return isRecord;
    }

    /**
     * No redraw is triggered here, so rows already on screen keep their old button and countdown
     * until they are bound again.
     */
    public void setRecord(boolean record) {
        isRecord = record;
    }
}
