/*
 * Data-binding adapters for common view attributes. The attribute setters skip the view when its
 * activity is missing, finishing or destroyed, as checked by isActive, and treat null Boolean
 * values as false. The click binding checks only for nulls.
 */
package com.zg.common.binding;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.databinding.BindingAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.common.util.ActivityUtils;
import com.zg.common.util.SingleClickListener;

public class CommonBindingUtils {

    /**
     * Returns false when no activity can be found from the view, so binding writes are dropped for
     * views outside a live activity.
     */
    public static boolean isActive(View view) {
        Activity activity = ActivityUtils.getActivityByView(view);
        if (activity == null) return false;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * requireAll false lets either attribute appear alone, with the missing one arriving as null.
     * Visible true shows the view; otherwise holder true makes it INVISIBLE and keeps its space,
     * and anything else makes it GONE.
     */
    @BindingAdapter(requireAll = false, value = {"visible", "holder"})
    public static void setVisible(View view, Boolean visible, Boolean holder) {
        if (isActive(view)) {
            if (visible != null && visible) {
                view.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            } else {
                if (holder != null && holder) {
                    view.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(view, View.INVISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(view, View.GONE);
                }
            }
        }
    }

    @BindingAdapter("android:textSizeValue")
    public static void textSizeValue(TextView view, Number textSize) {
        if (isActive(view)) {
            // The number is taken as sp, so 14 gives 14sp, scaled by the user's font size setting.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.floatValue());
        }
    }

    @BindingAdapter("android:selected")
    public static void setSelected(View view, Boolean selected) {
        if (isActive(view)) {
            view.setSelected(selected != null && selected);
        }
    }

    @BindingAdapter("android:enabled")
    public static void setEnabled(View view, Boolean enabled) {
        if (isActive(view)) {
            // Null counts as disabled, the same way setSelected treats null.
            view.setEnabled(enabled != null ? enabled : false);
        }
    }

    @BindingAdapter("onSingleClickListener")
    public static void onDoubleClickListener(View view, View.OnClickListener listener) {
        if (view != null && listener != null) {
            // The listener is adapted to SingleClickListener through a method reference; a null
            // view or listener leaves any existing listener in place.
            view.setOnClickListener((SingleClickListener) listener::onClick);
        }
    }

    @BindingAdapter("bindBackground")
    public static void setBackgroundResource(View view, Object obj) {
        if (isActive(view)) {
            // An Integer is tried first as a resource id, and if that throws, the same value is
            // applied as a color int. A Drawable is set directly; any other type, including null,
            // is ignored.
            if (obj instanceof Integer) {
                try {
                    view.setBackgroundResource((Integer) obj);
                } catch (Exception e) {
                    try {
                        view.setBackgroundColor((Integer) obj);
                    } catch (Exception ex) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (obj instanceof Drawable) {
                    ViewCompat.setBackground(view, (Drawable) obj);
                }
            }
        }
    }
}
