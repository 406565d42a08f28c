/*
 * Binds a list of invoice records to one card layout each. For every record, status, tax-type and
 * expense-type codes choose labels and visibility, and amount, tax rate and date are formatted.
 * Company and mailing details come from one shared AccountsResponseBean, and a nested list shows
 * the invoice detail lines. Clicks are not handled here: each is passed by position to the
 * OnClickListener set by the host, and confirm and expand clicks also write "accountsReflash" =
 * "0" to shared preferences. Bind reads resTime and the shared bean each time, so changing them
 * only affects rows that are bound afterwards.
 */
package business.com.balancebusiness.adapter.bill;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import business.com.balancebusiness.R;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.zg.basebiz.bean.AccountsResponseBean;
import com.zg.basebiz.bean.InvoiceDetailDto;
import com.zg.basebiz.bean.InvoiceDto;
import com.zg.basebiz.bean.InvoiceInfoDto;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.view.InnerListView;
import com.zg.common.BaseAdapter;
import com.zg.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 财务管理账单
 */
public class BillingTabAdapter extends BaseAdapter<InvoiceDto, RecyclerView.ViewHolder> {
    /**
     * Passed with each row's apply time to Util.timeNew6 for the date text; it stays null until
     * setResTime is called.
     */
    private String resTime;
    /**
     * Handed to every nested InnerListView through setParentRecyclerView.
     */
    private final RecyclerView mRecyclerView;
    /**
     * Null until setOnClickListener is called; every click handler checks it, so callbacks are
     * skipped until then, though the preference writes still happen.
     */
    private OnClickListener mClickListener;
    /**
     * One instance serves all rows, so every card shows the same company and mailing details.
     */
    private AccountsResponseBean accountsResponseBean = new AccountsResponseBean();

    public BillingTabAdapter(Context context, List<InvoiceDto> datalist, RecyclerView recyclerView) {
        super(context, datalist);
        mRecyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder; viewType is ignored.
        return new ItemDefaultHolder(mInflater.inflate(R.layout.accounts_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // For a null item the holder is left untouched and nothing below runs.
        InvoiceDto bean = mItems.get(position);
        if (bean != null) {
            ItemDefaultHolder mHolder = (ItemDefaultHolder) holder;
            String applyState = bean.getApplyStatus();
            // Codes "10" and "15" show the confirm button; "20", "30" and any other code hide it,
            // and an unknown code clears the label. Every branch sets both views, so a recycled
            // holder never keeps the previous row's state.
            if ("10".equals(applyState)) {
                mHolder.tv_state_bill.setText("待开票");
                mHolder.tv_confirm_sure.setVisibility(View.VISIBLE);
            } else if ("15".equals(applyState)) {
                mHolder.tv_state_bill.setText("重新开票");
                mHolder.tv_confirm_sure.setVisibility(View.VISIBLE);
            } else if ("20".equals(applyState)) {
                mHolder.tv_state_bill.setText("已开票");
                mHolder.tv_confirm_sure.setVisibility(View.GONE);
            } else if ("30".equals(applyState)) {
                mHolder.tv_state_bill.setText("已确认");
                mHolder.tv_confirm_sure.setVisibility(View.GONE);
            } else {
                mHolder.tv_state_bill.setText("");
                mHolder.tv_confirm_sure.setVisibility(View.GONE);
            }

            //备注信息
            String applyType = bean.getTaxType();
            // Tax type "2" shows the apply-code remark; "1" and any other value show the apply
            // code itself.
            if ("1".equals(applyType)) {
                mHolder.tv_remark_bill.setText(bean.getApplyCode());
            } else if ("2".equals(applyType)) {
                mHolder.tv_remark_bill.setText(bean.getApplyCodeRemark());
            } else {
                mHolder.tv_remark_bill.setText(bean.getApplyCode());
            }

            //费用类型
            if ("10".equals(bean.getExpenseType())) {
                mHolder.tv_fee_type.setText("运   费： ");
                mHolder.tv_fee_detail_type.setText("运费 (元)");
            } else if ("20".equals(bean.getExpenseType())) {
                mHolder.tv_fee_type.setText("杂   费： ");
                mHolder.tv_fee_detail_type.setText("杂费 (元)");
            } else {
                mHolder.tv_fee_type.setText("");
                mHolder.tv_fee_detail_type.setText("");
            }
            // The amount goes through Util.parseDoubleStr2 with 0 as its second argument, and "元"
            // is appended.
            mHolder.tv_freight.setText(Util.parseDoubleStr2(bean.getInvoiceAmount(), 0) + "元");
            // The rate string is parsed with StringUtils.parseDouble(…, 0, 5) and multiplied by
            // 100, so a rate such as "0.09" becomes a value near 9 before Util.getPrettyNumber
            // formats it and "%" is appended.
            mHolder.tv_freight_rate.setText(Util.getPrettyNumber("" + StringUtils.parseDouble(bean.getTaxRate(), 0, 5) * 100) + "%");

            // Only tax type "1" shows the bill-detail row that opens the PDF callback.
            if ("1".equals(applyType)) {
                mHolder.ll_bill_detail.setVisibility(View.VISIBLE);
            } else {
                mHolder.ll_bill_detail.setVisibility(View.GONE);
            }

            mHolder.tv_date.setText(Util.timeNew6(bean.getApplyTime(), resTime));
            InvoiceInfoDto invoiceInfoDto = accountsResponseBean.getInvoiceInfoDto();
            // When the shared bean has no invoice info, these views are not written and keep
            // whatever text the recycled holder last showed.
            if (invoiceInfoDto != null) {
                //财务信息
                mHolder.tv_commpany_name.setText(StringUtils.formatText(invoiceInfoDto.getInvoiceTitle()));//公司名称
                mHolder.tv_fax_no.setText(invoiceInfoDto.getInvoiceTaxNumber());//税号
                mHolder.tv_address.setText(StringUtils.formatText(invoiceInfoDto.getInvoiceAddress()));//地址
                mHolder.tv_phone_no.setText(invoiceInfoDto.getInvoiceTelephone());//电话
                mHolder.tv_bank_name.setText(StringUtils.formatText(invoiceInfoDto.getBankName()));//开户行
                mHolder.tv_bank_no.setText(invoiceInfoDto.getBankAccount());//银行账号

                //邮寄信息
                mHolder.tv_reciver_name.setText(invoiceInfoDto.getMailReceiver());//发票邮寄接收人
                mHolder.tv_reciver_phone_no.setText(invoiceInfoDto.getMailTelephone());//邮寄电话
                mHolder.tv_reciver_address.setText(StringUtils.formatText(invoiceInfoDto.getMailAddress()));//邮寄地址
            }
            //发票备注
            mHolder.tv_account_remark.setText(bean.getReturnRemark());
            // The text is set either way, but the block is shown only when the remark is not blank
            // under StringUtils.isBlankStrict.
            if (StringUtils.isBlankStrict(bean.getReturnRemark())) {
                mHolder.ll_account_remark.setVisibility(View.GONE);
            } else {
                mHolder.ll_account_remark.setVisibility(View.VISIBLE);
            }

            //账单详情
            ArrayList<InvoiceDetailDto> accountsGoodslist = bean.getInvoiceDetailList();
            // A new detail adapter is built on every bind and also receives the whole record.
            AccountsBillDetailAdapter accountsGoodsAdapter = new AccountsBillDetailAdapter(mContext, accountsGoodslist, bean);
            mHolder.inner_listview.setAdapter(accountsGoodsAdapter);
            mHolder.inner_listview.setParentRecyclerView(mRecyclerView);
            int size = accountsGoodslist.size();
            // Caps the nested list's height at five rows, so 3 details give a height of 3 rows and
            // 8 details give a height of 5.
            int maxGoods = Math.min(size, 5);

            mHolder.inner_listview.setMaxHeight(Util.getListViewHegiht(mHolder.inner_listview, maxGoods));

            // The position is the one captured at bind time. The preference flag is written before
            // the listener is told.
            mHolder.tv_confirm_sure.setOnClickListener(v -> {
                SharedPreferencesHelper.put("accountsReflash", "0");
                if (mClickListener != null) {
                    mClickListener.showConfirmDialog(position);
                }
            });

            // The adapter never changes isOpenDetail itself; openOrCloseDetail leaves that to the
            // listener, and the section and arrow change only when the row is bound again.
            if (bean.isOpenDetail()) {
                mHolder.ll_good_detail_info.setVisibility(View.VISIBLE);
                mHolder.iv_goods_detail.setBackgroundResource(R.drawable.cricle_rrow_down);
            } else {
                mHolder.ll_good_detail_info.setVisibility(View.GONE);
                mHolder.iv_goods_detail.setBackgroundResource(R.drawable.cricle_rrow_up);
            }

            // Unlike the confirm click, the preference flag is written after the listener call.
            mHolder.ll_goods_detail.setOnClickListener(v -> {
                if (mClickListener != null) {
                    mClickListener.openOrCloseDetail(position);
                }
                SharedPreferencesHelper.put("accountsReflash", "0");
            });

            //查看pdf
            mHolder.ll_bill_detail.setOnClickListener(v -> {
                // PDF clicks write no preference flag. The row is visible only for tax type "1".
                if (mClickListener != null) {
                    mClickListener.showPdfView(position);
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; passing null turns all three callbacks off.
     */
    public void setOnClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Each callback gets the adapter position captured when the row was bound, and the host
     * decides what to do with it.
     */
    public interface OnClickListener {
        void openOrCloseDetail(int position);

        void showConfirmDialog(int position);

        void showPdfView(int position);
    }

    /**
     * 账单列表ItemHolder
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once when the holder is created and reused on every bind.
         */
        public final TextView tv_freight, tv_remark_bill, tv_freight_rate, tv_state_bill, tv_confirm_sure, tv_date;
        public final LinearLayout ll_goods_detail, ll_good_detail_info, ll_account_remark, ll_bill_detail;
        public final ImageView iv_goods_detail;
        public final TextView tv_commpany_name, tv_fax_no, tv_address, tv_phone_no, tv_bank_name, tv_bank_no,
                tv_reciver_name, tv_reciver_phone_no, tv_reciver_address, tv_account_remark, tv_fee_type, tv_fee_rate_type, tv_fee_detail_type;
        public final InnerListView inner_listview;

        /**
         * Each field is filled by findViewById on the inflated accounts_item layout.
         */
        public ItemDefaultHolder(View itemView) {
            super(itemView);
            tv_fee_detail_type = itemView.findViewById(R.id.tv_fee_detail_type);
            ll_bill_detail = itemView.findViewById(R.id.ll_bill_detail);
            tv_freight = itemView.findViewById(R.id.tv_freight);
            tv_freight_rate = itemView.findViewById(R.id.tv_freight_rate);
            tv_state_bill = itemView.findViewById(R.id.tv_state_bill);
            tv_remark_bill = itemView.findViewById(R.id.tv_remark_bill);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_confirm_sure = itemView.findViewById(R.id.tv_confirm_sure);
            ll_goods_detail = itemView.findViewById(R.id.ll_goods_detail);
            iv_goods_detail = itemView.findViewById(R.id.iv_goods_detail);
            ll_good_detail_info = itemView.findViewById(R.id.ll_good_detail_info);

            tv_commpany_name = itemView.findViewById(R.id.tv_commpany_name);
            tv_fax_no = itemView.findViewById(R.id.tv_fax_no);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_phone_no = itemView.findViewById(R.id.tv_phone_no);
            tv_bank_name = itemView.findViewById(R.id.tv_bank_name);
            tv_bank_no = itemView.findViewById(R.id.tv_bank_no);
            tv_reciver_name = itemView.findViewById(R.id.tv_reciver_name);
            tv_reciver_phone_no = itemView.findViewById(R.id.tv_reciver_phone_no);
            tv_reciver_address = itemView.findViewById(R.id.tv_reciver_address);

            inner_listview = itemView.findViewById(R.id.inner_listview);
            tv_fee_type = itemView.findViewById(R.id.tv_fee_type);
            tv_fee_rate_type = itemView.findViewById(R.id.tv_fee_rate_type);
            tv_account_remark = itemView.findViewById(R.id.tv_account_remark);
            ll_account_remark = itemView.findViewById(R.id.ll_account_remark);
        }
    }

    public String getResTime() {
        return resTime;
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their date until they
     * are bound again.
     */
    public void setResTime(String resTime) {
        this.resTime = resTime;
    }

    public AccountsResponseBean getAccountsResponseBean() {
        return accountsResponseBean;
    }

    /**
     * Replaces the bean that all rows read. Rows already bound keep their old details until they
     * are bound again.
     */
    public void setAccountsResponseBean(AccountsResponseBean accountsResponseBean) {
        this.accountsResponseBean = accountsResponseBean;
    }
}
