/*
 * Lists free-vehicle route offers. Each row shows start and end points, view count, score, a today
 * or tomorrow label with a countdown clock, the source type, an optional remark, and either the
 * contact's phone and name or a link to reveal them. The complaint, cancel, reveal-contact and
 * call controls, and the clock reaching its end, each report to one optional OnItemClick with the
 * holder's current adapter position. A long press goes to a separate listener with the item
 * itself. Each visibility change is applied to the view and reported to
 * VdsAgent.onSetViewVisibility with the same value.
 */
package business.com.usercenter.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import business.com.usercenter.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.bean.carroute.AllfreeVehicleDto;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.view.time.CustomDigitalClock;
import com.zg.common.BaseAdapter;

import java.util.List;

public class CarRouteAdapter extends BaseAdapter<AllfreeVehicleDto, RecyclerView.ViewHolder> {

    /**
     * Both listeners are read when an event fires, not when a row is bound, so they can be set
     * after the list is shown. While a listener is null, its events are dropped.
     */
    private OnItemClick onItemClick;
    private OnItemLongClickListener longClickListener;

    public CarRouteAdapter(Context context, List<AllfreeVehicleDto> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemDefaultHolder(mInflater.inflate(R.layout.item_car_route, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every conditional view state below is set in both branches, because holders are recycled
        // and would otherwise keep the previous item's visibility and text.
        AllfreeVehicleDto allfreeVehicleDto = mItems.get(position);
        ((ItemDefaultHolder) holder).tv_startaddress.setText(allfreeVehicleDto.getStartPoint());
        ((ItemDefaultHolder) holder).tv_endaddress.setText(allfreeVehicleDto.getEndPoint());
        ((ItemDefaultHolder) holder).tv_see_num.setText(allfreeVehicleDto.getVehicleCheckCount() + "人查看");
        ((ItemDefaultHolder) holder).tv_score_num.setText("评分: " + allfreeVehicleDto.getCapacityScore() + "分");

        // Date type "0" means today, and only then is the countdown clock shown. Any other value,
        // null included, is labelled tomorrow and hides the clock.
        if ("0".equals(allfreeVehicleDto.getDateType())) {
            ((ItemDefaultHolder) holder).tv_day.setText("今天");
            ((ItemDefaultHolder) holder).cdc_time_left.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(((ItemDefaultHolder) holder).cdc_time_left, View.VISIBLE);
        } else {
            ((ItemDefaultHolder) holder).tv_day.setText("明天");
            ((ItemDefaultHolder) holder).cdc_time_left.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(((ItemDefaultHolder) holder).cdc_time_left, View.GONE);
        }
        // Source type "0" is labelled as an empty return trip, and every other value as shared
        // carriage of goods.
        if ("0".equals(allfreeVehicleDto.getCarSourceType())) {
            ((ItemDefaultHolder) holder).tv_notice.setText("返程空车");
        } else {
            ((ItemDefaultHolder) holder).tv_notice.setText("拼车带货");
        }

        // When Util.checkNull is true for the remark, the remark row is hidden. The text is set
        // either way, so the hidden view never holds an older item's remark.
        String remark = allfreeVehicleDto.getDescription();
        if (Util.checkNull(remark)) {
            ((ItemDefaultHolder) holder).ll_remark.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(((ItemDefaultHolder) holder).ll_remark, View.GONE);
        } else {
            ((ItemDefaultHolder) holder).ll_remark.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(((ItemDefaultHolder) holder).ll_remark, View.VISIBLE);
        }
        ((ItemDefaultHolder) holder).tv_remark.setText(remark);

        ((ItemDefaultHolder) holder).tv_see_phone.getPaint().setFlags(((ItemDefaultHolder) holder).tv_see_phone.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ((ItemDefaultHolder) holder).tv_phone.getPaint().setFlags(((ItemDefaultHolder) holder).tv_phone.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);


        // Showing the contact puts the phone and name in place of tv_see_phone.
        if (allfreeVehicleDto.isShowContact()) {
            ((ItemDefaultHolder) holder).tv_phone.setText(allfreeVehicleDto.getContactPhone());
            ((ItemDefaultHolder) holder).tv_user.setText(allfreeVehicleDto.getContactName());
            ((ItemDefaultHolder) holder).tv_phone.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(((ItemDefaultHolder) holder).tv_phone, View.VISIBLE);
            ((ItemDefaultHolder) holder).tv_user.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(((ItemDefaultHolder) holder).tv_user, View.VISIBLE);
            ((ItemDefaultHolder) holder).tv_see_phone.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(((ItemDefaultHolder) holder).tv_see_phone, View.GONE);
        } else {
            ((ItemDefaultHolder) holder).tv_phone.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(((ItemDefaultHolder) holder).tv_phone, View.GONE);
            ((ItemDefaultHolder) holder).tv_user.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(((ItemDefaultHolder) holder).tv_user, View.GONE);
            ((ItemDefaultHolder) holder).tv_see_phone.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(((ItemDefaultHolder) holder).tv_see_phone, View.VISIBLE);
        }

        // isShowDialog alone decides whether rl_complaint is shown, independent of the contact
        // branch above.
        if (allfreeVehicleDto.isShowDialog()) {
            ((ItemDefaultHolder) holder).rl_complaint.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(((ItemDefaultHolder) holder).rl_complaint, View.VISIBLE);
        } else {
            ((ItemDefaultHolder) holder).rl_complaint.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(((ItemDefaultHolder) holder).rl_complaint, View.GONE);
        }

        ((ItemDefaultHolder) holder).btn_complaint.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (onItemClick != null) {
                // getAdapterPosition is read at tap time, so the index follows inserts and
                // removals made since binding. It is RecyclerView.NO_POSITION (-1) when the holder
                // has no current position, and receivers must handle that case.
                onItemClick.onComplaintClick(v,holder.getAdapterPosition());
            }
        });
        ((ItemDefaultHolder) holder).btn_cancel.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (onItemClick != null) {
                onItemClick.onCancelClick(v,holder.getAdapterPosition());
            }
        });

        ((ItemDefaultHolder) holder).tv_see_phone.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (onItemClick != null) {
                onItemClick.onViewContactClick(v,holder.getAdapterPosition());
            }
        });
        ((ItemDefaultHolder) holder).tv_phone.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (onItemClick != null) {
                onItemClick.onCallPhone(v,holder.getAdapterPosition());
            }
        });

        ((ItemDefaultHolder) holder).cdc_time_left.setType(2);
        ((ItemDefaultHolder) holder).cdc_time_left.setTime(allfreeVehicleDto.getServiceTime(), allfreeVehicleDto.getEndTime(),allfreeVehicleDto.getPhoneTime());
        // The clock gets its type and its service, end and phone times before the listener is
        // attached. These try blocks keep an exception from the clock, or from a receiver's
        // onTimeEnd, from escaping. The stack trace is only printed.
        try {
            ((ItemDefaultHolder) holder).cdc_time_left.setClockListener(new CustomDigitalClock.ClockListener() {
                // Nothing happens on the five-minute warning.
                @Override
                public void remainFiveMinutes() {

                }

                @Override
                public void timeEnd(CustomDigitalClock customDigitalClock) {
                    try {
                        // The finished clock is passed as the view, together with the row's
                        // position at the moment time runs out.
                        if (onItemClick != null) {
                            onItemClick.onTimeEnd(customDigitalClock, holder.getAdapterPosition());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A long press passes the bound item itself, not a position, to the long-click listener,
        // then asks for that row to be rebound, so changes the listener makes to the item appear
        // at once. Returning true consumes the press, so no click follows it.
        holder.itemView.setOnLongClickListener(v -> {
            if (longClickListener != null) {
                longClickListener.onItemLongClick(allfreeVehicleDto);
            }
            notifyItemChanged(holder.getAdapterPosition());
            return true;
        });
    }


    /**
     * Holds the row's fifteen views, found once per inflated layout.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final TextView tv_startaddress;
        public final TextView tv_endaddress;
        public final TextView tv_see_num;
        public final TextView tv_score_num;
        public final TextView tv_see_phone;
        public final TextView tv_phone;
        public final TextView tv_user;
        public final TextView tv_day;
        public final TextView tv_notice;
        public final CustomDigitalClock cdc_time_left;
        public final LinearLayout ll_remark;
        public final TextView tv_remark;
        public final Button btn_cancel;
        public final RelativeLayout rl_complaint;
        public final Button btn_complaint;

        public ItemDefaultHolder(View view) {
            super(view);
            tv_startaddress = (TextView) view.findViewById(R.id.tv_startaddress);
            tv_endaddress = (TextView) view.findViewById(R.id.tv_endaddress);

            rl_complaint = (RelativeLayout) view.findViewById(R.id.rl_complaint);
            btn_complaint = (Button) view.findViewById(R.id.btn_complaint);
            btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
            tv_see_phone = (TextView) view.findViewById(R.id.tv_see_phone);
            tv_day = (TextView) view.findViewById(R.id.tv_day);
            tv_notice = (TextView) view.findViewById(R.id.tv_notice);
            tv_remark = (TextView) view.findViewById(R.id.tv_remark);
            ll_remark = (LinearLayout) view.findViewById(R.id.ll_remark);
            tv_user = (TextView) view.findViewById(R.id.tv_user);
            tv_phone = (TextView) view.findViewById(R.id.tv_phone);

            cdc_time_left = (CustomDigitalClock) view.findViewById(R.id.cdc_time_left);

            tv_see_num = (TextView) view.findViewById(R.id.tv_see_num);
            tv_score_num = (TextView) view.findViewById(R.id.tv_score_num);
        }
    }




    /**
     * Receives the item object on a long press, before its row is rebound.
     */
    public interface OnItemLongClickListener{
        void onItemLongClick(AllfreeVehicleDto allfreeVehicleDto);

    }

    /**
     * Each callback gets the source view and the holder's adapter position at the time of the
     * event. onTimeEnd receives the countdown clock as its view.
     */
    public interface OnItemClick {
        //投诉
        void onComplaintClick(View view, int position);

        void onCancelClick(View view, int position);

        //查看联系方式
        void onViewContactClick(View view, int position);

        void onCallPhone(View view, int position);

        void onTimeEnd(View view, int position);
    }

    public void setOnItemClickListener(OnItemClick listener) {
        onItemClick = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener){
        this.longClickListener = longClickListener;
    }

}
