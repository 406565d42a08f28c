/*
 * Binds bank-account entries to card rows showing: a masked card number, the account holder, a
 * partly hidden identity number, the bank, this month's paid and in-transit unpaid amounts, an
 * enabled flag and a payee authorisation state. Status codes arrive as strings and are mapped to a
 * label and a colour on every bind, and unknown codes get an empty label. A row tap goes to one
 * optional listener, along with the tapped view and the row position.
 */
package business.com.usercenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.usercenter.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.bean.my.BankAccountInfo;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseAdapter;
import com.zg.common.util.StringUtils;

import java.util.List;

public class BankcardAdapter extends BaseAdapter<BankAccountInfo, RecyclerView.ViewHolder> {

    /**
     * Null until setOnItemClickListener is called. The click lambda reads this field when a tap
     * happens, so a listener set after binding still takes effect.
     */
    private onItemClickListener mListener = null;
    private Context mContext;

    public BankcardAdapter(Context context, List<BankAccountInfo> list) {
        super(context, list);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemDefaultHolder(mInflater.inflate(R.layout.bank_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound for a null or empty list. A null entry leaves the row's views as they
        // were after the previous bind.
        if (mItems != null && mItems.size() > 0) {
            BankAccountInfo info = mItems.get(position);
            if (info != null) {
                ((ItemDefaultHolder) holder).tv_bank_no.setText(StringUtils.hideCardNo(info.getBankCardNumber()));
                ((ItemDefaultHolder) holder).tv_name.setText(info.getBankAccount());
                ((ItemDefaultHolder) holder).tv_user_card.setText(StringUtils.hideMiddle(info.getIdentityCard(), 6, 4));
                ((ItemDefaultHolder) holder).tv_bankname.setText(info.getBank());

                // The paid amount goes through Util.parseDoubleDefault with 0 as the default, then
                // through StringUtils.doubleTrans with 2. It is wrapped in font tags that
                // Html.fromHtml turns into coloured spans: the label, then the padded amount in a
                // second colour, then the currency unit.
                String payedTip = "<font color=\"#FFFFFF\">" + "本月已付款" + "</font>" +
                        "<font color=\"#FF8C00\">" + " " + StringUtils.doubleTrans(Util.parseDoubleDefault(info.getPaidThisMonth(), 0), 2) + " " + "</font>" +
                        "<font color=\"#FFFFFF\">" + "元" + "</font>";
                ((ItemDefaultHolder) holder).tv_payed_tip.setText(Html.fromHtml(payedTip));

                // Built the same way as the paid tip, but from the in-transit unpaid amount.
                String unpayedTip = "<font color=\"#FFFFFF\">" + "在途未付款" + "</font>" +
                        "<font color=\"#FF8C00\">" + " " + StringUtils.doubleTrans(Util.parseDoubleDefault(info.getNotPaidInTransit(), 0), 2) + " " + "</font>" +
                        "<font color=\"#FFFFFF\">" + "元" + "</font>";
                ((ItemDefaultHolder) holder).tv_unpayed_tip.setText(Html.fromHtml(unpayedTip));

                // "1" and "0" each set a label and a colour. Any other value, including null,
                // clears the text but keeps the text colour left by the previous bind of this
                // holder.
                if ("1".equals(info.getEnabled())) {  // 启用的
                    ((ItemDefaultHolder) holder).tv_enabale.setText("启用");
                    ((ItemDefaultHolder) holder).tv_enabale.setTextColor(Color.parseColor("#27BE96"));
                } else if ("0".equals(info.getEnabled())) { // 禁用的 

                    ((ItemDefaultHolder) holder).tv_enabale.setText("禁用");
                    ((ItemDefaultHolder) holder).tv_enabale.setTextColor(Color.parseColor("#FF5858"));
                } else {
                    ((ItemDefaultHolder) holder).tv_enabale.setText("");
                }

                // "1" and "0" share the same colour. An unknown or null code gets an empty label,
                // and its colour is set again so a recycled row does not keep a stale colour.
                if ("2".equals(info.getPayeeAuthStatus())) {  // 2授权成功  1邀约中  0 未授权
                    ((ItemDefaultHolder) holder).tv_auth_state.setText("已授权");
                    ((ItemDefaultHolder) holder).tv_auth_state.setTextColor(Color.parseColor("#27BE96"));
                } else if ("1".equals(info.getPayeeAuthStatus())) {

                    ((ItemDefaultHolder) holder).tv_auth_state.setText("邀约中");
                    ((ItemDefaultHolder) holder).tv_auth_state.setTextColor(Color.parseColor("#FF5858"));
                } else if ("0".equals(info.getPayeeAuthStatus())) {

                    ((ItemDefaultHolder) holder).tv_auth_state.setText("未授权");
                    ((ItemDefaultHolder) holder).tv_auth_state.setTextColor(Color.parseColor("#FF5858"));
                } else {
                    ((ItemDefaultHolder) holder).tv_auth_state.setText("");
                    ((ItemDefaultHolder) holder).tv_auth_state.setTextColor(Color.parseColor("#FF5858"));
                }

                ((ItemDefaultHolder) holder).rl_item.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    // The position is the one captured when this row was bound.
                    if (mListener != null) {
                        mListener.onCheckoutPositionItemClick(v, position);
                    }
                });
            }
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Holds the nine views of a row, found once per inflated layout.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final TextView tv_bank_no;
        public final TextView tv_auth_state;
        public final TextView tv_payed_tip;
        public final TextView tv_unpayed_tip;
        public final TextView tv_enabale;
        public final TextView tv_name;
        public final TextView tv_user_card;
        public final TextView tv_bankname;
        public final RelativeLayout rl_item;


        public ItemDefaultHolder(View view) {
            super(view);
            tv_bank_no = (TextView) view.findViewById(R.id.tv_bank_no);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_user_card = (TextView) view.findViewById(R.id.tv_user_card);
            tv_bankname = (TextView) view.findViewById(R.id.tv_bankname);
            rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);

            tv_payed_tip = (TextView) view.findViewById(R.id.tv_payed_tip);
            tv_unpayed_tip = (TextView) view.findViewById(R.id.tv_unpayed_tip);
            tv_enabale = (TextView) view.findViewById(R.id.tv_enabale);
            tv_auth_state = (TextView) view.findViewById(R.id.tv_auth_state);
        }
    }

    /**
     * Callback for a row tap. The view passed is the row container that was tapped.
     */
    public interface onItemClickListener {
        void onCheckoutPositionItemClick(View view, int position);
    }
}
