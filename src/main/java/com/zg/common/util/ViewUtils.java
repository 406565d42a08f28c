/*
 * RecyclerView helpers: one turns off change animations when the animator has that switch, the
 * other scrolls smoothly to a position and ignores negative positions.
 */
package com.zg.common.util;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class ViewUtils {

    /**
     * Stops the change animation, so a refreshed row does not flash.
     */
    public static void clearRvItemAnimation(RecyclerView recyclerView) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Only SimpleItemAnimator has the switch; any other animator is left as it is.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    public static void smooth2Position(RecyclerView recyclerView, int position) {
        if (position >= 0) {
            recyclerView.smoothScrollToPosition(position);
        }
    }
}
