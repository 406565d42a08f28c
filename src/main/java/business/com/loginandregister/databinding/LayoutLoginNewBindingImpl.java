/*
 * Builds the login screen binding by collecting the layout's views into a 21-slot array through
 * mapBindings. The views with ids are passed to the parent constructor as typed public fields, and
 * the two outer containers, slots 0 and 1, are kept in private fields. The only state is the
 * mDirtyFlags bit mask, which is read and cleared while holding the instance lock. invalidateAll
 * sets the flag and requests a rebind, hasPendingBindings reports whether it is still set, and
 * executeBindings takes and clears it. Nothing is stored by setVariable or read back from any
 * field change.
 */
package business.com.loginandregister.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import business.com.loginandregister.R;

public class LayoutLoginNewBindingImpl extends LayoutLoginNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1 have no entry here,
        // and the constructor reads them as the scroll root and its first child.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 2);
        sViewsWithIds.put(R.id.tv_login_title, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.ll_vercode, 6);
        sViewsWithIds.put(R.id.lin_left, 7);
        sViewsWithIds.put(R.id.et_vercode, 8);
        sViewsWithIds.put(R.id.tv_vercode, 9);
        sViewsWithIds.put(R.id.im_downDraw_code, 10);
        sViewsWithIds.put(R.id.ll_img_code, 11);
        sViewsWithIds.put(R.id.et_img_code, 12);
        sViewsWithIds.put(R.id.ib_code_clean, 13);
        sViewsWithIds.put(R.id.ll_get_imgcode, 14);
        sViewsWithIds.put(R.id.iv_code, 15);
        sViewsWithIds.put(R.id.divider_img_code, 16);
        sViewsWithIds.put(R.id.btn_login, 17);
        sViewsWithIds.put(R.id.tv_login_type, 18);
        sViewsWithIds.put(R.id.tv_register, 19);
        sViewsWithIds.put(R.id.tv_forget, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public LayoutLoginNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 21 is the highest index used, 20 for R.id.tv_forget, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutLoginNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects, in that constructor's
        // parameter order; for example, slot 17 from R.id.btn_login becomes btnLogin and slot 4
        // from R.id.et_phone becomes etPhone.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (android.view.View) bindings[16]
            , (android.widget.EditText) bindings[12]
            , (com.zg.common.view.MyEditTextChange) bindings[5]
            , (com.zg.common.view.MyEditTextChange) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The two outer containers have their tags cleared once they are captured in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a first binding pass is scheduled
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces the previous value rather than adding a bit to it, and
                // bit 0 is the only flag this class sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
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
            // Copying and then zeroing the flags inside the lock means an invalidateAll that runs
            // after this point sets a new flag instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
