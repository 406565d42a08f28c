/*
 * Classic load-more footer with its finish duration set to zero, so the finished state is not held
 * before the footer closes.
 */
package com.zg.basebiz.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;

public class ZgLoadingFooter extends ClassicsFooter {

    public ZgLoadingFooter(Context context) {
        this(context, null);
    }

    public ZgLoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFinishDuration(0);
    }
}
