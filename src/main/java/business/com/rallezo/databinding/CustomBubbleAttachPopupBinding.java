/*
 * Base binding for the custom_bubble_attach_popup layout, exposing its two sort buttons as fields.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id. The bind
 * overloads go through the registered mappers, where DataBinderMapperImpl builds the concrete
 * CustomBubbleAttachPopupBindingImpl.
 */
package business.com.rallezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import business.com.rallezo.R;

public abstract class CustomBubbleAttachPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSortByDate;

  @NonNull
  public final TextView btnSortByTon;

  /**
   * The subclass passes in views it has already found, plus the number of observable fields it
   * tracks.
   */
  protected CustomBubbleAttachPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSortByDate, TextView btnSortByTon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSortByDate = btnSortByDate;
    this.btnSortByTon = btnSortByTon;
  }

  @NonNull
  public static CustomBubbleAttachPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default component held by DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomBubbleAttachPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomBubbleAttachPopupBinding>inflateInternal(inflater, R.layout.custom_bubble_attach_popup, root, attachToRoot, component);
  }

  @NonNull
  public static CustomBubbleAttachPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomBubbleAttachPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<CustomBubbleAttachPopupBinding>inflateInternal(inflater, R.layout.custom_bubble_attach_popup, null, false, component);
  }

  public static CustomBubbleAttachPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomBubbleAttachPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the root tag is layout/custom_bubble_attach_popup_0. Any other tag
    // makes DataBinderMapperImpl throw.
    return (CustomBubbleAttachPopupBinding)bind(component, view, R.layout.custom_bubble_attach_popup);
  }
}
