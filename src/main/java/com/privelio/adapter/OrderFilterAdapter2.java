/*
 * Binds filter options as a single-choice list: tapping a row marks it selected and every other
 * option in the list unselected, then redraws all rows.
 */
package com.privelio.adapter;

import business.com.orderbusiness.R;
import business.com.orderbusiness.databinding.OrderFilterItem2Binding;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.bean.order.OrderTitleTypeEntity;
import com.zg.common.binding.BaseBindingAdapter;

public class OrderFilterAdapter2 extends BaseBindingAdapter<OrderTitleTypeEntity> {


    @Override
    protected int itemLayout() {
        return R.layout.order_filter_item2;
    }

    @Override
    protected void onBindViewBinding(BaseBindingHolder holder, OrderTitleTypeEntity model) {
        OrderFilterItem2Binding binding = (OrderFilterItem2Binding) holder.itemBinding;
        binding.setItem(model);
        binding.getRoot().setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Selection uses 1 for selected and 0 for not; clearing all items first leaves only
            // the tapped one at 1.
            for (OrderTitleTypeEntity entity : mList) {
                entity.setSelected(0);
            }
            model.setSelected(1);
            notifyDataSetChanged();
        });
    }
}
