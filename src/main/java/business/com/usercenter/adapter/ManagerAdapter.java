/*
 * Lists managed accounts in a RecyclerView, one item_manager row per AccountDto, showing user
 * name, mobile phone and a status label. onBindViewHolder fills the holder from the BaseAdapter
 * list. Only rows with status "1" make the unbind text visible, and a tap on it goes with the row
 * position to the listener registered through setOnItemClickListener.
 */
package business.com.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.usercenter.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.bean.accounts.AccountDto;
import com.zg.common.BaseAdapter;

import java.util.List;

public class ManagerAdapter extends BaseAdapter<AccountDto, RecyclerView.ViewHolder> {
    /**
     * Null until setOnItemClickListener is called; unbind taps are dropped while it is null.
     */
    private onItemClickListener mListener = null;

    public ManagerAdapter(Context context, List<AccountDto> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemDefaultHolder(mInflater.inflate(R.layout.item_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        AccountDto item = mItems.get(position);
        // A null entry leaves the holder untouched, so a recycled row keeps the previous binding's
        // content.
        if (item != null) {
            ItemDefaultHolder holder = (ItemDefaultHolder) holder1;
            holder.tv_user_name.setText(item.getUserName());

            // Each branch sets the visibility of both views because holders are reused. Status "1"
            // shows both. Statuses "0", "2", "3" and "4" show their label and make unbind
            // INVISIBLE, which keeps its layout space. The literal is the receiver of equals, so a
            // null status just falls through to the last branch.
            if("1".equals(item.getAccountStatus())) {
                holder.tv_state.setText("使用中");
                holder.tv_unbind.setText("解绑");
                holder.tv_state.setVisibility(View.VISIBLE);
                // Every setVisibility call is paired with VdsAgent.onSetViewVisibility carrying
                // the same value; change both together when editing any branch.
                VdsAgent.onSetViewVisibility(holder.tv_state, View.VISIBLE);
                holder.tv_unbind.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv_unbind, View.VISIBLE);
            }else if("0".equals(item.getAccountStatus())) {
                holder.tv_state.setText("已解绑");
                holder.tv_state.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv_state, View.VISIBLE);
                holder.tv_unbind.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv_unbind, View.INVISIBLE);
            }else if("2".equals(item.getAccountStatus())) {
                holder.tv_state.setText("待提交");
                holder.tv_state.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv_state, View.VISIBLE);
                holder.tv_unbind.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv_unbind, View.INVISIBLE);
            }else if("3".equals(item.getAccountStatus())) {
                holder.tv_state.setText("审核中");
                holder.tv_state.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv_state, View.VISIBLE);
                holder.tv_unbind.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv_unbind, View.INVISIBLE);
            }else if("4".equals(item.getAccountStatus())) {
                holder.tv_state.setText("已驳回");
                holder.tv_state.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv_state, View.VISIBLE);
                holder.tv_unbind.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv_unbind, View.INVISIBLE);
            }else {
                holder.tv_state.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv_state, View.INVISIBLE);
                holder.tv_unbind.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv_unbind, View.INVISIBLE);
            }

            holder.tv_driver_phone.setText(item.getMobilePhone());

            // A new listener replaces the old one on each bind and reports the position this row
            // was bound at, e.g. the row bound at 2 reports 2. It is attached in every branch,
            // even where tv_unbind is invisible.
            holder.tv_unbind.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                if (mListener != null){
                    mListener.onUnBindItemClick(view, position);
                }
            });
        }
    }

    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface onItemClickListener{
       public void onUnBindItemClick(View view, int position);
    }


    /**
     * Looks up the four TextViews once per inflated row so that each bind reuses them.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {

        public final TextView tv_user_name;
        public final TextView tv_state;
        public final TextView tv_driver_phone;
        public final TextView tv_unbind;

        public ItemDefaultHolder(View view) {
            super(view);
            tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
            tv_state = (TextView) view.findViewById(R.id.tv_state);
            tv_driver_phone = (TextView) view.findViewById(R.id.tv_driver_phone);
            tv_unbind = (TextView) view.findViewById(R.id.tv_unbind);
        }
    }
}
