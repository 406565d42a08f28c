package com.zg.basebiz.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * List-backed adapter for AdapterViews (grids, lists). Subclasses set list and write getView.
 */
public abstract class BaseWidgetAdapter<E> extends BaseAdapter {

    protected List<E> list;

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public E getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
