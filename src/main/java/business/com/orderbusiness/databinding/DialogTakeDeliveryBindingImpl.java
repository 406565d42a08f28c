/*
 * Binds the take-delivery dialog layout. The constructor lets mapBindings collect the root and 14
 * id'd views into a 15-slot array, hands slots 1 to 14 to the base class, then clears the root's
 * tag and marks the binding dirty. With no variables and no observed fields, the dirty flag is the
 * only state: invalidateAll sets it and executeBindings clears it.
 */
package business.com.orderbusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import business.com.orderbusiness.R;

/**
 * The layout declares no variables, so binding only clears the dirty flag.
 */
public class DialogTakeDeliveryBindingImpl extends DialogTakeDeliveryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot mapBindings fills for that view id; slot 0 is the root, so the
        // numbers run from 1 to 14 and the array size is 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_ti_huo, 1);
        sViewsWithIds.put(R.id.layout_total_price, 2);
        sViewsWithIds.put(R.id.layout_yun_fei, 3);
        sViewsWithIds.put(R.id.lin_dianfuzafei, 4);
        sViewsWithIds.put(R.id.lin_yun_diao_ti_shi, 5);
        sViewsWithIds.put(R.id.tv_all_price, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
        sViewsWithIds.put(R.id.tv_dialog_title, 8);
        sViewsWithIds.put(R.id.tv_next, 9);
        sViewsWithIds.put(R.id.tv_out_price, 10);
        sViewsWithIds.put(R.id.tv_yuti_count_weight, 11);
        sViewsWithIds.put(R.id.tv_yuti_price, 12);
        sViewsWithIds.put(R.id.view_horizontal_divider, 13);
        sViewsWithIds.put(R.id.view_vertical_divider, 14);
    }

    public DialogTakeDeliveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DialogTakeDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed on is the count of observed fields, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // With the root's layout tag cleared just above, setRootTag stores this binding on the
        // root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the single flag, and hasPendingBindings reports it until executeBindings
            // resets it.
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
     * The all-ones start value is replaced by 0x1 in the constructor, because field initializers
     * run after super returns and before invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
