/*
 * Holds the two image views of the item_upload_image_layout layout, plus static factories that
 * inflate that layout or bind an existing view to it. Each inflate or bind overload without a
 * component passes DataBindingUtil's default component to its deprecated twin. That twin calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. No variables are
 * declared, so a binding only exposes ibClose and ivSelectedImage once created.
 */
package com.zg.basebiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zg.basebiz.R;

public abstract class ItemUploadImageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ibClose;

  @NonNull
  public final AppCompatImageView ivSelectedImage;

  /**
   * Only subclasses call this and supply each view; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ItemUploadImageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ibClose, AppCompatImageView ivSelectedImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibClose = ibClose;
    this.ivSelectedImage = ivSelectedImage;
  }

  @NonNull
  public static ItemUploadImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUploadImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; the returned binding is the
    // same either way.
    return ViewDataBinding.<ItemUploadImageLayoutBinding>inflateInternal(inflater, R.layout.item_upload_image_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUploadImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUploadImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, leaving the caller to add the root view, for example as a
    // list item.
    return ViewDataBinding.<ItemUploadImageLayoutBinding>inflateInternal(inflater, R.layout.item_upload_image_layout, null, false, component);
  }

  public static ItemUploadImageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUploadImageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding is created and the result is cast to this
    // type, so the view should come from item_upload_image_layout.
    return (ItemUploadImageLayoutBinding)bind(component, view, R.layout.item_upload_image_layout);
  }
}
