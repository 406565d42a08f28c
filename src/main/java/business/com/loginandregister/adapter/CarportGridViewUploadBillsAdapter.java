/*
 * Shows picked photos as a grid of thumbnails, with an add tile in the first cell until imgCount
 * photos are held. getCount and getView share one position rule: while the list is short, cell p
 * shows list[p-1]; once it holds exactly imgCount entries, cell p shows list[p]. The close button
 * reports deletes through DeleteCallBackQianShou with the list index and imgType. Image taps go to
 * onItemCickListener. closeShow switches both the close buttons and the image taps on or off.
 */
package business.com.loginandregister.adapter;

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

public class CarportGridViewUploadBillsAdapter extends BaseAdapter {
    /**
     * Upper limit of photos, and also the number of cells once that limit is reached.
     */
    private int imgCount;
    private ArrayList<String> list;
    private Context context;
    /**
     * When false, close buttons are hidden and image taps are removed, leaving the grid read-only.
     */
    private boolean closeShow = true;
    /**
     * Passed unchanged as the type argument of every deleteLine call.
     */
    public int imgType = 0;

    private CarportGridViewUploadBillsAdapter.onItemCickListener mListener = null;

    public void setDeleteCallBack(DeleteCallBackQianShou callBack) {
        deleteCallBack = callBack;
    }

    private DeleteCallBackQianShou deleteCallBack;

    public boolean getCloseShow() {
        return closeShow;
    }

    public void setCloseShow(boolean refresh) {
        closeShow = refresh;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to it show after the next
     * notifyDataSetChanged.
     */
    public void setData(ArrayList<String> data) {
        list = data;
        notifyDataSetChanged();
    }

    public int getImgType() {
        return imgType;
    }

    /**
     * list must be non-null, since getCount and getView call size on it.
     */
    public CarportGridViewUploadBillsAdapter(Context context, ArrayList<String> list, int imgCount, int imgType) {
        this.list = list;
        this.context = context;
        this.imgCount = imgCount;
        this.imgType = imgType;
    }

    @Override
    public int getCount() {
        //因为加号放在第一个位置了，所以加1
        if (list.size() >= imgCount) {
            return imgCount;
        }
        return list.size() + 1;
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
    public View getView(final int position, View convertView, final ViewGroup viewGroup) {
        Holder holder;
        // Child views are looked up once per inflated cell and cached in the tag, so recycled
        // cells skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.activity_gridview_layout, null);
            holder = new Holder();
            holder.iv = convertView.findViewById(R.id.iv);
            holder.rl_close = convertView.findViewById(R.id.rl_close);
            holder.closeTV = convertView.findViewById(R.id.ib_close);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        //如果用户添加的照片和集合大小相等，则表示已经达到上限
        if (imgCount == list.size()) {
            // Clears the add icon that a recycled cell may still carry as background from having
            // been the add tile.
            holder.iv.setBackgroundResource(0);
            Glide.with(context).load(list.get(position)).placeholder(R.drawable.icon_default).error(R.drawable.icon_error).centerCrop().into(holder.iv);
            if (closeShow) {
                holder.rl_close.setVisibility(View.VISIBLE);
                // Each visibility change is reported to VdsAgent right after it is made, here and
                // below.
                VdsAgent.onSetViewVisibility(holder.rl_close, View.VISIBLE);
                holder.closeTV.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.closeTV, View.VISIBLE);
            } else {
                holder.rl_close.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.rl_close, View.GONE);
                holder.closeTV.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.closeTV, View.GONE);
            }
        } else {           //否则，就还在上传状态
            if (position == 0) {        //第一个位置必须是“+”点击之后才能添加
                // Starting a new Glide load on the recycled ImageView replaces its earlier
                // request, so the add icon set as background below is what shows.
                Glide.with(context).load("").centerCrop().into(holder.iv);
                holder.rl_close.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.rl_close, View.GONE);
                holder.closeTV.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.closeTV, View.GONE);
                holder.iv.setBackgroundResource(R.mipmap.add_picture_new);
                if (position == imgCount) {
                    holder.iv.setVisibility(View.GONE);
                }
            } else {
                holder.iv.setBackgroundResource(0);
                // The add tile takes cell 0, so cells shift by one: with imgCount 3 and 2 photos,
                // cell 2 shows list[1].
                Glide.with(context).load(list.get(position - 1)).placeholder(R.drawable.icon_default).error(R.drawable.icon_error).centerCrop().into(holder.iv);
                if (closeShow) {
                    holder.rl_close.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.rl_close, View.VISIBLE);
                    holder.closeTV.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.closeTV, View.VISIBLE);
                } else {
                    holder.rl_close.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.rl_close, View.GONE);
                    holder.closeTV.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.closeTV, View.GONE);
                }
            }
        }
        // Set on every bind so the handler captures this cell's position; deleteCallBack must
        // already be set through setDeleteCallBack before a tap.
        holder.rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // Turns the cell position into a list index by the same rule getView used, so cell
                // 2 of a short list deletes list[1].
                if (list.size() == imgCount) {
                    deleteCallBack.deleteLine(position, imgType);
                } else {
                    deleteCallBack.deleteLine(position - 1, imgType);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        if (closeShow) {
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    // Without a listener the tap is ignored, but the tracking exit call still
                    // runs.
                    if (mListener == null) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    if (list.size() == imgCount) {//表示已达到最大值，固定图片
                        mListener.setFullClick(position);
                    } else {        //还没有达到最大值
                        if (position == 0) {        //添加照片的按钮,如果已达到最大值，则不需要在添加响应
                            // In this branch the size differs from imgCount, so a smaller list
                            // allows adding and a larger one reports setNoneClick.
                            if (list.size() < imgCount) {
                                mListener.setAddItemClick(position);
                            } else {
                                mListener.setNoneClick(position);
                            }
                        } else {                     //本来就有的图片，就点击显示
                            if (mListener != null) {
                                // Gets the raw cell position, not the list index, so the receiver
                                // must subtract one for the add tile.
                                mListener.setonCommonClick(position);
                            }
                        }
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            holder.iv.setClickable(false);
            holder.iv.setFocusable(false);
            holder.iv.setOnClickListener(null);
        }
        return convertView;
    }

    public void setOnItemClickListener(CarportGridViewUploadBillsAdapter.onItemCickListener listener) {
        this.mListener = listener;
    }

    //回调
    public interface onItemCickListener {
        /**
         * 点击添加
         */
        void setAddItemClick(int position);

        /**
         * 最大值后点击
         */
        void setFullClick(int position);

        /**
         * 最大值后点击
         */
        void setNoneClick(int position);

        /**
         * 普通点击
         */
        void setonCommonClick(int position);

    }

    /**
     * Views of one cell, kept in the cell's tag between binds.
     */
    class Holder {
        private ImageView iv;
        private RelativeLayout rl_close;
        private View closeTV;

    }

    /**
     * 回调
     */
    public interface DeleteCallBackQianShou {
        /**
         * position is an index into the list, already shifted for the add tile; type is the
         * adapter's imgType.
         */
        void deleteLine(int position,int type);
    }
}
