/*
 * Abstract data-binding class for the photo dialog layout: one image view and three text actions
 * for taking a photo, checking a photo and cancelling. The fields are final references found once,
 * so callers skip lookups by id. inflate creates the layout from its resource; bind attaches to a
 * view already inflated from it. The short forms pass the default component to the deprecated
 * overloads.
 */
package com.zg.basebiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zg.basebiz.R;

public abstract class DialogFragmentTakePhotoOldBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImageview;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvCheckPhoto;

  @NonNull
  public final TextView tvCancel;

  /**
   * The concrete binding calls this with the views it located; they cannot be replaced later.
   */
  protected DialogFragmentTakePhotoOldBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImageview, TextView tvTakePhoto, TextView tvCheckPhoto, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImageview = ivImageview;
    this.tvTakePhoto = tvTakePhoto;
    this.tvCheckPhoto = tvCheckPhoto;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogFragmentTakePhotoOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentTakePhotoOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, as in LayoutInflater.
    return ViewDataBinding.<DialogFragmentTakePhotoOldBinding>inflateInternal(inflater, R.layout.dialog_fragment_take_photo_old, root, attachToRoot, component);
  }

  public static DialogFragmentTakePhotoOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentTakePhotoOldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from this layout's resource.
    return (DialogFragmentTakePhotoOldBinding) bind(component, view, R.layout.dialog_fragment_take_photo_old);
  }
}
