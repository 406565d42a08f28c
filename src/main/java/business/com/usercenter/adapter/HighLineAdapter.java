/*
 * Lists carrier lines as loading city and area to recipient city and area, with a status label and
 * a quote button on each row. An isValid of "0" marks the line invalid: the button is greyed and
 * loses its click handler. Any other value shows the line as active, and a tap calls
 * OnItemCallBack.offerPrice with the row position. The button text follows isUpdate on its own, so
 * an invalid line can still read either 报价 or 修改.
 */
package business.com.usercenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import business.com.usercenter.R;

import com.zg.basebiz.bean.highroute.CarrierBoutiqueLinesDto;
import com.zg.common.BaseAdapter;

import java.util.List;

public class HighLineAdapter extends BaseAdapter<CarrierBoutiqueLinesDto, RecyclerView.ViewHolder> {
    /**
     * Must be set before an active row's button can be tapped, since the tap handler calls it
     * without a null check.
     */
    public void setOnItemCallBack(OnItemCallBack mOnItemCallBack) {
        this.mOnItemCallBack = mOnItemCallBack;
    }
    private OnItemCallBack mOnItemCallBack;

    public HighLineAdapter(Context context, List<CarrierBoutiqueLinesDto> items) {
        super(context, items);
    }

    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final TextView tv_startarea;
        public final TextView tv_endarea;
        public final TextView tv_state;
        public final TextView tv_modify;

        public ItemDefaultHolder(View view) {
            super(view);
            tv_startarea = (TextView) view.findViewById(R.id.tv_startarea);
            tv_endarea = (TextView) view.findViewById(R.id.tv_endarea);
            tv_state = (TextView) view.findViewById(R.id.tv_state);
            tv_modify = (TextView) view.findViewById(R.id.tv_modify);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemDefaultHolder(mInflater.inflate(R.layout.item_line_high_quality, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CarrierBoutiqueLinesDto item = mItems.get(position);

        if (null != item) {
            ItemDefaultHolder mHolder = (ItemDefaultHolder) holder;
            holder.setIsRecyclable(true);

            // City and area names are joined with no separator, and a null name shows as the text
            // null.
            mHolder.tv_startarea.setText(item.getLoadingCityName() + item.getLoadingAreaName());
            mHolder.tv_endarea.setText(item.getRecipientCityName() + item.getRecipientAreaName());
            // Both getIsValid and getIsUpdate have equals called on the value itself, so both must
            // be non-null for every item.
            if (item.getIsValid().equals("0")) {
                mHolder.tv_state.setText("已失效");
                mHolder.tv_modify.setTextColor(Color.parseColor("#CCCCCC"));
                // 复用的视图可能还带着上一条的点击事件
                mHolder.tv_modify.setOnClickListener(null);
            } else {
                mHolder.tv_state.setText("生效中");
                mHolder.tv_modify.setTextColor(Color.parseColor("#4682F5"));
                // The lambda keeps this bind's position, and that is the value offerPrice
                // receives.
                mHolder.tv_modify.setOnClickListener((v) -> {
                    mOnItemCallBack.offerPrice(position);
                });
            }
            if (item.getIsUpdate().equals("0")) {
                mHolder.tv_modify.setText("报价");
            } else {
                mHolder.tv_modify.setText("修改");
            }


        }
    }

    public interface OnItemCallBack {
        void offerPrice(int position);
    }
}
