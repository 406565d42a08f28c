/*
 * Concrete binding for the side filter dialog, a layout with five id-tagged children and no
 * variables. Its constructor maps six slots, passes them to the parent constructor, tags the root
 * and invalidates. executeBindings only resets the dirty bits, so binding sets no view state.
 */
package business.com.orderbusiness.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import business.com.orderbusiness.R;

public class DialogSideFilterBindingImpl extends DialogSideFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 hold the id-tagged children, and slot 0 is the root.
        sViewsWithIds.put(R.id.filter_recyclerview, 1);
        sViewsWithIds.put(R.id.flag_line_hor2, 2);
        sViewsWithIds.put(R.id.space_anchor, 3);
        sViewsWithIds.put(R.id.tv_reset, 4);
        sViewsWithIds.put(R.id.tv_confirm_sort, 5);
    }

    // runtime flag for lazy tasks
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogSideFilterBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSideFilterBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings) {
        // layoutMenu receives slot 0, so it is the root view itself. That is why its tag is
        // cleared below, before setRootTag marks the same view.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.legacy.widget.Space) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.layoutMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor and any later invalidateAll set the single flag 0x1, which keeps
                // hasPendingBindings true until the next executeBindings.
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
        // There is nothing to observe, because the parent constructor was given a local field
        // count of 0.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
