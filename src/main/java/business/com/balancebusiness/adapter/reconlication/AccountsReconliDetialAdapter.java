/*
 * ListView adapter that shows each AccountBillOrderDto as a row with its order code, freight
 * amount and incidental amount. getView reuses convertView and keeps a ViewHolder2 in the view's
 * tag, so the view lookups happen only once per inflated row. Tapping a row calls orderDetail,
 * which routes to the order detail screen and passes the order's carrierOrderId as the only
 * parameter. The list is held by reference and must not be null, because getCount calls size on
 * it.
 */
package business.com.balancebusiness.adapter.reconlication;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import business.com.balancebusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zg.basebiz.bean.accounts.AccountBillOrderDto;
import com.zg.basebiz.utils.Util;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 货单适配器
 */
public class AccountsReconliDetialAdapter extends android.widget.BaseAdapter {

    private ArrayList<AccountBillOrderDto> list;
    /**
     * Used both to inflate rows and, after a cast to Activity, to start the detail screen, so it
     * needs to be an Activity for taps to open anything.
     */
    Context context;

    public AccountsReconliDetialAdapter(Context context, ArrayList<AccountBillOrderDto> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        // A null convertView means a new row: it is inflated, its three TextViews are looked up
        // once and stored in the tag. A recycled row gets them back from its tag instead.
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_account_bill_new, null);
            holder.tv_bill_no = convertView.findViewById(R.id.tv_bill_no);
            holder.tv_money = convertView.findViewById(R.id.tv_money);
            holder.tv_bill_rate = convertView.findViewById(R.id.tv_bill_rate);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        AccountBillOrderDto bean = list.get(position);
        holder.tv_bill_no.setText(bean.getOrderCode());
        // Both amounts go through Util.parseDoubleStr2 with 0.0 as the second argument.
        holder.tv_money.setText("" + Util.parseDoubleStr2(bean.getFreightAmount(), 0.0));
        holder.tv_bill_rate.setText(Util.parseDoubleStr2(bean.getIncidentalAmount(), 0.0));
        // A new listener is set on every call, so a recycled row opens the order at the position
        // it is showing now.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                // NBSActionInstrumentation enter and exit bracket the handling, and VdsAgent is
                // notified before the route call.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                orderDetail(position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        return convertView;
    }

    class ViewHolder2 {
        TextView tv_bill_no, tv_money, tv_bill_rate;
    }

    /**
     * 打开订单详情
     */
    public void orderDetail(int position) {
        // Any exception is caught and printed, so the tap then does nothing. Examples are a
        // context that is not an Activity, or a position outside the list.
        try {
            ElririxRoute route = new ElririxRoute<>(null);
            HashMap<String, String> map = new HashMap<String, String>();
            // The map given to the router holds this single key, taken from the tapped order.
            map.put("carrierOrderId", list.get(position).getCarrierOrderId());
            route.startActivity((Activity) context, "/orderModule/OrderDetailActivity", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
