/*
 * Central table of ARouter route paths shared across modules; each value must match the path the
 * target page or fragment registers, so changing one here without changing the target breaks
 * navigation to it. The first path segment is the ARouter group, so routes cluster by that
 * segment, such as /login, /car or /myAccount, regardless of the constant's own name prefix.
 * Callers pass these values to ARouter build, ElririxRoute, SimpleRoute or RouteFragmentAPI.
 */
package com.zg.router.utils;

public interface RouteConstant {
    //主模块
    String APP_MainActivity = "/app/MainActivity";

    //首页
    String Main_HomeGoodsFragment = "/grabModule/HomeGoodsFragment";
    //注册
    String Me_RegisterActivity = "/login/RegisterActivity";
    //选择角色
    String Me_ChoiceRoleActivity = "/login/ChoiceRoleActivity";
    //忘记密码
    String Me_FindPasswordActivity = "/login/FindPasswordActivity";
    //登录页
    String Me_LoginActivity = "/login/LoginActivity";
    /**
     * In the /login group, next to the plain role choice page above.
     */
    String Me_LoginChoiceRoleActivity = "/login/LoginChoiceRoleActivity";//选择角色
    String Me_GuideActivity = "/login/GuideActivity";//引导页
    /**
     * Lives in the /car group although the constant carries the Me_ prefix.
     */
    String Me_CarActivity = "/car/MyCarActivity";
    /**
     * Also in the /car group; unlike the other Main_ fragments it is not fetched by
     * RouteFragmentAPI.
     */
    String Main_CarFragment = "/car/CarFragment";

    //注册车长认证成功
    String Login_RegisterCaptainSuccessActivity = "/login/RegisterCaptainSuccessActivity";
    //车长认证被拒绝
    String Login_RegisterCaptainRejectedActivity = "/login/RegisterCaptainRejectedActivity";
    //录入车辆页面
    String Login_RegisterCompleteCarActivity = "/login/RegisterCompleteCarActivity";
    //录入车辆成功页面
    String Login_RegisterCompletCarSuccessActivity = "/login/RegisterCompletCarSuccessActivity";
    //注册绑定银行卡
    String Login_RegisterAddBankActivity = "/login/RegisterAddBankActivity";
    //注册车长页面
    String Login_RegisterCaptainActivity = "/login/RegisterCaptainActivity";
    //车辆申请失败的页面
    String Login_RegisterVehilceApplyFailActivity = "/login/RegisterVehilceApplyFailActivity";
    /**
     * Lives in the /myAccount group despite the Login_ prefix, so it is grouped with the account
     * pages.
     */
    String Login_ApproveConfirmActivity = "/myAccount/ApproveConfirmActivity";

    //选择所在公司
    String Login_ChoiceCompanyActivity = "/login/ChoiceCompanyActivity";
    //完善车辆信息
    String Login_CompleteDriverInfoActivity = "/login/CompleteDriverInfoActivity";


    //个人中心主页
    String Me_MyActivity = "/my/MyActivity";


    //公共 fragment 容器页
    String ZG_BASE_FRAGMENT_CONTENT = "/zg_base/fragment_container";
    /**
     * Second route in the /zg_base group, beside the fragment container page that
     * SimpleRoute.startFragmentAty opens.
     */
    String ZG_BASE_ADDRESS_SELECTED = "/zg_base/address_selected";
    //公共 app 图片
    String Me_ImageGalleryActivity = "/common/ImageGalleryActivity";
    //经纪人认证模块
    String Me_NewWaitAuditingActivity = "/login/NewWaitAuditingActivity";
    //认证不同意
    String Me_RejectCardActivity = "/login/RejectCardActivity";
    //认证页面--地址 城市（已跨模块）
    String Me_CityAreaActivity = "/common/CityAreaActivity";
    /**
     * In the /common group although prefixed Me_, like the city pages that follow.
     */
    String Me_MyVehicleApplyFailActivity = "/common/MyVehicleApplyFailActivity";
    /**
     * Shares the /common group with Me_CityAreaActivity above.
     */
    String Me_CityAreaNewActivity = "/common/CityAreaNewActivity";
    /**
     * Same /common group as the other city area routes.
     */
    String Me_CityAreaSearchActivity = "/common/CityAreaSearchActivity";
    /**
     * Also in the /common group.
     */
    String Me_ProvinceCityActivity = "/common/ProvinceCityActivity";
    /**
     * In the /myAccount group, not /common like its neighbours.
     */
    String Me_SucceedActivity = "/myAccount/SucceedActivity";
    //注册三证信息
    String Me_UploadThreeCardActivity = "/login/UploadThreeCardActivity";
    //线路查询
    String Me_SearchLineActivity = "/myAccount/SearchLineActivity";
    /**
     * Shares the /myAccount group with the line search page above.
     */
    String Me_SearchLineResultActivity = "/myAccount/SearchLineResultActivity";
    /**
     * Same /myAccount group as the two search routes above.
     */
    String Me_SearchLineQuoteResultActivity = "/myAccount/SearchLineQuoteResultActivity";
    //上传确认书
    String Me_UploadConfirmActivity = "/common/UploadConfirmActivity";
    /**
     * In the /common group, beside the upload page above.
     */
    String Me_UploadConfirmNewActivity = "/common/UploadConfirmNewActivity";
    /**
     * The in-app web page that SimpleRoute.go2WebActivity opens with noticeContentUrl and
     * noticeTitle string extras.
     */
    String Me_ZG_Web_View_Activity = "/common/WebViewActivity";
    //删除绑定银行卡
    String Me_UnbundBankCardActivity = "/myAccount/UnbindBankCardActivity";
    //找货的下载
    String Grab_GrabDetailInfoActivity = "/grabModule/GrabDetailInfoActivity";
    //未签约已认证司机列表
    String Me_NotSignedAuthedDriverListActivity = "/car/NotSignedAuthedDriverListActivity";
    //订单列表状态
    String Order_CarDispatchListActivity = "/order/CarDispatchListActivity";
    //获取订单详情
    String Order_CarDispatchOneActivity = "/order/CarDispatchOneActivity";

    //团购
    String Order_CarDispatchG7ListActivity = "/order/CarDispatchG7ListActivity";
    /**
     * In the /order group with the list page above.
     */
    String Order_CarDispatchingG7Activity = "/order/CarDispatchingG7Activity";

    //订单列表
    String Main_WTOrderFragment = "/orderModule/WTOrderFragment";
    /**
     * The /orderModule group also holds Main_WTOrderFragment, which RouteFragmentAPI loads as a
     * fragment.
     */
    String Order_OrderDetailActivity = "/orderModule/OrderDetailActivity";
    /**
     * Same /orderModule group.
     */
    String Order_DayPickerActivity = "/orderModule/DayPickerActivity";

    /**
     * Same /orderModule group as the order detail page.
     */
    String Order_SearchOrderActivity = "/orderModule/SearchOrderActivity";
    /**
     * Same /orderModule group.
     */
    String Order_UploadingBillsActivity = "/orderModule/UploadingBillsActivity";

    //车辆指派
    String Car_AddDriverActivity = "/car/AddDriverActivity";
    //认证成功
    String Car_ApplicationSuccessActivity = "/car/ApplicationSuccessActivity";
    //认证失败
    String Car_ApplicationFailActivity = "/car/ApplicationFailActivity";
    //填写司机信息
    String Car_AddDriverInfoActivity = "/car/AddDriverInfoActivity";
    //查询车牌 ORs  筛选司机
    String Car_SearchCarORDriverActivity = "/car/SearchCarORDriverActivity";

    //查看司机详情
    String Car_CheckDriverInfoActivity = "/car/CheckDriverInfoActivity";
    //车辆申请
    String Car_VehicleConfirmActivity = "/car/VehicleConfirmActivity";
    //车辆录入
    String Car_CarAddActivity = "/car/CarAddActivity";
    //车辆选择
    String Car_CarAddFirstActivity = "/car/CarAddFirstActivity";
    //指派司机
    String Car_DriverAddActivity = "/car/DriverAddActivity";
    //获取地图
    String Main_MapActivity = "/main/MapActivity";
    //获取车运行路线
    String Main_CarRouteFragment = "/myAccount/CarRouteFragment";
    //修改基本信息
    String Car_UpdateDriverInfoActivity = "/car/UpdateDriverInfoActivity";

    //财务 财务
    String Main_MyFragment = "/myAccount/MyFragment";
    //我的账单
    String Accounts_AccountsBillActivity = "/accountModule/AccountsBillActivity";
    //账单月
    String Accounts_AccountsBillMonthsActivity = "/accountModule/AccountsBillMonthsActivity";
    //车长账单
    String Accounts_BillCaptainActivity = "/accountModule/BillCaptainActivity";
    //退回之后新增账单
    String Accounts_AccountsBillReturnActivity = "/accountModule/AccountsBillReturnActivity";
    //付款地址选择
    String Accounts_AccountsPayActivity = "/accountModule/AccountsPayActivity";
    //已付款月份
    String Accounts_AccountsPayedMonthsActivity = "/accountModule/AccountsPayedMonthsActivity";
    /**
     * These /accountModule routes share one group with the bill pages above.
     */
    String Accounts_AccountsTimeChoiceActivity = "/accountModule/AccountsTimeChoiceActivity";
    /**
     * Same /accountModule group.
     */
    String Accounts_AccountsTypeBillActivity = "/accountModule/AccountsTypeBillActivity";
    /**
     * Same /accountModule group.
     */
    String Accounts_AccountsWaitOrderActivity = "/accountModule/AccountsWaitOrderActivity";
    /**
     * Same /accountModule group.
     */
    String Accounts_AccountsTypeActivity = "/accountModule/AccountsTypeActivity";

    /**
     * Same /accountModule group.
     */
    String Accounts_MyAccountsActivity = "/accountModule/MyAccountsActivity";

    /**
     * Same /accountModule group.
     */
    String Accounts_AccountsReconciliationActivity = "/accountModule/AccountsReconciliationActivity";
    //文件预览
    String Accounts_BillFileViewActivity = "/accountModule/BillFileViewActivity";

    /**
     * In the /common group although prefixed Me_.
     */
    String Me_PDF_PreviewActivity = "/common/PdfPreviewActivity";
    //我的线路
    String Me_CarrierActivity = "/myAccount/CarrierActivity";
    //司机基础资料
    String Me_BillDataInfoActivity = "/myAccount/BillDataInfoActivity";
    //经纪人订单列表
    String Me_MyLineActivity = "/myAccount/MyLineActivity";
    //add My Car Route
    String Me_AddCarRouteActivity = "/myAccount/AddCarRouteActivity";
    //修改用户基本信息
    String Me_MyUserInfoActivity = "/myAccount/MyUserInfoActivity";
    //我的资质
    String Me_MyCaptainZiZhiActivity = "/myAccount/MyCaptainZiZhiActivity";
    //管理员管理
    String Me_MyManagerActivity = "/myAccount/MyManagerActivity";
    //邮寄地址选择
    String Me_MailAddressActivity = "/myAccount/MailAddressActivity";
    //银行卡管理
    String Me_BankCardActivity = "/myAccount/BankcardActivity";
    //平台介绍
    String Me_AboutPMActivity = "/myAccount/AboutPMActivity";
    //注销常见问题
    String Me_AccountCancelReasonActivity = "/myAccount/AccountCancelReasonActivity";
    //注销常操作结果
    String Me_AccountCancelResultActivity = "/myAccount/AccountCancelResultActivity";
    //我的账户
    String Me_BankAccountActivity = "/myAccount/BankAccountActivity";
    //我的我的资质
    String Me_MyZiZhiInfoActivity = "/myAccount/MyZiZhiInfoActivity";
    //添加银行卡
    String Me_AddBankCardActivity = "/myAccount/AddBankCardActivity";
    /**
     * In the /myAccount group with the bank card pages above.
     */
    String Me_SearchBankcardActivity = "/myAccount/SearchBankcardActivity";
    /**
     * Same /myAccount group.
     */
    String Me_EditBankAccountActivity = "/myAccount/EditBankAccountActivity";

    /**
     * Fetched as a Fragment by RouteFragmentAPI.getMessageCenterFragment; shares the /app group
     * with the main activity.
     */
    String MAIN_MESSAGE_CENTER_FRAGMENT = "/app/messageCenter";
}
