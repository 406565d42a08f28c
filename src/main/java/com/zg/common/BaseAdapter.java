/*
 * Keeps a RecyclerView adapter's items in a caller-supplied list and sends the matching change
 * notification after each edit. The constructor, setData and addAll strip nulls in place from the
 * lists they receive, and the adapter stores the given list itself rather than a copy, so outside
 * edits to it appear without any notification.
 */
package com.zg.common;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class BaseAdapter<E, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<E> mItems;
    protected LayoutInflater mInflater;
    protected Context mContext;

    /**
     * The list must be non-null and support removal, since removeAll runs on it before it is
     * stored.
     */
    public BaseAdapter(Context mContext, List<E> mItems) {
        this.mContext = mContext;
        mItems.removeAll(Collections.singleton(null));
        this.mItems = mItems;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<E> mItems) {
        mItems.removeAll(Collections.singleton(null));
        this.mItems = mItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the slot, not the item.
        return position;
    }

    public E getItem(int position) {
        return mItems.get(position);
    }

    public boolean remove(E item) {
        int index = mItems.indexOf(item);
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    /**
     * Out-of-range indexes return false without touching the list; after removal, rows from index
     * on are rebound to show their new positions.
     */
    public boolean removeAt(int index) {
        if (index >= 0 && index < mItems.size()) {
            mItems.remove(index);
            notifyItemRemoved(index);
            notifyItemRangeChanged(index, mItems.size());
            return true;
        }
        return false;
    }

    public void add(E item) {
        if (item == null) {
            return;
        }
        int positionStart = mItems.size();
        mItems.add(item);
        notifyItemInserted(positionStart);
    }

    /**
     * Nulls are removed from the passed list first, so the inserted count covers only real items:
     * adding [a, null, b] to three items inserts at position 3 with count 2.
     */
    public void addAll(List<E> items) {
        if (items == null) {
            return;
        }
        items.removeAll(Collections.singleton((null)));
        int positionStart = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(positionStart, items.size());
    }

    public void clear() {
        if (mItems != null) {
            mItems.clear();
        }
        notifyDataSetChanged();
    }
}
