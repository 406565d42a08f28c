/*
 * Shows a bottom dialog for entering a remark, pre-filled from the string given to newInstance,
 * and passes confirmed non-blank text to a listener set by the caller. dialogBusiness gets a
 * RemarkViewModel through ViewModelFactory and sets it as the binding's view model. Its listener
 * wraps the caller's listener and dismisses the dialog after forwarding. Cancel dismisses without
 * calling the listener, and every dismissal first hides the soft keyboard.
 */
package com.rallezo.view.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import business.com.rallezo.R;
import business.com.rallezo.databinding.DialogRemarkBinding;

import com.zg.common.base.BaseViewModel;
import com.zg.common.dialog.BaseBottomDialog;
import com.zg.common.util.KeyboardUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;

public class RemarkDialogFragment extends BaseBottomDialog<DialogRemarkBinding> {
    public static final String TAG = "RemarkDialogFragment";
    private OnClickListener onClickListener;

    public static RemarkDialogFragment newInstance(String remark) {
        RemarkDialogFragment remarkDialogFragment = new RemarkDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("remark", remark);
        remarkDialogFragment.setArguments(bundle);
        return remarkDialogFragment;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_remark;
    }

    @Override
    protected void dialogBusiness(@NonNull View view) {
        OnClickListener confirmListener = content -> {
            if (onClickListener != null)
                onClickListener.onConfirm(content);
            dismiss();
        };
        RemarkViewModel remarkViewModel = new ViewModelProvider(this, new ViewModelFactory(confirmListener)).get(RemarkViewModel.class);
        // ViewModelProvider can return an instance it already stores, built with an earlier
        // listener, so the current wrapper is assigned again here.
        remarkViewModel.onClickListener = confirmListener;
        mBinding.setViewModel(remarkViewModel);
        // The lifecycle owner lets bound views follow changes to the view model's LiveData.
        mBinding.setLifecycleOwner(this);
        mBinding.tvCancel.setOnClickListener(v -> dismiss());
        if (getArguments() != null) {
            String remark = getArguments().getString("remark");
            // Only a remark that passes isNotBlankStrict is posted; postValue sets it
            // asynchronously, so the field is filled after this method returns.
            if (StringUtils.isNotBlankStrict(remark))
                remarkViewModel.inputContentLd.postValue(remark);
        }
    }

    @Override
    protected void setDefaultBackground() {

    }

    /**
     * Both the cancel button and a successful confirm close the dialog through this override.
     */
    @Override
    public void dismiss() {
        if (null != getDialog())
            KeyboardUtils.hideSoftInput(getDialog().getWindow());
        super.dismiss();
    }

    @Override
    public boolean getCancelOutside() {
        return false;
    }

    public interface OnClickListener {
        void onConfirm(String content);
    }

    /**
     * Passes the listener into RemarkViewModel's constructor, which the default factory could not
     * do because the class has no no-argument constructor.
     */
    static class ViewModelFactory implements ViewModelProvider.Factory {
        private final OnClickListener onClickListener;

        public ViewModelFactory(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Always builds a RemarkViewModel whatever class is asked for, so this factory is only
            // correct for requests like the one in dialogBusiness.
            return (T) new RemarkViewModel(onClickListener);
        }
    }

    public static class RemarkViewModel extends BaseViewModel {
        public final MutableLiveData<CharSequence> inputContentLd = new MutableLiveData<>();
        private OnClickListener onClickListener;

        public RemarkViewModel(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        /**
         * On a blank value it shows a toast and returns, leaving the dialog open; otherwise the
         * text goes to the listener, which also dismisses.
         */
        public void confirm() {
            CharSequence value = inputContentLd.getValue();
            if (StringUtils.isBlankStrict(value)) {
                ToastUtils.toast("请输入备注");
                return;
            }
            if (onClickListener != null)
                onClickListener.onConfirm(value.toString());
        }
    }
}
