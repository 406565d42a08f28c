/*
 * Works out when a fragment is really visible to the user and reports each change once through
 * onVisibleChange. Visibility arrives from show/hide, user-visible hints and resume/pause, and
 * each path goes through onVisibleToUserInternal, which ignores repeats. isLastVisibleToUser
 * remembers the last intended state so that resume can restore it. Parents push their state to
 * child fragments.
 */
package com.zg.basebiz.widget;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.components.support.RxFragment;

import java.util.List;

public class BaseVisibleFragment extends RxFragment {

    /**
     * 当前Fragment能被用户看到的状态
     */
    private boolean visibleToUser = false;
    /**
     * 是否是第一次创建
     */
    private boolean isFirstCreate = false;
    /**
     * 最近一次隐藏或显示的状态
     */
    private boolean isLastVisibleToUser = false;

    /**
     * 当前是否对用户可见.
     *
     * @return <code>true</code> if visible
     */
    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the first onResume report visible from the user-visible hint alone, before any show
        // or hint change has been seen.
        isFirstCreate = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isLastVisibleToUser = !hidden;
        onVisibleToUserInternal(isLastVisibleToUser);
        setChildVisibleToUser(isLastVisibleToUser);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isLastVisibleToUser = isVisibleToUser;
        onVisibleToUserInternal(isVisibleToUser);
        setChildVisibleToUser(isVisibleToUser);
    }

    /**
     * 查找上次还处于可见状态的子Fragment，并分发可见状态
     */
    private void setChildVisibleToUser(boolean isVisibleToUser) {
        if (getContext() == null) {
            return;
        }
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseVisibleFragment) {
                BaseVisibleFragment baseFragment = ((BaseVisibleFragment) fragment);
                // Only children that were last shown follow the parent, so a hidden child stays
                // hidden when its parent returns; grandchildren are not reached from here.
                if (baseFragment.isLastVisibleToUser) {
                    baseFragment.onVisibleToUserInternal(isVisibleToUser);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Since && binds tighter, this reads (first create and hint set) or (last shown and parent
        // last shown); e.g. after a pause, isLastVisibleToUser is still true, so resume reports
        // visible again if the parent allows it.
        if (isFirstCreate && getUserVisibleHint() || isLastVisibleToUser && getParentFragmentLastVisibleToUser()) {
            onVisibleToUserInternal(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause reports hidden but leaves isLastVisibleToUser set, which is what lets onResume
        // bring the state back.
        if (isLastVisibleToUser) {
            onVisibleToUserInternal(false);
        }
    }

    /**
     * 状态分发
     */
    private void onVisibleToUserInternal(boolean isVisibleToUser) {
        if (visibleToUser == isVisibleToUser) {
            return;
        }
        visibleToUser = isVisibleToUser;
        isFirstCreate = false;
        if (visibleToUser) {
            isLastVisibleToUser = true;
        }
        onVisibleChange(visibleToUser);
    }


    private boolean getParentFragmentLastVisibleToUser() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BaseVisibleFragment) {
            return ((BaseVisibleFragment) parentFragment).isLastVisibleToUser;
        }
        // With no parent, or a parent of another type, nothing above blocks visibility.
        return true;
    }

    /**
     * 当前Fragment 显示或隐藏到用户时，回调此方法
     *
     * @param isVisibleToUser  true显示,false隐藏
     */
    protected void onVisibleChange(boolean isVisibleToUser) {
    }
}
