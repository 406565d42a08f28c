/*
 * Renders each InvoiceDto as an invoice card in a RecyclerView. The card's status, tax type and
 * expense type codes become labels and visibility choices, and its amount, tax rate and apply time
 * are formatted. Tax and mailing details come from one shared AccountsResponseBean, and each card
 * nests an AccountsBillDetailAdapter for its detail rows. Taps on confirm, the expand header and
 * the bill-detail row are passed by position to the host's OnClickListener. The adapter never
 * flips the expanded flag itself. resTime and accountsResponseBean are read on every bind, so they
 * take effect only when rows are bound again.
 */
package business.com.balancebusiness.adapter.bill;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * @ClassName AccountsBillAdapter
 * @Description 账户管理—收票
 */
public class AccountsBillAdapter extends BaseAdapter<InvoiceDto,RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Starts as an empty bean so getInvoiceInfoDto can be called before the host supplies real
     * data. Once replaced, it must not be null, because every bind dereferences it.
     */
    private AccountsResponseBean accountsResponseBean = new AccountsResponseBean();
    /**
     * Passed to Util.timeNew3 together with each item's apply time. It stays null until setResTime
     * is called.
     */
    private String resTime; // 当前时间
    /**
     * The outer list, handed to every nested list through setParentRecyclerView.
     */
    private ViewGroup mRecyclerView;

    /**
     * 回调接口，用于监听点击事件
     */
    public interface OnClickListener {
        /**
         * Receives the bound position only. The arrow and detail panel change only after the host
         * updates dto.isOpenDetail and the row is bound again.
         */
        void openOrCloseDetail(int position);
        void showPdfView(int position);
        void showConfirmDialog(int position);
    }

    /**
     * May stay null; every click handler checks it before calling, so taps are then ignored apart
     * from the preference write.
     */
    private OnClickListener mClickListener;

    public void setClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public AccountsBillAdapter(Context context, List<InvoiceDto> data, ViewGroup recyclerView) {
        super(context, data);
        mRecyclerView = recyclerView;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemDefaultHolder(mInflater.inflate(R.layout.accounts_item, parent,false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null entry skips binding entirely, so a recycled holder keeps whatever it last showed.
        final InvoiceDto dto = mItems.get(position);
        if (dto != null) {
            ItemDefaultHolder itemHolder = (ItemDefaultHolder) holder;
            // 开票状态
            String applyStatus = dto.getApplyStatus();
            // Codes "10" and "15" show the confirm button, while "20", "30" and any other code
            // hide it. Every branch sets both the label and the visibility, because holders are
            // reused across items.
            if ("10".equals(applyStatus)) {
                itemHolder.tv_state_bill.setText("待开票");
                itemHolder.tv_confirm_sure.setVisibility(View.VISIBLE);
            } else if ("15".equals(applyStatus)) {
                itemHolder.tv_state_bill.setText("重新开票");
                itemHolder.tv_confirm_sure.setVisibility(View.VISIBLE);
            } else if ("20".equals(applyStatus)) {
                itemHolder.tv_state_bill.setText("已开票");
                itemHolder.tv_confirm_sure.setVisibility(View.GONE);
            } else if ("30".equals(applyStatus)) {
                itemHolder.tv_state_bill.setText("已确认");
                itemHolder.tv_confirm_sure.setVisibility(View.GONE);
            } else {
                itemHolder.tv_state_bill.setText("");
                itemHolder.tv_confirm_sure.setVisibility(View.GONE);
            }
            // 开票类型
            String taxType = dto.getTaxType();
            // Only "2" shows applyCodeRemark, and "1" or any other value shows applyCode. The same
            // taxType later decides whether the bill-detail row appears.
            if ("1".equals(taxType)) {
                itemHolder.tv_remark_bill.setText(dto.getApplyCode());
            } else if ("2".equals(taxType)) {
                itemHolder.tv_remark_bill.setText(dto.getApplyCodeRemark());
            } else {
                itemHolder.tv_remark_bill.setText(dto.getApplyCode());
            }
            // 费用类型
            String expenseType = dto.getExpenseType();
            // Unknown expense types clear both labels, so text from a previous item does not
            // linger.
            if ("10".equals(expenseType)) {
                itemHolder.tv_fee_type.setText("运   费： ");
                itemHolder.tv_fee_detail_type.setText("运费 (元)");
            } else if ("20".equals(expenseType)) {
                itemHolder.tv_fee_type.setText("杂   费： ");
                itemHolder.tv_fee_detail_type.setText("杂费 (元)");
            } else {
                itemHolder.tv_fee_type.setText("");
                itemHolder.tv_fee_detail_type.setText("");
            }
            // 0.0 is the fallback value passed for the amount. The rate line below parses taxRate
            // with fallback 0.0 and scales it by 100 before Util.getPrettyNumber and "%", so 0.25
            // becomes 25.0 before formatting.
            itemHolder.tv_freight.setText(Util.parseDoubleStr2(dto.getInvoiceAmount(),0.0) + "元");
            // 票面运费税率，以百分比显示
            itemHolder.tv_freight_rate.setText(Util.getPrettyNumber(StringUtils.parseDouble(dto.getTaxRate(),0.0,5)*100.0 + "")+"%");
            // The apply time is rendered relative to resTime, which may still be null if the host
            // never set it.
            itemHolder.tv_date.setText(Util.timeNew3(dto.getApplyTime(), resTime));

            // 添加税务信息
            InvoiceInfoDto invoiceInfoDto = accountsResponseBean.getInvoiceInfoDto();
            // This info is list-wide, so every card shows the same company and mailing details.
            // When it is null these views are not touched and keep earlier text.
            if (invoiceInfoDto != null){
                itemHolder.tv_commpany_name.setText(StringUtils.formatText(invoiceInfoDto.getInvoiceTitle()));
                itemHolder.tv_fax_no.setText(invoiceInfoDto.getInvoiceTaxNumber());
                itemHolder.tv_address.setText(StringUtils.formatText(invoiceInfoDto.getInvoiceAddress()));
                itemHolder.tv_phone_no.setText(invoiceInfoDto.getInvoiceTelephone());
                itemHolder.tv_bank_name.setText(StringUtils.formatText(invoiceInfoDto.getBankName()));
                itemHolder.tv_bank_no.setText(invoiceInfoDto.getBankAccount());
                itemHolder.tv_reciver_name.setText(invoiceInfoDto.getMailReceiver());
                itemHolder.tv_reciver_phone_no.setText(invoiceInfoDto.getMailTelephone());
                itemHolder.tv_reciver_address.setText(StringUtils.formatText(invoiceInfoDto.getMailAddress()));
            }

            // 开票失败原因
            itemHolder.tv_account_remark.setText(dto.getReturnRemark());
            // The text is set unconditionally, and the whole remark row is hidden when
            // isBlankStrict reports it blank.
            if (StringUtils.isBlankStrict(dto.getReturnRemark())) {
                itemHolder.ll_account_remark.setVisibility(View.GONE);
            } else {
                itemHolder.ll_account_remark.setVisibility(View.VISIBLE);
            }

            // Only taxType "1" shows this row, and its click opens the PDF callback.
            if ("1".equals(taxType)) {
                itemHolder.ll_bill_detail.setVisibility(View.VISIBLE);
            } else {
                itemHolder.ll_bill_detail.setVisibility(View.GONE);
            }

            ArrayList<InvoiceDetailDto> invoiceDetailList = dto.getInvoiceDetailList();

            // A new inner adapter is built on every bind. It carries dto so that each detail row
            // can show the invoice's tax rate.
            AccountsBillDetailAdapter adapter = new AccountsBillDetailAdapter(mContext, invoiceDetailList, dto);
            itemHolder.inner_listview.setAdapter(adapter);
            itemHolder.inner_listview.setParentRecyclerView(mRecyclerView);
            // Caps the inner list's height at five rows. With 3 details the height covers 3 rows,
            // and with 8 it covers 5.
            int mCount = 5; //设置要显示的行数
            if (invoiceDetailList.size() < 5) {
                mCount = invoiceDetailList.size();
            }
            itemHolder.inner_listview.setMaxHeight(Util.getListViewHegiht(itemHolder.inner_listview, mCount));

            // 点击“确认”
            itemHolder.tv_confirm_sure.setOnClickListener(view -> {
                SharedPreferencesHelper.put("accountsReflash", "0");
                // The lambdas capture the position given at bind time, not a live adapter
                // position.
                if (mClickListener != null) {
                    mClickListener.showConfirmDialog(position);
                }
            });

            // Open items show the panel with the down arrow, and closed items hide it with the up
            // arrow.
            if (dto.isOpenDetail()) {
                itemHolder.ll_good_detail_info.setVisibility(View.VISIBLE);
                itemHolder.iv_goods_detail.setBackgroundResource(R.drawable.cricle_rrow_down);
            } else {
                itemHolder.ll_good_detail_info.setVisibility(View.GONE);
                itemHolder.iv_goods_detail.setBackgroundResource(R.drawable.cricle_rrow_up);
            }

            // 点击展开或收起明细
            itemHolder.ll_goods_detail.setOnClickListener(view -> {
                if (mClickListener != null) {
                    mClickListener.openOrCloseDetail(position);
                }
                // Here the preference is written after the callback, while the confirm handler
                // writes it before.
                SharedPreferencesHelper.put("accountsReflash", "0");
            });

            itemHolder.ll_bill_detail.setOnClickListener(view -> {
                if (mClickListener != null) {
                    mClickListener.showPdfView(position);
                }
            });
        }
    }

    /**
     * Looks up every view of accounts_item once so that binds reuse the references.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final TextView tv_freight;// 票面运费
        public final TextView tv_freight_rate;// 票面运费税率
        public final TextView tv_state_bill;// 开票状态
        public final TextView tv_remark_bill;// 开票备注
        public final TextView tv_date;// 申请时间
        public final TextView tv_confirm_sure;// 确认按钮

        // 外部布局
        public final LinearLayout ll_goods_detail;// 整个布局
        public final ImageView iv_goods_detail;// 箭头

        public final TextView tv_fee_detail_type;// 运费/杂费 (元)
        public final LinearLayout ll_good_detail_info;// 运费/杂费明细 布局

        public final TextView tv_commpany_name;// 公司名称
        public final TextView tv_fax_no;// 税号
        public final TextView tv_address;// 地址
        public final TextView tv_phone_no;// 电话
        public final TextView tv_bank_name;// 开户银行
        public final TextView tv_bank_no;// 银行账号

        public final TextView tv_reciver_name;// 收件人姓名
        public final TextView tv_reciver_phone_no;// 收件人联系电话
        public final TextView tv_reciver_address;// 收件人联系地址

        public final InnerListView inner_listview;// 收票信息

        // 开票信息
        public final TextView tv_fee_type;// 运费/杂费
        public final TextView tv_fee_rate_type;// 运费税率/杂费税率
        public final TextView tv_account_remark;// 税务审查结果--开票失败
        public final LinearLayout ll_account_remark;// 整个布局

        public final LinearLayout ll_bill_detail;// 单号明细
        public ItemDefaultHolder(View itemView) {
            super(itemView);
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

            tv_fee_detail_type = itemView.findViewById(R.id.tv_fee_detail_type);
            ll_bill_detail = itemView.findViewById(R.id.ll_bill_detail);
        }
    }

    /**
     * Returns whatever setResTime last stored, which is null before the first call.
     */
    public String getResTime() {
        return resTime;
    }

    /**
     * Stores the reference time without refreshing the list; visible rows change only when bound
     * again.
     */
    public void setResTime(String resTime) {
        this.resTime = resTime;
    }

    public AccountsResponseBean getAccountsResponseBean() {
        return accountsResponseBean;
    }

    /**
     * Takes effect on the next bind only. Passing null makes later binds fail when they read
     * getInvoiceInfoDto.
     */
    public void setAccountsResponseBean(AccountsResponseBean accountsResponseBean) {
        this.accountsResponseBean = accountsResponseBean;
    }
}
