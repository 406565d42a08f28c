/*
 * Drives the alert dialog's views from an AlertViewModel that holds four LiveData text values:
 * title, content, left and right. A change to one value sets one dirty bit, a new view model sets
 * 0x10, and a full invalidation sets 0x20. executeBindings then re-reads, re-observes and applies
 * only the values whose masks match. Each text also sets its view's visibility, with empty or null
 * meaning GONE. Left and right clicks pass through two callback objects into
 * _internalCallbackOnClick, which forwards them to the current view model.
 */
package com.elririx.pangpanggou.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.elririx.pangpanggou.dialog.AlertDialogFragment;
import com.elririx.pangpanggou.generated.callback.OnClickListener;

public class AlertDialogLayoutBindingImpl extends AlertDialogLayoutBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no ids mapped, all six views are located from tags: slot 0 root, 1 title, 2 scroll view,
   * 3 content, 4 left, 5 right.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;


  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final NestedScrollView mboundView2;

  /**
   * These callback objects carry a source id: 1 belongs to the left text and 2 to the right. Both
   * are built once in the constructor.
   */
  @Nullable
  private final View.OnClickListener mCallback2;

  @Nullable
  private final View.OnClickListener mCallback1;

  /**
   * Starts as all ones, but the constructor's invalidateAll replaces it with 0x20 before any pass
   * runs.
   */
  private long mDirtyFlags = -1;

  public AlertDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AlertDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four observed fields: local ids 0 leftTextOb, 1 titleTextOb, 2 rightTextOb and 3
    // contentTextOb, matching onFieldChange and the updateLiveDataRegistration calls.
    super(bindingComponent, root, 4
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (NestedScrollView) bindings[2];
    this.mboundView2.setTag(null);
    this.tvContent.setTag(null);
    this.tvLeft.setTag(null);
    this.tvRight.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 2);
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 lies inside every mask in executeBindings, so a full pass refreshes all four texts.
      // It is also the only case that attaches the click callbacks.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 1, the view model, is accepted; any other id returns false.
    if (1 == variableId) {
      setViewModel((AlertDialogFragment.AlertViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AlertDialogFragment.AlertViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x10 lies in the 0x31, 0x32, 0x34 and 0x38 masks, so a new view model re-observes and
      // re-applies all four texts but leaves the click callbacks in place.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps the local field id to its LiveData handler; an unknown id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLeftTextOb((MutableLiveData<CharSequence>) object, fieldId);
      case 1 :
        return onChangeViewModelTitleTextOb((MutableLiveData<CharSequence>) object, fieldId);
      case 2 :
        return onChangeViewModelRightTextOb((MutableLiveData<CharSequence>) object, fieldId);
      case 3 :
        return onChangeViewModelContentTextOb((MutableLiveData<CharSequence>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelLeftTextOb(MutableLiveData<CharSequence> viewModelLeftTextOb,
      int fieldId) {
    // Only a whole-value change (field id 0) sets bit 0x1 for leftTextOb. The three handlers below
    // follow the same rule with 0x2 for title, 0x4 for right and 0x8 for content.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTitleTextOb(MutableLiveData<CharSequence> viewModelTitleTextOb,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelRightTextOb(
      MutableLiveData<CharSequence> viewModelRightTextOb, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelContentTextOb(
      MutableLiveData<CharSequence> viewModelContentTextOb, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Because the flags are copied and cleared under the lock, a change during this pass sets
      // fresh bits and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AlertDialogFragment.AlertViewModel viewModel = mViewModel;
    MutableLiveData<CharSequence> viewModelLeftTextOb = null;
    CharSequence viewModelLeftTextObGetValue = null;
    boolean androidTextTextUtilsIsEmptyViewModelLeftTextObJavaLangObjectNull = false;
    int androidTextTextUtilsIsEmptyViewModelLeftTextObJavaLangObjectNullViewGONEViewVISIBLE = 0;
    MutableLiveData<CharSequence> viewModelTitleTextOb = null;
    CharSequence viewModelTitleTextObGetValue = null;
    boolean androidTextTextUtilsIsEmptyViewModelTitleTextObJavaLangObjectNull = false;
    int androidTextTextUtilsIsEmptyViewModelTitleTextObJavaLangObjectNullViewGONEViewVISIBLE = 0;
    MutableLiveData<CharSequence> viewModelRightTextOb = null;
    CharSequence viewModelRightTextObGetValue = null;
    boolean androidTextTextUtilsIsEmptyViewModelRightTextObJavaLangObjectNull = false;
    int androidTextTextUtilsIsEmptyViewModelRightTextObJavaLangObjectNullViewGONEViewVISIBLE = 0;
    MutableLiveData<CharSequence> viewModelContentTextOb = null;
    CharSequence viewModelContentTextObGetValue = null;
    boolean androidTextTextUtilsIsEmptyViewModelContentTextObJavaLangObjectNull = false;
    int androidTextTextUtilsIsEmptyViewModelContentTextObJavaLangObjectNullViewGONEViewVISIBLE = 0;

    // 0x3f covers all six bits, and each inner block then checks its own mask. Example: only the
    // title changes, giving 0x2. 0x2 & 0x32 is nonzero while the other three masks give zero, so
    // just the title is re-read and applied.
    if ((dirtyFlags & 0x3fL) != 0) {


      if ((dirtyFlags & 0x31L) != 0) {
          if (viewModel != null) {
            // read viewModel.leftTextOb
            viewModelLeftTextOb = viewModel.leftTextOb;
          }
        // Observes the current leftTextOb, or stops observing local field 0 when the view model or
        // its field is null.
        updateLiveDataRegistration(0, viewModelLeftTextOb);


        if (viewModelLeftTextOb != null) {
          // read viewModel.leftTextOb.getValue()
          viewModelLeftTextObGetValue = viewModelLeftTextOb.getValue();
        }


        // TextUtils.isEmpty is true for both null and a zero-length value. With a null view model
        // the value stays null, so the left text is hidden.
        androidTextTextUtilsIsEmptyViewModelLeftTextObJavaLangObjectNull = TextUtils.isEmpty(viewModelLeftTextObGetValue);
        // These extra bits record the chosen branch in the local copy of the flags only;
        // mDirtyFlags is not changed.
        if((dirtyFlags & 0x31L) != 0) {
          if(androidTextTextUtilsIsEmptyViewModelLeftTextObJavaLangObjectNull) {
                  dirtyFlags |= 0x200L;
          }
          else {
                  dirtyFlags |= 0x100L;
          }
        }
            // read TextUtils.isEmpty(viewModel.leftTextOb.getValue()) ? View.GONE : View.VISIBLE
            androidTextTextUtilsIsEmptyViewModelLeftTextObJavaLangObjectNullViewGONEViewVISIBLE = ((androidTextTextUtilsIsEmptyViewModelLeftTextObJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      if ((dirtyFlags & 0x32L) != 0) {
          if (viewModel != null) {
            // read viewModel.titleTextOb
            viewModelTitleTextOb = viewModel.titleTextOb;
          }
        updateLiveDataRegistration(1, viewModelTitleTextOb);


        if (viewModelTitleTextOb != null) {
          // read viewModel.titleTextOb.getValue()
          viewModelTitleTextObGetValue = viewModelTitleTextOb.getValue();
        }


        androidTextTextUtilsIsEmptyViewModelTitleTextObJavaLangObjectNull = TextUtils.isEmpty(viewModelTitleTextObGetValue);
        if((dirtyFlags & 0x32L) != 0) {
          if(androidTextTextUtilsIsEmptyViewModelTitleTextObJavaLangObjectNull) {
                  dirtyFlags |= 0x800L;
          }
          else {
                  dirtyFlags |= 0x400L;
          }
        }
            // read TextUtils.isEmpty(viewModel.titleTextOb.getValue()) ? View.GONE : View.VISIBLE
            androidTextTextUtilsIsEmptyViewModelTitleTextObJavaLangObjectNullViewGONEViewVISIBLE = ((androidTextTextUtilsIsEmptyViewModelTitleTextObJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      // Example: a rightTextOb holding "" yields GONE, so the right text disappears, while "OK"
      // yields VISIBLE.
      if ((dirtyFlags & 0x34L) != 0) {
          if (viewModel != null) {
            // read viewModel.rightTextOb
            viewModelRightTextOb = viewModel.rightTextOb;
          }
        updateLiveDataRegistration(2, viewModelRightTextOb);


        if (viewModelRightTextOb != null) {
          // read viewModel.rightTextOb.getValue()
          viewModelRightTextObGetValue = viewModelRightTextOb.getValue();
        }


        androidTextTextUtilsIsEmptyViewModelRightTextObJavaLangObjectNull = TextUtils.isEmpty(viewModelRightTextObGetValue);
        if((dirtyFlags & 0x34L) != 0) {
          if(androidTextTextUtilsIsEmptyViewModelRightTextObJavaLangObjectNull) {
                  dirtyFlags |= 0x80L;
          }
          else {
                  dirtyFlags |= 0x40L;
          }
        }
            // read TextUtils.isEmpty(viewModel.rightTextOb.getValue()) ? View.GONE : View.VISIBLE
            androidTextTextUtilsIsEmptyViewModelRightTextObJavaLangObjectNullViewGONEViewVISIBLE = ((androidTextTextUtilsIsEmptyViewModelRightTextObJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      if ((dirtyFlags & 0x38L) != 0) {
          if (viewModel != null) {
            // read viewModel.contentTextOb
            viewModelContentTextOb = viewModel.contentTextOb;
          }
        updateLiveDataRegistration(3, viewModelContentTextOb);


        if (viewModelContentTextOb != null) {
          // read viewModel.contentTextOb.getValue()
          viewModelContentTextObGetValue = viewModelContentTextOb.getValue();
        }


        androidTextTextUtilsIsEmptyViewModelContentTextObJavaLangObjectNull = TextUtils.isEmpty(viewModelContentTextObGetValue);
        if((dirtyFlags & 0x38L) != 0) {
          if(androidTextTextUtilsIsEmptyViewModelContentTextObJavaLangObjectNull) {
                  dirtyFlags |= 0x2000L;
          }
          else {
                  dirtyFlags |= 0x1000L;
          }
        }
            // read TextUtils.isEmpty(viewModel.contentTextOb.getValue()) ? View.GONE : View.VISIBLE
            androidTextTextUtilsIsEmptyViewModelContentTextObJavaLangObjectNullViewGONEViewVISIBLE = ((androidTextTextUtilsIsEmptyViewModelContentTextObJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
    }
    // Each apply block uses the same mask as the block that computed its values. Locals left at
    // their defaults by a skipped block are therefore never written to views.
    if ((dirtyFlags & 0x38L) != 0) {

      // Content visibility is applied to the scroll view around tvContent, so empty content hides
      // the whole scrolling area; the hook after it receives the same value.
      this.mboundView2.setVisibility(androidTextTextUtilsIsEmptyViewModelContentTextObJavaLangObjectNullViewGONEViewVISIBLE);
      VdsAgent.onSetViewVisibility(this.mboundView2, androidTextTextUtilsIsEmptyViewModelContentTextObJavaLangObjectNullViewGONEViewVISIBLE);
      TextViewBindingAdapter.setText(this.tvContent, viewModelContentTextObGetValue);
    }
    // Only a full invalidation reaches here, since no other path sets 0x20.
    if ((dirtyFlags & 0x20L) != 0) {

      this.tvLeft.setOnClickListener(mCallback1);
      this.tvRight.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      TextViewBindingAdapter.setText(this.tvLeft, viewModelLeftTextObGetValue);
      this.tvLeft.setVisibility(androidTextTextUtilsIsEmptyViewModelLeftTextObJavaLangObjectNullViewGONEViewVISIBLE);
      VdsAgent.onSetViewVisibility(this.tvLeft, androidTextTextUtilsIsEmptyViewModelLeftTextObJavaLangObjectNullViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      TextViewBindingAdapter.setText(this.tvRight, viewModelRightTextObGetValue);
      this.tvRight.setVisibility(androidTextTextUtilsIsEmptyViewModelRightTextObJavaLangObjectNullViewGONEViewVISIBLE);
      VdsAgent.onSetViewVisibility(this.tvRight, androidTextTextUtilsIsEmptyViewModelRightTextObJavaLangObjectNullViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleTextObGetValue);
      this.tvTitle.setVisibility(androidTextTextUtilsIsEmptyViewModelTitleTextObJavaLangObjectNullViewGONEViewVISIBLE);
      VdsAgent.onSetViewVisibility(this.tvTitle, androidTextTextUtilsIsEmptyViewModelTitleTextObJavaLangObjectNullViewGONEViewVISIBLE);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    AlertDialogFragment.AlertViewModel viewModel = mViewModel;
    // The view model is read again inside each case at click time, so a click after the view model
    // was cleared does nothing.
    boolean viewModelJavaLangObjectNull = false;

    switch(sourceId) {
      // Source id 1 comes from mCallback1 on tvLeft and 2 from mCallback2 on tvRight; any other id
      // falls through with no effect.
      case 1: {
        viewModel = mViewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onLeftClick();
        }
        break;
      }
      case 2: {
        viewModel = mViewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onRightClick();
        }
        break;
      }
    }
  }
}
