/*
 * Binds an upload-bill form layout to a view model: two-way for three LiveData fields, one-way for
 * a radio-group listener. setViewModel and the LiveData observers set bits in mDirtyFlags, and
 * requestRebind later runs executeBindings. executeBindings reads only the view-model parts whose
 * bits are set and pushes them into the views. Three InverseBindingListener fields carry user
 * edits back the other way, from the checkbox and two text fields into the same LiveData. The
 * flags field is the state these paths share, and it is guarded by synchronizing on this.
 */
package business.com.orderbusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import business.com.orderbusiness.BR;
import business.com.orderbusiness.R;

public class UploadBillContentBindingImpl extends UploadBillContentBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for this.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID that has no binding expression to a fixed slot, 9 to 29, in the
        // 30-slot array that mapBindings fills; slots 0 to 8 are the root and the bound views,
        // located by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_num, 9);
        sViewsWithIds.put(R.id.divider_01, 10);
        sViewsWithIds.put(R.id.rb_guo_bang, 11);
        sViewsWithIds.put(R.id.rb_chao_ma, 12);
        sViewsWithIds.put(R.id.rb_li_ji, 13);
        sViewsWithIds.put(R.id.divider_02, 14);
        sViewsWithIds.put(R.id.tv_ti_huo_tips, 15);
        sViewsWithIds.put(R.id.tv_ti_huo_unit, 16);
        sViewsWithIds.put(R.id.divider_03, 17);
        sViewsWithIds.put(R.id.tv_dian_fu, 18);
        sViewsWithIds.put(R.id.tv_rate, 19);
        sViewsWithIds.put(R.id.et_input_dian_fu_money, 20);
        sViewsWithIds.put(R.id.tv_dian_fu_unit, 21);
        sViewsWithIds.put(R.id.divider_04, 22);
        sViewsWithIds.put(R.id.divider_05, 23);
        sViewsWithIds.put(R.id.tv_sign_for_bill_tips, 24);
        sViewsWithIds.put(R.id.rv_sign_for_bill, 25);
        sViewsWithIds.put(R.id.tv_stock_out_tips, 26);
        sViewsWithIds.put(R.id.rv_stock_out, 27);
        sViewsWithIds.put(R.id.tv_payment_bill_tips, 28);
        sViewsWithIds.put(R.id.rv_payment_bill, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the checkbox state into priceTypeOb; if the view model or that LiveData is null,
        // the user's change is dropped without error.
        @Override
        public void onChange() {
            // Inverse of viewModel.priceTypeOb.getValue()
            boolean callbackArg_0 = cbSwitch.isChecked();
            // localize variables for thread safety
            // viewModel.priceTypeOb != null
            boolean viewModelPriceTypeObJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.priceTypeOb
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPriceTypeOb = null;
            // viewModel
            com.privelio.bills.UploadBillViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPriceTypeOb = viewModel.priceTypeOb;

                viewModelPriceTypeObJavaLangObjectNull = (viewModelPriceTypeOb) != (null);
                if (viewModelPriceTypeObJavaLangObjectNull) {

                    // Writing the LiveData makes its observer set flag 0x2, so the next
                    // executeBindings reapplies every view that depends on the price type.
                    viewModelPriceTypeOb.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edtInputPriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Sends the price field's current text into inputPriceOb; nothing is stored while no view
        // model is bound.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputPriceOb.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtInputPrice);
            // localize variables for thread safety
            // viewModel.inputPriceOb != null
            boolean viewModelInputPriceObJavaLangObjectNull = false;
            // viewModel.inputPriceOb
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelInputPriceOb = null;
            // viewModel
            com.privelio.bills.UploadBillViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // mViewModel is read on every change, so after a model swap edits go to the new
            // model's LiveData.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInputPriceOb = viewModel.inputPriceOb;

                viewModelInputPriceObJavaLangObjectNull = (viewModelInputPriceOb) != (null);
                if (viewModelInputPriceObJavaLangObjectNull) {

                    // The String is stored as a CharSequence because the LiveData is typed that
                    // way.
                    viewModelInputPriceOb.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvInputTonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The same write-back for tvInputTon into inputTonOb; the view in slot 2 is an
        // AppCompatEditText.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputTonOb.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInputTon);
            // localize variables for thread safety
            // viewModel.inputTonOb != null
            boolean viewModelInputTonObJavaLangObjectNull = false;
            // viewModel.inputTonOb
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelInputTonOb = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.privelio.bills.UploadBillViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelInputTonOb = viewModel.inputTonOb;

                viewModelInputTonObJavaLangObjectNull = (viewModelInputTonOb) != (null);
                if (viewModelInputTonObJavaLangObjectNull) {

                    viewModelInputTonOb.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills 30 slots, using sViewsWithIds for slots 9 to 29, then hands
     * the array to the private constructor.
     */
    public UploadBillContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private UploadBillContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 sets how many LiveData observation slots the base class keeps, matching local ids
        // 0 to 2 in onFieldChange; the remaining arguments are the views in field order, each cast
        // from its slot.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // The layout tags used to find slots 0 to 8 are not needed once mapped, so they are
        // cleared; setRootTag then stores this binding on the root.
        this.cbSwitch.setTag(null);
        this.edtInputPrice.setTag(null);
        this.ivAddGrab.setTag(null);
        this.ivSubGrab.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rdgMeasuringType.setTag(null);
        this.tvInputTon.setTag(null);
        this.tvPriceType.setTag(null);
        this.tvPriceTypeTag.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings attaches the listeners under flag
        // 0x10 and reads every view-model field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x10 is inside every mask executeBindings
                // tests, so no pending work is lost. Example: pending 0x2 becomes 0x10, and 0x10 &
                // 0x1a is still nonzero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since the layout includes no child
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id, so callers can tell the
     * variable does not belong to this layout; a value of the wrong type fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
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
            // Flag 0x8 is part of every mask that reads the view model (0x18, 0x19, 0x1a, 0x1c),
            // so a new model refreshes all bound views and re-registers all three LiveData.
            mDirtyFlags |= 0x8L;
        }
        // Notifies callbacks registered on this binding that the viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
     * inputPriceOb, 1 priceTypeOb, 2 inputTonOb. A true result tells the base class the binding is
     * dirty; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputPriceOb((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelPriceTypeOb((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelInputTonOb((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputPriceOb(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelInputPriceOb, int fieldId) {
        // Only a whole-object change, BR._all, counts; any other fieldId returns false and leaves
        // the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceTypeOb(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPriceTypeOb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputTonOb(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelInputTonOb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving while the views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelInputTonObGetValue = null;
        java.lang.String tvPriceTypeText = null;
        java.lang.String tvPriceTypeTagText = null;
        java.lang.String cbSwitchText = null;
        boolean viewModelPriceTypeObGetValue = false;
        boolean notViewModelPriceTypeObGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelInputPriceOb = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelInputTonOb = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPriceTypeOb = null;
        java.lang.CharSequence viewModelInputPriceObGetValue = null;
        com.privelio.bills.UploadBillViewModel viewModel = mViewModel;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelMeasuringTypeListener = null;
        java.lang.Boolean viewModelPriceTypeObGetValue1 = null;

        // 0x1f is the union of all five flags. Each inner mask is one field's bit plus 0x8 and
        // 0x10, so a new model or a full refresh rereads everything. Example: a change to
        // priceTypeOb alone gives 0x2, which hits 0x1a but not 0x18, 0x19 or 0x1c, so only the
        // price-type views are touched.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x18L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.measuringTypeListener
                            viewModelMeasuringTypeListener = viewModel.measuringTypeListener;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputPriceOb
                            viewModelInputPriceOb = viewModel.inputPriceOb;
                        }
                        // Registering under slot 0 points observation at the current LiveData;
                        // with no model this passes null, which drops the previous observer.
                        updateLiveDataRegistration(0, viewModelInputPriceOb);

                        if (viewModelInputPriceOb != null) {
                            // read viewModel.inputPriceOb.getValue()
                            viewModelInputPriceObGetValue = viewModelInputPriceOb.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.priceTypeOb
                            viewModelPriceTypeOb = viewModel.priceTypeOb;
                        }
                        updateLiveDataRegistration(1, viewModelPriceTypeOb);

                        if (viewModelPriceTypeOb != null) {
                            // read viewModel.priceTypeOb.getValue()
                            viewModelPriceTypeObGetValue1 = viewModelPriceTypeOb.getValue();
                        }

                        // a null value counts as false
                        viewModelPriceTypeObGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPriceTypeObGetValue1);

                        // Each branch sets all three label texts together, so the switch text, the
                        // price label and its unit tag always change as a set.
                        if (viewModelPriceTypeObGetValue) {
                                tvPriceTypeText = "\u4e00\u53e3\u4ef7";
                                tvPriceTypeTagText = "\u5143";
                                cbSwitchText = "\u62a5\u5355\u4ef7";
                        }
                        else {
                                tvPriceTypeText = "\u5355\u4ef7";
                                tvPriceTypeTagText = "\u5143/\u5428";
                                cbSwitchText = "\u62a5\u4e00\u53e3\u4ef7";
                        }
                        // The negated value is what the two grab image views receive below, so
                        // they get true only while the price type is false or null.
                        notViewModelPriceTypeObGetValue = !viewModelPriceTypeObGetValue;
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inputTonOb
                            viewModelInputTonOb = viewModel.inputTonOb;
                        }
                        updateLiveDataRegistration(2, viewModelInputTonOb);

                        if (viewModelInputTonOb != null) {
                            // read viewModel.inputTonOb.getValue()
                            viewModelInputTonObGetValue = viewModelInputTonOb.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // CompoundButtonBindingAdapter.setChecked skips the call when the state already
            // matches, which keeps this write and the checkbox's inverse listener from feeding
            // each other.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSwitch, viewModelPriceTypeObGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbSwitch, cbSwitchText);
            // The negated price type is the value argument; the third argument is passed as null.
            com.zg.common.binding.CommonBindingUtils.setVisible(this.ivAddGrab, notViewModelPriceTypeObGetValue, (java.lang.Boolean) null);
            com.zg.common.binding.CommonBindingUtils.setVisible(this.ivSubGrab, notViewModelPriceTypeObGetValue, (java.lang.Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceType, tvPriceTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceTypeTag, tvPriceTypeTagText);
        }
        // Listeners and text watchers are attached only under flag 0x10, set by invalidateAll,
        // because they are this binding's own fields and do not change with the model.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.cbSwitchandroidCheckedAttrChanged);
            // The inverse listener is the only callback given; the three null arguments leave the
            // before, on and after text hooks empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtInputPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtInputPriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInputTon, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInputTonandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText returns early when the content is unchanged, so
            // echoing a value that came from typing does not retrigger the text watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtInputPrice, viewModelInputPriceObGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The listener comes from the model's measuringTypeListener and is null when no model
            // is bound; there is no inverse listener, so the group's checked id is not written
            // back.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rdgMeasuringType, viewModelMeasuringTypeListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // As with the price field, an unchanged value is not re-set, so the watcher on
            // tvInputTon does not loop back into inputTonOb.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputTon, viewModelInputTonObGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputPriceOb
        flag 1 (0x2L): viewModel.priceTypeOb
        flag 2 (0x4L): viewModel.inputTonOb
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
