/*
 * Serves a fixed set of order content fragments as pages and keeps a parallel list of page titles
 * taken from the title entities' names.
 */
package com.privelio.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.privelio.fragment.OrderContentFragment;
import com.zg.basebiz.bean.order.OrderTitleTypeEntity;
import com.zg.common.list.CollectionUtils;
import com.zg.common.list.ConvertString;

import java.util.List;

/**
 * @Description: 订单页 ViewPager2 的 Fragment 适配器（FragmentStateAdapter）
 */

public class OrderFragmentPagerAdapter extends FragmentStateAdapter {

    private final List<OrderContentFragment> fragmentList;
    private final List<String> mPageTitleList;

    public OrderFragmentPagerAdapter(@NonNull Fragment fragment, List<OrderContentFragment> fragments, List<OrderTitleTypeEntity> pageTitls) {
        super(fragment);
        this.fragmentList = fragments;
        mPageTitleList = CollectionUtils.map(pageTitls, (ConvertString<OrderTitleTypeEntity>) OrderTitleTypeEntity::getTitleName);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance handed to the constructor instead of creating one, so the list must
        // hold one fragment per page.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }

    public CharSequence getPageTitle(int position) {
        // An out-of-range position, such as a title list shorter than the fragment list, gives an
        // empty title instead of throwing.
        return position >= 0 && position < mPageTitleList.size() ? mPageTitleList.get(position) : "";
    }
}
