// Stand-in for the NineGridView library (not served by any registry): a ViewGroup laying out up to nine square
// ImageViews, three a row, loading each thumbnail with Glide.
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

public class NineGridView extends ViewGroup {
    private static final int COLUMNS = 3;
    private final int spacing;
    private static final int MAX_SIZE = 9;
    private NineGridViewAdapter adapter;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = Math.round(3 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Always 9 in this stub, while the library's NineGridView lets setMaxSize change the limit.
     */
    public int getMaxSize() {
        return MAX_SIZE;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<ImageInfo> images = adapter == null ? null : adapter.getImageInfo();
        if (images == null || images.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int count = Math.min(images.size(), MAX_SIZE);
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> this.adapter.onImageItemClick(getContext(), this, index, images));
            addView(imageView);
            // Loads with Glide directly, where the library goes through the ImageLoader set by
            // NineGridView.setImageLoader.
            Glide.with(getContext()).load(images.get(i).getThumbnailUrl()).into(imageView);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS);
        int count = getChildCount();
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int cell = getChildAt(i).getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
