/*
 * Process-wide singleton that sends user, account, bank, invoice, line, vehicle and message
 * requests on behalf of a calling view. Each request method starts from getUserIdParams and adds
 * its own fields. It then builds the call through Api and passes it to getData with the net
 * source, an integer code and a boolean flag. One DataManagementCenter is cached per IBaseView and
 * created on first use. detachView releases that center and removes the view from the map.
 */
package com.zg.basebiz.api;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserInfoRequest {

    /**
     * Marked volatile so that the double-checked locking in getInstance hands other threads a
     * fully built instance.
     */
    private static volatile UserInfoRequest instance;

    /**
     * Entries stay until detachView is called for that view, so both the view and its center
     * remain referenced until then.
     */
    private final ConcurrentHashMap<IBaseView, DataManagementCenter> dmcMap = new ConcurrentHashMap<>();

    private UserInfoRequest() {

    }

    /**
     * Returns the view's cached center, or creates and stores one, so repeated requests from one
     * view share a single center.
     */
    private DataManagementCenter getDMC(IBaseView view) {
        DataManagementCenter dataManagementCenter = dmcMap.get(view);
        if (dataManagementCenter == null) {
            dataManagementCenter = new DataManagementCenter(view);
            dmcMap.put(view, dataManagementCenter);
        }
        return dataManagementCenter;
    }

    /**
     * Returns a new HashMap on every call, so callers can add keys without affecting one another.
     * The user id is read from SharedPreferences at call time, not cached.
     */
    public static Map<String, Object> getUserIdParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SharedPreferencesHelper.getUserId());
        return params;
    }

    public static UserInfoRequest getInstance() {
        // The first check avoids locking once the instance exists. The second check runs under the
        // class lock and stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (UserInfoRequest.class) {
                if (instance == null) {
                    instance = new UserInfoRequest();
                }
            }
        }
        return instance;
    }


    /**
     * 申请认证车辆
     */
    public void applyAuthCar(String vehicleNumber, String userVehicleId, String ownerShipType, IBaseView view) {
        Map<String, Object> params = getUserIdParams();
        params.put("vehicleNumber", vehicleNumber);
        params.put("userVehicleId", userVehicleId);
        params.put("ownerShipType", ownerShipType);
        // The code 97 and the flag true are passed to getData as given; the other request methods
        // differ only in their fields, endpoint and constants.
        getDMC(view).getData(Api.vehicleApplyAuth(params), DataType.net, 97, true);
    }

    /**
     * 取消认证车辆
     */
    public void cancelVehicleAuth(String userVehicleId, IBaseView view) {
        Map<String, Object> params = getUserIdParams();
        params.put("userVehicleId", userVehicleId);
        getDMC(view).getData(Api.cancelVehicleAuth(params), DataType.net, 98, true);
    }

    /**
     * 获取线路列表数据
     *
     * @param startCityName 开始城市名称
     * @param endCityName   结束城市名称
     * @param keyword       关键词
     */
    public void getLineList(String startCityName, String endCityName, String keyword, IBaseView view) {
        Map<String, Object> params = getUserIdParams();
        params.put("startCityName", startCityName);
        params.put("endCityName", endCityName);
        params.put("keyword", keyword);
        getDMC(view).getData(Api.getLineList(params), DataType.net, 0, true);
    }

    /**
     * 解除绑定司机 - 单个账号
     *
     * @param id 账号id
     */
    public void unbindDriverAccount(String id, IBaseView view) {
        Map<String, Object> params = getUserIdParams();
        params.put("id", id);
        getDMC(view).getData(Api.removeDriverAccount(params), DataType.net, 57, true);
    }

    /**
     * 解绑管理员账号／普货账号
     *
     * @param id 账号id
     */
    public void unbindNormalAccount(String id, IBaseView view) {
        Map<String, Object> params = getUserIdParams();
        params.put("id", id);
        // Role type and company id are read from stored preferences and default to an empty string
        // when absent.
        params.put("roleType", SharedPreferencesHelper.get("userRoleType", ""));
        params.put("companyId", SharedPreferencesHelper.get("companyId", ""));
        getDMC(view).getData(Api.removeNormalAccount(params), DataType.net, 58, true);
    }


    /**
     * 开票列表
     *
     * @param pageIndex     页数
     * @param applyStatus   申请状态
     * @param expenseType   费用类型
     * @param selectMonth   选择年月
     */
    public void invoiceList(int pageIndex, String applyStatus, String expenseType, String selectMonth, IBaseView view) {
        Map<String, Object> params = getUserIdParams();
        // Page size is fixed at 10; pageIndex chooses the page, so page 2 covers items 11 to 20 if
        // indexing starts at 1.
        params.put("pageSize", 10);
        params.put("pageIndex", pageIndex);
        params.put("applyStatus", applyStatus);
        params.put("expenseType", expenseType);
        params.put("selectMonth", selectMonth);
        getDMC(view).getData(Api.invoiceList(params), DataType.net, 29, true);
    }

    /**
     * 获取银行账号列表
     */
    public void loadUserBankAccount(IBaseView view) {
        Map<String, Object> params = getUserIdParams();
        // Unlike the other requests, this call passes false as the last getData argument.
        // loadUserBankCardList sends the same user id to a different Api endpoint.
        getDMC(view).getData(Api.userCenterLoadUserBankAccount(params), DataType.net, 2, false);
    }

    /**
     * 获取银行账号列表
     */
    public void loadUserBankCardList(IBaseView view) {
        Map<String, Object> params = getUserIdParams();
        getDMC(view).getData(Api.loadUserBankAccount(params), DataType.net, 84, true);
    }

    /**
     * 添加银行账号前校验
     */
    public void checkBeforeAddBankAccount(IBaseView view) {
        Map<String, Object> params = getUserIdParams();
        getDMC(view).getData(Api.checkBeforeAddBankAccount(params), DataType.net, 106, true);
    }

    /**
     * 删除线路
     *
     * @param lineId 线路ID
     */
    public void deleteLine(String lineId, IBaseView view) {
        Map<String, Object> params = getUserIdParams();
        params.put("lineId", lineId);
        getDMC(view).getData(Api.getDelLine(params), DataType.net, 1, true);
    }

    /**
     * 获取个人信息
     */
    public void getMyInfo(IBaseView view) {
        Map<String, Object> params = getUserIdParams();
        params.put("roleType", SharedPreferencesHelper.get("userRoleType", ""));
        params.put("companyId", SharedPreferencesHelper.get("companyId", ""));
        // Uses code 1, the same code that deleteLine passes.
        getDMC(view).getData(Api.myInfo(params), DataType.net, 1, true);
    }

    /**
     * 获取账户列表
     *
     * @param pageIndex 页数
     * @param tabType   账号类型
     */
    public void getManagerAccountList(int pageIndex, String tabType, IBaseView view) {
        Map<String, Object> params = getUserIdParams();
        params.put("pageSize", 10);
        params.put("pageIndex", pageIndex);
        params.put("keyWords", "");
        params.put("tabType", tabType);
         // The same companyId and roleType pair is added here as in getMyInfo, unbindNormalAccount
         // and closeAdminAccount.
         params.put("companyId", SharedPreferencesHelper.get("companyId", ""));
        params.put("roleType", SharedPreferencesHelper.get("userRoleType", ""));
        getDMC(view).getData(Api.getAccountList(params), DataType.net, 50, true);
    }

    /**
     * 关闭管理员账号
     */
    public void closeAdminAccount(String id, IBaseView view) {
        Map<String, Object> params = getUserIdParams();
        params.put("id", id);
        params.put("companyId", SharedPreferencesHelper.get("companyId", ""));
        params.put("roleType", SharedPreferencesHelper.get("userRoleType", ""));
        getDMC(view).getData(Api.removeAdminAccount(params), DataType.net, 56, true);
    }

    /**
     * 获取未读消息
     */
    public void getUserUnreadMsg(int requestCode, IBaseView view) {
        Map<String, Object> params = getUserIdParams();
        // msgTypes is stored as a key with a null value, which HashMap allows.
        params.put("msgTypes", null);
        // The caller supplies the request code here, instead of the fixed code used by the other
        // methods.
        getDMC(view).getData(Api.getUnreadMsg(params), DataType.net, requestCode, true);
    }

    /**
     * 切断 DataManagementCenter 与 IBaseView 的持有关系
     */
    public void detachView(IBaseView view) {
        // Detaches the center before removing it, and ignores a view that was never registered. A
        // later request from the same view creates a fresh center through getDMC.
        DataManagementCenter dataManagementCenter = dmcMap.get(view);
        if(dataManagementCenter != null) {
            dataManagementCenter.detachView();
            dmcMap.remove(view);
        }
    }
}
