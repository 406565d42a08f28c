/*
 * Base fragment for tabs; each subclass supplies its own refreshData behavior.
 */
package com.zg.basebiz.interfaces;

import com.zg.common.BaseFragment;

public abstract class AbsTabFragment extends BaseFragment {

    public abstract void refreshData();

}
