/*
 * Lists published free-vehicle offers. Each row shows start and end points, view count, a publish
 * date formatted against a stored system time, the source type, a take-down control and a
 * complaint marker. The take-down text also acts as the button. For an offer already taken down it
 * is recoloured, not underlined and disabled; otherwise it is underlined and enabled. Its tap goes
 * to one optional OnItemClick with the bound position.
 */
package business.com.usercenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.bean.carroute.PublishedFreeVehicleDto;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseAdapter;

import java.util.List;

public class CarRouteAlreadyAdapter extends BaseAdapter<PublishedFreeVehicleDto, RecyclerView.ViewHolder> {

    /**
     * Null until setOnItemClickListener is called. It is read at tap time, so it can be set after
     * rows are bound.
     */
    private OnItemClick onItemClick;
    private Context mContext;

    public CarRouteAlreadyAdapter(Context context, List<PublishedFreeVehicleDto> list) {
        super(context,list);
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemDefaultHolder(mInflater.inflate(R.layout.item_car_route_already, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound for a null or empty list, so the rows keep their previous content.
        if (mItems != null && mItems.size() > 0) {
            PublishedFreeVehicleDto publishedFreeVehicleDto = mItems.get(position);

            ((ItemDefaultHolder) holder).tv_startaddress.setText(publishedFreeVehicleDto.getStartPoint());
            ((ItemDefaultHolder) holder).tv_endaddress.setText(publishedFreeVehicleDto.getEndPoint());
            ((ItemDefaultHolder) holder).tv_see_num.setText(publishedFreeVehicleDto.getVehicleCheckCount() + "人");

            // The system time is read from SharedPreferencesHelper under "systemtime" on every
            // bind, with an empty default. It is passed with the publish date to Util.timeNew3,
            // and the result becomes the shown date.
            String DateTime = (String) SharedPreferencesHelper.get("systemtime", "");
            ((ItemDefaultHolder) holder).tv_release_time.setText("发布日期：" + Util.timeNew3(publishedFreeVehicleDto.getPublishDate(), DateTime));

            // Source type "0" gets the return-trip label, and every other value gets the
            // shared-carriage label.
            if ("0".equals(publishedFreeVehicleDto.getCarSourceType())) {
                ((ItemDefaultHolder) holder).tv_release_type.setText("返程空车");
            } else {
                ((ItemDefaultHolder) holder).tv_release_type.setText("拼车带货");
            }

            // Both branches set the text, colour, paint flags, enabled and clickable state, so a
            // recycled row never keeps the other branch's look. Only the underline flag is
            // cleared or set.
            if ("0".equals(publishedFreeVehicleDto.getPutOff())) {  //已经下架 不可点击
                ((ItemDefaultHolder) holder).tv_down.setText("已下架");
                ((ItemDefaultHolder) holder).tv_down.setTextColor(Color.parseColor("#A5ACBC"));
                ((ItemDefaultHolder) holder).tv_down.setEnabled(false);
                ((ItemDefaultHolder) holder).tv_down.setClickable(false);
                ((ItemDefaultHolder) holder).tv_down.getPaint().setFlags(((ItemDefaultHolder) holder).tv_down.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            } else {
                ((ItemDefaultHolder) holder).tv_down.setText("下架");
                ((ItemDefaultHolder) holder).tv_down.setTextColor(Color.parseColor("#427CF4"));
                ((ItemDefaultHolder) holder).tv_down.getPaint().setFlags(((ItemDefaultHolder) holder).tv_down.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                ((ItemDefaultHolder) holder).tv_down.setClickable(true);
                ((ItemDefaultHolder) holder).tv_down.setEnabled(true);
            }


            // Complaint flag "1" shows the marker and sets its text. Any other value hides it with
            // GONE, so it takes no space in the row.
            if ("1".equals(publishedFreeVehicleDto.getComplaint())) {  // 1  投诉
                ((ItemDefaultHolder) holder).tv_compliant.setText("被投诉");
                ((ItemDefaultHolder) holder).tv_compliant.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(((ItemDefaultHolder) holder).tv_compliant, View.VISIBLE);
            } else {
                ((ItemDefaultHolder) holder).tv_compliant.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(((ItemDefaultHolder) holder).tv_compliant, View.GONE);
            }

            ((ItemDefaultHolder) holder).tv_down.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                // setOnClickListener makes tv_down clickable again even after setClickable(false).
                // For taken-down rows, the disabled state is what stops the tap. The position is
                // the one captured at bind time.
                if (onItemClick != null) {
                    onItemClick.oUnderCarriageClick(v,position);
                }
            });
        }
    }

    /**
     * Holds the seven row views, found once per inflated layout.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final TextView tv_startaddress;
        public final TextView tv_endaddress;
        public final TextView tv_down;
        public final TextView tv_release_time;
        public final TextView tv_release_type;
        public final TextView tv_see_num;
        public final TextView tv_compliant;

        public ItemDefaultHolder(View view) {
            super(view);
            tv_startaddress = (TextView) view.findViewById(R.id.tv_startaddress);
            tv_endaddress = (TextView) view.findViewById(R.id.tv_endaddress);
            tv_down = (TextView) view.findViewById(R.id.tv_down);
            tv_release_time = (TextView) view.findViewById(R.id.tv_release_time);
            tv_release_type = (TextView) view.findViewById(R.id.tv_release_type);
            tv_compliant = (TextView) view.findViewById(R.id.tv_compliant);
            tv_see_num = (TextView) view.findViewById(R.id.tv_see_num);
        }

    }



    /**
     * Receives the tapped take-down view and the row's bound position.
     */
    public interface OnItemClick {
        void oUnderCarriageClick(View view,int position);

    }

    public void setOnItemClickListener(OnItemClick listener) {
        onItemClick = listener;
    }
}
