/*
 * Declares the typed handle for one message list row. It exposes the card, the avatar, the date
 * text and the title text, and it holds the MessageData item whose setter a subclass implements.
 * The inflate overloads all load R.layout.item_message_center through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an item view that is already
 * inflated. The forms that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.elririx.pangpanggou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zg.basebiz.bean.message.MessageData;
import com.elririx.pangpanggou.R;

public abstract class ItemMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvMsgDate;

  @NonNull
  public final TextView tvMsgTitle;

  /**
   * Set by setItemData and returned by getItemData; it stays null until an item is bound.
   */
  @Bindable
  protected MessageData mItemData;

  protected ItemMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView ivAvatar, AppCompatTextView tvMsgDate,
      TextView tvMsgTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivAvatar = ivAvatar;
    this.tvMsgDate = tvMsgDate;
    this.tvMsgTitle = tvMsgTitle;
  }

  /**
   * ItemMessageCenterBindingImpl stores the item and requests a rebind that refreshes every bound
   * view in the row.
   */
  public abstract void setItemData(@Nullable MessageData itemData);

  @Nullable
  public MessageData getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only supplies layout params and the returned root
    // stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageCenterBinding>inflateInternal(inflater, R.layout.item_message_center, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageCenterBinding>inflateInternal(inflater, R.layout.item_message_center, null, false, component);
  }

  public static ItemMessageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for the view, which is expected to come from
    // item_message_center.
    return (ItemMessageCenterBinding)bind(component, view, R.layout.item_message_center);
  }
}
