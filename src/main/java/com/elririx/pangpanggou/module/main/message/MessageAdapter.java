/*
 * Binds each MessageData row of the message center list through item_message_center. The base
 * adapter takes the layout from itemLayout and calls onBindViewBinding for each item, which hands
 * the item to the generated binding.
 */
package com.elririx.pangpanggou.module.main.message;

import com.zg.basebiz.bean.message.MessageData;
import com.zg.common.binding.BaseBindingAdapter;
import com.elririx.pangpanggou.R;
import com.elririx.pangpanggou.databinding.ItemMessageCenterBinding;

/**
 * 消息中心列表
 */
public class MessageAdapter extends BaseBindingAdapter<MessageData> {

    @Override
    protected int itemLayout() {
        return R.layout.item_message_center;
    }

    @Override
    protected void onBindViewBinding(BaseBindingHolder holder, MessageData item) {
        ItemMessageCenterBinding binding = (ItemMessageCenterBinding) holder.itemBinding;
        binding.setItemData(item);
    }
}
