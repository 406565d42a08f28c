/*
 * Keeps the activity_main views in step with a MainViewModel: the tabs' selected state follows
 * mainTabIndexLd and the unread badge follows unReadMsgCount. setViewModel and the two observed
 * LiveData slots each set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose inputs changed. The four tab containers
 * share one click path, in which a source id from 1 to 4 becomes viewModel.selectedTab with tab 0
 * to 3.
 */
package com.elririx.pangpanggou.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elririx.pangpanggou.R;

public class ActivityMainBindingImpl extends ActivityMainBinding implements com.elririx.pangpanggou.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so the included-layout table stays null.
        sIncludes = null;
        // Maps view IDs to slots 6 to 14 of the 15-entry bindings array. Slots 0 to 5 (the root,
        // the four tab containers and the badge) are not listed here, and they are the views whose
        // tags the constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_viewPage, 6);
        sViewsWithIds.put(R.id.iv_grab, 7);
        sViewsWithIds.put(R.id.radio_grab, 8);
        sViewsWithIds.put(R.id.iv_order, 9);
        sViewsWithIds.put(R.id.radio_order, 10);
        sViewsWithIds.put(R.id.iv_information, 11);
        sViewsWithIds.put(R.id.radio_information, 12);
        sViewsWithIds.put(R.id.iv_my, 13);
        sViewsWithIds.put(R.id.radio_my, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots: 0 for mainTabIndexLd and 1 for
        // unReadMsgCount, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.llHome.setTag(null);
        this.llInformation.setTag(null);
        this.llMy.setTag(null);
        this.llOrder.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUnreadCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.elririx.pangpanggou.generated.callback.OnClickListener(this, 4);
        // The second argument is the source id passed back on click. Per executeBindings, id 1
        // (mCallback3) goes to llHome, 2 (mCallback4) to llOrder, 3 (mCallback5) to llInformation
        // and 4 (mCallback6) to llMy.
        mCallback4 = new com.elririx.pangpanggou.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.elririx.pangpanggou.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.elririx.pangpanggou.generated.callback.OnClickListener(this, 1);
        // Runs last, so the first pass sees every view and listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits mean: 0x1 tab index changed, 0x2 unread count changed, 0x4 view model
                // replaced, 0x8 everything. 0x8 alone forces a full pass because both masks 0xd
                // and 0xe include it, and it is the only bit that installs the click listeners.
                mDirtyFlags = 0x8L;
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
        // Variable id 1 is the view model, the same id that setViewModel announces. Any other id
        // returns false, telling the caller this binding does not hold it.
        if (1 == variableId) {
            setViewModel((com.elririx.pangpanggou.module.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elririx.pangpanggou.module.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model refreshes the tabs and the badge and
            // moves the LiveData observers to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true asks the
        // base class to schedule a rebind for the bit just set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMainTabIndexLd((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelUnReadMsgCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMainTabIndexLd(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMainTabIndexLd, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUnReadMsgCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUnReadMsgCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that lands during this pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMainTabIndexLd = null;
        boolean viewModelMainTabIndexLdGet3 = false;
        int viewModelMainTabIndexLdGet = 0;
        int viewModelUnReadMsgCountGet = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelUnReadMsgCount = null;
        boolean viewModelMainTabIndexLdGet2 = false;
        java.lang.String tvUnreadCountAndroidStringMath = null;
        boolean viewModelMainTabIndexLdGet0 = false;
        boolean viewModelMainTabIndexLdGet1 = false;
        com.elririx.pangpanggou.module.main.MainViewModel viewModel = mViewModel;
        java.lang.Integer viewModelUnReadMsgCountGetValue = null;
        boolean viewModelUnReadMsgCountLessThan100 = false;
        boolean viewModelUnReadMsgCountGreaterThan0 = false;
        java.lang.String viewModelUnReadMsgCountLessThan1000TvUnreadCountAndro = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1, 0x4 and 0x8, the inputs of the tab state.
                if((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mainTabIndexLd
                            viewModelMainTabIndexLd = viewModel.mainTabIndexLd;
                        }
                    // Observes the current LiveData in slot 0, or drops the observer when the view
                    // model or its field is null.
                    updateLiveDataRegistration(0, viewModelMainTabIndexLd);

                        // safeUnbox turns a missing value into 0. The comparisons pick 0 llHome, 1
                        // llOrder, 2 llInformation, 3 llMy, so a null view model selects llHome
                        // and a value of 5 selects none.
                        if (viewModelMainTabIndexLd != null) {
                            // read viewModel.mainTabIndexLd.getValue()
                            viewModelMainTabIndexLdGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMainTabIndexLd.getValue());
                        }


                    // read (viewModel.mainTabIndexLd.getValue()) == (2)
                    viewModelMainTabIndexLdGet3 = viewModelMainTabIndexLdGet == (2);
                    // read (viewModel.mainTabIndexLd.getValue()) == (0)
                    viewModelMainTabIndexLdGet0 = viewModelMainTabIndexLdGet == (0);
                    // read (viewModel.mainTabIndexLd.getValue()) == (1)
                    viewModelMainTabIndexLdGet2 = viewModelMainTabIndexLdGet == (1);
                    // read (viewModel.mainTabIndexLd.getValue()) == (3)
                    viewModelMainTabIndexLdGet1 = viewModelMainTabIndexLdGet == (3);
                }
            if((dirtyFlags & 0xeL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.unReadMsgCount
                            viewModelUnReadMsgCount = viewModel.unReadMsgCount;
                        }
                    updateLiveDataRegistration(1, viewModelUnReadMsgCount);


                        if (viewModelUnReadMsgCount != null) {
                            // read viewModel.unReadMsgCount.getValue()
                            viewModelUnReadMsgCountGetValue = viewModelUnReadMsgCount.getValue();
                        }
                    // A null count unboxes to 0, which is under 100 but not above 0, so the badge
                    // is hidden.
                    viewModelUnReadMsgCountGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnReadMsgCountGetValue);


                    // read (viewModel.unReadMsgCount.getValue()) < (100)
                    viewModelUnReadMsgCountLessThan100 = viewModelUnReadMsgCountGet < (100);
                    // read (viewModel.unReadMsgCount.getValue()) > (0)
                    viewModelUnReadMsgCountGreaterThan0 = viewModelUnReadMsgCountGet > (0);
                if((dirtyFlags & 0xeL) != 0) {
                    // Local bit 0x20 marks a count under 100, the only case where the count itself
                    // is made into text; 0x10 marks the other case.
                    if(viewModelUnReadMsgCountLessThan100) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            tvUnreadCountAndroidStringMath = ((""+viewModelUnReadMsgCountGetValue));
        }
        // For example, 7 shows "7", 99 shows "99", and 100 or more shows "99+".
        if ((dirtyFlags & 0xeL) != 0) {

            // read viewModel.unReadMsgCount.getValue() < 100 ? viewModel.unReadMsgCount.getValue() : "99+"
            viewModelUnReadMsgCountLessThan1000TvUnreadCountAndro = viewModelUnReadMsgCountLessThan100 ? tvUnreadCountAndroidStringMath : "99+";
        }
        // Listeners are installed only on a full invalidation, that is once on the first pass, not
        // on each data change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.zg.common.binding.CommonBindingUtils.onDoubleClickListener(this.llHome, mCallback3);
            com.zg.common.binding.CommonBindingUtils.onDoubleClickListener(this.llInformation, mCallback5);
            com.zg.common.binding.CommonBindingUtils.onDoubleClickListener(this.llMy, mCallback6);
            com.zg.common.binding.CommonBindingUtils.onDoubleClickListener(this.llOrder, mCallback4);
        }
        // The comparisons are distinct, so for indices 0 to 3 exactly one container is selected.
        if ((dirtyFlags & 0xdL) != 0) {

            this.llHome.setSelected(viewModelMainTabIndexLdGet0);
            this.llInformation.setSelected(viewModelMainTabIndexLdGet3);
            this.llMy.setSelected(viewModelMainTabIndexLdGet1);
            this.llOrder.setSelected(viewModelMainTabIndexLdGet2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Visibility depends only on the count being above 0, so a count of 0 or less hides
            // the badge whatever its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnreadCount, viewModelUnReadMsgCountLessThan1000TvUnreadCountAndro);
            com.zg.common.binding.CommonBindingUtils.setVisible(this.tvUnreadCount, viewModelUnReadMsgCountGreaterThan0, (java.lang.Boolean) null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.elririx.pangpanggou.module.main.MainViewModel viewModel = mViewModel;

        //   viewModel.selectedTab(view, 0)
        boolean viewModelNotNull = false;
        // viewModel != null
        viewModelNotNull = (viewModel) != (null);
        //   viewModel.selectedTab(view, 2)
        boolean viewModelNotNull1 = false;
        // viewModel != null
        viewModelNotNull1 = (viewModel) != (null);
        //   viewModel.selectedTab(view, 1)
        boolean viewModelNotNull2_1 = false;
        // viewModel != null
        viewModelNotNull2_1 = (viewModel) != (null);
        //   viewModel.selectedTab(view, 3)
        boolean viewModelNotNull3_1 = false;
        // viewModel != null
        viewModelNotNull3_1 = (viewModel) != (null);


        // Unknown ids do nothing, and with no view model set the tap is ignored.
        switch(sourceId) {
            case 1: {
                if(viewModelNotNull) {
                    // viewModel.selectedTab(view, 0)
                    viewModel.selectedTab(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                if(viewModelNotNull1) {
                    // viewModel.selectedTab(view, 1)
                    viewModel.selectedTab(callbackArg_0, 1);
                }
                break;
            }
            case 3: {
                if(viewModelNotNull2_1) {
                    // viewModel.selectedTab(view, 2)
                    viewModel.selectedTab(callbackArg_0, 2);
                }
                break;
            }
            case 4: {
                if(viewModelNotNull3_1) {
                    // viewModel.selectedTab(view, 3)
                    viewModel.selectedTab(callbackArg_0, 3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
