/*
 * Binds the grab-detail dialog layout to a GrabDetailModel. The model's MutableLiveData fields
 * supply the start and end address text, the price, the price-type choice, two unit labels and two
 * remark texts. A change from setViewModel, from invalidateAll, or from a LiveData observer
 * arriving through onFieldChange only ORs a bit into the shared mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and touches only the views whose bits are set.
 * In the other direction, four InverseBindingListener fields copy what the user types or checks
 * back into the matching LiveData; they are attached on the full pass that the constructor's
 * invalidateAll requests.
 */
package business.com.rallezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import business.com.rallezo.BR;
import business.com.rallezo.R;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class DialogGradDetailBindingImpl extends DialogGradDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other bound layouts, so no include table is needed.
        sIncludes = null;
        // Views with no binding expression are found by id: each id maps to a fixed slot, 11 to
        // 17, in the bindings array that the private constructor reads. Slots 0 to 10 hold the
        // root and the tagged, bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_delete_grab, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.labels, 13);
        sViewsWithIds.put(R.id.rg_price_type, 14);
        sViewsWithIds.put(R.id.tv_bao_jia_tip, 15);
        sViewsWithIds.put(R.id.tv_remark_tips, 16);
        sViewsWithIds.put(R.id.btn_confirm_price, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Runs when the price field's text changes: reads the current text and stores it in priceOb,
     * doing nothing if no view model or no priceOb is set. Storing it reaches this binding's
     * observer on slot 3, which sets bit 0x8, so the next pass reads priceOb again and writes it
     * to edtPrice.
     */
    private androidx.databinding.InverseBindingListener edtPriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.priceOb.getValue()
            java.lang.String modelPriceedtPriceTextString = TextViewBindingAdapter.getTextString(edtPrice);
            // mViewModel
            com.rallezo.detail.GrabDetailDialog.GrabDetailModel mViewModel = DialogGradDetailBindingImpl.this.mViewModel;
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> mViewModelPriceOb = mViewModel.priceOb;
                if (mViewModelPriceOb != null) {
                    mViewModelPriceOb.setValue(modelPriceedtPriceTextString);
                }
            }
        }
    };
    /**
     * Same round trip for the remark field: the typed text goes into quoteRemarksOb. Slot 5 then
     * sets bit 0x20, and the next pass also refreshes the remaining-character count in tvNumber.
     */
    private androidx.databinding.InverseBindingListener edtRemarkandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.quoteRemarksOb.getValue()
            java.lang.String modelQuoteRemarksObedtRemarkTextString = TextViewBindingAdapter.getTextString(edtRemark);
            // mViewModel
            com.rallezo.detail.GrabDetailDialog.GrabDetailModel mViewModel = DialogGradDetailBindingImpl.this.mViewModel;
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> mViewModelQuoteRemarksOb = mViewModel.quoteRemarksOb;
                if (mViewModelQuoteRemarksOb != null) {
                    mViewModelQuoteRemarksOb.setValue(modelQuoteRemarksObedtRemarkTextString);
                }
            }
        }
    };
    /**
     * Both radio buttons write into the single priceTypeTotal LiveData. This one stores the
     * negation of its checked state, so checking the unit button stores false and unchecking it
     * stores true. executeBindings mirrors this by checking rbPrcieUnit with the negated value.
     */
    private androidx.databinding.InverseBindingListener rbPrcieUnitandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of !mViewModel.priceTypeTotal.getValue()
            boolean checkedRbPrcieUnitInverse = !rbPrcieUnit.isChecked();
            // mViewModel
            com.rallezo.detail.GrabDetailDialog.GrabDetailModel mViewModel = DialogGradDetailBindingImpl.this.mViewModel;
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> mViewModelPriceTypeTotal = mViewModel.priceTypeTotal;
                if (mViewModelPriceTypeTotal != null) {
                    mViewModelPriceTypeTotal.setValue(checkedRbPrcieUnitInverse);
                }
            }
        }
    };
    /**
     * Stores the fixed-price button's checked state directly into priceTypeTotal. When checking
     * one button unchecks the other, both listeners store the same value.
     */
    private androidx.databinding.InverseBindingListener rbPriceFixedandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.priceTypeTotal.getValue()
            boolean checkedRbPriceFixedInverse = rbPriceFixed.isChecked();
            // mViewModel
            com.rallezo.detail.GrabDetailDialog.GrabDetailModel mViewModel = DialogGradDetailBindingImpl.this.mViewModel;
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> mViewModelPriceTypeTotal = mViewModel.priceTypeTotal;
                if (mViewModelPriceTypeTotal != null) {
                    mViewModelPriceTypeTotal.setValue(checkedRbPriceFixedInverse);
                }
            }
        }
    };
    /**
     * Pending-update bits, read and written only under this object's lock. Starting at -1 leaves
     * every bit set until the constructor's invalidateAll replaces it with 0x200.
     */
    private long mDirtyFlags = -1;

    public DialogGradDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array: tagged views go in by their tag index, and the rest
        // go in through the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogGradDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed here is the number of LiveData slots this binding observes. It matches
        // cases 0 to 7 of onFieldChange and the indexes given to updateLiveDataRegistration. Each
        // cast takes the view from its slot, so slot numbers must stay in step with the layout's
        // tags and the id table.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.zg.common.view.labels.LabelsView) bindings[13]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The tags on the bound views served only to locate them in mapBindings and are reset to
        // null once each view is held in its field.
        this.edtPrice.setTag(null);
        this.edtRemark.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbPrcieUnit.setTag(null);
        this.rbPriceFixed.setTag(null);
        this.tvEndAddress.setTag(null);
        this.tvNumber.setTag(null);
        this.tvPriceTypeForSingle.setTag(null);
        this.tvPriceTypeForTotal.setTag(null);
        this.tvRemark.setTag(null);
        this.tvStartAddress.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass, which fills every view and installs the inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 alone selects every block in
                // executeBindings: each block's mask includes 0x200, so any other pending bits add
                // nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x100 left by a new view model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell that the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.rallezo.detail.GrabDetailDialog.GrabDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.rallezo.detail.GrabDetailDialog.GrabDetailModel ViewModel) {
        // The field is written before the flag so that the next executeBindings reads the new
        // model. Bit 0x100 is part of every mask, so all eight LiveData slots are re-read and
        // re-registered against the new model; a null model drops all eight observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding's own viewModel property that it changed, then schedules
        // the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and each case casts
        // to the LiveData type stored in that slot. Returning true tells the base class that a
        // rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUnitSingle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUnitTotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStartAddressInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPriceOb((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEndAddressInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelQuoteRemarksOb((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPriceTypeTotal((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelOrderRemarks((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUnitSingle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUnitSingle, int fieldId) {
        // LiveData changes are reported with BR._all, since LiveData has no per-property ids. Bit
        // 0x1 makes the next pass re-read only unitSingle and the views that depend on it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitTotal(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUnitTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartAddressInfo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStartAddressInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceOb(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPriceOb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndAddressInfo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEndAddressInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuoteRemarksOb(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuoteRemarksOb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceTypeTotal(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPriceTypeTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x40 reruns the price-type block, which updates both radio buttons and
                    // both unit-label visibilities together.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderRemarks(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrderRemarks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the pending bits and clears them under the lock. A change that arrives while
        // views are being set then marks a fresh bit and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String unitTotal = null;
        java.lang.String quoteRemarksObGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitSingle = null;
        java.lang.String numberJavaLangStringJavaLangStringSymbolCharactersSeparatorMQuoteRemarksObGetValueLength = null;
        java.lang.String viewModelStartAddressInfoGetValue = null;
        java.lang.String orderRemarksGetValue = null;
        java.lang.String viewModelPriceObGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEndAddressInfo = null;
        java.lang.String mViewModelEndAddressInfoGetValue = null;
        java.lang.String viewModelEndAddressInfoGetValue = null;
        java.lang.Boolean viewModelPriceTypeTotalGetValue = null;
        java.lang.String unitSingle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUnitTotal = null;
        java.lang.String quoteRemarksOb = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuoteRemarksOb = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPriceTypeTotal = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrderRemarks = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPriceOb = null;
        // The model is read once into a local, so every block in this pass sees the same instance
        // even if setViewModel runs meanwhile.
        com.rallezo.detail.GrabDetailDialog.GrabDetailModel viewModel = mViewModel;
        int rbPriceFixedAndroidCheckedViewMdepriceTypeTotalVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String mViewModelOrderRemarksGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStartAddressInfo = null;
        java.lang.String startstartAddressString = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMViewModelPriceTypeTotalGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxMViewModelPriceTypeTotalGetValueNot = false;
        int rbPrcieUnitAndroidCheckedViewMdepriceTypeTotalVisibilityViewGONEViewVISIBLE = 0;

        // 0x3ff covers all ten defined bits. Each block below reruns when its own LiveData bit,
        // 0x100 or 0x200 is set; for example, mask 0x301 is unitSingle's 0x1 plus 0x100 plus
        // 0x200.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.unitSingle
                        viewModelUnitSingle = viewModel.unitSingle;
                    }
                    // Registering even a null LiveData keeps slot 0 in step with the current
                    // model's field. With a new model the old observer is replaced, and with no
                    // model it is removed.
                    updateLiveDataRegistration(0, viewModelUnitSingle);


                    if (viewModelUnitSingle != null) {
                        // read ViewModel.unitSingle.getValue()
                        unitSingle = viewModelUnitSingle.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.unitTotal
                        viewModelUnitTotal = viewModel.unitTotal;
                    }
                    updateLiveDataRegistration(1, viewModelUnitTotal);


                    if (viewModelUnitTotal != null) {
                        // read ViewModel.unitTotal.getValue()
                        unitTotal = viewModelUnitTotal.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.startAddressInfo
                        viewModelStartAddressInfo = viewModel.startAddressInfo;
                    }
                    updateLiveDataRegistration(2, viewModelStartAddressInfo);


                    if (viewModelStartAddressInfo != null) {
                        // read ViewModel.startAddressInfo.getValue()
                        viewModelStartAddressInfoGetValue = viewModelStartAddressInfo.getValue();
                    }


                    // read "起点: " + ViewModel.startAddressInfo.getValue()
                    startstartAddressString = "起点: " + viewModelStartAddressInfoGetValue;
            }
            // The price string passes to edtPrice unchanged, without a prefix or formatting.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.priceOb
                        viewModelPriceOb = viewModel.priceOb;
                    }
                    updateLiveDataRegistration(3, viewModelPriceOb);


                    if (viewModelPriceOb != null) {
                        // read ViewModel.priceOb.getValue()
                        viewModelPriceObGetValue = viewModelPriceOb.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.endAddressInfo
                        viewModelEndAddressInfo = viewModel.endAddressInfo;
                    }
                    updateLiveDataRegistration(4, viewModelEndAddressInfo);


                    if (viewModelEndAddressInfo != null) {
                        // read ViewModel.endAddressInfo.getValue()
                        viewModelEndAddressInfoGetValue = viewModelEndAddressInfo.getValue();
                    }


                    // read "卸点: " + ViewModel.endAddressInfo.getValue()
                    mViewModelEndAddressInfoGetValue = "卸点: " + viewModelEndAddressInfoGetValue;
            }
            // Quote remarks feed two views, the editable field and the remaining-character count.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.quoteRemarksOb
                        viewModelQuoteRemarksOb = viewModel.quoteRemarksOb;
                    }
                    updateLiveDataRegistration(5, viewModelQuoteRemarksOb);


                    if (viewModelQuoteRemarksOb != null) {
                        // read ViewModel.quoteRemarksOb.getValue()
                        quoteRemarksOb = viewModelQuoteRemarksOb.getValue();
                    }


                    // read 50 - ViewModel.quoteRemarksOb.getValue().length()
                    numberJavaLangStringJavaLangStringSymbolCharactersSeparatorMQuoteRemarksObGetValueLength = "" + (50 - ((quoteRemarksOb) != null ? quoteRemarksOb.length() : 0));


                    // read "剩余" + 50 - ViewModel.quoteRemarksOb.getValue().length()
                    quoteRemarksObGetValue = "剩余" + numberJavaLangStringJavaLangStringSymbolCharactersSeparatorMQuoteRemarksObGetValueLength;


                    // read "剩余" + 50 - ViewModel.quoteRemarksOb.getValue().length() + "字"
                    numberJavaLangStringJavaLangStringSymbolCharactersSeparatorMQuoteRemarksObGetValueLength = quoteRemarksObGetValue + "字";
            }
            // priceTypeTotal drives four outputs: both radio buttons' checked states and both unit
            // labels' visibility.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.priceTypeTotal
                        viewModelPriceTypeTotal = viewModel.priceTypeTotal;
                    }
                    updateLiveDataRegistration(6, viewModelPriceTypeTotal);


                    if (viewModelPriceTypeTotal != null) {
                        // read ViewModel.priceTypeTotal.getValue()
                        viewModelPriceTypeTotalGetValue = viewModelPriceTypeTotal.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.priceTypeTotal.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMViewModelPriceTypeTotalGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPriceTypeTotalGetValue);
                if((dirtyFlags & 0x340L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMViewModelPriceTypeTotalGetValue) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.priceTypeTotal.getValue()) ? View.VISIBLE : View.GONE
                    rbPriceFixedAndroidCheckedViewMdepriceTypeTotalVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMViewModelPriceTypeTotalGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.priceTypeTotal.getValue()) ? View.GONE : View.VISIBLE
                    rbPrcieUnitAndroidCheckedViewMdepriceTypeTotalVisibilityViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxMViewModelPriceTypeTotalGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read androidx.databinding.ViewDataBinding.safeUnbox(!ViewModel.priceTypeTotal.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMViewModelPriceTypeTotalGetValueNot = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxMViewModelPriceTypeTotalGetValue);
            }
            // orderRemarks is shown read-only in tvRemark with a prefix. Unlike the quote remarks,
            // it has no inverse listener, so nothing flows back from that view.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.orderRemarks
                        viewModelOrderRemarks = viewModel.orderRemarks;
                    }
                    updateLiveDataRegistration(7, viewModelOrderRemarks);


                    if (viewModelOrderRemarks != null) {
                        // read ViewModel.orderRemarks.getValue()
                        mViewModelOrderRemarksGetValue = viewModelOrderRemarks.getValue();
                    }


                    // read "备注: " + ViewModel.orderRemarks.getValue()
                    orderRemarksGetValue = "备注: " + mViewModelOrderRemarksGetValue;
            }
        }

        // Views are written only after all values are computed. Each write uses the same mask as
        // the block that computed its value, so a view changes only when its inputs were read in
        // this pass.
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.edtPrice, viewModelPriceObGetValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Text watchers and check listeners are installed only on the full pass (0x200) that
            // invalidateAll sets; a new view model alone does not reinstall them.
            TextViewBindingAdapter.setTextWatcher(this.edtPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPriceandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtRemark, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtRemarkandroidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.rbPrcieUnit, (android.widget.CompoundButton.OnCheckedChangeListener)null, rbPrcieUnitandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.rbPriceFixed, (android.widget.CompoundButton.OnCheckedChangeListener)null, rbPriceFixedandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The remark field and its counter are set together, both from values computed in the
            // 0x20 block.
            TextViewBindingAdapter.setText(this.edtRemark, quoteRemarksOb);
            TextViewBindingAdapter.setText(this.tvNumber, numberJavaLangStringJavaLangStringSymbolCharactersSeparatorMQuoteRemarksObGetValueLength);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Both buttons are set from one value, so exactly one of them is checked.
            CompoundButtonBindingAdapter.setChecked(this.rbPrcieUnit, androidxDatabindingViewDataBindingSafeUnboxMViewModelPriceTypeTotalGetValueNot);
            CompoundButtonBindingAdapter.setChecked(this.rbPriceFixed, androidxDatabindingViewDataBindingSafeUnboxMViewModelPriceTypeTotalGetValue);
            this.tvPriceTypeForSingle.setVisibility(rbPrcieUnitAndroidCheckedViewMdepriceTypeTotalVisibilityViewGONEViewVISIBLE);
            // After each visibility change, VdsAgent is passed the same view and value.
            VdsAgent.onSetViewVisibility(this.tvPriceTypeForSingle, rbPrcieUnitAndroidCheckedViewMdepriceTypeTotalVisibilityViewGONEViewVISIBLE);
            this.tvPriceTypeForTotal.setVisibility(rbPriceFixedAndroidCheckedViewMdepriceTypeTotalVisibilityViewVISIBLEViewGONE);
            VdsAgent.onSetViewVisibility(this.tvPriceTypeForTotal, rbPriceFixedAndroidCheckedViewMdepriceTypeTotalVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.tvEndAddress, mViewModelEndAddressInfoGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // tvPriceTypeForSingle gets its text here and its visibility in the 0x40 block; the
            // two update independently.
            TextViewBindingAdapter.setText(this.tvPriceTypeForSingle, unitSingle);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.tvPriceTypeForTotal, unitTotal);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.tvRemark, orderRemarksGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.tvStartAddress, startstartAddressString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.unitSingle
        flag 1 (0x2L): viewModel.unitTotal
        flag 2 (0x4L): viewModel.startAddressInfo
        flag 3 (0x8L): viewModel.priceOb
        flag 4 (0x10L): viewModel.endAddressInfo
        flag 5 (0x20L): viewModel.quoteRemarksOb
        flag 6 (0x40L): viewModel.priceTypeTotal
        flag 7 (0x80L): viewModel.orderRemarks
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
