/*
 * Feeds a ViewPager2 with a caller-supplied list of order content fragments and keeps a parallel
 * list of tab titles taken from each entity's title name. The page count comes from the fragment
 * list, while titles are looked up by the same position.
 */
package business.com.orderbusiness.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import business.com.orderbusiness.fragment.OrderContentFragment;

import com.zg.basebiz.bean.order.OrderTitleTypeEntity;
import com.zg.common.list.CollectionUtils;
import com.zg.common.list.ConvertString;

import java.util.List;

public class OrderFragmentPagerAdapter extends FragmentStateAdapter {
    private final List<OrderContentFragment> fragmentList;
    private final List<String> mPageTitleList;

    public OrderFragmentPagerAdapter(@NonNull Fragment fragment, List<OrderContentFragment> fragmentList, List<OrderTitleTypeEntity> beanList) {
        super(fragment);
        this.fragmentList = fragmentList;
        // Titles are mapped once at construction, so later changes to beanList are not reflected.
        mPageTitleList = CollectionUtils.map(beanList, (ConvertString<OrderTitleTypeEntity>) OrderTitleTypeEntity::getTitleName);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }

    /**
     * An index outside the title list returns an empty string, for example when there are more
     * fragments than title entities.
     */
    public CharSequence getPageTitle(int position) {
        if (position >= 0 && position < mPageTitleList.size()) {
            return mPageTitleList.get(position);
        }
        return "";
    }
}
