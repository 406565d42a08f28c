/*
 * Shows one OrderTitleTypeEntity as a filter entry: its title in the text view, a selection icon,
 * and a blue or gray root background chosen by whether selected equals 1. Pending work is kept in
 * mDirtyFlags, where bit 0x1 means the item changed and 0x2 means everything must refresh. setItem
 * and invalidateAll set bits and request a rebind; executeBindings later takes and clears the bits
 * under the lock, then writes all three views. The constructor ends with invalidateAll, so the
 * first pass fills the views even if no item is ever set.
 */
package business.com.orderbusiness.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import business.com.orderbusiness.BR;
import business.com.orderbusiness.R;

import com.zg.basebiz.bean.order.OrderTitleTypeEntity;
import com.zg.common.binding.CommonBindingUtils;

public class OrderFilterItem2BindingImpl extends OrderFilterItem2Binding {

  /**
   * Both are null, so there are no included layouts and no views found by id alone; mapBindings
   * locates the three views by their binding tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;
  public OrderFilterItem2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Index 0 is the root RelativeLayout, 1 the image view and 2 the text view, matching the casts
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private OrderFilterItem2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are tracked, which is why onFieldChange never triggers a rebind.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.imSelected.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvStatus.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x2 falls inside the 0x3 mask checked in executeBindings, so
        // every view is rewritten on the next pass.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Any other variable id returns false. A value of the wrong type for item throws
    // ClassCastException at the cast.
    if (BR.item == variableId) {
      setItem((OrderTitleTypeEntity) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable OrderTitleTypeEntity Item) {
    // The field is written before the flag so that a pass triggered by this call reads the new
    // item.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a setItem that arrives during this pass
    // leaves fresh bits and schedules another pass, so the change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OrderTitleTypeEntity item = mItem;
    String itemTitleName = null;
    Drawable mboundView0Drawable1Drawable3Drawable = null;
    int itemSelected = 0;
    boolean boolean_1 = false;
    boolean boolean_2 = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves the title null and selected at 0, so it renders like an unselected
        // entry with empty text.
        if (item != null) {
          // read item.titleName
          itemTitleName = item.getTitleName();
          // read item.selected
          itemSelected = item.getSelected();
        }


        // read item.selected == 1
        boolean_1 = (itemSelected) == (1);
      if((dirtyFlags & 0x3L) != 0) {
        if(boolean_1) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read item.selected == 1 ? true : false
        boolean_2 = boolean_1 ? true : false;


      // Example: selected 1 picks btn_blue_background and sets the icon flag to true. Selected 0
      // or 2 picks btn_gray_background with the flag false.
      if(boolean_1) {
          // read @drawable/btn_blue_background
          mboundView0Drawable1Drawable3Drawable = getDrawableFromResource(mboundView0, R.drawable.btn_blue_background);
      }
      else {
          // read @drawable/btn_gray_background
          mboundView0Drawable1Drawable3Drawable = getDrawableFromResource(mboundView0, R.drawable.btn_gray_background);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      CommonBindingUtils.setVisible(this.imSelected, boolean_2, (Boolean) null);
      ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Drawable1Drawable3Drawable);
      TextViewBindingAdapter.setText(this.tvStatus, itemTitleName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
      flag 2 (0x4L): item.selected == 1 ? @drawable/btn_blue_background : @drawable/btn_gray_background
      flag 3 (0x8L): item.selected == 1 ? @drawable/btn_blue_background : @drawable/btn_gray_background
    flag mapping end*/
}
