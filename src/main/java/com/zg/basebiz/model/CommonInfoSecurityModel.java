/*
 * Fetches common account and version data over the network, using the stored account and password,
 * at most once per three seconds. It queues a save of the reply on a background thread and
 * publishes the reply through commonDataLd.
 */
package com.zg.basebiz.model;

import androidx.lifecycle.MutableLiveData;

import business.com.datarepository.DataType;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.ResponseLoginBean;
import com.zg.basebiz.utils.AppUpgradeManager;
import com.zg.common.base.BaseResponse;
import com.zg.common.provider.IUserInfoService;
import com.zg.common.util.ThreadUtils;

/**
 * 获取通用信息
 */
public class CommonInfoSecurityModel extends BaseDataViewModel {
    public CommonInfoSecurityModel() {
        // Runs the generated ARouter syringe, which sets userInfoService.
        ARouter.getInstance().inject(this);
    }

    @Autowired
    IUserInfoService userInfoService;

    /**
     * Time in milliseconds of the last request sent; zero lets the first call through.
     */
    private long loadDelay = 0;

    public final MutableLiveData<ResponseLoginBean> commonDataLd = new MutableLiveData<>();


    public void getCommonData() {
        // 3秒内不重复请求
        if (System.currentTimeMillis() - loadDelay > 3000) {
            // Example: a request sent at 10000 ms blocks a call at 12500 (a gap of 2500) but not
            // one at 13001 (a gap of 3001).
            loadDelay = System.currentTimeMillis();
            final String account = (String) SharedPreferencesHelper.get("useraccount", "");
            final String pwd = (String) SharedPreferencesHelper.get("password", "");
            // Request code 9 tags this call, and apiSuccessResp acts only on replies that carry
            // that code.
            dataManagementCenter.getData(Api.getCommon(new String[]{"account", "password", "currentVersion", "platform", "currentNumber"},
                    new Object[]{account, pwd, AppUpgradeManager.getVersionName(), "2", AppUpgradeManager.getVersionCode()}), DataType.net, 9, false);
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse resp, int code) {
        if (code == 9) {
            ResponseLoginBean responseBean = ((ResponseLoginBean) resp);
            if (responseBean == null) {
                return;
            }
            // The save is queued off the calling thread, and postValue updates observers on the
            // main thread whatever thread this callback arrives on.
            ThreadUtils.enqueue(() -> AppUpgradeManager.sbLogic_saveSpData(responseBean));
            commonDataLd.postValue(responseBean);
        }
    }

    @Override
    public void showErrorMsg(int code, String msg, String interfaceUrl) {

    }


}
