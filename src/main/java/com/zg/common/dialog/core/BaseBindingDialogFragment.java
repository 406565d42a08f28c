/*
 * Base for data-binding dialogs hosted in an Rx lifecycle aware dialog fragment. Subclasses supply
 * the layout, style, gravity and dialogBusiness. On create the style is applied; on view creation
 * the layout is inflated into mBinding, close buttons are wired and dialogBusiness runs. On start
 * and on configuration change, dialogInit sizes and positions the window from the getters. show
 * skips a destroyed or saved manager and commits with state loss allowed, as dismiss does, while
 * trace and analytics calls wrap the lifecycle methods.
 */
package com.zg.common.dialog.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.trello.rxlifecycle3.components.support.RxAppCompatDialogFragment;
import com.zg.common.library.R;
import com.zg.common.util.DeviceInfoUtils;
import com.zg.common.util.ExceptionUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.UUID;

@NBSInstrumented
public abstract class BaseBindingDialogFragment<T extends ViewDataBinding>
        extends RxAppCompatDialogFragment {
    private static final float DEFAULT_DIM = 0.5f;
    public NBSTraceUnit _nbs_trace;
    /**
     * Set in onAttach. mBinding holds the binding from onCreateView onward, so subclasses read it
     * in dialogBusiness and later.
     */
    protected Context mContext;
    protected T mBinding;
    /**
     * Called after each dismissal and cleared in onDestroyView.
     */
    private DialogInterface.OnDismissListener dismissListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());

        super.onCreate(savedInstanceState);
        // 设置可重用的样式
        int style = getDialogStyle();
        // A style of 0 keeps the fragment's default style and title.
        if (style != 0) setStyle(DialogFragment.STYLE_NO_TITLE, style);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no dialog, the fragment stops acting as a dialog and its view is handled as a
        // normal fragment view.
        if (getDialog() == null) {
            setShowsDialog(false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                                      ViewGroup container,
                                      Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.zg.common.dialog.core.BaseBindingDialogFragment", container);
        Dialog dialog = getDialog();
        final Window window;
        if (dialog != null) {
            window = dialog.getWindow();
            // Outside-tap cancel follows getCancelOutside, which defaults to true.
            dialog.setCanceledOnTouchOutside(getCancelOutside());
        } else {
            window = null;
        }
        if (window != null) {
            // 无标题：
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // Pan mode keeps the focused field visible when the keyboard opens, without resizing
            // the window.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        mBinding = DataBindingUtil.inflate(inflater, bindLayout(), container, false);
        mBinding.setLifecycleOwner(this);
        View rootView = mBinding.getRoot();
        ArrayList<View> views = new ArrayList<>();
        // 按内容描述查找关闭按钮，点击即关闭弹窗
        rootView.findViewsWithText(views, getString(R.string.dialog_dismiss_content_description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Every view whose content description equals the shared dismiss string closes the dialog
        // on click, so a layout gets a close button without any code.
        for (View v : views)
            v.setOnClickListener(v1 -> {
                VdsAgent.lambdaOnClick(v1);
                dismiss();
            });
        // Runs after mBinding is set and before the view is returned, so subclasses can fill the
        // binding here.
        dialogBusiness(rootView);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.zg.common.dialog.core.BaseBindingDialogFragment");
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An IllegalArgumentException from the bar setup is recorded, and the dialog still shows.
        try {
            /* 设置导航栏透明、全面屏兼容 */
            initImmersionBar();
        } catch (IllegalArgumentException e) {
            ExceptionUtils.record(e);
        }
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.zg.common.dialog.core.BaseBindingDialogFragment");
        super.onStart();
        // Runs after super.onStart, which shows the dialog, so the window exists and its
        // attributes can be set.
        dialogInit();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.zg.common.dialog.core.BaseBindingDialogFragment");
    }

    protected void dialogInit() {
        Dialog dialog = getDialog();
        final Window window;
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }
        if (window != null) {
            int screenHeight = DeviceInfoUtils.getScreenHeight();
            // 获取可用屏幕高度
            int availableHeight = screenHeight - DeviceInfoUtils.getStatusBarHeight();
            // A zero result, e.g. a screen height equal to the status bar height, falls back to
            // MATCH_PARENT instead of a zero-height window.
            if (availableHeight == 0) {
                availableHeight = WindowManager.LayoutParams.MATCH_PARENT;
            }
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, availableHeight);

            // The attributes are read after setLayout, so the width and height written below
            // replace the sizes given to setLayout.
            WindowManager.LayoutParams params = window.getAttributes();
            // 设置dim
            params.dimAmount = getDimAmount();
            // 设置宽高
            int height = getHeight();
            int width = getWidth();
            // Invalid sizes fall back, height to WRAP_CONTENT and width to MATCH_PARENT. For
            // example, a getWidth of 0 gives MATCH_PARENT, while the default on a 1080 px screen
            // gives 864.
            params.height = validSize(height) ? height : WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = validSize(width) ? width : WindowManager.LayoutParams.MATCH_PARENT;
            // 设置对齐方式
            params.gravity = gravity();
            // 写回
            window.setAttributes(params);
        }
    }

    protected void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this)
                .transparentStatusBar()//透明状态栏，不写默认透明色
                .keyboardEnable(true);
        // On API 26 and up, the navigation bar is also made transparent, and full screen mode
        // stays off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            bar.transparentNavigationBar().fullScreen(false);
        }
        bar.init();

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the sizes because screen width and height change, for example on rotation.
        dialogInit();
    }

    /**
     * 设置Dialog的window属性,如：
     * return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
     */
    public abstract int gravity();

    /**
     * {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}后调用
     *
     * @param rootView 创建View
     */
    protected abstract void dialogBusiness(@NonNull View rootView);

    public abstract @LayoutRes
    int bindLayout();

    /**
     * @return Dialog样式
     */
    protected abstract @StyleRes
    int getDialogStyle();

    /**
     * @return true-可外部点击取消[默认]，false-外部点击不能取消
     */
    public boolean getCancelOutside() {
        return true;
    }

    /**
     * 背景变暗程度
     *
     * @return 默认0.5f
     */
    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    public int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int getWidth() {
        // Four fifths of the screen width in pixels, rounded down by integer math: 1080 gives 864,
        // and 1081 also gives 864.
        return DeviceInfoUtils.getScreenWidth() * 4 / 5;
    }

    public String getFragmentTag() {
        // Each call returns a new string: the class name followed by a random UUID.
        return this.getClass().getName() + UUID.randomUUID();
    }

    public BaseBindingDialogFragment<T> setOnDismissListener(
            DialogInterface.OnDismissListener onDismissListener
    ) {
        dismissListener = onDismissListener;
        return this;
    }

    /**
     * A null manager is ignored. Any fragment found under the looked-up tag is removed first, then
     * the dialog is added under the tag from a second getFragmentTag call.
     */
    public void show(FragmentManager manager) {
        if (null == manager) {
            return;
        }
        Fragment currentFragment = manager.findFragmentByTag(getFragmentTag());
        if (null != currentFragment) {
            manager.beginTransaction().remove(currentFragment).commitAllowingStateLoss();
        }

        show(manager, getFragmentTag());
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // Showing is skipped silently when the manager is destroyed or has saved state, e.g. while
        // the host is in the background. Other exceptions are printed, not thrown.
        try {
            if (manager.isDestroyed()) {
                return;
            }
            // 后台时state保存了就不显示dialog
            if (manager.isStateSaved()) {
                return;
            }
            showAllowingStateLoss(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // No manager means the fragment is not attached, so there is nothing to remove. Otherwise
        // dismissal is allowed even after state is saved.
        if (getFragmentManager() == null) {
            return;
        }
        dismissAllowingStateLoss();
    }

    // 通过反射重置DialogFragment的显示状态，再以允许状态丢失的方式提交事务
    private void showAllowingStateLoss(FragmentManager manager, String tag) {
        // Sets the same two fields the framework's own show sets before adding the fragment. A
        // failure here is recorded, and the add below still runs.
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (Exception e) {
            ExceptionUtils.record(e);
        }
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            VdsAgent.onFragmentTransactionAdd(transaction, this, tag, transaction.add(this, tag));
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            ExceptionUtils.record(e);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base class has handled the dismissal.
        if (null != dismissListener) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Bar cleanup errors are recorded so that view teardown continues.
            ImmersionBar.destroy(getActivity(), getDialog());
        } catch (Exception e) {
            ExceptionUtils.record(e);
        }
        // Dropped together with the view, so the fragment keeps no reference to the listener
        // afterwards.
        dismissListener = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.zg.common.dialog.core.BaseBindingDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.zg.common.dialog.core.BaseBindingDialogFragment");
    }

    /**
     * Accepts WRAP_CONTENT, MATCH_PARENT or a positive pixel size, and rejects zero and other
     * negatives.
     */
    private boolean validSize(int size) {
        return size == WindowManager.LayoutParams.WRAP_CONTENT
                || size == WindowManager.LayoutParams.MATCH_PARENT
                || size > 0;
    }

    /**
     * Shorthand listener types that bind OnDialogClickListener to this base class or to
     * SimpleMsgDialog.
     */
    public interface PositiveClickListener extends OnDialogClickListener<BaseBindingDialogFragment> {
    }

    public interface IClickListener extends OnDialogClickListener<com.zg.common.dialog.biz.SimpleMsgDialog> {
    }

    public static class Button {
        public interface OnBtnClickListener extends OnDialogClickListener<BaseBindingDialogFragment> {
        }
    }
}
