/*
 * Turns a list of carrier order records into rows of the order_item layout. Each row shows the
 * order's route, price, quantity and weight, vehicles, remark and a status label.
 * onCreateViewHolder inflates a row and ItemDefaultHolder looks its child views up once.
 * onBindViewHolder then rewrites that row for the order at the given position, using the stored
 * user role type to hide prices and block vehicle changes. Taps and the countdown's end go out
 * through the single onItemClickListener kept in mListener, and nothing is forwarded while that
 * field is null.
 */
package com.privelio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.orderbusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.privelio.cysinterface.ICallBack;
import com.zg.basebiz.bean.CarrierOrderDto;
import com.zg.basebiz.view.time.CountDownTimerNewView;
import com.zg.common.BaseAdapter;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;

import java.util.List;

/**
 * Rows are typed as the base RecyclerView.ViewHolder, so onBindViewHolder casts each holder back
 * to ItemDefaultHolder before use.
 */
public class OrderAdapter extends BaseAdapter<CarrierOrderDto, RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Stays null until setOnItemClickListener is called, so every click lambda and the countdown
     * callback check it before forwarding.
     */
    private onItemClickListener mListener = null;

    /**
     * Hands the context and list to BaseAdapter, which supplies the inherited mItems and mInflater
     * used below; the ICallBack argument is not stored by this constructor.
     */
    public OrderAdapter(Context context, List<CarrierOrderDto> items, ICallBack mCallBack) {
        super(context, items);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, which attaches the row itself.
        return new ItemDefaultHolder(mInflater.inflate(R.layout.order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // With a null or empty list there is nothing to index, so the holder is returned without
        // being touched.
        if (mItems == null || mItems.size() <= 0) {
            return;
        }
        // A null entry at this position leaves the row showing whatever it held before.
        final CarrierOrderDto carrierOrderDto = mItems.get(position);
        if (carrierOrderDto == null) {
            return;
        }
        // The cast holds because onCreateViewHolder only ever creates ItemDefaultHolder.
        ItemDefaultHolder tempHoder = (ItemDefaultHolder) holder;
        tempHoder.tv_wld_no.setText(carrierOrderDto.getOrderCode()); //订单号
        // Holders are reused, so the countdown row is hidden first. Only the status 2050 branch
        // can turn it back on.
        tempHoder.rl_time_view.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tempHoder.rl_time_view, View.GONE);

        //起始地
        if (carrierOrderDto.getTransLineDto().size() != 0) {
            // Only the first route entry is shown, as "city - area" for each end; for example,
            // loading city A and area B give "A - B". The list must be non-null, because size() is
            // called on it.
            tempHoder.tv_startaddress.setText(carrierOrderDto.getTransLineDto().get(0).getLoadingCityName() + " - " + carrierOrderDto.getTransLineDto().get(0).getLoadingAreaName());
            tempHoder.tv_endaddress.setText(carrierOrderDto.getTransLineDto().get(0).getRecipientCityName() + " - " + carrierOrderDto.getTransLineDto().get(0).getRecipientAreaName());
        } else {
            tempHoder.tv_startaddress.setText("");
            tempHoder.tv_endaddress.setText("");
        }

        // The rate-type icon shows only for the exact string "1". Any other value hides it, and a
        // null value would throw here.
        if (carrierOrderDto.getOtherChargesRateType().equals("1")) {
            tempHoder.im_ratetype.setVisibility(View.VISIBLE);
        } else {
            tempHoder.im_ratetype.setVisibility(View.GONE);
        }
        // The role is read from shared preferences on every bind, with "" as the default. Role "6"
        // makes the price label and value INVISIBLE, which keeps their space in the layout, and
        // every other role shows them.
        String roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        if (roleType.equals("6")) {
            tempHoder.tv_price.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(tempHoder.tv_price, View.INVISIBLE);
            tempHoder.tv_expect_value.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(tempHoder.tv_expect_value, View.INVISIBLE);
        } else {
            tempHoder.tv_price.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tempHoder.tv_price, View.VISIBLE);
            tempHoder.tv_expect_value.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tempHoder.tv_expect_value, View.VISIBLE);
        }
        //单价
        if (carrierOrderDto.getOrderType().equals("1")) {
            // Order type "1" shows the unit price with a per-ton suffix; every other type shows
            // the fixed price. Both are parsed with Double.valueOf and passed to doubleTrans with
            // 2 as its second argument, so the chosen price string must be numeric.
            tempHoder.tv_price.setText("单价:");
            tempHoder.tv_expect_value.setText(StringUtils.doubleTrans(Double.valueOf(carrierOrderDto.getOrderUnitPrice()), 2) + "元/吨");
        } else {
            tempHoder.tv_price.setText("一口价:");
            tempHoder.tv_expect_value.setText(StringUtils.doubleTrans(Double.valueOf(carrierOrderDto.getOrderFixedPrice()), 2) + "元");
        }
        String finalBudgetWeight;
        // A pick-out weight above zero wins over the budget weight. For example, pick-out "0" with
        // budget "12.5" uses "12.5", while pick-out "10.2" uses "10.2". The pick-out value must
        // parse as a float.
        if (Float.parseFloat(carrierOrderDto.getPickOutWeight()) > 0) {
            finalBudgetWeight = carrierOrderDto.getPickOutWeight();
        } else {
            finalBudgetWeight = carrierOrderDto.getBudgetWeight();
        }

        // The quantity is parsed with 0 as the second argument to parseInt. Only a result above 0
        // shows the raw budget-quantity text with its unit; otherwise the field is cleared.
        int quantity = StringUtils.parseInt(carrierOrderDto.getBudgetQuantity(), 0);
        if (quantity > 0) {
            tempHoder.tv_quantity.setText(carrierOrderDto.getBudgetQuantity() + "件");
        } else {
            tempHoder.tv_quantity.setText("");
        }
        // A non-blank weight is parsed and passed to doubleTrans with 3 as its second argument,
        // while a blank one shows the literal "0.000吨".
        if (!StringUtils.isBlankStrict(finalBudgetWeight)) {
            tempHoder.tv_weight.setText(StringUtils.doubleTrans(Double.valueOf(finalBudgetWeight), 3) + "吨");
        } else {
            tempHoder.tv_weight.setText("0.000吨");
        }
        //收款账号是否认证
        if (StringUtils.isBlankStrict(carrierOrderDto.getTotalPayeeAuthTip())) {
            // The payee-auth tip row is hidden for a blank tip. Otherwise it is shown with the tip
            // text, and the 2050 branch also uses the tip to decide the remark row.
            tempHoder.tv_totalPayeeAuthTip.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tempHoder.tv_totalPayeeAuthTip, View.GONE);
        } else {
            tempHoder.tv_totalPayeeAuthTip.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tempHoder.tv_totalPayeeAuthTip, View.VISIBLE);
            tempHoder.tv_totalPayeeAuthTip.setText(carrierOrderDto.getTotalPayeeAuthTip());
        }
        //待调车
        if ("2050".equals(carrierOrderDto.getNewStatus())) {
            // Status 2050 shows the dispatch labels and the main action row and hides the
            // modify-vehicle row. Its ll_cars GONE is later overridden by the vehicle-list block.
            tempHoder.tv_status.setText("待调车");
            tempHoder.tv_status_action.setText("调车");
            tempHoder.ll_cars.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_cars, View.GONE);
            tempHoder.ll_bottom_action.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_bottom_action, View.VISIBLE);
            tempHoder.ll_modify_car_bottom.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_modify_car_bottom, View.GONE);
            // The countdown row shows only while the service time is at or before the end time;
            // once service time passes end time it stays hidden.
            if (carrierOrderDto.getServiceTime() <= carrierOrderDto.getEndTime()) {
                tempHoder.rl_time_view.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tempHoder.rl_time_view, View.VISIBLE);
            } else {
                tempHoder.rl_time_view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tempHoder.rl_time_view, View.GONE);
            }
            // The remark row appears if either the freight remark or the payee-auth tip is
            // non-blank, and is hidden when both are blank.
            if (!StringUtils.isBlankStrict(carrierOrderDto.getFreightRemark()) || !StringUtils.isBlankStrict(carrierOrderDto.getTotalPayeeAuthTip())) {
                tempHoder.ll_remark.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tempHoder.ll_remark, View.VISIBLE);
            } else {
                tempHoder.ll_remark.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tempHoder.ll_remark, View.GONE);
            }
            // The timer is given service, end and phone times on every bind, so a reused holder
            // restarts from this order's values.
            tempHoder.cdt_view.setTime(carrierOrderDto.getServiceTime(), carrierOrderDto.getEndTime(), carrierOrderDto.getPhoneTime());
            try {
                // A new clock listener replaces the previous one for each 2050 bind. The anonymous
                // class captures this bind's holder and order, so the end callback reports this
                // order's status.
                tempHoder.cdt_view.setClockListener(new CountDownTimerNewView.ClockListener() {
                    @Override
                    public void timeEnd(CountDownTimerNewView view) {
                        try {
                            tempHoder.rl_time_view.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(tempHoder.rl_time_view, View.GONE);
                            if (mListener != null) {
                                mListener.onEndTime(view, carrierOrderDto.getNewStatus());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void remainFiveMinutes() {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 待确认提货
        } else if ("2200".equals(carrierOrderDto.getNewStatus())) {
            // Objection status "1" replaces the status text and hides both action rows. Otherwise
            // the pick-up label is shown and the vehicle-change flag picks which action row is
            // used.
            if (carrierOrderDto.getObjectionStatus().equals("1")) {
                tempHoder.tv_status.setText("异议处理中");
                tempHoder.ll_bottom_action.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tempHoder.ll_bottom_action, View.GONE);
                tempHoder.ll_modify_car_bottom.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tempHoder.ll_modify_car_bottom, View.GONE);
            } else {
                tempHoder.tv_status.setText("待提货");
                String hasModifyVehicle = carrierOrderDto.getHasModifyVehicle();
                String publishChannle = carrierOrderDto.getPublishChannel();
                // When hasModifyVehicle is "1", the modify-vehicle row replaces the main action
                // row. The role and publish channel then decide whether the modify button is shown
                // and which background the pick-up button uses.
                if ("1".equals(hasModifyVehicle)) {
                    tempHoder.ll_modify_car_bottom.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tempHoder.ll_modify_car_bottom, View.VISIBLE);
                    tempHoder.ll_bottom_action.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tempHoder.ll_bottom_action, View.GONE);
                    // Role "6" hides the modify button and gives the pick-up button the
                    // order_btn_bg background.
                    if (roleType.equals("6")) {
                        tempHoder.tv_modify_car.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tempHoder.tv_modify_car, View.GONE);
                        tempHoder.tv_tihuo.setBackgroundResource(R.mipmap.order_btn_bg);
                    } else {
                        tempHoder.tv_modify_car.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tempHoder.tv_modify_car, View.VISIBLE);
                        // Publish channel "1" hides the modify button again and uses order_btn_bg.
                        // Any other channel keeps it visible and uses btn_grab_confrim; a null
                        // channel takes this second path because equals is called on the literal.
                        if ("1".equals(publishChannle)){
                            tempHoder.tv_modify_car.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(tempHoder.tv_modify_car, View.GONE);
                            tempHoder.tv_tihuo.setBackgroundResource(R.mipmap.order_btn_bg);
                        }else {
                            tempHoder.tv_modify_car.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(tempHoder.tv_modify_car, View.VISIBLE);
                            tempHoder.tv_tihuo.setBackgroundResource(R.mipmap.btn_grab_confrim);
                        }
                    }
                } else {
                    tempHoder.ll_modify_car_bottom.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tempHoder.ll_modify_car_bottom, View.GONE);
                    tempHoder.ll_bottom_action.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tempHoder.ll_bottom_action, View.VISIBLE);
                }
            }
            // The action text and remark row are set after the objection check, so they apply
            // whether or not an objection is open.
            tempHoder.tv_status_action.setText("确认提货");
            tempHoder.ll_remark.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_remark, View.VISIBLE);
            //传单据
        } else if ("2420".equals(carrierOrderDto.getNewStatus())) {
            // Status 2420 follows the same objection pattern: objection "1" hides both action
            // rows, otherwise the main action row is shown with the documents label.
            if (carrierOrderDto.getObjectionStatus().equals("1")) {
                tempHoder.tv_status.setText("异议处理中");
                tempHoder.ll_bottom_action.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tempHoder.ll_bottom_action, View.GONE);
                tempHoder.ll_modify_car_bottom.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tempHoder.ll_modify_car_bottom, View.GONE);
            } else {
                tempHoder.tv_status.setText("待传单据");
                tempHoder.ll_bottom_action.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tempHoder.ll_bottom_action, View.VISIBLE);
                tempHoder.ll_modify_car_bottom.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tempHoder.ll_modify_car_bottom, View.GONE);
            }
            tempHoder.ll_remark.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_remark, View.VISIBLE);
            tempHoder.tv_status_action.setText("传单据");
            //委托方确认节点
        } else if ("2220".equals(carrierOrderDto.getNewStatus())) {
            // For status 2220 the objection check sets the status text. The lines that follow then
            // hide both action rows in every case, so only the remark row and the status text stay
            // visible.
            tempHoder.ll_remark.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_remark, View.VISIBLE);
            if (carrierOrderDto.getObjectionStatus().equals("1")) {
                tempHoder.tv_status.setText("异议处理中");
                tempHoder.ll_bottom_action.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tempHoder.ll_bottom_action, View.GONE);
            } else {
                tempHoder.tv_status.setText("待委托方确认");
                tempHoder.ll_bottom_action.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tempHoder.ll_bottom_action, View.VISIBLE);
            }

            tempHoder.tv_status_action.setText("委托方确认");
            tempHoder.ll_bottom_action.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_bottom_action, View.GONE);
            tempHoder.ll_modify_car_bottom.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_modify_car_bottom, View.GONE);
        } else if ("2440".equals(carrierOrderDto.getNewStatus())) {
            //待签收
            tempHoder.ll_remark.setVisibility(View.VISIBLE);
            // Status 2440 ends the same way as 2220. Whatever the objection branch chose, both
            // action rows finish hidden and the remark row is shown.
            VdsAgent.onSetViewVisibility(tempHoder.ll_remark, View.VISIBLE);
            if (carrierOrderDto.getObjectionStatus().equals("1")) {
                tempHoder.tv_status.setText("异议处理中");
                tempHoder.ll_bottom_action.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tempHoder.ll_bottom_action, View.GONE);
            } else {
                tempHoder.tv_status.setText("待签收");
                tempHoder.ll_bottom_action.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tempHoder.ll_bottom_action, View.VISIBLE);
            }
            tempHoder.ll_modify_car_bottom.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_modify_car_bottom, View.GONE);
            tempHoder.ll_bottom_action.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_bottom_action, View.GONE);
            //订单取消
        } else if ("0".equals(carrierOrderDto.getNewStatus())) {
            // Status "0" differs from 2440 only in its status text. Both action rows end hidden.
            tempHoder.ll_remark.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_remark, View.VISIBLE);
            if (carrierOrderDto.getObjectionStatus().equals("1")) {
                tempHoder.tv_status.setText("异议处理中");
                tempHoder.ll_bottom_action.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tempHoder.ll_bottom_action, View.GONE);
            } else {
                tempHoder.tv_status.setText("已取消");
                tempHoder.ll_bottom_action.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tempHoder.ll_bottom_action, View.VISIBLE);
            }
            tempHoder.ll_bottom_action.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_bottom_action, View.GONE);
            tempHoder.ll_modify_car_bottom.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_modify_car_bottom, View.GONE);
            //已签收
        } else if ("2700".equals(carrierOrderDto.getNewStatus())) {
            // Status 2700 also ends with both action rows hidden and the remark row shown; only
            // the status text depends on the objection flag.
            tempHoder.ll_remark.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_remark, View.VISIBLE);
            if (carrierOrderDto.getObjectionStatus().equals("1")) {
                tempHoder.tv_status.setText("异议处理中");
                tempHoder.ll_bottom_action.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tempHoder.ll_bottom_action, View.GONE);
            } else {
                tempHoder.tv_status.setText("已签收");
                tempHoder.ll_bottom_action.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tempHoder.ll_bottom_action, View.VISIBLE);
            }
            tempHoder.ll_bottom_action.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_bottom_action, View.GONE);
            tempHoder.ll_modify_car_bottom.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_modify_car_bottom, View.GONE);
        } else {
            // Any other status clears both labels and hides the action, remark and modify rows, so
            // a reused holder shows no earlier status.
            tempHoder.tv_status.setText("");
            tempHoder.tv_status_action.setText("");
            tempHoder.ll_bottom_action.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_bottom_action, View.GONE);
            tempHoder.ll_remark.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_remark, View.GONE);
            tempHoder.ll_modify_car_bottom.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_modify_car_bottom, View.GONE);
        }
        //备注
        if (StringUtils.isBlankStrict(carrierOrderDto.getFreightRemark())) {
            // The order-remark row is shown only for a non-blank freight remark. The text is
            // assigned either way, so a hidden row still holds the current value.
            tempHoder.ll_order_remark.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_order_remark, View.GONE);
        } else {
            tempHoder.ll_order_remark.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_order_remark, View.VISIBLE);
        }
        tempHoder.tv_detail.setText(carrierOrderDto.getFreightRemark());

        //车牌号与司机手机号码
        String totalTv = "";
        // This block runs after the status branches, so it decides ll_cars' final visibility for
        // every status. A null or empty vehicle list hides it.
        if (carrierOrderDto.getVehicleDriverDtoList() != null && carrierOrderDto.getVehicleDriverDtoList().size() > 0) {
            for (int i = 0; i < carrierOrderDto.getVehicleDriverDtoList().size(); i++) {
                String carTv = "   ";
                String driverTv = "      ";
                String carName = carrierOrderDto.getVehicleDriverDtoList().get(i).getVehicleNumber();
                String carDriverPhone = carrierOrderDto.getVehicleDriverDtoList().get(i).getDriverTelephone();
                String phone = StringUtils.phoneNumToDes(carDriverPhone);
                // Entries are joined as plate, three spaces, converted phone, six spaces. For
                // example, two vehicles X and Y give "X   pX      Y   pY      ", with a trailing
                // gap.
                totalTv = totalTv + carName + carTv + phone + driverTv;
            }
            tempHoder.tv_cars.setText(totalTv);
            tempHoder.ll_cars.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_cars, View.VISIBLE);
        } else {
            tempHoder.ll_cars.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tempHoder.ll_cars, View.GONE);
        }
        //议价类型
        if (StringUtils.isBlankStrict(carrierOrderDto.getIntentionCode())) {
            // A blank intention code hides both the bargain icon and its label; only the label's
            // change is reported to VdsAgent.
            tempHoder.iv_objection_type.setVisibility(View.GONE);
            tempHoder.tv_objection_type.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tempHoder.tv_objection_type, View.GONE);
        } else {
            tempHoder.iv_objection_type.setVisibility(View.VISIBLE);
            tempHoder.tv_objection_type.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tempHoder.tv_objection_type, View.VISIBLE);
        }
        // The icon and text are chosen from the bargain pattern even when they are hidden. "20"
        // selects the objection image, and any other value selects the other image. The pattern
        // must be non-null.
        if (carrierOrderDto.getBargainPattern().equals("20")) {
            tempHoder.iv_objection_type.setImageResource(R.mipmap.objection);
            tempHoder.tv_objection_type.setText("议价");
        } else {
            tempHoder.iv_objection_type.setImageResource(R.mipmap.unobjection);
            tempHoder.tv_objection_type.setText("非议价");
        }

        // The dispatch icon shows only when the order pattern is exactly "1". A blank value and
        // every other value hide it.
        if (StringUtils.isBlankStrict(carrierOrderDto.getOrderPattern())) {
            tempHoder.iv_paidan.setVisibility(View.GONE);
        } else if (carrierOrderDto.getOrderPattern().equals("1")){
            tempHoder.iv_paidan.setVisibility(View.VISIBLE);
        }else {
            tempHoder.iv_paidan.setVisibility(View.GONE);
        }


        //监听
        //条目 ---查看详情
        tempHoder.rl_item.setOnClickListener(view -> {
            // The listeners are set again on each bind, so the captured position always matches
            // the order currently in this holder. A row tap asks for that order's details.
            VdsAgent.lambdaOnClick(view);
            if (mListener != null) {
                mListener.onCheckoutPositionItemClick(view, position);
            }
        });
        //按钮监听
        tempHoder.ll_bottom_action.setOnClickListener(view -> {
            // The main action row forwards to onBtnClick; the listener can tell which control
            // fired from the view it receives.
            VdsAgent.lambdaOnClick(view);
            if (mListener != null) {
                mListener.onBtnClick(view, position);
            }

        });

        // The modify-vehicle row also calls onBtnClick, except for role "6", which gets a toast
        // instead. The role check sits inside the null check, so no toast appears before a
        // listener is set.
        tempHoder.ll_modify_car_bottom.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            if (mListener != null) {
                if (roleType.equals("6")) {
                    ToastUtils.toast("司机不可以修改车辆");
                } else {
                    mListener.onBtnClick(view, position);
                }
            }
        });
        //确认提货
        tempHoder.tv_tihuo.setOnClickListener(view -> {
            // The pick-up button forwards to onBtnClick for every role.
            VdsAgent.lambdaOnClick(view);
            if (mListener != null) {
                mListener.onBtnClick(view, position);
            }

        });
        //修改车辆
        tempHoder.tv_modify_car.setOnClickListener(view -> {
            // The modify button uses onLeftItemClick rather than onBtnClick, and role "6" gets the
            // same toast as the modify-vehicle row.
            VdsAgent.lambdaOnClick(view);
            if (mListener != null) {
                if (roleType.equals("6")) {
                    ToastUtils.toast("司机不可以修改车辆");
                } else {
                    mListener.onLeftItemClick(view, position);
                }
            }
        });
    }

    /**
     * Looks up every child view once when a row is created, so later binds only change text and
     * visibility. The fields are final and public so the adapter can reach them directly.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout rl_item;
        public final TextView tv_status_action;
        public final TextView tv_status;
        public final TextView tv_cars;
        public final TextView tv_detail;
        public final TextView tv_wld_no;
        public final TextView tv_startaddress;
        public final TextView tv_endaddress;
        public final ImageView im_ratetype;
        public final TextView tv_price;
        public final TextView tv_expect_value;
        public final TextView tv_quantity;
        public final TextView tv_weight;
        public final LinearLayout ll_bottom_action;
        public final LinearLayout ll_cars;
        public final LinearLayout ll_order_remark;
        public final ImageView iv_paidan;
        public final LinearLayout ll_remark;
        public final ImageView iv_objection_type;
        public final LinearLayout ll_modify_car_bottom;
        public final TextView tv_modify_car;
        public final TextView tv_tihuo;
        public final TextView tv_objection_type;
        public final TextView tv_remark_tag;
        public final CountDownTimerNewView cdt_view;
        public final TextView tv_time_left;
        public final RelativeLayout rl_time_view;
        public final TextView tv_totalPayeeAuthTip;

        /**
         * Each field is filled by findViewById on the inflated order_item view, so the layout must
         * define every id listed here for the bind code to find its views.
         */
        public ItemDefaultHolder(View view) {
            super(view);
            rl_item = view.findViewById(R.id.rl_item);
            tv_status_action = view.findViewById(R.id.tv_status_action);
            tv_status = view.findViewById(R.id.tv_status);
            tv_cars = view.findViewById(R.id.tv_cars);
            tv_detail = view.findViewById(R.id.tv_detail);
            tv_wld_no = view.findViewById(R.id.tv_wld_no);
            tv_startaddress = view.findViewById(R.id.tv_startaddress);
            tv_endaddress = view.findViewById(R.id.tv_endaddress);
            im_ratetype = view.findViewById(R.id.im_ratetype);
            tv_price = view.findViewById(R.id.tv_price);
            tv_expect_value = view.findViewById(R.id.tv_expect_value);
            tv_quantity = view.findViewById(R.id.tv_quantity);
            tv_weight = view.findViewById(R.id.tv_weight);
            ll_bottom_action = view.findViewById(R.id.ll_bottom_action);
            ll_cars = view.findViewById(R.id.ll_cars);
            ll_order_remark = view.findViewById(R.id.ll_order_remark);
            iv_paidan = view.findViewById(R.id.iv_paidan);
            ll_remark = view.findViewById(R.id.ll_remark);
            iv_objection_type = view.findViewById(R.id.iv_objection_type);
            ll_modify_car_bottom = view.findViewById(R.id.ll_modify_car_bottom);
            tv_modify_car = view.findViewById(R.id.tv_modify_car);
            tv_tihuo = view.findViewById(R.id.tv_tihuo);
            tv_objection_type = view.findViewById(R.id.tv_objection_type);
            tv_remark_tag = view.findViewById(R.id.tv_remark_tag);
            cdt_view = view.findViewById(R.id.cdt_view);
            tv_time_left = view.findViewById(R.id.tv_time_left);
            rl_time_view = view.findViewById(R.id.rl_time_view);
            tv_totalPayeeAuthTip = view.findViewById(R.id.tv_totalPayeeAuthTip);
        }
    }

    /**
     * The adapter calls onCheckoutPositionItemClick for row taps, onBtnClick for the action row,
     * modify-vehicle row and pick-up button, onLeftItemClick for the modify button, and onEndTime
     * when the countdown ends. It passes the position for taps and the status string for the
     * countdown.
     */
    public interface onItemClickListener {
        void onLikeItemClick(View view, int position, TextView textView);

        void onCheckoutPositionItemClick(View view, int position);

        void onBtnClick(View view, int position);

        void onLeftItemClick(View view, int position);

        void onEndTime(View view, String type);

    }

    /**
     * The lambdas read mListener at click time, so a listener set after binding still receives
     * taps from rows already on screen, and passing null silences them.
     */
    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }
}
