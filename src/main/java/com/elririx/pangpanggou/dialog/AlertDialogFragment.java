/*
 * Shows a centred alert dialog with a title, content text and two buttons. Builder packs the texts
 * and the cancelable flag into the fragment's arguments Bundle and passes the click callbacks over
 * as plain fields. In dialogBusiness the texts are read back from the Bundle and posted into an
 * AlertViewModel bound to the layout. Button clicks reach the view model, whose click LiveData is
 * observed here and routed to the matching callback before the dialog is dismissed.
 */
package com.elririx.pangpanggou.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zg.common.dialog.BaseCenterDialog;
import com.elririx.pangpanggou.R;
import com.elririx.pangpanggou.databinding.AlertDialogLayoutBinding;

public class AlertDialogFragment extends BaseCenterDialog<AlertDialogLayoutBinding> {

  public static String TAG = "AlertDialogFragment";

  private LeftClickCallBack mLeftCallBack;
  private RightClickCallBack mRightCallBack;

  /**
   * Private, so instances come only from Builder. Values kept in arguments rather than fields can
   * be read again when the framework recreates the fragment from saved state.
   */
  private static AlertDialogFragment newInstance(String title , CharSequence content , String leftBtnText , String rightBtnText, boolean cancelAble){
    AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putString("title" , title);
    bundle.putCharSequence("content" , content);
    bundle.putString("leftBtnText" , leftBtnText);
    bundle.putString("rightBtnText" , rightBtnText);
    bundle.putBoolean("cancelAble" , cancelAble);
    alertDialogFragment.setArguments(bundle);
    return alertDialogFragment;
  }

  @Override
  public int bindLayout() {
    return R.layout.alert_dialog_layout;
  }

  public void setLeftCallBack(LeftClickCallBack leftCallBack) {
    this.mLeftCallBack = leftCallBack;
  }

  public void setRightCallBack(RightClickCallBack rightCallBack) {
    this.mRightCallBack = rightCallBack;
  }

  @Override
  protected void dialogBusiness(@NonNull View rootView) {
    // The view model is scoped to this fragment, so the binding and the observers below share one
    // instance. Observing with this fragment as owner stops delivery once the fragment is
    // destroyed.
    AlertViewModel viewModel = new ViewModelProvider(this).get(AlertViewModel.class);
    mBinding.setViewModel(viewModel);
    viewModel.leftClick.observe(this, this::clickLeft);
    viewModel.rightClick.observe(this, this::clickRight);
    Bundle args = getArguments();
    // Without arguments the texts stay empty and the cancelable setting is left untouched.
    if(args != null) {
      String title = args.getString("title");
      CharSequence content = args.getCharSequence("content");
      String leftBtnText = args.getString("leftBtnText");
      String rightBtnText = args.getString("rightBtnText");
      // postValue hands the values to the main thread, so the bound views update a little later
      // rather than right away.
      viewModel.titleTextOb.postValue(title);
      viewModel.contentTextOb.postValue(content);
      viewModel.leftTextOb.postValue(leftBtnText);
      viewModel.rightTextOb.postValue(rightBtnText);
      // Lets links inside spanned content text respond to taps.
      mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

      // Defaults to false when missing; one flag controls both back-press cancel and outside-touch
      // cancel.
      boolean cancelAble = args.getBoolean("cancelAble");
      // getDialog can return null, and then the cancel setting is skipped.
      Dialog dialog = getDialog();
      if(dialog != null) {
        dialog.setCancelable(cancelAble);
        dialog.setCanceledOnTouchOutside(cancelAble);
      }
    }
  }

  /**
   * The observed value is ignored. A null callback still leads to dismiss, so a button without a
   * listener just closes the dialog.
   */
  private void clickLeft(Object o) {
    if(mLeftCallBack != null) {
      mLeftCallBack.dialogLeftBtnClick(this);
    }
    dismiss();
  }

  private void clickRight(Object o) {
    if(mRightCallBack != null) {
      // Unlike the left callback, this one gets no reference to the dialog.
      mRightCallBack.dialogRightBtnClick();
    }
    dismiss();
  }

  /**
   * A static nested class, so ViewModelProvider can create it without an outer instance.
   */
  public static class AlertViewModel extends ViewModel {

    public final MutableLiveData<CharSequence> titleTextOb = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> contentTextOb = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> leftTextOb = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> rightTextOb = new MutableLiveData<>();

    public final MutableLiveData<Object> leftClick = new MutableLiveData<>();
    public final MutableLiveData<Object> rightClick = new MutableLiveData<>();

    /**
     * The posted string only serves to trigger the observer in the fragment.
     */
    public void onLeftClick() {
      leftClick.postValue("left");
    }

    public void onRightClick() {
      rightClick.postValue("right");
    }

  }

  public static class Builder {
    private String title;
    private CharSequence content;
    private String leftBtnText;
    private String rightBtnText;
    /**
     * Stays false unless set, so the dialog is non-cancelable by default.
     */
    private boolean cancelAble;
    private LeftClickCallBack leftCallBack;
    private RightClickCallBack rightCallBack;

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setContentText(CharSequence content) {
      this.content = content;
      return this;
    }

    public Builder setLeftBtnText(String leftBtnText, LeftClickCallBack leftCallBack) {
      this.leftBtnText = leftBtnText;
      this.leftCallBack = leftCallBack;
      return this;
    }

    public Builder setRightBtnText(String rightBtnText, RightClickCallBack rightCallBack) {
      this.rightBtnText = rightBtnText;
      this.rightCallBack = rightCallBack;
      return this;
    }

    public Builder setCancelAble(boolean cancelAble) {
      this.cancelAble = cancelAble;
      return this;
    }

    /**
     * Callbacks are attached after creation because they are not put into the Bundle.
     */
    public AlertDialogFragment build() {
      AlertDialogFragment alertDialogFragment = newInstance(title , content , leftBtnText , rightBtnText , cancelAble);
      alertDialogFragment.setLeftCallBack(leftCallBack);
      alertDialogFragment.setRightCallBack(rightCallBack);
      return alertDialogFragment;
    }
  }

  public interface LeftClickCallBack {
    void dialogLeftBtnClick(AlertDialogFragment dialogFragment);
  }

  public interface RightClickCallBack {
    void dialogRightBtnClick();
  }
}
