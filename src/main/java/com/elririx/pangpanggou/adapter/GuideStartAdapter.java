/*
 * Shows one full-page image per drawable resource ID in a pager, each page an inflated
 * item_start_load view. Only the last page's image gets this adapter as its click handler, and
 * onClick passes the tap on to the listener stored by setOnClickListener, between the
 * instrumentation enter and exit hooks.
 */
package com.elririx.pangpanggou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elririx.pangpanggou.R;

/**
 * 启动页适配器
 */
@NBSInstrumented
public class GuideStartAdapter extends PagerAdapter implements View.OnClickListener {

    private Context mContext;
    /**
     * The page count is this array's length, and each entry must be a drawable resource ID that
     * setImageResource accepts.
     */
    private int[] mImageIds;
    private View.OnClickListener onClickListener;

    public GuideStartAdapter(Context context, int[] imageIds) {
        mContext = context;
        mImageIds = imageIds;
    }

    @Override
    public int getCount() {
        return mImageIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own root view, which instantiateItem returns and destroyItem
        // casts back to remove it.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.item_start_load, null);
        // With three images only position 2 gets the handler; with one image, position 0 is the
        // last page and gets it.
        if (position == getCount() - 1) {
            view.findViewById(R.id.guide_iv_icon).setOnClickListener(this);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.guide_iv_icon);
        imageView.setImageResource(mImageIds[position]);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // The listener is read at tap time, so it may be set after the pages exist; with none set,
        // a tap only passes through the hooks.
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
