/*
 * Classic refresh header whose finish step reports a zero delay, so the layout closes the header
 * right after the finished state is applied.
 */
package com.zg.basebiz.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ZgLoadingHeader extends ClassicsHeader {

    public ZgLoadingHeader(Context context) {
        super(context);
    }

    public ZgLoadingHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        super.onFinish(layout, success);
        // Returns 0 as the delay, discarding whatever delay the parent computed.
        return 0;
    }
}
