/*
 * Base list adapter that holds a generic data list and a context. It answers count and item
 * lookups from that list and hands each row to a subclass getView that receives the element itself
 * instead of the parent.
 */
package com.zg.basebiz;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseMyAdapter<E> extends BaseAdapter {

    protected List<E> mDatas;
    protected Context mContext;

    public BaseMyAdapter(Context context, List<E> datas) {
        super();
        this.mContext = context;
        this.mDatas = datas;
    }

    /**
     * Replaces the list reference rather than copying it, then refreshes so the list view rebinds
     * its rows.
     */
    public void setData(List<E> date) {
        this.mDatas = date;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mDatas == null) return 0;
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        if (mDatas == null) return null;
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, mDatas.get(position));
    }

    protected abstract View getView(int position, View convertView, E data);
}
