/*
 * RecyclerView adapter base in which each row is a data-binding layout. onCreateViewHolder
 * inflates itemLayout() into a binding held by BaseBindingHolder. onBindViewHolder passes that
 * holder and the item at the position to the subclass, then flushes the binding. mList is the one
 * data source; setNewData, addNewData and removeItemData change it and each sends the matching
 * notify call.
 */
package com.zg.common.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的base adapter， 加强了binding的使用
 * 写法如下
 * 活动文件：
 * adapter= = new MyAdapter();
 * binding。list。setAdapter（adapter）；
 * <p>
 * 自定义Adapter写法如下：
 * public class MyAdapter extends BaseBindingAdapter<String> {
 * public MyAdapter (){
 * super()；
 * );
 *
 * @Override protected int itemLayout() {
 * return R.layout.common_item_loading； //处理视图
 * // 注意getlayout() 是abstract类型的，必须声明
 * }
 * @Override protected void onBindViewBinding(@NonNull BaseBindingAdapter.BaseBindingHolder baseBindingHolder ,String item）{
 * 拿到baseBindingHolder.itemBiding 即可使用setVar等事件，非常方便。
 * }
 */

public abstract class BaseBindingAdapter<D> extends RecyclerView.Adapter<BaseBindingAdapter.BaseBindingHolder> {
    /**
     * Never null, because the constructors put an empty ArrayList in place of null. A list passed
     * in is kept as the same object, so changes made to it outside the adapter send no
     * notification.
     */
    @NonNull
    protected final List<D> mList;

    public static class BaseBindingHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding itemBinding;

        public BaseBindingHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            itemBinding = binding;
        }
    }

    public BaseBindingAdapter() {
        this(null);
    }

    public BaseBindingAdapter(@Nullable List<D> list) {
        if (null != list) {
            mList = list;
        } else {
            mList = new ArrayList<>();
        }
    }

    @LayoutRes
    protected abstract int itemLayout();

    @NonNull
    @Override
    public BaseBindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent
        // only supplies layout parameters.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater
                .from(parent.getContext()), itemLayout(), parent, false);
        BaseBindingHolder viewHolder = new BaseBindingHolder(binding);
        // Hook that runs once per created holder, for setup that does not depend on the item.
        onCreateItemBinding(viewHolder, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingHolder holder, int position) {
        onBindViewBinding(holder, mList.get(position));
        // Applies pending binding changes at once, so a recycled row shows the new item's values
        // before layout instead of stale ones.
        holder.itemBinding.executePendingBindings();
    }

    protected abstract void onBindViewBinding(BaseBindingHolder itemBinding, D item);

    protected void onCreateItemBinding(BaseBindingHolder holder, int viewType) {
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setNewData(List<D> data) {
        // If the caller passes mList itself, clearing it would empty the source too and leave zero
        // items, so the copy is skipped and only the refresh is sent. Null data empties the list.
        if (data != mList) {
            mList.clear();
            if (data != null) {
                mList.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    public void addNewData(List<D> data) {
        if (data != null) {
            // inserted items start at the old end of the list
            int start = mList.size();
            mList.addAll(data);
            // Example: 5 existing items plus 3 new ones notify start 5, count 3, which covers
            // positions 5 to 7.
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void removeItemData(D item) {
        // indexOf uses equals, so only the first matching item is removed; an item not in the list
        // changes nothing.
        int index = mList.indexOf(item);
        if (index >= 0) {
            mList.remove(index);
            notifyItemRemoved(index);
            // Items after the removed one move up one position, so rows from index onward are
            // rebound to refresh anything that depends on position.
            notifyItemRangeChanged(index,mList.size());
        }
    }
}
