/*
 * Binds the upload-image item layout with no data variables. The static table assigns two view ids
 * to slots in the array that mapBindings fills, and the constructor casts those slots into the
 * superclass view fields. A single dirty bit records whether a rebind is pending. Because nothing
 * is bound, executeBindings only clears that bit.
 */
package com.zg.basebiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zg.basebiz.R;

public class ItemUploadImageLayoutBindingImpl extends ItemUploadImageLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, and these two ids take slots 1 and 2, which is why mapBindings is
        // asked for 3 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_selected_image, 1);
        sViewsWithIds.put(R.id.ib_close, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemUploadImageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemUploadImageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the close button (slot 2) before the selected image (slot 1).
        // Swapping them would cast each view into the other's field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit, so hasPendingBindings reports true until executeBindings
                // resets the flags to 0.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the same lock invalidateAll uses, so an
            // invalidateAll that arrives afterwards counts as a new pending rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
