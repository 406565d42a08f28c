/*
 * Lists OrderPayeeInfo entries, each showing the bank name joined with the payee name and a masked
 * card number from StringUtils.hideCardNo. When an entry has a non-empty auth tip, the card number
 * is followed by an enabled or disabled label. The tip is then shown in its own view with a
 * closing view beside it. Otherwise only the masked number appears. Binding only fills in display:
 * no tap handlers are attached to the rows.
 */
package com.privelio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.orderbusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.privelio.cysinterface.ICallBack;
import com.zg.basebiz.bean.OrderPayeeInfo;
import com.zg.common.BaseAdapter;
import com.zg.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactsInfoAdapter extends BaseAdapter<OrderPayeeInfo, RecyclerView.ViewHolder> {
    private onItemClickListener mListener = null;
    private ICallBack callBack;
    private Context mContext;
    private String oderStatus;
    private ArrayList<OrderPayeeInfo> mCarrierOrderPayeeInfoList;
    public void clearData(){
        mItems.clear();
        this.notifyDataSetChanged();
    }
    public ContactsInfoAdapter(Context context, List<OrderPayeeInfo> mItems, ICallBack callBack) {
        super(context, mItems);
        this.mContext = context;
        this.callBack = callBack;
    }
    public ContactsInfoAdapter(Context context, List<OrderPayeeInfo> mItems) {
        super(context, mItems);
        this.mContext = context;
        this.callBack = callBack;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int position) {
        return new ItemDefaultHolder(mInflater.inflate(R.layout.contacts_list_item, view, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Items are read by position from mItems, so the list must not shrink between notify and
        // bind.
        final OrderPayeeInfo item = mItems.get(position);

        if (item != null) {
            final ItemDefaultHolder _holder = (ItemDefaultHolder) holder;


            // String concatenation turns a null bank or payee name into the text "null".
            _holder.bank_name.setText(item.getPayeeBankName()+"  "+item.getPayeeName());
            // A null or empty tip takes the else branch, which hides both status views.
            if (item.getPayeeAuthTip()!=null&&!"".equals(item.getPayeeAuthTip())){
                String payeeBankCardNumber= StringUtils.hideCardNo(item.getPayeeBankCardNumber());
                // The enabled flag is a string. "1" and "0" add their labels after the full-width
                // opening bracket, and any other value, including null, leaves just the bracket.
                // The text opened here is continued by account_status and bracket_right.
                if ("1".equals(item.getPayeeEnabled())){
                    _holder.account_num.setText(payeeBankCardNumber+"（启用");
                }else if ("0".equals(item.getPayeeEnabled())){
                    _holder.account_num.setText(payeeBankCardNumber+"（禁用");
                }else {
                    _holder.account_num.setText(payeeBankCardNumber+"（");
                }
                // Visibility is set in both branches, and each change is also reported to
                // VdsAgent.onSetViewVisibility, because a recycled holder may still show these
                // views from a row that had a tip.
                _holder.account_status.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(_holder.account_status, View.VISIBLE);
                _holder.bracket_right.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(_holder.bracket_right, View.VISIBLE);
                _holder.account_status.setText(item.getPayeeAuthTip());
            }else {
                _holder.account_status.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(_holder.account_status, View.GONE);
                _holder.bracket_right.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(_holder.bracket_right, View.GONE);
                // No bracket is appended here, since the closing view is hidden.
                _holder.account_num.setText(StringUtils.hideCardNo(item.getPayeeBankCardNumber()));
            }
        }
    }

    /**
     * Looks up the row layout and the four text views once per inflated item, so binding does not
     * search the view tree again.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {

        private TextView bank_name,account_num,account_status,bracket_right;
        public final RelativeLayout rl_item;

        public ItemDefaultHolder(View v) {
            super(v);

            rl_item = (RelativeLayout) v.findViewById(R.id.rl_item);

            bank_name = (TextView) v.findViewById(R.id.bank_name);
            account_num = (TextView) v.findViewById(R.id.account_num);
            account_status = (TextView) v.findViewById(R.id.account_status);
            bracket_right = (TextView) v.findViewById(R.id.bracket_right);

        }
    }

    public interface onItemClickListener {
        void onCheckoutPositionItemClick(View view, int position);

        void onUpdateItemClick(View view, int position);

        void onDeleteItemClick(View view, int position);


    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }


}
