/*
 * Frame layout whose only job is to inflate base_refresh_layout into itself as its children.
 */
package com.zg.basebiz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zg.basebiz.R;

public class RefreshLayout extends FrameLayout {
    public RefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public RefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors delegate here, so the layout is inflated exactly once,
     * whichever constructor code or XML inflation uses.
     */
    public RefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated views directly to this frame.
        LayoutInflater.from(getContext()).inflate(R.layout.base_refresh_layout, this);
    }
}
