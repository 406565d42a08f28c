/*
 * Shows one row per image category of a bill. Each row gets a text label with the category name
 * and a nine-grid image view with one ImageInfo per image path of that category. The adapter keeps
 * the list it was handed by reference, reads it in getItemCount and onBindViewHolder, and replaces
 * or refills it in addAlls. Tapping a row only runs the tracking hooks in PostViewHolder.onClick.
 */
package com.privelio.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import business.com.orderbusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zg.basebiz.adapter.NineGridViewNewClickAdapter;
import com.zg.basebiz.bean.order.OrderImageTypeList;

import java.util.ArrayList;
import java.util.List;

public class BillIamgeAdapter extends RecyclerView.Adapter<BillIamgeAdapter.PostViewHolder> {


    /**
     * This is not final because addAlls adopts its argument when this is still null.
     */
    private List<OrderImageTypeList> mBillDtoList;
    private final LayoutInflater mInflater;
    private final Context context;

    public BillIamgeAdapter(Context context, List<OrderImageTypeList> billDtoList) {
        this.mBillDtoList = billDtoList;
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @NBSInstrumented
    public class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private NineGridView mNglContent;
        private TextView mTvContent;
        /**
         * The holder registers itself as the row's click listener, so every tap on a row reaches
         * onClick below.
         */
        public PostViewHolder(View itemView) {
            super(itemView);
            mTvContent = itemView.findViewById(R.id.tv_type_image);
            mNglContent = itemView.findViewById(R.id.nineGrid);
            // 添加一个监听器
            itemView.setOnClickListener(this);
        }

        // 数据填充, 将数据显示在视图上
        public void bind(OrderImageTypeList mBillDtoList) {
            // A fresh list is built on each bind, so a recycled holder never keeps the images of
            // the row it showed before. A null path list gives an empty grid.
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            List<String> imagePathList = mBillDtoList.getImagePathList();
            if (imagePathList != null) {
                for (String s : imagePathList) {
                    // 生成相等数量的图片
                    ImageInfo info = new ImageInfo();
                    // The same path serves as both the thumbnail and the full-size URL. For
                    // example, three paths give three ImageInfo objects, and each one has
                    // identical URLs.
                    info.setThumbnailUrl(s);
                    info.setBigImageUrl(s);
                    imageInfo.add(info);
                }
            }
            // A new grid adapter is set on every bind and replaces the one left over from the
            // holder's previous row.
            mNglContent.setAdapter(new NineGridViewNewClickAdapter(context,imageInfo));
            if (imagePathList != null && imagePathList.size() == 1) {
            }
            mTvContent.setText(mBillDtoList.getTypeName());
            Log.d("jaeger", "分类: " + mBillDtoList.getTypeName() + "////" + mBillDtoList.getType());
            Log.d("jaeger", "图片数: " + (imagePathList == null ? 0 : imagePathList.size()));
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            // Only the enter and exit tracking calls run here, so no app action is tied to a row
            // tap.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            VdsAgent.onClick(this, v);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PostViewHolder holder, int position) {
        // The entry at this position must be non-null, because bind reads its paths and type name
        // without a check.
        holder.bind(mBillDtoList.get(position));
    }

    @Override
    public int getItemCount() {
        return mBillDtoList.size();
    }

    @NonNull
    @Override
    public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 1. 创建视图, 返回一个 ViewHolder
        View mItemView = mInflater.inflate(R.layout.billimage_list_item, parent, false);
        return new PostViewHolder(mItemView);
    }

    /**
     * If no list is held yet, the argument is adopted as is. Otherwise the held list is cleared
     * and refilled, which changes the same list object the constructor received. No notify call is
     * made, so the caller has to refresh the RecyclerView afterwards.
     */
    public void addAlls(List<OrderImageTypeList> mBillDtoLists) {
        if (mBillDtoList == null) {
            mBillDtoList = mBillDtoLists;
        } else {
            mBillDtoList.clear();
            mBillDtoList.addAll(mBillDtoLists);
        }
    }
}
