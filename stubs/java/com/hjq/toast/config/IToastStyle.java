// Stand-in for the Toaster/ToastUtils library's toast style interface (not served by any registry).
package com.hjq.toast.config;

import android.view.View;

public interface IToastStyle<V extends View> {
}
