/*
 * Subclass of LinearLayoutManager whose two constructors pass straight through; it adds no
 * behaviour of its own, so lists using it lay out as LinearLayoutManager does.
 */
package com.zg.common.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The lists' layout manager.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
