/*
 * Concrete binding for fragment_home_index. It maps the layout's views into a five-slot array,
 * passes the app bar, toolbar layout and pager up to the base class, and keeps the root
 * CoordinatorLayout and an included head binding. It declares no variables of its own, so a
 * binding pass does nothing here except forward the work to the included head binding.
 */
package business.com.rallezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import business.com.rallezo.R;

public class FragmentHomeIndexBindingImpl extends FragmentHomeIndexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the toolbar layout that hosts the include, 2 the included
        // head binding, 3 the app bar and 4 the pager. The casts in the private constructor rely
        // on these indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"include_home_index_head"},
            new int[] {2},
            new int[] {R.layout.include_home_index_head});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.vp_source_page, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final business.com.rallezo.databinding.IncludeHomeIndexHeadBinding mboundView1;

    public FragmentHomeIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the tags removes the binding markers from the layout once the views have been
        // mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (business.com.rallezo.databinding.IncludeHomeIndexHeadBinding) bindings[2];
        // Registering the included binding ties its rebinding and lifecycle to this one.
        setContainedBinding(this.mboundView1);
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because nothing here is bound; invalidation is also
                // passed on to the included binding.
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this binding too.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock; the only work left is executing the
            // included binding.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
