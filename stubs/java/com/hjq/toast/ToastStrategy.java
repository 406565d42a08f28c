// Stand-in for the Toaster/ToastUtils library's ToastStrategy (not served by any registry): picks the duration.
package com.hjq.toast;

import android.widget.Toast;

public class ToastStrategy {

    /** Toast.LENGTH_SHORT or Toast.LENGTH_LONG for the given text. */
    protected int getToastDuration(CharSequence text) {
        return Toast.LENGTH_SHORT;
    }
}
