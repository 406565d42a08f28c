/*
 * Shows one row per tonnage interval of a line quote, with a price field and a choice between two
 * quote types. Each bind formats the interval label, attaches fresh listeners and then writes the
 * item's stored amount and type into the views. The listeners are attached before the values are
 * written, so binding can itself fire callBackQuoteAmount and callBackQuoteType with the stored
 * values for that position. Edits are not written back into the items; they are only reported
 * through PriceOnChangListener, as type "0" or "1" and as the amount text as typed.
 */
package business.com.usercenter.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import business.com.usercenter.R;

import com.zg.basebiz.bean.highroute.BoutiqueLineQuote;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseAdapter;

import java.util.List;

public class LineQuoteAdapter extends BaseAdapter<BoutiqueLineQuote, RecyclerView.ViewHolder> {
    public void setPriceOnChangListener(PriceOnChangListener mPriceOnChangListener) {
        this.mPriceOnChangListener = mPriceOnChangListener;
    }

    private PriceOnChangListener mPriceOnChangListener;

    public LineQuoteAdapter(Context context, List<BoutiqueLineQuote> items) {
        super(context, items);
    }

    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final TextView tv_ton_section;
        public final EditText edt_price;
        public final RadioGroup rg_price_type;
        public final RadioButton rb_price;
        public final RadioButton rb_price_one;
        /**
         * Holds the watcher this adapter attached, so the next bind of the same holder can remove
         * it. Without that, a reused row would report typing under every position it was ever
         * bound to.
         */
        private TextWatcher priceWatcher;

        public ItemDefaultHolder(View view) {
            super(view);
            tv_ton_section = (TextView) view.findViewById(R.id.tv_ton_section);
            edt_price = (EditText) view.findViewById(R.id.edt_price);
            rg_price_type = (RadioGroup) view.findViewById(R.id.rg_price_type);
            rb_price = (RadioButton) view.findViewById(R.id.rb_price);
            rb_price_one = (RadioButton) view.findViewById(R.id.rb_price_one);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemDefaultHolder(mInflater.inflate(R.layout.item_line_price, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        BoutiqueLineQuote item = mItems.get(position);

        if (null != item) {

            ItemDefaultHolder mHolder = (ItemDefaultHolder) holder;
            String ton_price = Util.parseThreeStr(item.getTonnageIntervalBegin(), 0.000);
            String ton_second = Util.parseThreeStr(item.getTonnageIntervalEnd(), 0.000);
            // Zero written as 0.0, 0.00 or 0.000 is shown as 0, so an interval that starts at zero
            // reads as 0-<end>吨.
            if (ton_price.equals("0.0") || ton_price.equals("0.00") || ton_price.equals("0.000")) {
                ton_price = "0";
            }

            // When Util.checkNull is true for the end value, the interval is open-ended and type
            // "1" cannot be picked. INVISIBLE keeps the row layout unchanged, and the else branch
            // restores both settings for reused rows.
            if (Util.checkNull(item.getTonnageIntervalEnd())) {
                mHolder.tv_ton_section.setText(ton_price + "吨以上");
                mHolder.rb_price_one.setVisibility(View.INVISIBLE);
                mHolder.rb_price_one.setEnabled(false);
            } else {
                mHolder.tv_ton_section.setText(ton_price + "-" + ton_second + "吨");
                mHolder.rb_price_one.setVisibility(View.VISIBLE);
                mHolder.rb_price_one.setEnabled(true);
            }
            /**
             * 1：单车；0：吨位
             */
            mHolder.rg_price_type.setOnCheckedChangeListener((v, checkedId) -> {
                // rb_price reports type "0" and rb_price_one type "1", both for the position
                // captured at this bind; the listener is replaced on every bind.
                if (checkedId == R.id.rb_price) {
                    if (mPriceOnChangListener != null) {
                        mPriceOnChangListener.callBackQuoteType(position, "0");
                    }
                } else if (checkedId == R.id.rb_price_one) {
                    if (mPriceOnChangListener != null) {
                        mPriceOnChangListener.callBackQuoteType(position, "1");
                    }
                }


            });


            Util.setEditDoubleTextChangeListener(mHolder.edt_price, 2);
            //监听输入数据
            mHolder.edt_price.removeTextChangedListener(mHolder.priceWatcher);
            // The previous watcher has just been removed; the new one is stored in the holder as
            // it is added and reports the whole field text after every change.
            mHolder.edt_price.addTextChangedListener(mHolder.priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (mPriceOnChangListener != null) {
                        // Reads the text from the field, with the position fixed at bind time.
                        mPriceOnChangListener.callBackQuoteAmount(position, mHolder.edt_price.getText().toString());
                    }
                }
            });

            //设置数据
            String qoutedamount = item.getQuoteAmount();

            String quote_type = item.getQuoteType();


            // Only positive amounts are written into the field. Zero, negative or unparsable
            // values (read as the 0.000 default) clear the field.
            if (Util.parseDouble(qoutedamount, 0.000) > 0) {
                mHolder.edt_price.setText(Util.parseDoubleStr2(qoutedamount, 0.000));
            } else {
                mHolder.edt_price.setText("");
            }
            // Moves the cursor to the end of the text just written, which is empty when the amount
            // was not positive.
            mHolder.edt_price.setSelection(mHolder.edt_price.getText().toString().length());

            // Any quote type other than "1" checks rb_price. If this changes the checked button,
            // the listener attached above reports the stored type back for this position.
            // quoteType must be non-null, since equals is called on it.
            if (quote_type.equals("1")) {

                mHolder.rb_price_one.setChecked(true);

            } else {

                mHolder.rb_price.setChecked(true);
            }

        }
    }


    public interface PriceOnChangListener {
        void callBackQuoteType(int position, String quote_type);

        void callBackQuoteAmount(int position, String qoutedamount);

    }
}
