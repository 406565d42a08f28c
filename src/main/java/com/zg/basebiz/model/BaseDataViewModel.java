/*
 * Base view model whose DataManagementCenter is built with this object as its IBaseView, so
 * request results come back through the subclass's IBaseView methods; it also offers profile
 * routing and a phone call action.
 */
package com.zg.basebiz.model;

import android.view.View;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.contract.IBaseView;

import com.zg.common.base.BaseViewModel;
import com.zg.common.util.IntentActionUtils;
import com.zg.router.utils.SimpleRoute;

public abstract class BaseDataViewModel extends BaseViewModel implements IBaseView {

    protected final DataManagementCenter dataManagementCenter = new DataManagementCenter(this);


    public static void go2Profile(View view) {
        SimpleRoute.go2Profile(view);
    }

    public void contactCustomerService(View view) {
        IntentActionUtils.callPhone("000-00000000");
    }

}
