/*
 * A back-arrow image view that finishes the Activity hosting it when tapped, showing a fixed grey
 * arrow scaled to fit inside its bounds.
 */
package com.zg.common.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.common.library.R;
import com.zg.common.util.ActivityUtils;

/**
 * 这是当前appLication返回的箭头
 */
public class FinishImage extends AppCompatImageView {
    public FinishImage(@NonNull Context context) {
        this(context, null);
    }

    public FinishImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs on every creation path.
     */
    public FinishImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setImageResource(R.mipmap.back_grey);
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The Activity is looked up from the tapped view; if none is found, the tap does
            // nothing.
            Activity activity = ActivityUtils.getActivityByView(v);
            if (activity != null)
                activity.finish();
        });
    }
}
