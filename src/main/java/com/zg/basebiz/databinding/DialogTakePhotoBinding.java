/*
 * Abstract binding for the take-photo dialog layout that holds its three text views. The static
 * inflate and bind methods go through ViewDataBinding with R.layout.dialog_take_photo, which
 * yields the concrete subclass generated for that layout. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.zg.basebiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zg.basebiz.R;

public abstract class DialogTakePhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvCheckPhoto;

  @NonNull
  public final TextView tvCancel;

  /**
   * _localFieldCount is the number of observed fields; the implementation passes 0 because nothing
   * is observed.
   */
  protected DialogTakePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTakePhoto, TextView tvCheckPhoto, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTakePhoto = tvTakePhoto;
    this.tvCheckPhoto = tvCheckPhoto;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<DialogTakePhotoBinding>inflateInternal(inflater, R.layout.dialog_take_photo, root, attachToRoot, component);
  }

  public static DialogTakePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTakePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout, such as a dialog's content
    // view.
    return (DialogTakePhotoBinding) bind(component, view, R.layout.dialog_take_photo);
  }
}
