/*
 * Home screen fragment: it names its layout, obtains its view model in doBusiness and starts the
 * banner load there, and offers setIndex so callers can switch the page shown by vpSourcePage.
 */
package com.rallezo.home;

import androidx.lifecycle.ViewModelProvider;

import business.com.rallezo.R;
import business.com.rallezo.databinding.FragmentHomeIndexBinding;

import com.zg.basebiz.widget.BaseFragment;

/**
 * 描述:首页
 */
public class HomeIndexFragment  extends BaseFragment<FragmentHomeIndexBinding> {
    private HomeIndexViewModel viewModel;


    @Override
    public int setLayoutResId() {
        return R.layout.fragment_home_index;
    }

    @Override
    public void doBusiness() {

        // The provider is scoped to this fragment, so further calls return the same view model
        // instance while the fragment lives.
        viewModel = new ViewModelProvider(this).get(HomeIndexViewModel.class);

        viewModel.loadBannerData();
    }

    /**
     * 改变TAB
     * @param index
     */
    public void setIndex(int index){
        mBinding.vpSourcePage.setCurrentItem(index);
    }

}
