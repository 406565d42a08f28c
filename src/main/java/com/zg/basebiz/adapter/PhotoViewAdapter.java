/*
 * Gives each entry in the list a black full-screen ImageView, loaded by Glide with an error
 * drawable as fallback, and removes that view when the pager destroys the page. A tap on any page
 * flips one shared flag and posts the new value, so taps alternate even across pages.
 * setPrimaryItem tracks the current position and reports only real changes after the first page.
 */
package com.zg.basebiz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.zg.basebiz.R;
import com.zg.basebiz.event.EventImageClickCallBack;
import com.zg.basebiz.utils.EventBusUtils;

import java.util.List;

/**
 * 全屏看图: one page per image url or file path. Tapping an image hides the screen's buttons, the
 * next tap shows them again (posted as EventImageClickCallBack). The listener hears each later page
 * that becomes current, not the first one shown.
 */
public class PhotoViewAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<String> mImages;
    private OnItemChangeListener onItemChangeListener;
    /**
     * -1 means no page has been primary yet; the first setPrimaryItem call only records its
     * position.
     */
    private int mCurrentPosition = -1;
    /**
     * Shared by all pages and starts true, so the first tap anywhere posts false.
     */
    private boolean mShowButton = true;

    public PhotoViewAdapter(Context context, List<String> images) {
        this.mContext = context;
        this.mImages = images;
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        this.onItemChangeListener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of failing.
        return mImages == null ? 0 : mImages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the ImageView itself, because instantiateItem returns it.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(mContext).load(mImages.get(position)).error(R.drawable.icon_error).fitCenter().into(imageView);
        imageView.setOnClickListener(v -> {
            mShowButton = !mShowButton;
            EventBusUtils.post(new EventImageClickCallBack(mShowButton));
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem added for this page.
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager may call this repeatedly for the same page, so repeat calls are ignored.
        if (position != mCurrentPosition) {
            // Example: a first call with position 0 only records 0; a later call with position 2
            // stores 2 and reports 2 to the listener.
            boolean changed = mCurrentPosition != -1;
            mCurrentPosition = position;
            if (changed && onItemChangeListener != null) {
                onItemChangeListener.onItemChange(position);
            }
        }
    }

    public interface OnItemChangeListener {
        void onItemChange(int currentPosition);
    }
}
