/*
 * Binds the message center layout to a MessageViewModel and keeps its views in step with two
 * LiveData fields and three click handlers. Setting the view model or a change in either LiveData
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and refreshes only the views whose inputs those bits cover. LiveData slot 0
 * tracks isNotificationEnable and slot 1 tracks statusBarHeightOb. Clicks on mark-all-read and
 * go-to-setting go through the shared OnClickListener callback into _internalCallbackOnClick,
 * while the profile icon uses a reusable OnClickListenerImpl bound to the current view model.
 */
package com.elririx.pangpanggou.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elririx.pangpanggou.R;

public class FragmentMessageCenterBindingImpl extends FragmentMessageCenterBinding implements com.elririx.pangpanggou.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Looks up the refresh layout, its header, the list and its footer by id, placing them in
        // slots 6 to 9 of the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.refresh_layout_header, 7);
        sViewsWithIds.put(R.id.rv_message, 8);
        sViewsWithIds.put(R.id.refresh_layout_footer, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout titleLayout;
    @NonNull
    private final android.widget.TextView tvTagAllRead;
    @NonNull
    private final android.widget.LinearLayout layoutTip;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvGo2Setting;
    // variables
    @Nullable
    private final android.view.View.OnClickListener tagAllReadListener;
    @Nullable
    private final android.view.View.OnClickListener go2SettingListener;
    // listeners
    private OnClickListenerImpl mGo2ProfileListener;

    public FragmentMessageCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9, which the private constructor casts out one by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMessageCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots, which matches the two cases in
        // onFieldChange and the two updateLiveDataRegistration indices.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.zg.basebiz.view.refresh.ZgLoadingFooter) bindings[9]
            , (com.zg.basebiz.view.refresh.ZgLoadingHeader) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Clears the tag that mapBindings read to locate each bound view.
        this.ivToProfile.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (android.widget.RelativeLayout) bindings[1];
        this.titleLayout.setTag(null);
        this.tvTagAllRead = (android.widget.TextView) bindings[3];
        this.tvTagAllRead.setTag(null);
        this.layoutTip = (android.widget.LinearLayout) bindings[4];
        this.layoutTip.setTag(null);
        this.tvGo2Setting = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvGo2Setting.setTag(null);
        // Ties this binding to the root view so that a later bind on that root finds it.
        setRootTag(root);
        // listeners
        tagAllReadListener = new com.elririx.pangpanggou.generated.callback.OnClickListener(this, 1);
        go2SettingListener = new com.elririx.pangpanggou.generated.callback.OnClickListener(this, 2);
        // Sets the initial flags so that the first executeBindings applies every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing into them. 0x8 alone matches every mask in
                // executeBindings, because 0xf, 0xd, 0xc, 0xe and 0x8 all include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; the bits are cleared only
            // there.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id this binding maps to the view model. Any other id returns false, so
        // the caller knows this layout does not handle that variable.
        if (1 == variableId) {
            setViewModel((com.elririx.pangpanggou.module.main.message.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elririx.pangpanggou.module.main.message.MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the model itself as changed. It falls inside 0xd, 0xc and 0xe, so every
            // view that depends on the model refreshes, but the static listeners under 0x8 are not
            // reset.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of property 1 before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot passed to updateLiveDataRegistration. A true return tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNotificationEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelStatusBarHeightOb((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNotificationEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNotificationEnable, int fieldId) {
        // Only a field id of 0 marks the value as changed; any other id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusBarHeightOb(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatusBarHeightOb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change that arrives while
            // bindings run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNotificationEnable = null;
        java.lang.Integer viewModelStatusBarHeightObGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStatusBarHeightOb = 0;
        com.elririx.pangpanggou.module.main.message.MessageViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelStatusBarHeightOb = null;
        java.lang.Boolean viewModelIsNotificationEnableGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNotificationEnableOb = false;
        boolean viewModelIsNotificationEnabl = false;
        OnClickListenerImpl viewModelGo2ProfileAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd covers a full invalidation, a new view model, or a new isNotificationEnable
                // value.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isNotificationEnable
                            viewModelIsNotificationEnable = viewModel.isNotificationEnable;
                        }
                        // Registers slot 0 again on every such pass. With a null model this passes
                        // null, which stops observing any earlier LiveData.
                        updateLiveDataRegistration(0, viewModelIsNotificationEnable);


                        // A null LiveData or a null value unboxes to false. The negated flag
                        // passed for layoutTip is therefore true unless the value is explicitly
                        // true.
                        if (viewModelIsNotificationEnable != null) {
                            // read viewModel.isNotificationEnable.getValue()
                            viewModelIsNotificationEnableGetValue = viewModelIsNotificationEnable.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNotificationEnable.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsNotificationEnableOb = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNotificationEnableGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNotificationEnable.getValue())
                    viewModelIsNotificationEnabl = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsNotificationEnableOb;
                }
                // 0xc covers only a full invalidation or a new view model, because the profile
                // listener depends on nothing else.
                if ((dirtyFlags & 0xcL) != 0) {



                        // Reuses one OnClickListenerImpl and rebinds it to the current model. With
                        // a null model the local stays null, and the icon receives a null
                        // listener.
                        if (viewModel != null) {
                            // read viewModel::go2Profile
                            viewModelGo2ProfileAndroidViewViewOnClickListener = (((mGo2ProfileListener == null) ? (mGo2ProfileListener = new OnClickListenerImpl()) : mGo2ProfileListener).setValue(viewModel));
                        }
                }
                // 0xe covers a full invalidation, a new view model, or a new status bar height.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.statusBarHeightOb
                            viewModelStatusBarHeightOb = viewModel.statusBarHeightOb;
                        }
                        // Slot 1 follows the same registration rule as slot 0. A null height
                        // unboxes to 0, which gives a top padding of 0.
                        updateLiveDataRegistration(1, viewModelStatusBarHeightOb);


                        if (viewModelStatusBarHeightOb != null) {
                            // read viewModel.statusBarHeightOb.getValue()
                            viewModelStatusBarHeightObGetValue = viewModelStatusBarHeightOb.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.statusBarHeightOb.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelStatusBarHeightOb = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusBarHeightObGetValue);
                }
        }

        // Uses the same 0xc condition under which the listener was computed, so the value applied
        // here was always computed in this pass.
        if ((dirtyFlags & 0xcL) != 0) {

            com.zg.common.binding.CommonBindingUtils.onDoubleClickListener(this.ivToProfile, (android.view.View.OnClickListener) viewModelGo2ProfileAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: a height of 48 sets the top padding of titleLayout to 48. A change of only
            // 0x2 reaches this line without touching the tip or the listeners, because 0x2 lies
            // outside both 0xd and 0xc.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.titleLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelStatusBarHeightOb);
        }
        // Both listeners are final and created once in the constructor, so they are applied only
        // on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            com.zg.common.binding.CommonBindingUtils.onDoubleClickListener(this.tvTagAllRead, (android.view.View.OnClickListener) tagAllReadListener);
            this.tvGo2Setting.setOnClickListener(go2SettingListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.zg.common.binding.CommonBindingUtils.setVisible(this.layoutTip, viewModelIsNotificationEnabl, (java.lang.Boolean) null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source 2 goes to the setting handler and source 1 marks all messages read; any other id
        // is ignored.
        if (sourceId == 2) {
            onGo2SettingClick(callbackArg_0);
            return;
        }
        if (sourceId != 1) {
            return;
        }
        // localize variables for thread safety
        // viewModel
        com.elririx.pangpanggou.module.main.message.MessageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads mViewModel once into a local, so the null check and the call use the same
        // reference. With no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.tagAllMsgRead();
        }
    }
    private void onGo2SettingClick(android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.elririx.pangpanggou.module.main.message.MessageViewModel viewModel = mViewModel;



        // Applies the same single read and null check as the mark-all-read path before it calls
        // go2NotificationSetting.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.go2NotificationSetting();
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on each pass that covers 0xc.
         */
        private com.elririx.pangpanggou.module.main.message.MessageViewModel value;
        public OnClickListenerImpl setValue(com.elririx.pangpanggou.module.main.message.MessageViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller passes no listener instead of one whose
            // onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
          // The NBSActionInstrumentation enter and exit calls wrap the VdsAgent notification and
          // the forwarded go2Profile call.
          NBSActionInstrumentation.onClickEventEnter(arg0, this);
          VdsAgent.onClick(this, arg0);
          value.go2Profile(arg0);
          NBSActionInstrumentation.onClickEventExit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
