/*
 * Concrete binding for the photo dialog layout. Its constructor resolves the views once by id,
 * passes them to the abstract parent, tags the root, and marks itself dirty so a first rebind is
 * requested.
 */
package com.zg.basebiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zg.basebiz.R;

/**
 * The layout declares no variables, so binding only clears the dirty flag.
 */
public class DialogFragmentTakePhotoOldBindingImpl extends DialogFragmentTakePhotoOldBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the bindings array. Slot 0 holds the root, so the image and
        // three text views use slots 1 to 4.
        sViewsWithIds.put(R.id.iv_imageview, 1);
        sViewsWithIds.put(R.id.tv_take_photo, 2);
        sViewsWithIds.put(R.id.tv_check_photo, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }

    public DialogFragmentTakePhotoOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, the root plus four views; raise it if the map gains
        // entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogFragmentTakePhotoOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view after the root's own tag was cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit suffices, because the layout has nothing else to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id as handled without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Initially all bits are set; invalidateAll in the constructor replaces this with bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
