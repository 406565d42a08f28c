/*
 * Shows image paths in a grid, with an add tile at position 0 while the list holds fewer than
 * imgCount paths and only the images once it holds exactly imgCount. getView maps each grid
 * position to a list index (the same number when full, one less otherwise), and the delete button
 * uses that mapping. Deletes go to DeleteCallBackQianShou with the list index and imgType, and
 * image taps go to onItemCickListener. closeShow is read on every getView, so a change to it shows
 * only after the grid rebinds.
 */
package business.com.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.zg.basebiz.R;

import java.util.ArrayList;

public class CarportGridViewUploadBillsAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> list;
    private int imgCount;//可上传图片的总数，传过大赋值
    /**
     * When false, getView hides every delete button and the images stop reacting to taps.
     */
    private boolean closeShow = true;
    private DeleteCallBackQianShou deleteCallBack;
    /**
     * Not used for display; it is only handed back as the second argument of deleteLine.
     */
    public int imgType = 0;

    public CarportGridViewUploadBillsAdapter(Context context, ArrayList<String> list, int imgCount, int imgType) {
        this.list = list;
        this.context = context;
        this.imgCount = imgCount;
        this.imgType = imgType;
    }

    public void setDeleteCallBack(DeleteCallBackQianShou deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }

    public boolean getCloseShow() {
        return closeShow;
    }

    public void setCloseShow(boolean closeShow) {
        this.closeShow = closeShow;
    }

    /**
     * Swaps the list reference and redraws; getCount and getView always read whichever list is
     * held at that moment.
     */
    public void setData(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getImgType() {
        return imgType;
    }

    /**
     * 图片已满时只显示图片，否则在开头多一个添加位
     */
    @Override
    public int getCount() {
        // Example with imgCount 3: 2 paths give 3 cells (add tile plus 2 images), and 3 paths give
        // 3 cells with no add tile.
        return list.size() >= imgCount ? imgCount : list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        View view = null;
        // A new cell is inflated and its views cached in a Holder tag, and a recycled cell reuses
        // that Holder, so each branch below resets the background and visibility it touches.
        if (convertView == null) {
            holder = new Holder();
            view = View.inflate(context, R.layout.activity_gridview_layout, null);
            holder.iv = (ImageView) view.findViewById(R.id.iv);
            holder.rl_close = (RelativeLayout) view.findViewById(R.id.rl_close);
            holder.closeTV = view.findViewById(R.id.ib_close);
            view.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
            view = convertView;
        }
        if (imgCount == list.size()) {
            //全部符合要求了
            holder.iv.setBackgroundResource(0);
            Glide.with(context).load(list.get(position)).placeholder(R.drawable.icon_default).error(R.drawable.icon_error).centerCrop().into(holder.iv);
            if (closeShow) {
                holder.rl_close.setVisibility(View.VISIBLE);
                holder.closeTV.setVisibility(View.VISIBLE);
            } else {
                holder.rl_close.setVisibility(View.GONE);
                holder.closeTV.setVisibility(View.GONE);
            }

        } else {
            // Grid not full: position 0 is the add tile, and later positions read list[position -
            // 1].
            if (position == 0) {
                Glide.with(context).load("").centerCrop().into(holder.iv);
                holder.rl_close.setVisibility(View.GONE);
                holder.closeTV.setVisibility(View.GONE);
                holder.iv.setBackgroundResource(R.mipmap.add_picture_new);

                // position is 0 in this branch, so this only hides the add tile when imgCount is
                // 0.
                if (position == imgCount) {
                    holder.iv.setVisibility(View.GONE);
                }
            } else {
                holder.iv.setBackgroundResource(0);
                Glide.with(context).load(list.get(position - 1)).placeholder(R.drawable.icon_default).error(R.drawable.icon_error).centerCrop().into(holder.iv);
                if (closeShow) {
                    holder.rl_close.setVisibility(View.VISIBLE);
                    holder.closeTV.setVisibility(View.VISIBLE);
                } else {
                    holder.rl_close.setVisibility(View.GONE);
                    holder.closeTV.setVisibility(View.GONE);
                }

            }
        }
        // Set on every bind so the listener captures this cell's position. Example with imgCount 3
        // and 2 paths: tapping close at position 2 deletes list index 1, while with 3 paths
        // position 2 deletes index 2.
        holder.rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除数据
                if (list.size() == imgCount) {
                    // deleteCallBack is used without a null check, so setDeleteCallBack must be
                    // called before a delete button can be tapped.
                    deleteCallBack.deleteLine(position, imgType);
                } else {
                    deleteCallBack.deleteLine(position - 1, imgType);
                }

            }
        });
        if (closeShow) {
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener == null) {
                        return;
                    }
                    // With the grid full every tap is a full-grid click. Otherwise position 0 is
                    // the add request, and other positions pass the grid position, not the list
                    // index, to setonCommonClick.
                    if (list.size() == imgCount) {
                        mListener.setFullClick(position);
                    } else {
                        if (position == 0) {
                            if (list.size() < imgCount) {
                                mListener.setAddItemClick(position);
                            } else {
                                // Only reached when the list holds more paths than imgCount.
                                mListener.setNoneClick(position);
                            }
                        } else {
                            if (mListener != null) {
                                mListener.setonCommonClick(position);
                            }

                        }
                    }

                }
            });

        } else {
            // The listener is also removed so a recycled cell does not keep one from an earlier
            // bind.
            holder.iv.setClickable(false);
            holder.iv.setFocusable(false);
            holder.iv.setOnClickListener(null);
        }


        return view;
    }

    class Holder {
        private ImageView iv;
        private RelativeLayout rl_close;
        private View closeTV;
    }

    /**
     * Optional; image taps do nothing while it is null.
     */
    private onItemCickListener mListener = null;

    public void setOnItemClickListener(onItemCickListener listener) {
        this.mListener = listener;
    }

    public interface onItemCickListener {
        //点击图片的位置
        public void setonCommonClick(int position);

        //点击向上传递新增
        public void setAddItemClick(int position);

        public void setNoneClick(int position);

        public void setFullClick(int position);
    }

    /**
     * Receives the list index and the adapter's imgType. The adapter removes nothing itself, so
     * the grid changes only if the receiver edits the list and refreshes the adapter.
     */
    public interface DeleteCallBackQianShou {
        public void deleteLine(int positon, int index);
    }


}
