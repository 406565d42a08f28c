/*
 * Binds the remark dialog layout to a RemarkViewModel in both directions. The edit text shows the
 * view model's inputContentLd LiveData and writes typed text back into it. A counter text shows
 * the current length as "n/50", and clicks on the confirm text call viewModel.confirm().
 * setViewModel, changes to the observed LiveData and invalidateAll each set bits in mDirtyFlags
 * and request a rebind. executeBindings then reads and clears those bits under the lock and pushes
 * the values into the views.
 */
package business.com.rallezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import business.com.rallezo.BR;
import business.com.rallezo.R;
import business.com.rallezo.generated.callback.OnClickListener;

import com.rallezo.view.dialog.RemarkDialogFragment;
import com.zg.common.binding.CommonBindingUtils;

public class DialogRemarkBindingImpl extends DialogRemarkBinding implements business.com.rallezo.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Runs when the edit text's text changes; it is installed through setTextWatcher in
     * executeBindings. It copies the current text into viewModel.inputContentLd and does nothing
     * when the view model or its LiveData is null.
     */
    private InverseBindingListener edtRemarkandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputContentLd.getValue()
            //         is viewModel.inputContentLd.setValue((java.lang.CharSequence) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtRemark);
            // localize variables for thread safety
            // viewModel.inputContentLd
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelInputContent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputContentLd != null
            boolean viewModelInputContentJavaLangObjectNull = false;
            // viewModel
            com.rallezo.view.dialog.RemarkDialogFragment.RemarkViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputContent = viewModel.inputContentLd;

                viewModelInputContentJavaLangObjectNull = (viewModelInputContent) != (null);
                if (viewModelInputContentJavaLangObjectNull) {




                    viewModelInputContent.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expressions to slots in the bindings array, here
        // slots 4 and 5, which the private constructor casts to the cancel text and the remark
        // layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.rl_remark, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit meanings: 0x1 means the LiveData value changed, 0x2 means the view model was replaced,
     * 0x4 means a full pass that also installs listeners (see the flag mapping at the end). The
     * initial value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public DialogRemarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-element array: slots 0 to 3 come from views in the layout, and
        // slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogRemarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields; its only slot, 0, is
        // viewModel.inputContentLd, which matches the case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views.
        this.edtRemark.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvMaxNumber.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new business.com.rallezo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it in. The next pass still passes both the 0x7
                // test and the 0x4 test, so it refreshes both texts and installs the text watcher
                // and click handler.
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
        // Only the viewModel variable id is accepted; any other id leaves the binding unchanged
        // and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.rallezo.view.dialog.RemarkDialogFragment.RemarkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.rallezo.view.dialog.RemarkDialogFragment.RemarkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so the next pass re-reads inputContentLd from the new
            // view model and moves the LiveData observation over to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputContentLd((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputContentLd(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelInputContentLd, int fieldId) {
        // Only a BR._all change marks the text dirty; returning true tells the base class a rebind
        // is needed.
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
            // Copies and clears the flags under the lock, so bits set by another thread during
            // this pass trigger a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInputContentLengthTo50 = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelInputContentLd = null;
        java.lang.CharSequence viewModelInputContentLdgetValue = null;
        com.rallezo.view.dialog.RemarkDialogFragment.RemarkViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.inputContentLd
                    viewModelInputContentLd = viewModel.inputContentLd;
                }
                // Runs even when the LiveData is null, so setViewModel(null) stops observation of
                // the previous LiveData.
                updateLiveDataRegistration(0, viewModelInputContentLd);


                if (viewModelInputContentLd != null) {
                    // read viewModel.inputContentLd.getValue()
                    viewModelInputContentLdgetValue = viewModelInputContentLd.getValue();
                }

                // For a value of "hello" the counter reads "5/50", and a null value reads "0/50";
                // the 50 is only text and no length limit is applied here.
                int viewModelInputContentLengthTo50Length = 0;
        if (viewModelInputContentLdgetValue != null)
            viewModelInputContentLengthTo50Length = viewModelInputContentLdgetValue .length();
            viewModelInputContentLengthTo50 = (viewModelInputContentLengthTo50Length) + ("/50");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtRemark, viewModelInputContentLdgetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxNumber, viewModelInputContentLengthTo50);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a 0x4 pass, so typing, which sets just 0x1, does not reinstall the
            // watcher or the click handler.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtRemark, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtRemarkandroidTextAttrChanged);
            com.zg.common.binding.CommonBindingUtils.onDoubleClickListener(this.tvConfirm, mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.rallezo.view.dialog.RemarkDialogFragment.RemarkViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because only callback 1 exists; with a null view model the click
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.confirm();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.inputContentLd
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
