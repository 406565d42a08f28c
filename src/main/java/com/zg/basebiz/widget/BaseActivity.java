package com.zg.basebiz.widget;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * An activity whose content is a data-bound layout: setLayoutResId() names it, mBinding holds its
 * binding, and doBusiness() runs once it is on screen. The layout brings its own title bar.
 */
public abstract class BaseActivity<VB extends ViewDataBinding> extends com.zg.common.BaseActivity implements IBase {

    public VB mBinding;

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), setLayoutResId(), null, false);
        mBinding.setLifecycleOwner(this);
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        doBusiness();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBinding != null) {
            mBinding.unbind();
        }
    }
}
