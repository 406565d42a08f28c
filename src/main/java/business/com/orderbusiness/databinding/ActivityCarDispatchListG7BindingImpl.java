/*
 * Concrete binding for the activity_car_dispatch_list_g7 layout. Construction maps the inflated
 * tree into a 15-slot array, hands the typed slots to the abstract parent, clears the tags used
 * for lookup and marks everything dirty. The only tracked field is the included bottom bar.
 * Invalidation, pending checks, the lifecycle owner and binding execution are therefore all
 * forwarded to it, and dirty flags are read and written under the object lock.
 */
package business.com.orderbusiness.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import business.com.orderbusiness.BR;
import business.com.orderbusiness.R;

public class ActivityCarDispatchListG7BindingImpl extends ActivityCarDispatchListG7Binding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, slot 1 the include's parent, slot 2 the included bar and slots 3 to 14
    // the views with ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // The view in slot 1 holds one include, cardispatch_bottom_bar, whose binding lands in slot 2.
    sIncludes.setIncludes(1, 
            new String[] {"cardispatch_bottom_bar"},
            new int[] {2},
            new int[] {R.layout.cardispatch_bottom_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_altrt, 3);
    sViewsWithIds.put(R.id.im_altrt, 4);
    sViewsWithIds.put(R.id.tv_alert_notice, 5);
    sViewsWithIds.put(R.id.ll_top_search, 6);
    sViewsWithIds.put(R.id.edt_search, 7);
    sViewsWithIds.put(R.id.ll_delete, 8);
    sViewsWithIds.put(R.id.iv_delete, 9);
    sViewsWithIds.put(R.id.tv_switch, 10);
    sViewsWithIds.put(R.id.tv_search, 11);
    sViewsWithIds.put(R.id.rv_g7_vehicle, 12);
    sViewsWithIds.put(R.id.rv_g7_driver, 13);
    sViewsWithIds.put(R.id.error_layout, 14);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityCarDispatchListG7BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills a 15-entry array according to the two tables
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityCarDispatchListG7BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot registered for that id, for example edtSearch from slot 7 and
    // rvG7Driver from slot 13; any slot change in the tables must be mirrored here.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[7]
        , (com.zg.common.view.EmptyLayout) bindings[14]
        , (business.com.orderbusiness.databinding.CardispatchBottomBarBinding) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        );
    // Tags that served binding lookup are cleared so they do not stay on these views.
    this.llBottomSingleAction.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x2 is the unconditional rebind bit; the included bar is invalidated as well so the
        // whole tree rebinds.
        mDirtyFlags = 0x2L;
    }
    idCarDispatchBottomBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Bindings are pending if either this binding or the included bar has unexecuted work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (idCarDispatchBottomBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables; every id is reported as handled and nothing is stored.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    idCarDispatchBottomBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included bar, the single field counted by the 1 passed to the parent
    // constructor.
    switch (localFieldId) {
      case 0 :
        return onChangeIdCarDispatchBottomBar((business.com.orderbusiness.databinding.CardispatchBottomBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIdCarDispatchBottomBar(business.com.orderbusiness.databinding.CardispatchBottomBarBinding IdCarDispatchBottomBar, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            // Any change the bar reports as BR._all sets bit 0x1; any other field id returns
            // false.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so changes that arrive during execution mark
      // a new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the included bar's own pending bindings.
    executeBindingsOn(idCarDispatchBottomBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): idCarDispatchBottomBar
      flag 1 (0x2L): null
    flag mapping end*/
}
