/*
 * Base fragment that inflates a data-binding layout named by the subclass, then runs the
 * subclass's setup hook. IBase supplies setLayoutResId and doBusiness. onCreateView inflates,
 * binds the lifecycle and calls doBusiness, and onDestroyView unbinds. ARouter fills injected
 * fields in onCreate, before the view exists.
 */
package com.zg.basebiz.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

public abstract class BaseFragment<VB extends ViewDataBinding> extends BaseVisibleFragment implements IBase {
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    public VB mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, setLayoutResId(), container, false);

        if (mBinding == null) {
            // Null means the layout is not wrapped in a data-binding layout tag, so there is no
            // binding to use.
            throw new IllegalArgumentException("BaseBindingFragment子类的布局更目录只能是'layout'标签");
        } else {
            mBinding.setLifecycleOwner(this);
        }

        // doBusiness runs before the root view is returned, so getView() is still null inside it;
        // use mBinding instead.
        doBusiness();

        return mBinding.getRoot();
    }

    /**
     * 获取activity的viewModel
     *
     * @param modelClass 类型
     */
    public <M extends ViewModel> M getActivityViewModel(Class<M> modelClass) {
        FragmentActivity activity = getActivity();

        // Returns null when detached or when the activity is destroyed; otherwise the model is
        // shared with the activity and its other fragments.
        if (activity == null || activity.isDestroyed()) {
            return null;
        }

        return new ViewModelProvider(activity).get(modelClass);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBinding != null) {
            mBinding.unbind();
        }
    }
}
