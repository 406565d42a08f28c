/*
 * Builds the concrete binding for the refresh-list layout: mapBindings fills a 6-slot array, with
 * slot 0 the root LinearLayout and slots 1 to 5 the views found by id, which go to the parent's
 * fields. The layout has no variables or observed data, so the only dirty bit is the 0x1 set by
 * invalidateAll, and executeBindings just clears it.
 */
package business.com.orderbusiness.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import business.com.orderbusiness.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zg.basebiz.view.refresh.ZgLoadingFooter;
import com.zg.basebiz.view.refresh.ZgLoadingHeader;
import com.zg.common.view.EmptyLayout;

public class FragmentTabOrderBindingImpl extends FragmentTabOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the five child views are located by id only, as none
        // carries a binding expression.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.refreshLayoutHeader, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.refresh_layout_footer, 4);
        sViewsWithIds.put(R.id.error_layout, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentTabOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTabOrderBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Zero observed slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (EmptyLayout) bindings[5]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[1]
            , (ZgLoadingFooter) bindings[4]
            , (ZgLoadingHeader) bindings[2]
            );
        // The root comes from slot 0, and its binding tag is cleared once it has been found.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag; it keeps hasPendingBindings true until the next executeBindings.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock; nothing else is bound, so a pass only resets the
     * pending state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
