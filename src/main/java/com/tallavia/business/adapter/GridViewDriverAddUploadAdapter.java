/*
 * Feeds a GridView of picture URLs for upload, adding an extra add-picture cell at the front until
 * the list reaches imgCount. getCount decides how many cells exist, and getView decides for each
 * cell whether it is the add button or an image. The close button's listener converts the cell
 * position back into a list index for the DeleteCallBackQianShou callback. The list is held by
 * reference and replaced through setData; the adapter never edits it, so removal is left to the
 * callback's owner. imgType travels with every delete so one callback can serve several grids.
 */
package com.tallavia.business.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zg.basebiz.R;

import java.util.ArrayList;

public class GridViewDriverAddUploadAdapter extends BaseAdapter {

    /**
     * Sent with each delete as the stage argument.
     */
    public int imgType = 0;//图片类型
    public boolean deleteAble = true;//可删除
    private ArrayList<String> list;
    private Context context;
    /**
     * Upper bound on shown images; once the list holds this many, the add cell disappears.
     */
    private int imgCount;/*传进来的值是否限制图片数*/
    /**
     * Must be set before any close button is tapped, because the click handler calls it without a
     * null check.
     */
    private DeleteCallBackQianShou deleteCallBack;


    public GridViewDriverAddUploadAdapter(Context context, ArrayList<String> list, int imgCount, int imgType) {
        this.list = list;
        this.context = context;
        this.imgCount = imgCount;
        this.imgType = imgType;
    }

    public GridViewDriverAddUploadAdapter(Context context, ArrayList<String> list, int imgCount, int imgType, boolean deleteAble) {
        this.list = list;
        this.context = context;
        this.imgCount = imgCount;
        this.imgType = imgType;
        this.deleteAble = deleteAble;
    }

    public void setDeleteCallBack(DeleteCallBackQianShou deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws the grid.
     */
    public void setData(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getImgType() {
        return imgType;
    }

    public boolean isDeleteAble() {
        return deleteAble;
    }

    /**
     * Redraws so every image cell shows or hides its close button at once.
     */
    public void setDeleteAble(boolean deleteAble) {
        this.deleteAble = deleteAble;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Below the limit, one extra cell is added for the add button: with imgCount 3, a list of
        // 1 gives 2 cells and a list of 3 gives 3.
        return list.size() >= imgCount ? imgCount : list.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // Cells are addressed by position only; neither an item nor a stable id is exposed.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        View view = null;
        Holder holder = null;
        // A recycled cell brings its Holder in the tag, so views are looked up only when a cell is
        // first inflated.
        if (convertView == null) {
            holder = new Holder();
            view = View.inflate(context, R.layout.activity_gridview_layout, null);
            holder.iv = (ImageView) view.findViewById(R.id.iv);
            holder.rl_close = (RelativeLayout) view.findViewById(R.id.rl_close);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }

        // When the list is exactly full there is no add cell, so each position is also the list
        // index.
        if (imgCount == list.size()) {
            // Clears the add icon a recycled view may still carry as background, so it does not
            // show behind the photo; the placeholder shows while loading and the error image on
            // failure.
            holder.iv.setBackgroundResource(0);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(list.get(position)).placeholder(R.drawable.icon_default)).error(R.drawable.icon_error)).centerCrop()).into(holder.iv);
            if (deleteAble) {
                holder.rl_close.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rl_close, View.VISIBLE);
            } else {
                holder.rl_close.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.rl_close, View.GONE);
            }
        } else {
            // Below the limit, cell 0 is the add button and every later cell shows entry position
            // minus one, so cell 2 shows the second URL.
            if (position == 0) {
                // first cell is the "add picture" button
                ((RequestBuilder) Glide.with(context).load("").centerCrop()).into(holder.iv);
                holder.rl_close.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.rl_close, View.GONE);
                // The add icon is set as a background, and the empty load above replaces any photo
                // the recycled view still showed; this cell never gets a close button.
                holder.iv.setBackgroundResource(R.mipmap.add_picture_new);
                if (position == imgCount) {
                    holder.iv.setVisibility(View.GONE);
                }
            } else {
                holder.iv.setBackgroundResource(0);
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(list.get(position - 1)).placeholder(R.drawable.icon_default)).error(R.drawable.icon_error)).centerCrop()).into(holder.iv);
                if (deleteAble) {
                    holder.rl_close.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.rl_close, View.VISIBLE);
                } else {
                    holder.rl_close.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.rl_close, View.GONE);
                }
            }
        }

        // The listener is set again on every bind so it captures this cell's position rather than
        // one from an earlier use of the view.
        holder.rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // Applies the same mapping as the drawing code: when full, cell 2 reports index 2,
                // otherwise it reports index 1.
                if (list.size() == imgCount) {
                    deleteCallBack.deleteLine(position, imgType);
                } else {
                    deleteCallBack.deleteLine(position - 1, imgType);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        return view;
    }

    /**
     * Holds one cell's image and close views, stored through the view tag.
     */
    class Holder {
        private ImageView iv;
        private RelativeLayout rl_close;
    }

    /**
     * Receives the list index to remove and the grid's imgType as stage.
     */
    public interface DeleteCallBackQianShou {
        void deleteLine(int i, int stage);
    }

}
