/*
 * Binds the include_home_index_head layout, which has no variables or observed fields. Its work is
 * locating the banner and tab views by id and clearing the root tag. Dirty-flag handling is kept
 * so that hasPendingBindings and the rebind cycle behave as usual, but executeBindings only clears
 * the flags.
 */
package business.com.rallezo.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import business.com.rallezo.R;

public class IncludeHomeIndexHeadBindingImpl extends IncludeHomeIndexHeadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The banner and tab layout take slots 1 and 2. Slot 0 is the root ConstraintLayout, which
        // is why mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.banner_view, 1);
        sViewsWithIds.put(R.id.home_tab_layout, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set and is narrowed to 0x1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public IncludeHomeIndexHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeHomeIndexHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, so onFieldChange has no
        // slots to handle.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, standing for a full rebind.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no cases, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, whatever the id or value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags is the whole pass. Afterwards hasPendingBindings
            // returns false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
