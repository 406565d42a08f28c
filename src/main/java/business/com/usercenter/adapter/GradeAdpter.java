/*
 * Shows grade entries as key and value rows, striped by position. Each bind writes both texts and
 * sets the row background, and the rows have no click handling.
 */
package business.com.usercenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.usercenter.R;

import com.zg.basebiz.bean.my.UserGradeResponseBean;
import com.zg.common.BaseAdapter;

import java.util.List;

public class GradeAdpter extends BaseAdapter<UserGradeResponseBean.GradeItem, RecyclerView.ViewHolder> {
    public GradeAdpter(Context context, List<UserGradeResponseBean.GradeItem> items) {
        super(context, items);
    }


    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final TextView tv_item_name;
        public final TextView tv_item_value;
        public final RelativeLayout ll_grade_item;

        public ItemDefaultHolder(View view) {
            super(view);
            tv_item_name = (TextView) view.findViewById(R.id.tv_item_name);
            tv_item_value = (TextView) view.findViewById(R.id.tv_item_value);
            ll_grade_item = (RelativeLayout) view.findViewById(R.id.ll_grade_item);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemDefaultHolder(mInflater.inflate(R.layout.item_grade, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserGradeResponseBean.GradeItem item = mItems.get(position);
        // A null entry is skipped entirely, so a reused holder keeps the text and stripe of the
        // row it showed before.
        if (item != null) {

            ItemDefaultHolder mHolder = (ItemDefaultHolder) holder;

            mHolder.tv_item_name.setText(item.getKey());

            mHolder.tv_item_value.setText(item.getValue());

            // Even positions get the light grey #FAFAFA and odd positions white, so rows 0, 1 and
            // 2 read grey, white, grey. Both branches set a color so a reused row does not keep
            // the wrong stripe.
            if (position % 2 == 0) {
                mHolder.ll_grade_item.setBackgroundColor(Color.parseColor("#FAFAFA"));
            } else {
                mHolder.ll_grade_item.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }


        }
    }


}
