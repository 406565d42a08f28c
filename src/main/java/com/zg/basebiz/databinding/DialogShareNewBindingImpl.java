/*
 * Data-binding implementation for the share dialog layout. The static table gives five view ids
 * the slots 1 to 5 of the array that mapBindings fills, with slot 0 holding the root
 * RelativeLayout. The private constructor casts those slots into the superclass fields. The layout
 * has no variables, so the dirty flag only records whether the first binding pass is still
 * pending.
 */
package com.zg.basebiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zg.basebiz.R;

/**
 * The layout declares no variables, so binding only clears the dirty flag.
 */
public class DialogShareNewBindingImpl extends DialogShareNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indexes cast in the private constructor, or the wrong
        // view lands in a field.
        sViewsWithIds.put(R.id.view_content, 1);
        sViewsWithIds.put(R.id.ll_share_qq, 2);
        sViewsWithIds.put(R.id.ll_share_wechat, 3);
        sViewsWithIds.put(R.id.ll_share_wechat_circle, 4);
        sViewsWithIds.put(R.id.tv_share_cancel, 5);
    }

    public DialogShareNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: the root plus the five views with ids. Adding an id to the
        // table means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogShareNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Tagging the root lets a later bind on the same view find this binding. invalidateAll
        // then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 marks a full rebind as pending. requestRebind schedules executeBindings, which
            // clears it.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starting with every bit set makes hasPendingBindings true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
