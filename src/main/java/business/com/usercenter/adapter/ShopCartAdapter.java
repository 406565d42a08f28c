/*
 * Binds shopping-cart rows in a RecyclerView, one ProductDetail per row, showing name, spec and
 * material, a ¥ price, the quantity, a Glide-loaded image and a selection icon picked from the
 * model's choice flag. The plus and minus buttons edit the quantity shown in the row and pass the
 * new value as text to OnItemClickListener.modifyProductNum. Tapping the check area passes the
 * inverted choice flag to onCheckedChanged. The adapter never writes to the model, so the
 * selection icon changes only when the row is bound again with updated data.
 */
package business.com.usercenter.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import business.com.usercenter.R;

import com.bumptech.glide.Glide;
import com.zg.basebiz.bean.shop.ProductDetail;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseAdapter;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;

import java.util.List;

public class ShopCartAdapter extends BaseAdapter<ProductDetail, RecyclerView.ViewHolder> {

    /**
     * Receives quantity and selection changes and stays null until setOnItemClickListener is
     * called. While it is null, the plus button does nothing and the minus button only updates the
     * text.
     */
    private OnItemClickListener mClickListener;

    public ShopCartAdapter(Context context, List<ProductDetail> items) {
        super(context, items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_my_cart, parent, false);
        return new ItemDefaultHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The lambdas below capture this bind-time position and model. Each bind sets fresh click
        // listeners on the reused holder's views.
        final ProductDetail model = mItems.get(position);
        final ItemDefaultHolder itemHolder = (ItemDefaultHolder) holder;
        itemHolder.tv_name.setText(model.getHead());
        itemHolder.tv_detail.setText(model.getSpec()+" "+model.getMaterial());
        itemHolder.tv_item_amount.setText("¥"+Util.parseDoubleStr2(model.getSalePrice(),0d));
        // The quantity is kept as text and the cursor is moved to its end. The field is disabled,
        // so the count changes only through the plus and minus buttons.
        itemHolder.edt_num.setText(model.getProductItemCount());
        itemHolder.edt_num.setSelection(model.getProductItemCount().length());
        itemHolder.edt_num.setEnabled(false);

        Glide.with(mContext)
                .load(model.getImageUrl())
                .placeholder(R.drawable.icon_default)
                .error(R.drawable.icon_error)
                .centerCrop()
                .into(itemHolder.iv_goods);

        if(model.isChoice()){
            itemHolder.cb_item.setImageResource(R.drawable.radiobutton_selected);
        } else {
            itemHolder.cb_item.setImageResource(R.drawable.radiobutton_unselected);
        }

        // Reads the current text rather than the model, so repeated taps build on each other.
        // Unparseable text counts as 0, so "3" becomes 4 and "" becomes 1.
        itemHolder.iv_add.setOnClickListener(v -> {
            String str = itemHolder.edt_num.getText().toString().trim();
            int num = StringUtils.parseInt(str, 0);
            num = num + 1;
            if (mClickListener != null) {
                itemHolder.edt_num.setText(num + "");
                mClickListener.modifyProductNum(position, num + "");
            }
        });
        // Passes the opposite of the model's current flag; the model itself is left unchanged
        // here.
        itemHolder.ll_check.setOnClickListener(v->{
            if(mClickListener!=null){
                mClickListener.onCheckedChanged(position,!model.isChoice());
            }
        });
        // Decrements only above 1 and updates the text even without a listener, so "3" becomes 2.
        // At 1 or below, or with unparseable text, the field is reset to "1" and a toast is shown
        // instead of a callback.
        itemHolder.iv_reduce.setOnClickListener(v -> {
            String str = itemHolder.edt_num.getText().toString().trim();
            int num = StringUtils.parseInt(str, 0);
            if (num > 1) {
                num = num - 1;
                itemHolder.edt_num.setText(num + "");
                if (mClickListener != null) {
                    mClickListener.modifyProductNum(position, num + "");
                }
            } else {
                itemHolder.edt_num.setText(1 + "");
                ToastUtils.toast("该宝贝不能减少了哟");
            }
        });

        itemHolder.edt_num.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                String numStr = itemHolder.edt_num.getText().toString().trim();
                if (mClickListener != null) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Replaces any earlier listener; passing null stops all callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }
    /**
     * Callbacks carry the bind-time adapter position, and num is the new quantity as decimal text.
     */
    public interface OnItemClickListener {
        void modifyProductNum(int position, String num);
        void onCheckedChanged(int position, boolean selected);
    }

    /**
     * Looks up the views of one inflated item_my_cart row once, so each later bind can reuse them.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final TextView tv_name;
        public final ImageView iv_goods;
        public final LinearLayout ll_goods;
        public final ImageView iv_reduce;
        public final EditText edt_num;
        public final ImageView iv_add;
        public final TextView tv_detail;
        public final TextView tv_item_amount;
        public final ImageView cb_item;
        public final LinearLayout ll_check;

        public ItemDefaultHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            iv_goods = view.findViewById(R.id.iv_goods);
            ll_goods = view.findViewById(R.id.ll_goods);
            iv_reduce = view.findViewById(R.id.iv_reduce);
            edt_num = view.findViewById(R.id.edt_num);
            iv_add = view.findViewById(R.id.iv_add);
            tv_detail = view.findViewById(R.id.tv_detail);
            tv_item_amount = view.findViewById(R.id.tv_item_amount);
            cb_item = view.findViewById(R.id.cb_item);
            ll_check = view.findViewById(R.id.ll_check);
        }
    }
}
