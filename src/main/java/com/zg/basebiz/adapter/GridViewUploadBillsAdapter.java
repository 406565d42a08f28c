/*
 * Backs a grid of chosen bill images that can show an extra add-picture cell at the front. While
 * there are fewer paths than imgCount, cell 0 is the add button and every image moves one cell to
 * the right; once the cap is reached, cells match the list one to one. Glide loads each path. A
 * tap on a close badge only reports the list index and imgType to DeleteCallBackQianShou; the
 * caller then shrinks the data with removeAt or setData. deleteAble controls whether close badges
 * appear at all.
 */
package com.zg.basebiz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.R;
import com.zg.common.list.CollectionUtils;

import java.util.ArrayList;

public class GridViewUploadBillsAdapter extends BaseAdapter {

    private ArrayList<String> list;
    private Context context;
    /**
     * The cap on images: at or above it, the add cell is left out.
     */
    private int imgCount;
    private DeleteCallBackQianShou deleteCallBack;
    /**
     * Passed back in every delete callback, so one listener can tell apart several grids.
     */
    public int imgType = 0;
    public boolean deleteAble = true;

    public GridViewUploadBillsAdapter(Context context, ArrayList<String> list, int imgCount, int imgType) {
        this.list = list;
        this.context = context;
        this.imgCount = imgCount;
        this.imgType = imgType;
    }

    public GridViewUploadBillsAdapter(Context context, ArrayList<String> list, int imgCount, int imgType, boolean isShowCloseicon) {
        this.list = list;
        this.context = context;
        this.imgCount = imgCount;
        this.imgType = imgType;
        this.deleteAble = isShowCloseicon;
    }

    public void setDeleteCallBack(DeleteCallBackQianShou callBackQianShou) {
        this.deleteCallBack = callBackQianShou;
    }

    //刷新数据
    public void setData(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    //删除文件
    public void removeAt(int position) {
        // A null or empty list, or an index outside 0..size-1, is ignored without a refresh.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        if (position < 0 || position >= list.size()) {
            return;
        }
        this.list.remove(position);
        notifyDataSetChanged();
    }

    public int getImgType() {
        return imgType;
    }

    public boolean isDeleteAble() {
        return deleteAble;
    }

    public void setDeleteAble(boolean deleteAble) {
        this.deleteAble = deleteAble;
        notifyDataSetChanged();
    }

    @Override //设置显示的数量
    public int getCount() {
        // With imgCount 3, one path gives two cells (add plus image) and three paths give three
        // cells. The list must not be null.
        if (list.size() >= imgCount) return list.size();
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw list index, without the one-cell shift that getView applies in add mode.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final Holder holder;
        // A recycled view keeps its holder in the tag, so findViewById runs only for newly
        // inflated cells.
        if (convertView == null) {
            holder = new Holder();
            view = View.inflate(context, R.layout.activity_gridview_layout, null);
            holder.iv = view.findViewById(R.id.iv);
            holder.rl_close = view.findViewById(R.id.rl_close);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }
        if (imgCount <= list.size()) {
            // Clears any add-picture background left on a recycled cell.
            holder.iv.setBackgroundResource(0);
            Glide.with(context).load(list.get(position))
                    .placeholder(R.drawable.icon_default)//正在加载中 的图片
                    .error(R.drawable.icon_error)//加载失败 的图片
                    .centerCrop()//设置图片铺满ImageView
                    .into(holder.iv);
            if (deleteAble) {
                holder.rl_close.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rl_close, View.VISIBLE);
            } else {
                holder.rl_close.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.rl_close, View.GONE);
            }
        } else {
            if (position == 0) {
                // A new Glide request into the view replaces one still pending from its earlier
                // use, so a late image can't land on the add cell.
                Glide.with(context).load("").centerCrop().into(holder.iv);
                holder.rl_close.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.rl_close, View.GONE);
                holder.iv.setBackgroundResource(R.mipmap.add_picture_icon);
                if (position == imgCount) {
                    holder.iv.setVisibility(View.GONE);
                }
            } else {
                holder.iv.setBackgroundResource(0);
                // Shift by one for the add cell: with imgCount 3 and two paths, cell 2 shows
                // list[1].
                Glide.with(context).load(list.get(position - 1))
                        .placeholder(R.drawable.icon_default)//正在加载中 的图片
                        .error(R.drawable.icon_error)//加载失败 的图片
                        .centerCrop()//设置图片铺满ImageView
                        .into(holder.iv);
                if (deleteAble) {
                    holder.rl_close.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.rl_close, View.VISIBLE);
                } else {
                    holder.rl_close.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.rl_close, View.GONE);
                }
            }
        }
        // The listener is set again on each bind so that it captures the cell's current position.
        holder.rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.lambdaOnClick(v);
                // The mode is checked again at tap time. With imgCount 3 and two paths, tapping
                // cell 1 reports index 0. setDeleteCallBack must be called before any badge can be
                // tapped.
                if (list.size() >= imgCount) {
                    deleteCallBack.deleteLine(position, imgType);
                } else {
                    deleteCallBack.deleteLine(position - 1, imgType);
                }
            }
        });
        return view;
    }

    static class Holder {
        private ImageView iv;
        private RelativeLayout rl_close;
    }

    public interface DeleteCallBackQianShou {
        void deleteLine(int position, int imgType);
    }
}
