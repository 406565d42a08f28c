/*
 * Binds the upload-bill screen layout to its view model and passes that view model on to an
 * included content binding. The constructor maps the inflated views into seven slots and calls
 * invalidateAll. setViewModel and changes reported by the included binding raise bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, sets the included
 * binding's view model and wires both action buttons. A right-action click comes back through
 * _internalCallbackOnClick, which calls submitClick on the current view model.
 */
package business.com.orderbusiness.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ActivityUploadBillBindingImpl extends ActivityUploadBillBinding implements business.com.orderbusiness.generated.callback.OnClickListener.Listener {

    /**
     * Slot 1, the scroll container, holds one included layout, and the binding for that layout is
     * placed at slot 4 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"upload_bill_content"},
            new int[] {4},
            new int[] {business.com.orderbusiness.R.layout.upload_bill_content});
        // These views have an id but no binding expression: the title bar goes to slot 5 and the
        // bottom bar to slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(business.com.orderbusiness.R.id.title_bar, 5);
        sViewsWithIds.put(business.com.orderbusiness.R.id.ll_bottom_bottom, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Cached cancel listener: it is created on the first bind with a non-null view model, then
     * rebound on later binds instead of being recreated.
     */
    private OnClickListenerImpl mViewModelCancelClickAndroidViewViewOnClickListener;

    // runtime flag for lazy tasks
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUploadBillBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUploadBillBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the included content binding,
        // whose changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (business.com.orderbusiness.databinding.UploadBillContentBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zg.common.view.TitleBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLeftAction.setTag(null);
        this.tvRightAction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new business.com.orderbusiness.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, so the right-action callback is set even if setViewModel is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a full invalidation replaces any pending bits
                // with 0x4, which satisfies both the 0x6 and the 0x4 tests in executeBindings.
                mDirtyFlags = 0x4L;
        }
        idUploadBillContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding still counts as pending while the included binding has work of its own, even
        // when the local bits are zero.
        if (idUploadBillContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other id returns false, so the caller can tell the
        // variable was not set.
        if (business.com.orderbusiness.BR.viewModel == variableId) {
            setViewModel((com.privelio.bills.UploadBillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.privelio.bills.UploadBillViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(business.com.orderbusiness.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        idUploadBillContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdUploadBillContent((business.com.orderbusiness.databinding.UploadBillContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdUploadBillContent(business.com.orderbusiness.databinding.UploadBillContentBinding IdUploadBillContent, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; returning true tells the base class
        // that a rebind is needed.
        if (fieldId == business.com.orderbusiness.BR._all) {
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
            // Takes a snapshot and clears it under the lock, so bits set during binding survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelCancelClickAndroidViewViewOnClickListener = null;
        com.privelio.bills.UploadBillViewModel viewModel = mViewModel;

        // Mask 0x6 means view model (0x2) or full invalidation (0x4). After setViewModel alone the
        // flags are 0x2: 0x2 & 0x6 is non-zero, so this runs, while 0x2 & 0x4 is 0, so the
        // right-action step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null view model the listener stays null, so the left action's click listener
            // is cleared below.
            if (viewModel != null) {
                // reuse one listener instance, rebound to the current view model
                if (mViewModelCancelClickAndroidViewViewOnClickListener == null) {
                    mViewModelCancelClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewModelCancelClickAndroidViewViewOnClickListener = mViewModelCancelClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.idUploadBillContent.setViewModel(viewModel);
            this.tvLeftAction.setOnClickListener(viewModelCancelClickAndroidViewViewOnClickListener);
        }
        // The submit callback does not depend on the view model, so it is attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvRightAction.setOnClickListener(mCallback3);
        }
        executeBindingsOn(idUploadBillContent);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        business.com.orderbusiness.databinding.ActivityUploadBillBindingImpl self = this;
        // sourceId is not checked; the only callback created here uses id 1. A click while no view
        // model is set does nothing.
        com.privelio.bills.UploadBillViewModel viewModel = self.mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.submitClick();
        }
    }
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.privelio.bills.UploadBillViewModel value;
        public OnClickListenerImpl setValue(com.privelio.bills.UploadBillViewModel value) {
            this.value = value;
            // Returns null for a null value, so the caller clears the click listener instead of
            // installing this instance.
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            // Instrumentation hooks wrap the click: the enter hooks run before cancelClick and the
            // exit hook runs after it.
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(arg0,this);com.growingio.android.sdk.autoburry.VdsAgent.onClick(this, arg0);
            value.cancelClick(arg0); 
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();}
    }
}
