/*
 * Lists an invoice's InvoiceDetailDto rows inside a card, each showing its order code, amount and
 * the parent invoice's tax rate. Tapping a row opens the order detail screen through the router,
 * keyed by that row's carrierOrderId.
 */
package business.com.balancebusiness.adapter.bill;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import business.com.balancebusiness.R;

import com.zg.basebiz.bean.InvoiceDetailDto;
import com.zg.basebiz.bean.InvoiceDto;
import com.zg.basebiz.utils.Util;
import com.zg.common.util.StringUtils;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bill 明细ListView Adapter
 */
public class AccountsBillDetailAdapter extends BaseAdapter {
    Context context;
    private ArrayList<InvoiceDetailDto> list;
    private InvoiceDto invoiceDto;

    public AccountsBillDetailAdapter(Context context, ArrayList<InvoiceDetailDto> list, InvoiceDto invoiceDto) {
        this.list = list;
        this.invoiceDto = invoiceDto;
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int postion, View convertView, ViewGroup arg2) {
        // Standard ListView recycling: a fresh view stores its holder in its tag, and a reused
        // view reads the holder back.
        ViewHolder2 holder2 = null;
        if (convertView == null) {
            holder2 = new ViewHolder2();
            // Inflating with a null parent means the layout params of the item's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_account_bill, null);
            holder2.tv_bill_no = convertView.findViewById(R.id.tv_bill_no);
            holder2.tv_money = convertView.findViewById(R.id.tv_money);
            holder2.tv_bill_rate = convertView.findViewById(R.id.tv_bill_rate);
            convertView.setTag(holder2);
        } else {
            holder2 = (ViewHolder2) convertView.getTag();
        }

        final InvoiceDetailDto invoiceDetailDto = list.get(postion);
        holder2.tv_bill_no.setText(invoiceDetailDto.getOrderCode());
        // 0.0 is the fallback value passed for the amount. The rate below comes from the parent
        // invoice, not from the row, so every row shows the same rate.
        holder2.tv_money.setText(Util.parseDoubleStr(invoiceDetailDto.getInvoiceAmt(),0.0) + "");

        // 明细的税率
        holder2.tv_bill_rate.setText(Util.getPrettyNumber(StringUtils.parseDouble(invoiceDto.getTaxRate(),0.0,5)*100.0 + "")+"%");
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                orderDetail(postion);
            }
        });
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    class ViewHolder2 {
        TextView tv_bill_no;
        TextView tv_money;
        TextView tv_bill_rate;
    }

    /**
     * The context is cast to Activity. Any exception, including a failed cast or a bad position,
     * is caught and printed, so the tap then simply does nothing.
     */
    public void orderDetail(int postion) {
        try {
            ElririxRoute<Object> elririxRoute = new ElririxRoute<>(null);
            HashMap<String, String> map = new HashMap<>();
            map.put("carrierOrderId", list.get(postion).getCarrierOrderId());
            elririxRoute.startActivity((Activity) context,"/orderModule/OrderDetailActivity", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
