/*
 * Binds the order tab screen's views to its view model: it maps the inflated view tree into
 * fields, watches three LiveData values and an included side-filter layout, and pushes their
 * values into the views. Changes are recorded as bits in mDirtyFlags, using the flag mapping at
 * the end of the class. executeBindings takes and clears that mask under the lock, then reruns
 * only the blocks whose bits are set. setViewModel, the LiveData observers registered through
 * updateLiveDataRegistration and invalidateAll all feed the same mask, and each is followed by a
 * rebind request. Taps on the start, end, profile and search views reach the view model through
 * cached listener stubs, while the today and yesterday tabs use two numbered callbacks that end in
 * _internalCallbackOnClick.
 */
package business.com.orderbusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import business.com.orderbusiness.BR;
import business.com.orderbusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class FragmentMainTabOrderBindingImpl extends FragmentMainTabOrderBinding implements business.com.orderbusiness.generated.callback.OnClickListener.Listener {

    /**
     * Declares that the bound view in slot 4 contains one included dialog_side_filter layout,
     * whose binding is placed in slot 9 of the 17-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(4, 
            new String[] {"dialog_side_filter"},
            new int[] {9},
            new int[] {business.com.orderbusiness.R.layout.dialog_side_filter});
        // Maps plain view ids to array slots 10 to 16; these views have no binding expressions, so
        // they are only exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(business.com.orderbusiness.R.id.layout_content, 10);
        sViewsWithIds.put(business.com.orderbusiness.R.id.ll_tab, 11);
        sViewsWithIds.put(business.com.orderbusiness.R.id.tabLayout, 12);
        sViewsWithIds.put(business.com.orderbusiness.R.id.ll_filter, 13);
        sViewsWithIds.put(business.com.orderbusiness.R.id.rl_tab_child, 14);
        sViewsWithIds.put(business.com.orderbusiness.R.id.viewPager, 15);
        sViewsWithIds.put(business.com.orderbusiness.R.id.error_layout, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewModelStartPointAndroidViewViewOnClickListener;
    /**
     * These stubs, and the start-point one above, are each created once in executeBindings and
     * then refilled with the current view model on every rebind, so a rebind does not allocate new
     * listeners.
     */
    private OnClickListenerImpl1 mViewModelEndPointAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelGo2ProfileAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOrderSearchAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root into a 17-slot array using sIncludes and sViewsWithIds, and the
     * private constructor unpacks that array into the parent's fields.
     */
    public FragmentMainTabOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMainTabOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed slots, 0 to 3, that onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[4]
            , (com.zg.common.view.EmptyLayout) bindings[16]
            , (business.com.orderbusiness.databinding.DialogSideFilterBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            );
        // Views with expressions were found through their binding tags; clearing the tags here
        // leaves them free for other use.
        this.drawerLayout.setTag(null);
        this.ivOrderSearch.setTag(null);
        this.ivToProfile.setTag(null);
        this.layoutTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEnd.setTag(null);
        this.tvStart.setTag(null);
        this.tvToday.setTag(null);
        this.tvYesterday.setTag(null);
        // Links this binding to the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new business.com.orderbusiness.generated.callback.OnClickListener(this, 2);
        // Ids 1 and 2 are the sourceId values _internalCallbackOnClick switches on;
        // executeBindings attaches 1 to tvToday and 2 to tvYesterday.
        mCallback1 = new business.com.orderbusiness.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings binds all views and registers all
        // three observers.
        invalidateAll();
    }

    /**
     * Sets only bit 0x20, which every mask in executeBindings includes, so the next pass
     * recomputes everything; the included side-filter binding keeps its own flags and is
     * invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        idIncludeMenu.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists when either this binding or the included layout has dirty flags; the
     * mask is read under the same lock executeBindings uses to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idIncludeMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the viewModel id; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.privelio.order.TabOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 is part of the 0x30, 0x32, 0x34 and 0x38 masks, so listeners, date tabs, action
     * icons and title padding are all recomputed; the today and yesterday callbacks, bound under
     * 0x20 alone, are left as they are.
     */
    @Override
    public void setViewModel(@Nullable com.privelio.order.TabOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The owner is forwarded to the included layout so its LiveData is observed under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idIncludeMenu.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from slot localFieldId to the handler that sets its dirty bit; slots 1 to 3
     * are the ids given to updateLiveDataRegistration and slot 0 is the include. A true result
     * requests a rebind, while unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdIncludeMenu((business.com.orderbusiness.databinding.DialogSideFilterBinding) object, fieldId);
            case 1 :
                return onChangeViewModelDateTypeLd((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelHideActionOb((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusBarHeightOb((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId BR._all, the whole-object change, and sets its own bit,
     * 0x1 here; any other fieldId returns false and leaves the flags untouched.
     */
    private boolean onChangeIdIncludeMenu(business.com.orderbusiness.databinding.DialogSideFilterBinding IdIncludeMenu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the 0x3e and 0x32 blocks, which set the two tab backgrounds and text
     * colors.
     */
    private boolean onChangeViewModelDateTypeLd(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDateTypeLd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the 0x34 blocks that show or hide the search and profile icons.
     */
    private boolean onChangeViewModelHideActionOb(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHideActionOb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the 0x38 blocks that pad the title bar.
     */
    private boolean onChangeViewModelStatusBarHeightOb(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatusBarHeightOb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock, so changes arriving during the pass set fresh
     * bits for the next pass. Values are read into locals first, then applied to views. Example:
     * after setViewModel alone the mask is 0x10; 0x10 & 0x3e is nonzero, so the read phase runs,
     * the 0x30, 0x32, 0x34 and 0x38 apply blocks run, and the 0x20 block is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHideActionOb = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDateTypeLd = null;
        com.privelio.order.TabOrderViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelStatusBarHeightOb = null;
        int viewModelSafeUnboxViewModelStatusBarHeightObGetValue = 0;
        int viewModelSafeUnboxViewModelDateTypeLdGetValue = 0;
        boolean viewModelHideActionObGetValueInverse = false;
        boolean viewModelDateTypeLdGetValue11Integer = false;
        boolean viewModelDateTypeLdGetValue10Integer = false;
        OnClickListenerImpl viewModelStartPointListener = null;
        OnClickListenerImpl1 viewModelEndPointListener = null;
        OnClickListenerImpl2 viewModelGo2ProfileListener = null;
        OnClickListenerImpl3 viewModelOrderSearchListener = null;
        android.graphics.drawable.Drawable tvYesterdayAndroidDrawableCarTabDefaultTvYesterdayAndroidDrawableCarTabActivity = null;
        int tvYesterdayAndroidColorTc6TvYesterdayAndroidColorWhite = 0;
        android.graphics.drawable.Drawable tvTodayAndroidDrawableCarTabDefaultTvTodayAndroidDrawableCarTabActivity1 = null;
        int tvTodayAndroidColorTc6TvTodayAndroidColorWhite = 0;

        // 0x3e covers bits 1 to 5, everything read from the view model; a change in the include
        // alone (0x1) skips this phase.
        if ((dirtyFlags & 0x3eL) != 0) {


            // Listeners depend only on the model reference (0x10) or a full invalidate (0x20);
            // with a null model these locals stay null and the views get null listeners below.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // reuse the cached listener stubs, creating them on first use
                    if (mViewModelStartPointAndroidViewViewOnClickListener == null) {
                        mViewModelStartPointAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelStartPointListener = mViewModelStartPointAndroidViewViewOnClickListener.setValue(viewModel);
                    if (mViewModelEndPointAndroidViewViewOnClickListener == null) {
                        mViewModelEndPointAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelEndPointListener = mViewModelEndPointAndroidViewViewOnClickListener.setValue(viewModel);
                    if (mViewModelGo2ProfileAndroidViewViewOnClickListener == null) {
                        mViewModelGo2ProfileAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewModelGo2ProfileListener = mViewModelGo2ProfileAndroidViewViewOnClickListener.setValue(viewModel);
                    if (mViewModelOrderSearchAndroidViewViewOnClickListener == null) {
                        mViewModelOrderSearchAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    viewModelOrderSearchListener = mViewModelOrderSearchAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel::dateTypeLd
                    viewModelDateTypeLd = viewModel.dateTypeLd;
                }
                // Registers dateTypeLd in slot 1 so its changes reach onFieldChange; passing null,
                // when the model is null, drops any earlier registration for that slot.
                updateLiveDataRegistration(1, viewModelDateTypeLd);

                // safeUnbox turns a missing value into 0, which matches neither 10 nor 11, so both
                // tabs then show car_tab_default with tc6 text.
                viewModelSafeUnboxViewModelDateTypeLdGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDateTypeLd != null ? viewModelDateTypeLd.getValue() : null);


                // 11 selects "yesterday", 10 selects "today"
                viewModelDateTypeLdGetValue11Integer = viewModelSafeUnboxViewModelDateTypeLdGetValue == 11;
                viewModelDateTypeLdGetValue10Integer = viewModelSafeUnboxViewModelDateTypeLdGetValue == 10;
                if (viewModelDateTypeLdGetValue11Integer) {
                    dirtyFlags |= 0x800L | 0x2000L;
                }
                else {
                    dirtyFlags |= 0x400L | 0x1000L;
                }
                if (viewModelDateTypeLdGetValue10Integer) {
                    dirtyFlags |= 0x80L | 0x200L;
                }
                else {
                    dirtyFlags |= 0x40L | 0x100L;
                }
                // Since 10 and 11 exclude each other, at most one tab is highlighted: with 11,
                // tvYesterday gets car_tab_activity and white text while tvToday gets
                // car_tab_default and tc6.
                tvYesterdayAndroidDrawableCarTabDefaultTvYesterdayAndroidDrawableCarTabActivity = viewModelDateTypeLdGetValue11Integer ? (getDrawableFromResource(tvYesterday, R.drawable.car_tab_activity)) : (getDrawableFromResource(tvYesterday, R.drawable.car_tab_default));
                tvYesterdayAndroidColorTc6TvYesterdayAndroidColorWhite = viewModelDateTypeLdGetValue11Integer ? (getColorFromResource(tvYesterday, R.color.white)) : (getColorFromResource(tvYesterday, R.color.tc6));
                tvTodayAndroidDrawableCarTabDefaultTvTodayAndroidDrawableCarTabActivity1 = viewModelDateTypeLdGetValue10Integer ? (getDrawableFromResource(tvToday, R.drawable.car_tab_activity)) : (getDrawableFromResource(tvToday, R.drawable.car_tab_default));
                tvTodayAndroidColorTc6TvTodayAndroidColorWhite = viewModelDateTypeLdGetValue10Integer ? (getColorFromResource(tvToday, R.color.white)) : (getColorFromResource(tvToday, R.color.tc6));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel::hideActionOb
                    viewModelHideActionOb = viewModel.hideActionOb;
                }
                // A null value unboxes to false, so the inverse is true and the action icons are
                // shown.
                updateLiveDataRegistration(2, viewModelHideActionOb);


                // read !safeUnbox(viewModelHideActionObGetValue)
                viewModelHideActionObGetValueInverse = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelHideActionOb != null ? viewModelHideActionOb.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel::statusBarHeightOb
                    viewModelStatusBarHeightOb = viewModel.statusBarHeightOb;
                }
                // A missing height unboxes to 0, which gives the title no top padding.
                updateLiveDataRegistration(3, viewModelStatusBarHeightOb);

                viewModelSafeUnboxViewModelStatusBarHeightObGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusBarHeightOb != null ? viewModelStatusBarHeightOb.getValue() : null);
            }
        }
        // Each apply block uses the same mask as its read block, so a view is only touched when
        // its inputs changed.
        if ((dirtyFlags & 0x30L) != 0) {
            com.zg.common.binding.CommonBindingUtils.onDoubleClickListener(this.ivOrderSearch, viewModelOrderSearchListener);
            com.zg.common.binding.CommonBindingUtils.onDoubleClickListener(this.ivToProfile, viewModelGo2ProfileListener);
            com.zg.common.binding.CommonBindingUtils.onDoubleClickListener(this.tvEnd, viewModelEndPointListener);
            com.zg.common.binding.CommonBindingUtils.onDoubleClickListener(this.tvStart, viewModelStartPointListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.zg.common.binding.CommonBindingUtils.setVisible(this.ivOrderSearch, viewModelHideActionObGetValueInverse, true);
            com.zg.common.binding.CommonBindingUtils.setVisible(this.ivToProfile, viewModelHideActionObGetValueInverse, true);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.layoutTitle, viewModelSafeUnboxViewModelStatusBarHeightObGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvToday, tvTodayAndroidDrawableCarTabDefaultTvTodayAndroidDrawableCarTabActivity1);
            this.tvToday.setTextColor(tvTodayAndroidColorTc6TvTodayAndroidColorWhite);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvYesterday, tvYesterdayAndroidDrawableCarTabDefaultTvYesterdayAndroidDrawableCarTabActivity);
            this.tvYesterday.setTextColor(tvYesterdayAndroidColorTc6TvYesterdayAndroidColorWhite);
        }
        // The two callbacks read mViewModel at click time, so they are attached only on a full
        // invalidate and stay valid when the view model is replaced.
        if ((dirtyFlags & 0x20L) != 0) {
            com.zg.common.binding.CommonBindingUtils.onDoubleClickListener(this.tvToday, mCallback1);
            com.zg.common.binding.CommonBindingUtils.onDoubleClickListener(this.tvYesterday, mCallback2);
        }
        // Runs the included layout's pending bindings in the same pass, after this layout's own
        // views.
        executeBindingsOn(idIncludeMenu);
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.privelio.order.TabOrderViewModel value;
        /**
         * Returns null for a null model, so the view gets no listener instead of one with no
         * target.
         */
        public OnClickListenerImpl setValue(com.privelio.order.TabOrderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
        // The two instrumentation hooks bracket the view model call: enter before it, exit after
        // it.
        NBSActionInstrumentation.onClickEventEnter(arg0, this);
        VdsAgent.onClick((View.OnClickListener) this, arg0);
            this.value.startPoint(arg0); 
        NBSActionInstrumentation.onClickEventExit();
        }
    }
    @NBSInstrumented
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.privelio.order.TabOrderViewModel value;
        public OnClickListenerImpl1 setValue(com.privelio.order.TabOrderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
        NBSActionInstrumentation.onClickEventEnter(arg0, this);
        VdsAgent.onClick((View.OnClickListener) this, arg0);
            this.value.endPoint(arg0); 
        NBSActionInstrumentation.onClickEventExit();
        }
    }
    @NBSInstrumented
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.privelio.order.TabOrderViewModel value;
        public OnClickListenerImpl2 setValue(com.privelio.order.TabOrderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
        NBSActionInstrumentation.onClickEventEnter(arg0, this);
        VdsAgent.onClick((View.OnClickListener) this, arg0);
            // Calls the static go2Profile, so the stored value is not used for this click.
            com.privelio.order.TabOrderViewModel.go2Profile(arg0); 
        NBSActionInstrumentation.onClickEventExit();
        }
    }
    @NBSInstrumented
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.privelio.order.TabOrderViewModel value;
        public OnClickListenerImpl3 setValue(com.privelio.order.TabOrderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
        NBSActionInstrumentation.onClickEventEnter(arg0, this);
        VdsAgent.onClick((View.OnClickListener) this, arg0);
            this.value.orderSearch(arg0); 
        NBSActionInstrumentation.onClickEventExit();
        }
    }
    // Listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.privelio.order.TabOrderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // Id 1 comes from mCallback1 on tvToday and filters by 10, id 2 from mCallback2 on
        // tvYesterday and filters by 11; any other id, or a null view model, does nothing.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.filterDate(10);
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.filterDate(11);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idIncludeMenu
        flag 1 (0x2L): viewModel.dateTypeLd
        flag 2 (0x4L): viewModel.hideActionOb
        flag 3 (0x8L): viewModel.statusBarHeightOb
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
