/*
 * Feeds a GridView of upload thumbnails. Until the path list reaches imgCount, cell 0 is an "add
 * picture" button and cell n shows path n-1; once the list reaches imgCount, cell n shows path n.
 * getCount, getView and both click handlers share this rule, subtracting one from the position
 * whenever the add cell is present. Deletions go to DeleteCallBackQianShou, tagged with imgType,
 * and image taps go to onItemCickListener. closeShow turns both the close buttons and image taps
 * on or off.
 */
package com.tallavia.business.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.zg.basebiz.R;

import java.util.ArrayList;

/**
 * 上传图片的GridView适配器
 */
public class CarportGridViewUploadBillsAdapter extends BaseAdapter {

    private ArrayList<String> list;
    private Context context;
    private DeleteCallBackQianShou deleteCallBack;
    /**
     * This is the maximum number of images. When the list reaches it, the add cell disappears.
     */
    private int imgCount;
    private boolean closeShow = true;
    /**
     * This value is passed back unchanged with every delete, so one callback can serve several
     * grids.
     */
    public int imgType = 0;

    public CarportGridViewUploadBillsAdapter(Context context, ArrayList<String> list, int imgCount, int imgType) {
        this.list = list;
        this.context = context;
        this.imgCount = imgCount;
        this.imgType = imgType;
    }

    public void setDeleteCallBack(
            DeleteCallBackQianShou deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }

    public boolean getCloseShow() {
        return closeShow;
    }

    public void setCloseShow(boolean closeShow) {
        this.closeShow = closeShow;
    }

    /**
     * Replaces the backing list and redraws the grid. The list passed in is held directly, not
     * copied.
     */
    public void setData(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getImgType() {
        return imgType;
    }

    @Override
    public int getCount() {
        // With imgCount 3, one path gives 2 cells (add button plus one image) and three paths give
        // 3 cells with no add button.
        return list.size() >= imgCount ? imgCount : list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // No item is exposed here; callers work only with the positions passed to the callbacks.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private onItemCickListener mListener = null;    //专用的监听类

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // A recycled cell keeps its Holder in the view tag, so the child views are looked up only
        // once per inflated cell.
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context, R.layout.activity_gridview_layout, null);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.rl_close = (RelativeLayout) convertView.findViewById(R.id.rl_close);
            holder.closeTV = convertView.findViewById(R.id.ib_close);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // When the list is full there is no add cell, so the position indexes the list directly.
        if (imgCount == list.size()) {
            holder.iv.setBackgroundResource(0);
            Glide.with(context).load(list.get(position)).placeholder(R.drawable.icon_default).error(R.drawable.icon_error).centerCrop()
                    .into(holder.iv);
            if (closeShow) {
                holder.rl_close.setVisibility(View.VISIBLE);
                holder.closeTV.setVisibility(View.VISIBLE);
            } else {
                holder.rl_close.setVisibility(View.GONE);
                holder.closeTV.setVisibility(View.GONE);
            }
        } else {
            if (position == 0) {
                // Loading an empty path clears any thumbnail left from a recycled cell before the
                // add-picture background is set.
                Glide.with(context).load("").centerCrop().into(holder.iv);
                holder.rl_close.setVisibility(View.GONE);
                holder.closeTV.setVisibility(View.GONE);
                holder.iv.setBackgroundResource(R.mipmap.add_picture_new);
                // Inside this branch the position is 0, so this hides the add cell only when
                // imgCount is 0.
                if (position == imgCount) {
                    holder.iv.setVisibility(View.GONE);
                }
            } else {
                holder.iv.setBackgroundResource(0);
                // The add cell occupies position 0, so with imgCount 3 and two paths, cell 2 shows
                // path index 1.
                Glide.with(context).load(list.get(position - 1)).placeholder(R.drawable.icon_default).error(R.drawable.icon_error).centerCrop()
                        .into(holder.iv);
                if (closeShow) {
                    holder.rl_close.setVisibility(View.VISIBLE);
                    holder.closeTV.setVisibility(View.VISIBLE);
                } else {
                    holder.rl_close.setVisibility(View.GONE);
                    holder.closeTV.setVisibility(View.GONE);
                }
            }
        }

        // The close button is hidden on the add cell, so in the non-full case the index sent is
        // always at least 0. With two of three images, closing cell 1 deletes index 0.
        holder.rl_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (list.size() == imgCount) {
                    deleteCallBack.deleteLine(position, imgType);
                } else {
                    deleteCallBack.deleteLine(position - 1, imgType);
                }
            }
        });

        // Image taps are handled only while closeShow is true. Otherwise any listener left on a
        // recycled cell is removed.
        if (closeShow) {
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener == null) return;
                    if (list.size() == imgCount) {
                        mListener.setFullClick(position);
                    } else if (position == 0) {
                        //添加图片
                        if (list.size() < imgCount) {
                            mListener.setAddItemClick(position);
                        } else {
                            // This is reached only when the list holds more paths than imgCount.
                            mListener.setNoneClick(position);
                        }
                    } else if (mListener != null) {
                        // The raw cell position is reported here, not the list index, so with the
                        // add cell present the listener must subtract one itself.
                        mListener.setonCommonClick(position);
                    }
                }
            });
        } else {
            holder.iv.setClickable(false);
            holder.iv.setFocusable(false);
            holder.iv.setOnClickListener(null);
        }
        return convertView;
    }

    class Holder {
        private ImageView iv;
        private RelativeLayout rl_close;
        private View closeTV;
    }

    public interface DeleteCallBackQianShou {
        void deleteLine(int p_position, int pro);
    }

    public void setOnItemClickListener(onItemCickListener listener) {
        this.mListener = listener;
    }

    /**
     * 自定义接口，用于回调图片点击事件
     */
    public interface onItemCickListener {
        void setFullClick(int postion);

        void setAddItemClick(int postion);

        void setNoneClick(int postion);

        void setonCommonClick(int postion);
    }
}
