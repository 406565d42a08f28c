/*
 * Binds the home goods screen layout to a HomeIndexViewModel and keeps its views in step with that
 * model. Setting the model, an invalidateAll call or a change in one of two observed LiveData
 * fields sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits under the object lock and refreshes only the views the set bits cover. Those views
 * are the click listeners, the title padding and the visibility of three labels. Four click
 * sources share one dispatcher, _internalCallbackOnClick, which reads the current model at click
 * time and calls a model method picked by source id.
 */
package business.com.rallezo.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import business.com.rallezo.BR;
import business.com.rallezo.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Also receives the clicks of the four shared OnClickListener objects built in the constructor,
 * through _internalCallbackOnClick.
 */
public class FragmentHomeGoodsBindingImpl extends FragmentHomeGoodsBinding implements business.com.rallezo.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout pulls in no included layouts that need their own binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id, each mapped to its slot in the bindings array that mapBindings
     * fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 11–22 come from this id table, while slots 0–10 are the views whose tags are
        // cleared in the private constructor.
        sViewsWithIds.put(R.id.refresh_layout, 11);
        sViewsWithIds.put(R.id.refreshLayoutHeader, 12);
        sViewsWithIds.put(R.id.coordinator_layout, 13);
        sViewsWithIds.put(R.id.app_bar, 14);
        sViewsWithIds.put(R.id.toolbar_layout, 15);
        sViewsWithIds.put(R.id.banner_parent, 16);
        sViewsWithIds.put(R.id.banner, 17);
        sViewsWithIds.put(R.id.tab_goods_type, 18);
        sViewsWithIds.put(R.id.recycler_view, 19);
        sViewsWithIds.put(R.id.state_layout, 20);
        sViewsWithIds.put(R.id.error_layout, 21);
        sViewsWithIds.put(R.id.refresh_layout_footer, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelContactCustomerServiceAndroidViewViewOnClickListener;
    /**
     * Created the first time the model is bound and then reused; setValue swaps in the current
     * model on each rebind.
     */
    private OnClickListenerImpl1 mViewModelGo2ProfileAndroidViewViewOnClickListener;
    // StateFields
    private long mDirtyFlags = -1L;
    /**
     * Each of these four listeners carries a fixed source id that _internalCallbackOnClick
     * switches on: mCallback2 is 1, mCallback3 is 2, mCallback4 is 3 and mCallback5 is 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentHomeGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 23 slots cover indices 0–22, which are the highest id-table index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentHomeGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observed local fields. It matches slots 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (com.youth.banner.Banner) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
            , (com.zg.common.view.EmptyLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (com.zg.basebiz.view.refresh.ZgLoadingFooter) bindings[22]
            , (com.zg.basebiz.view.refresh.ZgLoadingHeader) bindings[12]
            , (com.rallezo.view.DraggingButton) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (com.google.android.material.tabs.TabLayout) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            );
        this.ivCustomerService.setTag(null);
        this.ivDataSort.setTag(null);
        this.ivToProfile.setTag(null);
        this.layoutTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlMyLine.setTag(null);
        this.tvEnd.setTag(null);
        this.tvGoodsType.setTag(null);
        this.tvGrabType.setTag(null);
        this.tvStart.setTag(null);
        this.tvUpTime.setTag(null);
        // Tags run until the listeners are built, and invalidateAll comes last, so the first
        // executeBindings sees every view and listener in place.
        setRootTag(root);
        // listeners
        mCallback4 = new business.com.rallezo.generated.callback.OnClickListener(this, 3);
        mCallback2 = new business.com.rallezo.generated.callback.OnClickListener(this, 1);
        mCallback5 = new business.com.rallezo.generated.callback.OnClickListener(this, 4);
        mCallback3 = new business.com.rallezo.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet it is enough. Every mask in executeBindings (0xc, 0xd, 0xe,
                // 0x8) includes 0x8, so every block runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id leaves state untouched and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.rallezo.home.HomeIndexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.rallezo.home.HomeIndexViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in masks 0xc, 0xd and 0xe. A new model therefore rebinds both listeners
            // and rereads both LiveData fields, but not the four fixed callbacks under 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is goodsIndex and 1 is
        // statusBarHeightOb. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoodsIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelStatusBarHeightOb((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGoodsIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelGoodsIndex, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. The true result tells the
        // caller a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusBarHeightOb(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatusBarHeightOb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelStatusBarHeightObAndroidVie = null;
        int viewModelStatusBarHeightObSafeUnbox = 0;
        java.lang.Integer viewModelGoodsIndexGetValue = null;
        boolean viewModelGoodsIndexInt2 = false;
        boolean viewModelGoodsIndexInt23 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelGoodsIndex = null;
        com.rallezo.home.HomeIndexViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelStatusBarHeightOb = null;
        OnClickListenerImpl viewModelContactCustomerServiceAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelGo2ProfileAndroidViewViewOnClickListener = null;

        // 0xf is all four bits. Example: only goodsIndex changed, so the flags are 0x1. Then 0x1 &
        // 0xc is 0, which skips the listener block, while 0x1 & 0xd is nonzero, which rereads
        // goodsIndex.
        if ((dirtyFlags & 0xfL) != 0) {



                // With a null model, both listeners and both LiveData references stay null. The
                // blocks below then unregister the observers and bind defaults.
                if (viewModel != null) {
                    // read viewModel
                    if ((dirtyFlags & 0xcL) != 0) {

                            // read viewModel::contactCustomerService
                            viewModelContactCustomerServiceAndroidViewViewOnClickListener = mViewModelContactCustomerServiceAndroidViewViewOnClickListener;
                            if (viewModelContactCustomerServiceAndroidViewViewOnClickListener == null) {
                                viewModelContactCustomerServiceAndroidViewViewOnClickListener = new OnClickListenerImpl();
                                mViewModelContactCustomerServiceAndroidViewViewOnClickListener = viewModelContactCustomerServiceAndroidViewViewOnClickListener;
                            }
                            // setValue returns null for a null model, so the view gets a null
                            // listener rather than one holding no model.
                            viewModelContactCustomerServiceAndroidViewViewOnClickListener = viewModelContactCustomerServiceAndroidViewViewOnClickListener.setValue(viewModel);

                            // read viewModel::go2Profile(android.view.View)
                            viewModelGo2ProfileAndroidViewViewOnClickListener = mViewModelGo2ProfileAndroidViewViewOnClickListener;
                            if (viewModelGo2ProfileAndroidViewViewOnClickListener == null) {
                                viewModelGo2ProfileAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                                mViewModelGo2ProfileAndroidViewViewOnClickListener = viewModelGo2ProfileAndroidViewViewOnClickListener;
                            }
                            viewModelGo2ProfileAndroidViewViewOnClickListener = viewModelGo2ProfileAndroidViewViewOnClickListener.setValue(viewModel)
                        ;
                    }
                    if ((dirtyFlags & 0xdL) != 0) {

                            // read viewModel.goodsIndex
                            viewModelGoodsIndex = viewModel.goodsIndex;
                    }
                    if ((dirtyFlags & 0xeL) != 0) {

                            // read viewModel.statusBarHeightOb
                            viewModelStatusBarHeightOb = viewModel.statusBarHeightOb;
                    }
                }


                if ((dirtyFlags & 0xdL) != 0) {
                        // Registering in slot 0 makes later goodsIndex changes arrive at
                        // onFieldChange as localFieldId 0, replacing any earlier registration in
                        // that slot.
                        updateLiveDataRegistration(0, viewModelGoodsIndex);

                        // read ViewModelGoodsIndex.getValue()
                        viewModelGoodsIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGoodsIndex != null ? viewModelGoodsIndex.getValue() : null);

                        // read ViewModelGoodsIndex.getValue() == 2
                        viewModelGoodsIndexInt2 = (viewModelGoodsIndexGetValue) == (2);


                        // read !(ViewModelGoodsIndex.getValue() == 2)
                        viewModelGoodsIndexInt23 = !viewModelGoodsIndexInt2;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        // Slot 1 ties statusBarHeightOb changes to onFieldChange case 1.
                        updateLiveDataRegistration(1, viewModelStatusBarHeightOb);

                        // read viewModelStatusBarHeightOb.getValue()
                        viewModelStatusBarHeightObAndroidVie = viewModelStatusBarHeightOb != null ? viewModelStatusBarHeightOb.getValue() : null;

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusBarHeightObAndroidVie)
                        viewModelStatusBarHeightObSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusBarHeightObAndroidVie);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.zg.common.binding.CommonBindingUtils.onDoubleClickListener(this.ivCustomerService, viewModelContactCustomerServiceAndroidViewViewOnClickListener);
            com.zg.common.binding.CommonBindingUtils.onDoubleClickListener(this.ivToProfile, viewModelGo2ProfileAndroidViewViewOnClickListener);
        }
        // These four callbacks don't depend on the model, because they read mViewModel only when
        // clicked. They are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            com.zg.common.binding.CommonBindingUtils.onDoubleClickListener(this.ivDataSort, mCallback2);
            com.zg.common.binding.CommonBindingUtils.onDoubleClickListener(this.rlMyLine, mCallback5);
            com.zg.common.binding.CommonBindingUtils.onDoubleClickListener(this.tvEnd, mCallback4);
            com.zg.common.binding.CommonBindingUtils.onDoubleClickListener(this.tvStart, mCallback3);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The title's top padding follows the status bar height held in the model.
            ViewBindingAdapter.setPaddingTop(this.layoutTitle, viewModelStatusBarHeightObSafeUnbox);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // goodsIndex 2 shows tvGrabType alone. Any other value shows tvGoodsType and tvUpTime
            // instead.
            com.zg.common.binding.CommonBindingUtils.setVisible(this.tvGoodsType, viewModelGoodsIndexInt23, (java.lang.Boolean)null);
            com.zg.common.binding.CommonBindingUtils.setVisible(this.tvGrabType, viewModelGoodsIndexInt2, (java.lang.Boolean)null);
            com.zg.common.binding.CommonBindingUtils.setVisible(this.tvUpTime, viewModelGoodsIndexInt23, (java.lang.Boolean)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids map to views as follows: 1 is ivDataSort, 2 is tvStart, 3 is tvEnd and 4
        // is rlMyLine. A click while no model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.rallezo.home.HomeIndexViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.dataSort();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.rallezo.home.HomeIndexViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.startPoint();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.rallezo.home.HomeIndexViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.endPoint();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.rallezo.home.HomeIndexViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.myLine();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rallezo.home.HomeIndexViewModel value;
        /**
         * Returns itself only when a model is given, so executeBindings binds null when there is
         * none.
         */
        public OnClickListenerImpl1 setValue(com.rallezo.home.HomeIndexViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            // The enter and exit instrumentation calls wrap the model call, so the exit call is
            // skipped if the call throws.
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            VdsAgent.onClick(this, arg0);
            // Calls a static method with the clicked view. The stored value is not passed along.
            com.rallezo.home.HomeIndexViewModel.go2Profile(arg0)            ;
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.rallezo.home.HomeIndexViewModel value;
        public OnClickListenerImpl setValue(com.rallezo.home.HomeIndexViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            NBSActionInstrumentation.onClickEventEnter(arg0, this);
            VdsAgent.onClick(this, arg0);
            // Relies on setValue having stored a non-null model, since executeBindings only
            // installs this listener when setValue returned it.
            this.value.contactCustomerService(arg0)            ;
            NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.goodsIndex
        flag 1 (0x2L): viewModel.statusBarHeightOb
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
