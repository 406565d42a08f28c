/*
 * Shows order filter titles as a single-choice list through data binding. Tapping an item clears
 * the selected flag (sets it to 0) on every entry in mList, sets the tapped entry to 1, and
 * redraws the whole list.
 */
package business.com.orderbusiness.adapter;

import business.com.orderbusiness.R;
import business.com.orderbusiness.databinding.OrderFilterItem2Binding;

import com.zg.basebiz.bean.order.OrderTitleTypeEntity;
import com.zg.common.binding.BaseBindingAdapter;

public class OrderFilterAdapter2 extends BaseBindingAdapter<OrderTitleTypeEntity> {
    @Override
    protected int itemLayout() {
        return R.layout.order_filter_item2;
    }

    @Override
    protected void onBindViewBinding(BaseBindingHolder holder, OrderTitleTypeEntity m) {
        OrderFilterItem2Binding binding = (OrderFilterItem2Binding) holder.itemBinding;
        binding.setItem(m);
        binding.getRoot().setOnClickListener(v -> {
            for (OrderTitleTypeEntity item : mList) {
                item.setSelected(0);
            }
            m.setSelected(1);
            // A full refresh is needed because the previously selected row elsewhere in the list
            // has changed too.
            notifyDataSetChanged();
        });
    }
}
