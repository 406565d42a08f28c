/*
 * Concrete binding for custom_bubble_attach_popup, created by DataBinderMapperImpl. It finds the
 * views once through mapBindings and hands the two buttons to the base class. It keeps a
 * dirty-flag word that executeBindings clears, and because the layout has no variables, nothing is
 * ever written to the views.
 */
package business.com.rallezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import business.com.rallezo.R;

public class CustomBubbleAttachPopupBindingImpl extends CustomBubbleAttachPopupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  static {
    sIncludes = null;
    // The buttons take slots 1 and 2 of the bindings array and the root LinearLayout takes slot 0,
    // which is why mapBindings is asked for 3 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_sort_by_ton, 1);
    sViewsWithIds.put(R.id.btn_sort_by_date, 2);
  }

  public CustomBubbleAttachPopupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CustomBubbleAttachPopupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes zero observable fields. bindings[2] is the date button and bindings[1] the ton
    // button, matching the base constructor's parameter order.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag string from the root, and setRootTag then stores this binding on the
    // root instead.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for any id without storing anything.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reads and resets the flags under the lock. The 0x1 bit set by invalidateAll is
        // discarded, since there is nothing to bind.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
