/*
 * Binds the monthly accounts layout to a BaseViewModel; its single data-driven effect is setting
 * the title bar's top padding from the model's status bar height LiveData. setModel and LiveData
 * change events set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those flags under the lock, re-registers the LiveData observer, reads the value and
 * applies the padding. The constructor maps the layout's nine views into an array through the id
 * table and passes them to the superclass.
 */
package business.com.balancebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import business.com.balancebusiness.BR;
import business.com.balancebusiness.R;

public class LayoutAccountsMonthBindingImpl extends LayoutAccountsMonthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_total_money_tag, 2);
        sViewsWithIds.put(R.id.tv_total_accounts_money, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.refresh_layout_header, 5);
        sViewsWithIds.put(R.id.recyler_accounts_view, 6);
        sViewsWithIds.put(R.id.refresh_layout_footer, 7);
        sViewsWithIds.put(R.id.error_layout, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutAccountsMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, slots 0 through 8, which matches the highest index
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutAccountsMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields: only statusBarHeightOb, tracked under local
        // field id 0.
        super(bindingComponent, root, 1
            , (com.zg.common.view.EmptyLayout) bindings[8]
            , (com.zg.common.view.TitleBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.zg.basebiz.view.refresh.ZgLoadingFooter) bindings[7]
            , (com.zg.basebiz.view.refresh.ZgLoadingHeader) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mTitleBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the padding is applied even if setModel is never called, in
        // which case it falls back to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2. executeBindings tests the mask 0x7, so this bit alone is enough
                // to run the full read-and-apply path.
                mDirtyFlags = 0x4L;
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
        // Any other variable id returns false, which tells the caller this binding does not hold
        // that variable.
        if (BR.model == variableId) {
            setModel((com.zg.common.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zg.common.base.BaseViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 1 records a model change. The next executeBindings then reads statusBarHeightOb
            // from the new model and moves the observer over to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 matches the updateLiveDataRegistration(0, ...) call in
                // executeBindings.
                return onChangeModelStatusBarHeightOb((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelStatusBarHeightOb(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelStatusBarHeightOb, int fieldId) {
        // Only BR._all marks flag 0. Any other field id returns false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer modelStatusBarHeightObGetValue = null;
        com.zg.common.base.BaseViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelStatusBarHeightOb = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelStatusBarHeightObGetValue = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.statusBarHeightOb
                    modelStatusBarHeightOb = model.statusBarHeightOb;
                }
                // Swaps the observer to the current LiveData. Passing null, when there is no
                // model, removes any earlier registration.
                updateLiveDataRegistration(0, modelStatusBarHeightOb);


                if (modelStatusBarHeightOb != null) {
                    // read model.statusBarHeightOb.getValue()
                    modelStatusBarHeightObGetValue = modelStatusBarHeightOb.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.statusBarHeightOb.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelStatusBarHeightObGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelStatusBarHeightObGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mTitleBar, androidxDatabindingViewDataBindingSafeUnboxModelStatusBarHeightObGetValue);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x4 before
     * the first binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.statusBarHeightOb
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
