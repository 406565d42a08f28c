package com.zg.common.view.statuslayout;

import android.view.View;

/**
 * Taps on the empty and error layouts of a StatusLayoutManager; each does nothing unless
 * overridden.
 */
public class DefaultOnStatusChildClickListener {

    public void onEmptyChildClick(View view) {
    }

    public void onErrorChildClick(View view) {
    }
}
