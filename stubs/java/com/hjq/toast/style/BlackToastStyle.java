// Stand-in for the Toaster/ToastUtils library's black toast style (not served by any registry).
package com.hjq.toast.style;

import android.widget.TextView;

import com.hjq.toast.config.IToastStyle;

public class BlackToastStyle implements IToastStyle<TextView> {
}
