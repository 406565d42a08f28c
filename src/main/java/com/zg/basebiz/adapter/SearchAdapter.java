/*
 * Lists CargoEntity search results. A name that contains a comma is split into a main title and a
 * secondary line; any other name fills the title alone. The catalog-letter header from the shared
 * row layout is always hidden. updateListView swaps in a new list reference and redraws.
 */
package com.zg.basebiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.R;
import com.zg.basebiz.bean.CargoEntity;

import java.util.List;

public class SearchAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Must not be null, since getCount calls size() on it directly.
     */
    private List<CargoEntity> mList;

    public SearchAdapter(Context context, List<CargoEntity> list) {
        mList = list;
        mContext = context;
    }

    public void updateListView(List<CargoEntity> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_city_item, null);
            holder.tvTitle = convertView.findViewById(R.id.title);
            holder.tvLetter = convertView.findViewById(R.id.catalog);
            holder.title_second = convertView.findViewById(R.id.title_second);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CargoEntity mContent = mList.get(position);
        // The catalog header is hidden on every bind, so a recycled row can never show it.
        holder.tvLetter.setVisibility(View.GONE);
        // Reports the visibility change to the GrowingIO SDK, along with the real setVisibility
        // call.
        VdsAgent.onSetViewVisibility(holder.tvLetter, View.GONE);
        // "A,B" shows title B with secondary line A, and "A,B,C" shows the same, ignoring C. The
        // name must not be null.
        if (mContent.getName().indexOf(",") != -1) {
            holder.tvTitle.setText(mContent.getName().split(",")[1]);
            holder.title_second.setText(mContent.getName().split(",")[0]);
            holder.title_second.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.title_second, View.VISIBLE);
        } else {
            holder.tvTitle.setText(mContent.getName());
            // Hidden again for names without a comma, so a recycled row doesn't keep an earlier
            // secondary line.
            holder.title_second.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.title_second, View.GONE);
        }
        return convertView;
    }


    static final class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        TextView title_second;
    }

}
