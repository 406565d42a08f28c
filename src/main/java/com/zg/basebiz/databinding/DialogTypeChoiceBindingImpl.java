/*
 * Implements the dialog_type_choice binding, which has no variables and observes nothing, so a
 * binding pass only clears its dirty flag. The public constructor has mapBindings collect the view
 * tree into an array of five slots, with views placed by id through sViewsWithIds. The private
 * constructor then passes each slot to the parent constructor as the matching view field.
 * invalidateAll at the end of construction marks the binding as pending until executeBindings
 * runs.
 */
package com.zg.basebiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zg.basebiz.R;

public class DialogTypeChoiceBindingImpl extends DialogTypeChoiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array, and the numbers must match the indexes
        // read in the private constructor; e.g. R.id.tv_left_action goes to slot 3, which becomes
        // tvLeftAction. Slot 0 is not listed here and becomes rlParent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.ll_bottom_bottom, 2);
        sViewsWithIds.put(R.id.tv_left_action, 3);
        sViewsWithIds.put(R.id.tv_right_action, 4);
    }
    /**
     * Any nonzero value means a rebind is pending; the constructor's invalidateAll overwrites this
     * starting value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogTypeChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogTypeChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0 because no observable fields are registered, which is
        // why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // rlParent's tag is cleared before setRootTag tags the root view for this binding.
        this.rlParent.setTag(null);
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
        boolean variableSet = true;
            // Reports every variable id as accepted without storing anything, since no variables
            // exist to set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock; with no expressions to apply, the only effect
        // is that hasPendingBindings returns false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
