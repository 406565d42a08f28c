/*
 * Concrete binding for the dispatch bottom bar, which has eight id-tagged views and no variables
 * or expressions. The constructor maps the view tree into nine slots, with the root at 0 and the
 * registered ids at 1 to 8, and passes them to the parent constructor. It then tags the root and
 * marks itself dirty. executeBindings only takes and clears the dirty bits, so binding never
 * changes any view state.
 */
package business.com.orderbusiness.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import business.com.orderbusiness.R;

public class CardispatchBottomBarBindingImpl extends CardispatchBottomBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings finds every view in this layout's own
        // tree.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_add_vehicle_driver, 1);
        sViewsWithIds.put(R.id.tv_adddriver, 2);
        sViewsWithIds.put(R.id.tv_addcar, 3);
        sViewsWithIds.put(R.id.ll_dispatch, 4);
        sViewsWithIds.put(R.id.tv_status_action, 5);
        sViewsWithIds.put(R.id.ll_bottom_bottom, 6);
        sViewsWithIds.put(R.id.tv_left_action, 7);
        sViewsWithIds.put(R.id.tv_right_action, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // runtime flag for lazy tasks
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CardispatchBottomBarBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        // Nine slots: index 0 for the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CardispatchBottomBarBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has no cases. The arguments follow the
        // parent constructor's order, not slot order: slot 1 first, then slots 6, 4, 3, 2, 7, 8
        // and 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, as the flag mapping at the end records.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole bind; hasPendingBindings then returns false until
            // invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
