/*
 * Shows a RecyclerView of menu entries, each with a name and an icon taken from the model's
 * drawable resource id. Taps on the whole row go through a SingleClickListener to the
 * OnClickListener set with setClickListener. That listener receives the row's bind-time position.
 */
package business.com.usercenter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import business.com.usercenter.R;

import com.zg.basebiz.bean.my.MenuItemModel;
import com.zg.common.BaseAdapter;
import com.zg.common.util.SingleClickListener;

import java.util.List;

public class UserMenuAdapter extends BaseAdapter<MenuItemModel, RecyclerView.ViewHolder> {

    private OnClickListener mClickListener;

    public UserMenuAdapter(Context context, List<MenuItemModel> items) {
        super(context, items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_user_menu, parent, false);
        return new ItemDefaultHolder(view);
    }

    /**
     * Silences the lint check on using the position parameter inside the listener, so the callback
     * gets the position as of this bind.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MenuItemModel model = mItems.get(position);
        final ItemDefaultHolder itemHolder = (ItemDefaultHolder) holder;
        final int drawable_id = model.getDrawableId();
        itemHolder.tv_menu_name.setText(model.getName());
        // The model's id is passed straight to setImageResource as a drawable resource id.
        itemHolder.iv_menu_icon.setImageResource(drawable_id);
        itemHolder.itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Checked at click time, so taps made before setClickListener is called are
                // ignored.
                if (mClickListener != null) {
                    mClickListener.onItemClick(position);
                }

            }
        });
    }

    public void setClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds the name and icon views of one item_user_menu row, looked up once.
     */
    public static class ItemDefaultHolder extends RecyclerView.ViewHolder {
        public final TextView tv_menu_name;
        public final ImageView iv_menu_icon;

        public ItemDefaultHolder(View itemView) {
            super(itemView);
            tv_menu_name = itemView.findViewById(R.id.tv_menu_name);
            iv_menu_icon = itemView.findViewById(R.id.iv_menu_icon);
        }
    }
}
