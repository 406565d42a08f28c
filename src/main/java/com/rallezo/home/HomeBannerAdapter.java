/*
 * Feeds a list of PhotoModel items to a banner and shows each one as a full-size, center-cropped
 * image that Glide loads from the item's notice image URL.
 */
package com.rallezo.home;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.zg.basebiz.bean.goods.PhotoModel;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<PhotoModel, HomeBannerAdapter.BannerViewHolder> {
    private final Fragment fragment;

    public HomeBannerAdapter(Fragment fragment, List<PhotoModel> mDatas) {
        super(mDatas);
        this.fragment = fragment;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is built in code rather than inflated, so each holder has just this one
        // ImageView whatever the viewType.
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, PhotoModel photo, int position, int size) {
        // Glide.with(fragment) ties the request to the fragment's lifecycle, pausing and clearing
        // it with the fragment. Because holders are reused, each bind replaces the previous image
        // in the same ImageView.
        Glide.with(fragment).load(photo.getNoticeImageUrl()).centerCrop().into(holder.imageView);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
