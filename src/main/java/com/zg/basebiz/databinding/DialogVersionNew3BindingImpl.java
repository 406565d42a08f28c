/*
 * Pushes UpdateViewModel state into the version dialog's views and routes the two button clicks
 * back to the model. Changes are tracked as bits in mDirtyFlags: 0x1 to 0x10 mark the five
 * observed LiveData fields, 0x20 the model reference itself and 0x40 a full invalidation.
 * setViewModel, LiveData changes and invalidateAll set bits and request a rebind. executeBindings
 * then takes and clears the flags, re-registers observers for each affected field, reads the
 * current values and updates only the views whose bits are set. Clicks come back through
 * _internalCallbackOnClick, with source id 1 for the update button and 2 for the ignore button.
 */
package com.zg.basebiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zg.basebiz.BR;
import com.zg.basebiz.R;

public class DialogVersionNew3BindingImpl extends DialogVersionNew3Binding implements com.zg.basebiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Places views found by id into slots 7 to 11 of the bindings array; e.g.
        // R.id.update_progressBar at 10 becomes updateProgressBar. Slots 0 to 6 are the views
        // whose tags the constructor clears, and every number here must match the index the
        // constructor reads.
        sViewsWithIds.put(R.id.iv_top_logo, 7);
        sViewsWithIds.put(R.id.layout_content, 8);
        sViewsWithIds.put(R.id.dialog_version_title, 9);
        sViewsWithIds.put(R.id.update_progressBar, 10);
        sViewsWithIds.put(R.id.text_down_progress, 11);
    }
    /**
     * Any nonzero value means a rebind is pending; the constructor's invalidateAll replaces this
     * starting value with 0x40.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Created once in the constructor with source id 1 and attached to btnUpdate; mCallback2
     * carries id 2 and is attached to btnIgnore.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogVersionNew3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot for each view handed to the parent
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogVersionNew3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 equals the number of observed LiveData fields, whose
        // registration ids 0 to 4 in executeBindings match the cases of onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[10]
            );
        this.bg.setTag(null);
        this.btnIgnore.setTag(null);
        this.btnUpdate.setTag(null);
        this.dialogVersionContent.setTag(null);
        this.textDownAlready.setTag(null);
        this.textNetworkSpeed.setTag(null);
        this.updateLlProgress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.zg.basebiz.generated.callback.OnClickListener(this, 2);
        // Both listeners exist before invalidateAll; the first executeBindings pass, run with bit
        // 0x40 set, attaches them.
        mCallback1 = new com.zg.basebiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the only bit that attaches the click listeners, and every mask tested in
                // executeBindings includes 0x40, so one full pass refreshes every bound view.
                mDirtyFlags = 0x40L;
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
        // Any other variable id leaves the binding unchanged and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.zg.basebiz.view.upgrade.UpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zg.basebiz.view.upgrade.UpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every field mask in executeBindings includes 0x20, so a new model causes all five
            // LiveData fields and the description to be re-read and re-registered against it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 updateTextOb, 1
        // downloadStatus, 2 networkSpeed, 3 hideIgnoreBtn, 4 downloadProgress. Returning true
        // means the change set a dirty bit and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpdateTextOb((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDownloadStatus((androidx.lifecycle.MutableLiveData<com.zg.common.PageStatus>) object, fieldId);
            case 2 :
                return onChangeViewModelNetworkSpeed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHideIgnoreBtn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDownloadProgress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUpdateTextOb(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUpdateTextOb, int fieldId) {
        // LiveData changes arrive with fieldId BR._all, and only that value sets bit 0x1. The four
        // methods below do the same with 0x2, 0x4, 0x8 and 0x10 respectively.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadStatus(androidx.lifecycle.MutableLiveData<com.zg.common.PageStatus> ViewModelDownloadStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkSpeed(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNetworkSpeed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideIgnoreBtn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHideIgnoreBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadProgress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDownloadProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets bits for a later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUpdateTextObGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUpdateTextOb = null;
        java.lang.String viewModelNetworkSpeedGetValue = null;
        boolean viewModelDownloadStatusGetValueLOADING = false;
        boolean viewModelHideIgnoreBtnGetValueBoolean = false;
        com.zg.common.PageStatus viewModelDownloadStatusGetValue = null;
        java.lang.String downloadedText = null;
        java.lang.String viewModelDownloadProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNetworkSpeed = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDownloadProgress = null;
        java.lang.Boolean viewModelHideIgnoreBtnGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHideIgnoreBtn = null;
        androidx.lifecycle.MutableLiveData<com.zg.common.PageStatus> viewModelDownloadStatus = null;
        boolean viewModelHideIgnoreBtnGetValue1 = false;
        boolean viewModelDownloadStatusGetValueLOADING1 = false;
        com.zg.basebiz.view.upgrade.UpdateViewModel viewModel = mViewModel;
        java.lang.String viewModelDescription = null;

        // 0x7f covers all seven bits, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is one field bit plus 0x60, so a field is re-read when it changed, when
            // the model was replaced or on full invalidation; e.g. 0x61 is 0x1 for updateTextOb
            // plus 0x20 and 0x40.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        viewModelUpdateTextOb = viewModel.updateTextOb;
                    }
                    // Registers the current LiveData under id 0, replacing the earlier
                    // registration, so later changes to it reach onFieldChange case 0 and set bit
                    // 0x1.
                    updateLiveDataRegistration(0, viewModelUpdateTextOb);

                    if (viewModelUpdateTextOb != null) {
                        viewModelUpdateTextObGetValue = viewModelUpdateTextOb.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        viewModelDownloadStatus = viewModel.downloadStatus;
                    }
                    updateLiveDataRegistration(1, viewModelDownloadStatus);

                    if (viewModelDownloadStatus != null) {
                        viewModelDownloadStatusGetValue = viewModelDownloadStatus.getValue();
                    }
                    // A null model or null status counts as not loading, which shows the content
                    // text and hides the progress row.
                    viewModelDownloadStatusGetValueLOADING = (viewModelDownloadStatusGetValue) == (com.zg.common.PageStatus.LOADING);
                    viewModelDownloadStatusGetValueLOADING1 = (viewModelDownloadStatusGetValue) != (com.zg.common.PageStatus.LOADING);
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        viewModelNetworkSpeed = viewModel.networkSpeed;
                    }
                    updateLiveDataRegistration(2, viewModelNetworkSpeed);


                    if (viewModelNetworkSpeed != null) {
                        viewModelNetworkSpeedGetValue = viewModelNetworkSpeed.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        viewModelDownloadProgress = viewModel.downloadProgress;
                    }
                    updateLiveDataRegistration(4, viewModelDownloadProgress);


                    if (viewModelDownloadProgress != null) {
                        viewModelDownloadProgressGetValue = viewModelDownloadProgress.getValue();
                    }

                // String concatenation puts the progress value after the fixed prefix, and a null
                // value becomes the four letters null.
                downloadedText = ("已下载") + (viewModelDownloadProgressGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        viewModelHideIgnoreBtn = viewModel.hideIgnoreBtn;
                    }
                    updateLiveDataRegistration(3, viewModelHideIgnoreBtn);


                    if (viewModelHideIgnoreBtn != null) {
                        viewModelHideIgnoreBtnGetValue = viewModelHideIgnoreBtn.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so after the negation below the
                    // ignore button stays visible unless hideIgnoreBtn holds true.
                    viewModelHideIgnoreBtnGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHideIgnoreBtnGetValue);


                    viewModelHideIgnoreBtnGetValue1 = !(viewModelHideIgnoreBtnGetValueBoolean);


            }
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // The description is read through a getter, not observed, so it refreshes
                        // only when bit 0x20 or 0x40 is set, not when it changes inside the model.
                        viewModelDescription = viewModel.getDescription();
                    }
            }
        }
        // The listeners are attached only on full invalidation; replacing the model needs no
        // re-attach because the callback reads mViewModel at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnIgnore.setOnClickListener(mCallback2);
            // btnUpdate gets its listener through CommonBindingUtils.onDoubleClickListener instead
            // of setOnClickListener, so its click handling is decided in that helper.
            com.zg.common.binding.CommonBindingUtils.onDoubleClickListener(this.btnUpdate, mCallback1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.zg.common.binding.CommonBindingUtils.setVisible(this.btnIgnore, viewModelHideIgnoreBtnGetValue1, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnUpdate, viewModelUpdateTextObGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogVersionContent, viewModelDescription);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The two flags are opposites: while downloadStatus is LOADING the progress row shows
            // and the content text hides, otherwise the reverse.
            com.zg.common.binding.CommonBindingUtils.setVisible(this.dialogVersionContent, viewModelDownloadStatusGetValueLOADING1, null);
            com.zg.common.binding.CommonBindingUtils.setVisible(this.updateLlProgress, viewModelDownloadStatusGetValueLOADING, null);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDownAlready, downloadedText);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNetworkSpeed, viewModelNetworkSpeedGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zg.basebiz.view.upgrade.UpdateViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // Source ids match those given to the listeners in the constructor: 2 (btnIgnore) calls
        // dismiss and 1 (btnUpdate) calls doDownload. A click with no model set does nothing, and
        // any other id falls through.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dismiss();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.doDownload();
                }
                break;
            }
        }
    }
}
