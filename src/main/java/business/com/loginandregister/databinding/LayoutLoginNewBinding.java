/*
 * Holds typed references to the views of the layout_login_new screen, so callers reach each view
 * through a field instead of looking it up by id. The static inflate overloads inflate that
 * layout, and the bind overloads wrap a view tree that is already inflated. Each form without a
 * component forwards to its twin, passing DataBindingUtil's default component. Both paths end in
 * ViewDataBinding's inflateInternal or bind with R.layout.layout_login_new. The subclass
 * LayoutLoginNewBindingImpl resolves the views from the layout and fills every final field through
 * the protected constructor.
 */
package business.com.loginandregister.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import business.com.loginandregister.R;

import com.zg.common.view.MyEditTextChange;

public abstract class LayoutLoginNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final View dividerImgCode;

  @NonNull
  public final EditText etImgCode;

  /**
   * The phone and password inputs are typed as MyEditTextChange, so the subclass casts those two
   * views to that type, and the widget declared in the layout must match it or the cast fails.
   */
  @NonNull
  public final MyEditTextChange etPassword;

  @NonNull
  public final MyEditTextChange etPhone;

  @NonNull
  public final EditText etVercode;

  @NonNull
  public final ImageView ibCodeClean;

  @NonNull
  public final View imDownDrawCode;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout linLeft;

  @NonNull
  public final LinearLayout llGetImgcode;

  @NonNull
  public final LinearLayout llImgCode;

  @NonNull
  public final LinearLayout llVercode;

  @NonNull
  public final AppCompatTextView tvForget;

  @NonNull
  public final AppCompatTextView tvLoginTitle;

  @NonNull
  public final AppCompatTextView tvLoginType;

  @NonNull
  public final AppCompatTextView tvRegister;

  @NonNull
  public final AppCompatTextView tvVercode;

  /**
   * Receives views the subclass has already resolved, in this fixed parameter order, and stores
   * each one in its field; the superclass gets the binding component, the root and the number of
   * observed local fields, which the subclass passes as 0.
   */
  protected LayoutLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogin, View dividerImgCode, EditText etImgCode, MyEditTextChange etPassword,
      MyEditTextChange etPhone, EditText etVercode, ImageView ibCodeClean, View imDownDrawCode,
      ImageView ivCode, LinearLayout layoutContainer, LinearLayout linLeft,
      LinearLayout llGetImgcode, LinearLayout llImgCode, LinearLayout llVercode,
      AppCompatTextView tvForget, AppCompatTextView tvLoginTitle, AppCompatTextView tvLoginType,
      AppCompatTextView tvRegister, AppCompatTextView tvVercode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.dividerImgCode = dividerImgCode;
    this.etImgCode = etImgCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVercode = etVercode;
    this.ibCodeClean = ibCodeClean;
    this.imDownDrawCode = imDownDrawCode;
    this.ivCode = ivCode;
    this.layoutContainer = layoutContainer;
    this.linLeft = linLeft;
    this.llGetImgcode = llGetImgcode;
    this.llImgCode = llImgCode;
    this.llVercode = llVercode;
    this.tvForget = tvForget;
    this.tvLoginTitle = tvLoginTitle;
    this.tvLoginType = tvLoginType;
    this.tvRegister = tvRegister;
    this.tvVercode = tvVercode;
  }

  @NonNull
  public static LayoutLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated tree is added to root only when attachToRoot is true and root is non-null;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoginNewBinding>inflateInternal(inflater, R.layout.layout_login_new, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view comes back unattached and without
    // layout parameters from any parent.
    return ViewDataBinding.<LayoutLoginNewBinding>inflateInternal(inflater, R.layout.layout_login_new, null, false, component);
  }

  public static LayoutLoginNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoginNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a layout_login_new tree, because bind picks
    // the binding class from that layout id.
    return (LayoutLoginNewBinding)bind(component, view, R.layout.layout_login_new);
  }
}
