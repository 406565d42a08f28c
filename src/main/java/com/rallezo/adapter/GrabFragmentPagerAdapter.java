/*
 * Feeds a ViewPager the fragments and tab titles supplied by the caller. The page count follows
 * the fragment list, and each title is taken from the titles array at the same position. Before
 * page 0 is instantiated, any fragment already registered under page 0's tag is removed.
 * FragmentPagerAdapter then finds nothing to reattach and calls getItem again for that page. The
 * tag is built by calling FragmentPagerAdapter's private makeFragmentName through reflection, so
 * it matches the name the base class uses.
 */
package com.rallezo.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class GrabFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * The constructor replaces these defaults. The array passed in must have at least as many
     * entries as the fragment list, or getPageTitle throws ArrayIndexOutOfBoundsException.
     */
    private String[] titles = {"待抢单", "竞价中", "已结束"};
    private List<Fragment> fragmentList = new ArrayList<>();
    private Context context;
    private FragmentManager fm;

    public GrabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list, String[] titles, Context context) {
        super(fm);
        this.context = context;
        this.fragmentList = list;
        this.titles = titles;
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if(position == 0){
            // Only page 0 is dropped and rebuilt; every other page is reattached from the
            // FragmentManager as usual.
            removeFragment(container, position);
        }
        return super.instantiateItem(container, position);
    }

    private void removeFragment(@NonNull ViewGroup container, int index) {
        String tag = getFragmentTag(container.getId(), index);
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null)
            return;

        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(fragment);
        // commitAllowingStateLoss lets the removal go through even after state has been saved.
        // executePendingTransactions applies it at once, so the super call on the next line no
        // longer finds the old fragment by its tag.
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    private String getFragmentTag(int containerViewId, long id) {
        try {
            //androidx版
            Class<?> cls = FragmentPagerAdapter.class;
            Method method = cls.getDeclaredMethod("makeFragmentName", int.class, long.class);
            method.setAccessible(true);
            // The container id and the position (used as the item id) form the same tag the base
            // class gives the fragment. Any reflection exception is printed, and the method falls
            // through to its fallback return.
            return (String) method.invoke(this, containerViewId, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
