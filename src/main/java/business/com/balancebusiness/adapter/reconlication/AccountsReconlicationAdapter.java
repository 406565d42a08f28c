/*
 * Shows one bill per RecyclerView row: its code, freight, incidental and total amounts, its
 * account time, and a nested InnerListView of its orders built with AccountsReconliDetialAdapter.
 * Each bill's settleValid and accountedStatus values decide whether the objection button and a
 * status label appear. Its isOpenDetail flag decides whether the order section is expanded. Taps
 * on the objection button go to the RejectListener, and taps on the detail header go to
 * AccountsReconlicationActivity.openOrCloseDetail, so the context must be that activity. The
 * resTime string is passed to Util.timeNew6 together with each account time during binding.
 */
package business.com.balancebusiness.adapter.reconlication;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.balancebusiness.R;
import business.com.balancebusiness.activity.reconlication.AccountsReconlicationActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.bean.accounts.AccountBillDto;
import com.zg.basebiz.bean.accounts.AccountBillOrderDto;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.view.InnerListView;
import com.zg.common.BaseAdapter;
import com.zg.common.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AccountsReconlicationAdapter extends BaseAdapter<AccountBillDto, RecyclerView.ViewHolder> {
    private AccountsReconlicationAdapter.RejectListener mRejectListener;
    private int mPostion;
    /**
     * The outer list, handed to every nested InnerListView through setParentRecyclerView.
     */
    private XRecyclerView mRecyclerView;
    /**
     * Starts empty. A new value only affects rows bound after the change, so already visible rows
     * keep their old time text until they are rebound.
     */
    private String resTime = "";

    public String getResTime() {
        return resTime;
    }

    public void setResTime(String resTime){
        this.resTime = resTime;
    }

    public AccountsReconlicationAdapter(Context context, List<AccountBillDto> items, XRecyclerView xRecyclerView) {
        super(context, items);
        this.mRecyclerView = xRecyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemDefaultHolder(mInflater.inflate(R.layout.reconciliation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AccountBillDto item = mItems.get(position);

        if (item != null) {
            ItemDefaultHolder itemHolder = (ItemDefaultHolder) holder;
            itemHolder.tv_billcode.setText(item.getBillCode());
            itemHolder.tv_freight.setText(Util.parseDoubleStr2(item.getAccountBillFreightAmount(), 0.0) + "元");
            itemHolder.tv_incidental.setText(Util.parseDoubleStr2(item.getAccountBillIncidentalAmount(), 0.0) + "元");
            itemHolder.tv_total.setText(Util.parseDoubleStr2(item.getAccountBillTotalAmount(), 0.0) + "元");

            // The objection button can appear only when settleValid is "1", and it is hidden again
            // when accountedStatus is "2". Any other settleValid value, including null, takes the
            // else branch.
            if ("1".equals(item.getSettleValid())) {
                //账单有效显示账单操作按钮
                if (!"2".equals(item.getAccountedStatus())) {
                    itemHolder.tv_objection.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(itemHolder.tv_objection, View.VISIBLE);
                } else {
                    itemHolder.tv_objection.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(itemHolder.tv_objection, View.GONE);
                }
                // Clearing the label matters because rows are recycled. Without it, a row that
                // last showed 异议中 would keep that text.
                itemHolder.tv_state_bill.setText("");
            } else {
                //异议中
                itemHolder.tv_state_bill.setText("异议中");
                itemHolder.tv_objection.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(itemHolder.tv_objection, View.GONE);
            }

            itemHolder.tv_time.setText(Util.timeNew6(item.getAccountTime(),resTime));
            //订单适配器
            ArrayList<AccountBillOrderDto> mAccountBillOrderDtoslist = (ArrayList<AccountBillOrderDto>) item.getAccountBillOrderList();
            // A new inner adapter is built on every bind, so the nested list always shows the
            // current bill's orders. A null order list would throw at the size check below.
            AccountsReconliDetialAdapter adapter = new AccountsReconliDetialAdapter(mContext, mAccountBillOrderDtoslist);
            itemHolder.inner_listview.setAdapter(adapter);
            itemHolder.inner_listview.setParentRecyclerView(mRecyclerView);
            //算高度，最多按5条计算
            int len = 5;
            // len is the smaller of 5 and the order count. For example, 8 orders give 5 and 3
            // orders give 3. The value Util.getListViewHegiht returns for that many rows becomes
            // the nested list's max height.
            if (mAccountBillOrderDtoslist.size() < len) {
                len = mAccountBillOrderDtoslist.size();
            }
            itemHolder.inner_listview.setMaxHeight(Util.getListViewHegiht(itemHolder.inner_listview, len));
            // The expanded state is read from the bean on each bind, so it survives recycling.
            // Each branch sets both the section's visibility and the arrow drawable.
            if (item.isOpenDetail()) {
                itemHolder.ll_good_detail_info.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(itemHolder.ll_good_detail_info, View.VISIBLE);
                itemHolder.iv_goods_detail.setBackgroundResource(R.drawable.cricle_rrow_down);
            } else {
                itemHolder.ll_good_detail_info.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(itemHolder.ll_good_detail_info, View.GONE);
                itemHolder.iv_goods_detail.setBackgroundResource(R.drawable.cricle_rrow_up);
            }

            // mRejectListener is read at tap time without a null check, so setOnRejectListener
            // must be called before the button can be tapped. The listener receives the bind-time
            // position.
            itemHolder.tv_objection.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                mRejectListener.rejectConfrim(position);
            });

            //设置点击事件
            itemHolder.ll_goods_detail.setOnClickListener(v -> {
                // The cast requires mContext to be an AccountsReconlicationActivity, which
                // receives the position captured at bind time.
                VdsAgent.lambdaOnClick(v);
                ((AccountsReconlicationActivity) mContext).openOrCloseDetail(position);
            });
        }

    }

    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final TextView tv_billcode;
        public final TextView tv_freight;
        public final TextView tv_incidental;
        public final TextView tv_time;
        public final TextView tv_state_bill;
        public final TextView tv_total;
        public final TextView tv_objection;
        public final InnerListView inner_listview;
        public final LinearLayout ll_goods_detail;
        public final ImageView iv_goods_detail;
        public final LinearLayout ll_good_detail_info;

        public ItemDefaultHolder(View itemView) {
            super(itemView);
            tv_billcode = itemView.findViewById(R.id.tv_billcode);
            tv_freight = itemView.findViewById(R.id.tv_freight);
            tv_incidental = itemView.findViewById(R.id.tv_incidental);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_state_bill = itemView.findViewById(R.id.tv_state_bill);
            tv_total = itemView.findViewById(R.id.tv_total);
            tv_objection = itemView.findViewById(R.id.tv_objection);
            inner_listview = itemView.findViewById(R.id.inner_listview);
            ll_goods_detail = itemView.findViewById(R.id.ll_goods_detail);
            iv_goods_detail = itemView.findViewById(R.id.iv_goods_detail);
            ll_good_detail_info = itemView.findViewById(R.id.ll_good_detail_info);
        }
    }

    public void setOnRejectListener(AccountsReconlicationAdapter.RejectListener mRejectListener) {
        this.mRejectListener = mRejectListener;
    }

    /**
     * Implemented by the screen that handles an objection to the bill at the given adapter
     * position.
     */
    public interface RejectListener {
        void rejectConfrim(int position);
    }
}
