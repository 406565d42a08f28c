/*
 * Declares the HTTP contract for one backend service. Every method sends a POST to a fixed path
 * under /logistics.pmcarrier.app.service, takes its whole request as one @Body object, and returns
 * an RxJava Observable of a typed response bean. Retrofit.create turns the interface into a
 * working client; that Retrofit instance supplies the base URL, the converter and the RxJava2 call
 * adapter. The interface keeps no state. Because each path starts with a slash, it replaces any
 * path in the base URL and keeps only the scheme, host and port. Several actions appear twice,
 * under different path suffixes with different response types, so callers must pick the variant
 * the server expects.
 */
package com.zg.basebiz.interfaces;

import com.zg.basebiz.ImageCodeBean;
import com.zg.basebiz.PhoneCodeResponseBean;
import com.zg.basebiz.bean.AccountsResponseBean;
import com.zg.basebiz.bean.AccountsTabReponseBean;
import com.zg.basebiz.bean.AddDriverResponseDtoV1;
import com.zg.basebiz.bean.BankInfor;
import com.zg.basebiz.bean.BiddingDtoResponseBean;
import com.zg.basebiz.bean.DescribeVerifyToken;
import com.zg.basebiz.bean.FileBean;
import com.zg.basebiz.bean.GrabResponseBean;
import com.zg.basebiz.bean.InvoiceInfoBean;
import com.zg.basebiz.bean.PushFaceRecognitionResultBean;
import com.zg.basebiz.bean.ResponseLoginBean;
import com.zg.basebiz.bean.ResponseUserInforBean;
import com.zg.basebiz.bean.SearchLineBean;
import com.zg.basebiz.bean.SubmitAuditBean;
import com.zg.basebiz.bean.accounts.AccountBillOrderWaitResponseBean;
import com.zg.basebiz.bean.accounts.AccountsBillMonthsResponseBean;
import com.zg.basebiz.bean.accounts.AccountsTotalBean;
import com.zg.basebiz.bean.accounts.BillReturnResponseBean;
import com.zg.basebiz.bean.accounts.CaptainBillListsResponseBean;
import com.zg.basebiz.bean.accounts.ReconciliationBillResponseBean;
import com.zg.basebiz.bean.accounts.ReconlicationResponseBean;
import com.zg.basebiz.bean.car.DriverAddResponBean;
import com.zg.basebiz.bean.car.DriverDetailInfo;
import com.zg.basebiz.bean.car.DriverInfo;
import com.zg.basebiz.bean.car.DriverResponseBean;
import com.zg.basebiz.bean.car.NotSignedAuthedDriverListBean;
import com.zg.basebiz.bean.car.VehiceResponseBean;
import com.zg.basebiz.bean.car.VehicleAuthenticationBean;
import com.zg.basebiz.bean.car.VehicleDetailResponseBean;
import com.zg.basebiz.bean.car.VehicleIsExistResponseBean;
import com.zg.basebiz.bean.car.VehicleListForG7ResponseBean;
import com.zg.basebiz.bean.car.VehicleResponseBean;
import com.zg.basebiz.bean.car.VehicleTrackResponseBean;
import com.zg.basebiz.bean.carroute.AllfreeVehicleFeed;
import com.zg.basebiz.bean.carroute.ContactFeed;
import com.zg.basebiz.bean.carroute.PublishedVehicleFeed;
import com.zg.basebiz.bean.goods.ContactInfomationResponseBean;
import com.zg.basebiz.bean.goods.GoodsSourceRecordResponseBean;
import com.zg.basebiz.bean.goods.GoodsSourceResponseBean;
import com.zg.basebiz.bean.goods.GoodsTypeResponseBean;
import com.zg.basebiz.bean.goods.OfferPriceResponseBean;
import com.zg.basebiz.bean.goods.PhotoListResponseBean;
import com.zg.basebiz.bean.goods.QuoteDetail;
import com.zg.basebiz.bean.goods.TimeResponseBean;
import com.zg.basebiz.bean.grab.GoodsSourceDetailResponse;
import com.zg.basebiz.bean.grab.IntentionBiddingResponse;
import com.zg.basebiz.bean.grab.QueryTransportResponse;
import com.zg.basebiz.bean.grab.RejectReasonResponse;
import com.zg.basebiz.bean.grab.ShareUrlBean;
import com.zg.basebiz.bean.highroute.BoutiqueLinesResponseBean;
import com.zg.basebiz.bean.login.ResponseLoginNewBean;
import com.zg.basebiz.bean.mallorder.CreateOrderResponseBean;
import com.zg.basebiz.bean.mallorder.MallOderDetailResponseBean;
import com.zg.basebiz.bean.mallorder.MallOrderListResponseBean;
import com.zg.basebiz.bean.manager.ResponseAccountCountBean;
import com.zg.basebiz.bean.manager.ResponseAccountListBean;
import com.zg.basebiz.bean.message.ApiMessageResponse;
import com.zg.basebiz.bean.message.UnreadMessageDto;
import com.zg.basebiz.bean.my.BankAccountAddResponseBean;
import com.zg.basebiz.bean.my.BankAccountListResponseBean;
import com.zg.basebiz.bean.my.BankAccountRemoveResponse;
import com.zg.basebiz.bean.my.BankDetailResponseBean;
import com.zg.basebiz.bean.my.BankInfoFeed;
import com.zg.basebiz.bean.my.TWalletAmountFlowingFeed;
import com.zg.basebiz.bean.my.UpCertificateBean;
import com.zg.basebiz.bean.my.UserGradeResponseBean;
import com.zg.basebiz.bean.my.UserScoresBean;
import com.zg.basebiz.bean.my.UserUpdateBean;
import com.zg.basebiz.bean.my.WalletBalanceBean;
import com.zg.basebiz.bean.order.IsWhiteBean;
import com.zg.basebiz.bean.order.OrderDetailBean;
import com.zg.basebiz.bean.order.OrderFeed;
import com.zg.basebiz.bean.shop.ProductDetailResponseBean;
import com.zg.basebiz.bean.shop.ShopListResponseBean;
import com.zg.basebiz.bean.shopcart.AddDriverResponseDto;
import com.zg.basebiz.bean.shopcart.ShopCartCountResponseBean;
import com.zg.basebiz.bean.shopcart.ShopCartListResponseBean;
import com.zg.common.base.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

@SuppressWarnings("ALL")
public interface IConfig {
    //---------------------登录相关---------------------------------
    /**
     * 获取验证码
     */
    @POST("/logistics.pmcarrier.app.service//common/sendVerificationCode/V2160")
    Observable<PhoneCodeResponseBean> getPhoneCode(@Body Object obj);

    /**
     * 密码登录
     */
    @POST("/logistics.pmcarrier.app.service/user/loginSecurity/V2160")
    Observable<ResponseLoginBean> login(@Body Object obj);

    /**
     * 密码登录
     */
    @POST("/logistics.pmcarrier.app.service/account/loginSecurity/V241")
    Observable<ResponseLoginNewBean> loginNew(@Body Object obj);

    /**
     * 验证码登录
     */
    @POST("/logistics.pmcarrier.app.service//user/loginByVerifyCode/V2160")
    Observable<ResponseLoginBean> loginPhoneCode(@Body Object obj);

    /**
     * 验证码登录
     */
    @POST("/logistics.pmcarrier.app.service//account/loginByVerifyCode/V241")
    Observable<ResponseLoginNewBean> loginPhoneCodeNew(@Body Object obj);

    /**
     * 获取校验码
     */
    @POST("/logistics.pmcarrier.app.service//user/getValidateCodeUrl")
    Observable<ImageCodeBean> validateCode(@Body Object obj);

    /**
     * 校验验证码
     */
    @POST("/logistics.pmcarrier.app.service//user/compareImgCode")
    Observable<BaseResponse> compareImgCode(@Body Object obj);

    /**
     * 获取系统信息
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//common/getCommonInfoSecurity/V2160")
    Observable<ResponseLoginBean> getCommon(@Body Object obj);

    /**
     * 获取用户信息
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//user/getUserInfoSecurity/V2160")
    Observable<ResponseUserInforBean> myInfo(@Body Object obj);

    /**
     * 注册
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//user/registerPre/V2160")
    Observable<BaseResponse> register(@Body Object obj);

    /**
     * 注册
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//account/registerChiefDriver")
    Observable<ResponseLoginNewBean> registerChiefDriver(@Body Object obj);

    /**
     * 注册
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//account/registerChiefDriverPre")
    Observable<BaseResponse> registerChiefDriverPre(@Body Object obj);

    /**
     * 个体司机注册
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//account/individualDriverRegister/V241")
    Observable<ResponseLoginNewBean> individualDriverRegister(@Body Object obj);

    /**
     * 认证
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//user/registerSecurity/V2160")
    Observable<UpCertificateBean> registerSecurity(@Body Object obj);

    /**
     * 认证
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//account/registerSecurity/V241")
    Observable<UpCertificateBean> registerSecurityNew(@Body Object obj);

    /**
     * 修改认证信息
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//user/updateCertificate/V2160")
    Observable<UpCertificateBean> updateCret(@Body Object obj);

    /**
     * 重置密码
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//user/findPasswordSecurity/V2160")
    Observable<BaseResponse> findPassword(@Body Object obj);

    /**
     * Posts to payeeInfo/removeAccount and yields only a BaseResponse, with no typed payload. This
     * endpoint is separate from the bank-card removal calls under bankAccount
     * (applyRemoveBankAccount, confirmRemoveBankAccount). Calling one does not trigger the other;
     * any link between them exists only on the server.
     */
    @POST("/logistics.pmcarrier.app.service//payeeInfo/removeAccount/V2300")
    Observable<BaseResponse> unBindBankAccount(@Body Object obj);

    /**
     * The path segment SavePayeeInfo is capitalised. URL paths are case-sensitive, so the string
     * must match the server route exactly. The result is a bare BaseResponse, unlike
     * addBankAccount, which posts to bankAccount/addBankAccount and returns a
     * BankAccountAddResponseBean.
     */
    @POST("/logistics.pmcarrier.app.service//bankAccount/SavePayeeInfo/V2300")
    Observable<BaseResponse> addBankInfo(@Body Object obj);

    //货源---------------------------------------------

    /**
     * 筛选时间
     *
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//goodsSources/searchUploadTimeList")
    Observable<TimeResponseBean> searchUploadTimeList(@Body Object obj);

    /**
     * 搜索/筛选货物类型
     *
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//goodsSources/searchGoodsCategory")
    Observable<GoodsTypeResponseBean> searchGoodsCategory(@Body Object obj);

    /**
     * 货源查询
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//goodsSources/getAllGoodsSourceList")
    Observable<GoodsSourceResponseBean> getAllGoodsSourceList(@Body Object obj);

    /**
     * 已订阅货源
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//goodsSources/getSubscriptionGoodsSourceList")
    Observable<GoodsSourceResponseBean> getSubscriptionGoodsSourceList(@Body Object obj);

    /**
     * 已浏览货源
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//goodsSources/getViewedGoodsSourceList")
    Observable<GoodsSourceResponseBean> getViewedGoodsSourceList(@Body Object obj);

    /**
     * 货源报价查询列表
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/goodsSources/searchQuoteList")
    Observable<GoodsSourceRecordResponseBean> searchQuoteList(@Body Object obj);

    /**
     * 货源详情
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/goodsSources/getGoodsSourceDetail")
    Observable<GoodsSourceDetailResponse> goodsSourceDetail(@Body Object obj);

    /**
     * 货源报价查询-查看报价详情
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/goodsSources/searchQuoteDetail")
    Observable<QuoteDetail> goodsSourceQuotedDetail(@Body Object obj);

    /**
     * 获取货源联系方式
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//goodsSources/getContactInfomation")
    Observable<ContactInfomationResponseBean> getContactInfomation(@Body Object obj);

    /**
     * 货源报价
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//goodsSources/goodsSourceQuotedPrice")
    Observable<OfferPriceResponseBean> goodsSourceQuotedPrice(@Body Object obj);

    /**
     * 照片列表
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//home/getPhotoList")
    Observable<PhotoListResponseBean> getPhotoList(@Body Object obj);

    // 车辆---------------------------------------------

    /**
     * 查询车辆列表
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/carrierContactsVehicle/queryVehicleList")
    Observable<VehicleResponseBean> queryVehicleList(@Body Object obj);

    /**
     * 获取车辆详情
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/carrierContracts/queryVehicleDetail")
    Observable<VehicleDetailResponseBean> queryVehicleDetail(@Body Object obj);

    /**
     * 车辆查询
     */
    @POST("/logistics.pmcarrier.app.service//vehicle/getVehicleList/V2300")
    Observable<VehicleResponseBean> getCarListV2300(@Body Object obj);

    /**
     * 车辆查询（老版本）
     */
    @POST("/logistics.pmcarrier.app.service//vehicle/getVehicleList/V2160")
    Observable<VehicleResponseBean> getCarList(@Body Object obj);

    /**
     * G7车辆查询
     */
    @POST("/logistics.pmcarrier.app.service//vehicle/getVehicleListForG7/V2300")
    Observable<VehicleListForG7ResponseBean> getVehicleListForG7(@Body Object obj);


    /**
     * Posts to the individualDriver/line route rather than line/addLineList/V2160, which
     * getAddLine uses. Both return BaseResponse, so one success handler can serve either. The
     * caller decides which route applies; this interface does not choose.
     */
    @POST("/logistics.pmcarrier.app.service//individualDriver/line/addLineList")
    Observable<BaseResponse> getDriverAddLine(@Body Object obj);

    /**
     * Lists lines from the individualDriver/line route. It returns the same SearchLineBean type as
     * getLineList, so list-parsing code can be shared between the two even though they reach
     * different server paths.
     */
    @POST("/logistics.pmcarrier.app.service//individualDriver/line/getLineList")
    Observable<SearchLineBean> getDriverLineList(@Body Object obj);

    /**
     * Deletes a line through the individualDriver/line route. It parallels getDelLine, which posts
     * to line/deleteLine/V2160. The method name is spelled getDirverDelLine and must be used
     * exactly as declared.
     */
    @POST("/logistics.pmcarrier.app.service//individualDriver/line/deleteLine")
    Observable<BaseResponse> getDirverDelLine(@Body Object obj);


    /**
     * 线路添加
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//line/addLineList/V2160")
    Observable<BaseResponse> getAddLine(@Body Object obj);

    /**
     * 线路查询
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//line/getLineList/V2160")
    Observable<SearchLineBean> getLineList(@Body Object obj);

    /**
     * 线路删除
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//line/deleteLine/V2160")
    Observable<BaseResponse> getDelLine(@Body Object obj);

    /**
     * 查询未签约认证的司机
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//carrierContacts/queryNotSignedAuthedDriverList")
    Observable<NotSignedAuthedDriverListBean> queryNotSigned(@Body Object obj);

    /**
     * 添加车辆
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//vehicle/addVehicle/V2300")
    Observable<BaseResponse> addVehicleV2300(@Body Object obj);
    /**
     * 绑定车辆
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/userVehicle/addVehicleV1")
    Observable<VehicleAuthenticationBean> addVehicle(@Body Object obj);

    /**
     * 确认车辆
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/userVehicle/confirmVehicle")
    Observable<VehicleAuthenticationBean> confirmVehicle(@Body Object obj);

    /**
     * 添加车辆到车队下
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//vehicle/addVehicle/V2160")
    Observable<VehiceResponseBean> getAddCar(@Body Object obj);

    /**
     * 添加车辆到车队下（不校验司机）
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/carrierContacts/addVehicleDriverNotCheck")
    Observable<VehiceResponseBean> getAddCarToDispatch(@Body Object obj);


    /**
     * 更新车辆
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//vehicle/updateVehicle/V2300")
    Observable<BaseResponse> updateCarV2300(@Body Object obj);

    /**
     * 更新绑定车辆
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/userVehicle/updateVehicleV1")
    Observable<VehicleAuthenticationBean> updateVehicle(@Body Object obj);


    /**
     * 更新车辆（老版本）
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//vehicle/updateVehicle/V2160")
    Observable<VehiceResponseBean> getUpdateCar(@Body Object obj);

    /**
     * 删除车辆
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//vehicle/deleteVehicle/V2160")
    Observable<BaseResponse> delCar(@Body Object obj);


    /**
     * Posts to carrierContacts/cancelVehicleAuth and returns BaseResponse. The path uses the
     * carrierContacts prefix, which differs from the carrierContracts prefix used by
     * vehicleApplyAuth and queryVehicleDetail. Each spelling is a distinct server route and must
     * stay as written.
     */
    @POST("/logistics.pmcarrier.app.service/carrierContacts/cancelVehicleAuth")
    Observable<BaseResponse> cancelVehicleAuth(@Body Object obj);


    /**
     * The only vehicle call that returns VehicleIsExistResponseBean. It posts under
     * carrierContactsVehicle, the same prefix as queryVehicleList and
     * bindContractWithExistVehicle. The interface imposes no order between this check and a later
     * bind or add call; callers sequence them.
     */
    @POST("/logistics.pmcarrier.app.service/carrierContactsVehicle/vehicleIsExist")
    Observable<VehicleIsExistResponseBean> vehicleIsExist(@Body Object obj);


    /**
     * Posts under the carrierContracts prefix, spelled with an r, unlike cancelVehicleAuth's
     * carrierContacts. Only a BaseResponse comes back, so any state change the server makes is not
     * returned here and must be re-read with a query call such as queryVehicleDetail.
     */
    @POST("/logistics.pmcarrier.app.service//carrierContracts/vehicleApplyAuth")
    Observable<BaseResponse> vehicleApplyAuth(@Body Object obj);

    /**
     * Posts to vehicle/addVehicleApply. This path has no version suffix, unlike addVehicleV2300
     * and getAddCar. It returns only BaseResponse, so the caller learns success or failure but
     * receives no created-vehicle data.
     */
    @POST("/logistics.pmcarrier.app.service//vehicle/addVehicleApply")
    Observable<BaseResponse> vehicleApply(@Body Object obj);

    /**
     * Posts to carrierContacts/unbindVehicle. It is the vehicle counterpart of unbindDriver, which
     * uses the same prefix. The method name is spelled vehicleUnbunding and must be referenced
     * exactly that way.
     */
    @POST("/logistics.pmcarrier.app.service/carrierContacts/unbindVehicle")
    Observable<BaseResponse> vehicleUnbunding(@Body Object obj);

    /**
     * The vehicle twin of bindContractWithExistDriver. Both post under a carrierContacts… prefix
     * and return BaseResponse. A caller that needs the resulting vehicle record must fetch it
     * afterwards, for example through queryVehicleList.
     */
    @POST("/logistics.pmcarrier.app.service/carrierContactsVehicle/bindContractWithExistVehicle")
    Observable<BaseResponse> bindContractWithExistVehicle(@Body Object obj);

    // 司机 ------------------------------------------------

    /**
     * 查询司机
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/carrierContractsDriver/queryDriverList")
    Observable<DriverResponseBean> queryDriverList(@Body Object obj);

    /**
     * 获取司机详情
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/carrierContracts/queryDriverDetail")
    Observable<DriverDetailInfo> getDriverDetailInfo(@Body Object obj);

    /**
     * 司机查询
     */
    @POST("/logistics.pmcarrier.app.service//driver/getDriverListSecurity/V2300")
    Observable<DriverResponseBean> getDriverListV2300(@Body Object obj);

    /**
     * 司机查询（老版本）
     */
    @POST("/logistics.pmcarrier.app.service//driver/getDriverListSecurity/V2160")
    Observable<DriverResponseBean> getDriverList(@Body Object obj);

    /**
     * 绑定已有司机
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/carrierContactsDriver/bindContractWithExistDriver")
    Observable<BaseResponse> bindContractWithExistDriver(@Body Object obj);

    /**
     * 邀请司机（老版本）
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//driver/inviteDriver/V2160")
    Observable<BaseResponse> yaoqingDriver(@Body Object obj);


    /**
     * 添加司机（老版本）
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//driver/addDriver/V2160")
    Observable<DriverAddResponBean> getAddDriver(@Body Object obj);

    /**
     * Returns AddDriverResponseDtoV1 from the bean package. That is a different type from the
     * shopcart-package AddDriverResponseDto that confirmDriver returns, so the two imports must
     * not be swapped when handling the responses of adding and confirming a driver.
     */
    @POST("/logistics.pmcarrier.app.service/userDriver/addDriverV1")
    Observable<AddDriverResponseDtoV1> addDriverV1(@Body Object obj);

    /**
     * Posts to userDriver/addDriver and returns VehicleAuthenticationBean, the same type
     * addVehicle, confirmVehicle and updateVehicle return. Code that handles that bean can
     * therefore serve both driver and vehicle flows.
     */
    @POST("/logistics.pmcarrier.app.service/userDriver/addDriver")
    Observable<VehicleAuthenticationBean> addDriver(@Body Object obj);


    /**
     * The path ends in updateDriverV1 but the method is named updateDriver. It is distinct from
     * updateDriverV2300, which uses driver/updateDriver/V2300 and returns BaseResponse, and from
     * getUpdateDriver, which uses the V2160 route and returns DriverAddResponBean.
     */
    @POST("/logistics.pmcarrier.app.service/userDriver/updateDriverV1")
    Observable<VehicleAuthenticationBean> updateDriver(@Body Object obj);

    /**
     * 添加司机
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//driver/addDriver/V2300")
    Observable<BaseResponse> addDriverV2300(@Body Object obj);

    /**
     * 修改司机
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//driver/updateDriver/V2300")
    Observable<BaseResponse> updateDriverV2300(@Body Object obj);

    /**
     * 启用司机（老版本）
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//driver/enabledDriver/V2160")
    Observable<BaseResponse> disenableDriver(@Body Object obj);

    /**
     * 修改司机（老版本）
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//driver/updateDriver/V2160")
    Observable<DriverAddResponBean> getUpdateDriver(@Body Object obj);


    /**
     * 删除司机（老版本）
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//driver/deleteDriver/V2160")
    Observable<BaseResponse> delDriver(@Body Object obj);


    /**
     * Posts to carrierContacts/cancelDriverAuth and returns BaseResponse. It mirrors
     * cancelVehicleAuth, which uses the same prefix for vehicles.
     */
    @POST("/logistics.pmcarrier.app.service/carrierContacts/cancelDriverAuth")
    Observable<BaseResponse> cancelDriverAuth(@Body Object obj);

    /**
     * Uses the carrierContracts prefix, as vehicleApplyAuth does for vehicles, not the
     * carrierContacts prefix of cancelDriverAuth just above. The differing segment is part of the
     * route and must be preserved.
     */
    @POST("/logistics.pmcarrier.app.service/carrierContracts/driverApplyAuth")
    Observable<BaseResponse> driverApplyAuth(@Body Object obj);

    /**
     * 司机是否已存在
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/carrierContactsDriver/driverIsExists")
    Observable<DriverInfo> driverIsExists(@Body Object obj);

    /**
     * Posts to carrierContacts/inviteDriverSignAuth with a double slash before carrierContacts,
     * kept exactly as in the other double-slash paths. Only BaseResponse is returned, so the
     * invite outcome is visible only as that response's status.
     */
    @POST("/logistics.pmcarrier.app.service//carrierContacts/inviteDriverSignAuth")
    Observable<BaseResponse> inviteSignauth(@Body Object obj);

    /**
     * Posts to carrierContacts/unbindDriver and returns BaseResponse. Its vehicle counterpart is
     * vehicleUnbunding on carrierContacts/unbindVehicle.
     */
    @POST("/logistics.pmcarrier.app.service/carrierContacts/unbindDriver")
    Observable<BaseResponse> unbindDriver(@Body Object obj);


    // 订单---------------------------------------------
    /**
     * 调用说明： 运单查询
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//carrierOrder/getCarrierOrderList/V2160")
    Observable<OrderFeed> getOrderList(@Body Object obj);

    /**
     * 运单详情
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//carrierOrder/getCarrierOrderInfo/V2160")
    Observable<OrderDetailBean> getOrderDetail(@Body Object obj);

    /**
     * 车辆位置查询
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//carrierOrder/getVehicleTrack")
    Observable<VehicleTrackResponseBean> getVehicleTrack(@Body Object obj);
    /**
     * Despite the get prefix, this posts to carrierOrder/assignVehicle/V2160 to submit an
     * assignment and returns only BaseResponse. assignVehicleG7 posts to the sibling path
     * assignVehicle/G7; the caller picks which route applies.
     */
    @POST("/logistics.pmcarrier.app.service//carrierOrder/assignVehicle/V2160")
    Observable<BaseResponse> getDispatchCars(@Body Object obj);
    /**
     * Posts to carrierOrder/submitObjection/V2160. It is a different route from submitObjection
     * below, which posts to accountBill/submitObjection/V2160, so the two must not be confused
     * when wiring objection screens.
     */
    @POST("/logistics.pmcarrier.app.service//carrierOrder/submitObjection/V2160")
    Observable<BaseResponse> getUnTakeGoods(@Body Object obj);


    @POST("/logistics.pmcarrier.app.service//carrierOrder/uploadSignPicture/V2160")
    Observable<BaseResponse> getBillUpload(@Body Object obj);

    /**
     * Posts to carrierOrder/submitPickUpInfo/V2160 and returns BaseResponse. The get prefix in the
     * name does not mean a read; like every method here, it sends the body object to the server.
     */
    @POST("/logistics.pmcarrier.app.service//carrierOrder/submitPickUpInfo/V2160")
    Observable<BaseResponse> getTakeGoods(@Body Object obj);

    /**
     * 上传文件
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//common/uploadFile/V2160")
    Observable<FileBean> getFileUpload(@Body Object obj);

    /**
     *
     * 修改运单车辆
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//carrierOrder/modifyVehicle")
    Observable<BaseResponse> modifyOderVehicle(@Body Object obj);

    /**
     * 分配车队 G7专用
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//carrierOrder/assignVehicle/G7")
    Observable<BaseResponse> assignVehicleG7(@Body Object obj);

    /**
     * 是否在白名单
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//driver/isDriverWhiteList")
    Observable<IsWhiteBean> isDriverWhite(@Body Object obj);

    //商城--------------------------------------------------------------

    /**
     * 商品列表
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//mall/getProductList")
    Observable<ShopListResponseBean> getProductList(@Body Object obj);

    /**
     * 商品详情
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/mall/getProductDetail")
    Observable<ProductDetailResponseBean> getProductDetail(@Body Object obj);

    /**
     * 购物车列表
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//mall/getShoppingCartList")
    Observable<ShopCartListResponseBean> getShoppingCartList(@Body Object obj);

    /**
     * 加入购物车
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/mall/addShoppingCart")
    Observable<BaseResponse> addShoppingCart(@Body Object obj);

    /**
     * 修改采购数量
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/mall/modifyProductNum")
    Observable<BaseResponse> modifyProductNum(@Body Object obj);

    /**
     * 统计购物车中商品种类
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/mall/countShoppingCartProduct")
    Observable<ShopCartCountResponseBean> countShoppingCartProduct(@Body Object obj);

    /**
     * 删除购物车中商品
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/mall/delShoppingCartProduct")
    Observable<BaseResponse> delShoppingCartProduct(@Body Object obj);

    /**
     * 创建订单
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/mall/createOrder")
    Observable<CreateOrderResponseBean> createMallOrder(@Body Object obj);

    /**
     * 订单列表
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//mall/getOrderList")
    Observable<MallOrderListResponseBean> getMallOrderList(@Body Object obj);

    /**
     * 取消订单
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/mall/cancelOrder")
    Observable<BaseResponse> cancelMallOrder(@Body Object obj);

    /**
     * 订单详情
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//mall/getOrderDetail")
    Observable<MallOderDetailResponseBean> getMallOrderDetail(@Body Object obj);

    // 我的---------------------------------------------------------

    /**
     * 账号管理列表
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//account/getAccountList/V241")
    Observable<ResponseAccountListBean> getAccountList(@Body Object obj);

    /**
     * 账号管理 账号数量统计
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//account/getAccountCount/V241")
    Observable<ResponseAccountCountBean> getAccountCount(@Body Object obj);

    /**
     * 账号管理 账号详情
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//account/detailInfo/V241")
    Observable<ResponseLoginNewBean> accountDetailInfo(@Body Object obj);

    /**
     * 切换账号  获取其他归属账号
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//account/getNormalAccountVague/V241")
    Observable<ResponseAccountListBean> getNormalAccountVague(@Body Object obj);

    /**
     * 账号管理 添加普通账号
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//account/normalAccountAdd/V241")
    Observable<BaseResponse> normalAccountAdd(@Body Object obj);

    /**
     * 账号管理 添加管理员账号
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//account/manageAccountAdd/V241")
    Observable<BaseResponse> manageAccountAdd(@Body Object obj);

    /**
     * 账号管理 添加司机账号
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//account/driverAccountAdd/V241")
    Observable<BaseResponse> driverAccountAdd(@Body Object obj);

    /**
     * 账号管理 删除普通账号
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//account/removeNormalAccount/V241")
    Observable<BaseResponse> removeNormalAccount(@Body Object obj);

    /**
     * 账号管理 移除管理员账号
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//account/removeAdminAccount/V241")
    Observable<BaseResponse> removeAdminAccount(@Body Object obj);

    /**
     * 账号管理 删除司机账号
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//account/removeDriverAccount/V241")
    Observable<BaseResponse> removeDriverAccount(@Body Object obj);

    /**
     * 升级承运商
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//user/upgradeCarrier")
    Observable<UserUpdateBean> upGradeCarrier(@Body Object obj);

    /**
     * 精品线路查询
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//carrier/company/getBoutiqueLines")
    Observable<BoutiqueLinesResponseBean> getBoutiqueLines(@Body Object obj);

    /**
     * 报价更新
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//carrier/company/updateBoutiqueLinesQuote")
    Observable<BaseResponse> updateBoutiqueLinesQuote(@Body Object obj);

    /**
     * 运单 发票查询
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//invoice/getCarrierApplyList/V2160")
    Observable<AccountsResponseBean> invoiceList(@Body Object obj);

    /**
     * 运单 发票申请
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//invoice/carrierOrderInvoice/V2160")
    Observable<BaseResponse> invoiceCarrierOrder(@Body Object obj);


    /**
     * 申请开票信息
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//common/getInvoiceInfo/V2160")
    Observable<InvoiceInfoBean> getInvoiceInfo(@Body Object obj);

    /**
     * 银行帐号
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//userCenter/loadUserBankAccount/V2160")
    Observable<BankInfor> getLoadUserBankAccount(@Body Object obj);

    /**
     * 银行帐号保存
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//userCenter/saveUserBankAccount/V2160")
    Observable<BaseResponse> saveBankAccount(@Body Object obj);

    /**
     * 银行帐号更新
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//userCenter/updateUserBankAccount/V2160")
    Observable<BaseResponse> updateBankAccount(@Body Object obj);

    /**
     * Despite the name, this posts to userCenter/saveInvoiceData/V2160. It is the save counterpart
     * to getInvoiceInfo on common/getInvoiceInfo/V2160 and returns only BaseResponse.
     */
    @POST("/logistics.pmcarrier.app.service//userCenter/saveInvoiceData/V2160")
    Observable<BaseResponse> saveAccounts(@Body Object obj);

    /**
     * Posts to settlement/getCarrierSettlementList/V2160 and parses the reply as
     * AccountsTabReponseBean. The bean name is spelled Reponse and must be imported as written.
     */
    @POST("/logistics.pmcarrier.app.service//settlement/getCarrierSettlementList/V2160")
    Observable<AccountsTabReponseBean> payList(@Body Object obj);

    /**
     * Posts to settlement/getSettlementDetail/V2160 and returns AccountsTotalBean, so the detail
     * endpoint feeds a totals bean rather than a list bean.
     */
    @POST("/logistics.pmcarrier.app.service//settlement/getSettlementDetail/V2160")
    Observable<AccountsTotalBean> accountsSum(@Body Object obj);

    /**
     * Posts to settlement/getSettlementMonthList/V2160 and returns ReconlicationResponseBean. That
     * type is distinct from ReconciliationBillResponseBean, which billList uses; the two spellings
     * are different classes.
     */
    @POST("/logistics.pmcarrier.app.service//settlement/getSettlementMonthList/V2160")
    Observable<ReconlicationResponseBean> payMonthList(@Body Object obj);


    /**
     * One of the few wallet calls with a single slash after the service prefix. It returns
     * TWalletAmountFlowingFeed, while getWalletBalance and postWalletCashOut use WalletBalanceBean
     * and BaseResponse respectively.
     */
    @POST("/logistics.pmcarrier.app.service/wallet/getWalletFinancialFlowing")
    Observable<TWalletAmountFlowingFeed> getWalletFinancialFlowing(@Body Object obj);

    /**
     * Posts to accountBill/getAccountBillList/V2160 and returns ReconciliationBillResponseBean,
     * the bill-list counterpart of billMonthList under the same accountBill prefix.
     */
    @POST("/logistics.pmcarrier.app.service//accountBill/getAccountBillList/V2160")
    Observable<ReconciliationBillResponseBean> billList(@Body Object obj);

    /**
     * The method is named billOrderWaitList but posts to
     * accountBill/getReceiptAccountBillList/V2160 and returns AccountBillOrderWaitResponseBean. Go
     * by the path when matching this to server behaviour.
     */
    @POST("/logistics.pmcarrier.app.service//accountBill/getReceiptAccountBillList/V2160")
    Observable<AccountBillOrderWaitResponseBean> billOrderWaitList(@Body Object obj);



    /**
     * Posts to accountBill/submitObjection/V2160. That route is not the same as
     * carrierOrder/submitObjection/V2160, which getUnTakeGoods calls, although both return
     * BaseResponse.
     */
    @POST("/logistics.pmcarrier.app.service//accountBill/submitObjection/V2160")
    Observable<BaseResponse> submitObjection(@Body Object obj);

    /**
     * Lives under the settlement prefix, not accountBill, even though it sits among the bill
     * calls. It returns BillReturnResponseBean.
     */
    @POST("/logistics.pmcarrier.app.service//settlement/getReceiptList/V2160")
    Observable<BillReturnResponseBean> getReceiptList(@Body Object obj);

    /**
     * Posts to accountBill/getAccountBillMonthList/V2160 and returns
     * AccountsBillMonthsResponseBean. The settlement month list, payMonthList, uses a separate
     * path and bean.
     */
    @POST("/logistics.pmcarrier.app.service//accountBill/getAccountBillMonthList/V2160")
    Observable<AccountsBillMonthsResponseBean> billMonthList(@Body Object obj);


    /**
     * 抢单列表
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//bidding/getBiddingList/V2210")
    Observable<GrabResponseBean> getBiddingList(@Body Object obj);

    /**
     * 抢单详情
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//bidding/getBiddingInfo/V2160")
    Observable<BiddingDtoResponseBean> grabDetial(@Body Object obj);

    /**
     * 意向单详情
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//bidding/getBiddingInfo/V2210")
    Observable<IntentionBiddingResponse> grabIntentionDetial(@Body Object obj);

    /**
     * 获取驳回理由
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//bidding/getRejectReason")
    Observable<RejectReasonResponse> getRejectReason(@Body Object obj);

    /**
     * 接受/拒绝分享单
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//bidding/receiveOrder/V2160")
    Observable<BaseResponse> receiveOrder(@Body Object obj);

    /**
     * 接受/确认 分享单
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/bidding/acceptOrder/V2210")
    Observable<BaseResponse> acceptOrder(@Body Object obj);

    /**
     * 拒绝
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//bidding/rejectOrder")
    Observable<BaseResponse> rejectOrder(@Body Object obj);

    /**
     * 查询运输线路
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//freightQuotation/queryTransportation")
    Observable<QueryTransportResponse> queryTansportList(@Body Object obj);

    /**
     * 更新运输线路
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//freightQuotation/updateTransportation")
    Observable<BaseResponse> updateTansportList(@Body Object obj);

    /**
     * 更新业务标识
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//freightQuotation/updateBusinessFlag")
    Observable<BaseResponse> updateGrabFlag(@Body Object obj);

    /**
     * 报意向价
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//bidding/quote/V2210")
    Observable<BaseResponse> quotIntentionPrice(@Body Object obj);

    /**
     * 报价
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//bidding/quote/V2160")
    Observable<BaseResponse> quotePrice(@Body Object obj);

    /**
     * 确认报价
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//bidding/confirmQuote/V2160")
    Observable<BaseResponse> confirmQuote(@Body Object obj);

    /**
     * 取消报价
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//bidding/cancelQuote/V2160")
    Observable<BaseResponse> cancelQuote(@Body Object obj);

    /**
     * 投诉车辆
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//freeVehicle/complaint")
    Observable<BaseResponse> complaintVehicle(@Body Object obj);

    /**
     * 交易投诉
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//carrier/score/carrierFeedBackIssue")
    Observable<BaseResponse> carrierFeedBack(@Body Object obj);

    /**
     * 发布空车资源
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//freeVehicle/publishFreeVehicle")
    Observable<BaseResponse> publishVehicle(@Body Object obj);

    /**
     * 下空车资源
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//freeVehicle/putOffFreeVehicle")
    Observable<BaseResponse> downVehicle(@Body Object obj);

    /**
     * 查询全部空车资源
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//freeVehicle/showAllFreeVehicle")
    Observable<AllfreeVehicleFeed> showAllVehicle(@Body Object obj);

    /**
     * Pairs with showAllVehicle under the freeVehicle prefix but returns PublishedVehicleFeed
     * instead of AllfreeVehicleFeed. The two lists need separate parsing even though the request
     * shape is the same untyped body.
     */
    @POST("/logistics.pmcarrier.app.service//freeVehicle/showHavePublishedFreeVehicle")
    Observable<PublishedVehicleFeed> showPublishedVehicle(@Body Object obj);


    /**
     * 显示联系方式
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//freeVehicle/showContactWay")
    Observable<ContactFeed> showContactFeed(@Body Object obj);

    /**
     * 提现
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/wallet/walletCashOut")
    Observable<BaseResponse> postWalletCashOut(@Body Object obj);

    /**
     * 钱包余额
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/wallet/getWalletBalanceInfo")
    Observable<WalletBalanceBean> getWalletBalance(@Body Object obj);

    /**
     * 通知列表
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/msg/queryMsgList")
    Observable<ApiMessageResponse> queryMsgList(@Body Object obj);

    /**
     * 未读消息数
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/msg/getUnreadNum")
    Observable<UnreadMessageDto> getUnreadMsg(@Body Object obj);

    /**
     * 全部已读
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/msg/tagAllMsgRead")
    Observable<BaseResponse> tagAllMsgRead(@Body Object obj);

    /**
     * 提交审核
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//userDriver/submitAudit")
    Observable<SubmitAuditBean> submitAudit(@Body Object obj);

    /**
     * 银行列表
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//bankAccount/getBankInfoList/V2300")
    Observable<BankInfoFeed> getBankInfoList(@Body Object obj);

    /**
     * 银行卡列表
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/bankAccount/loadUserBankAccount/V2300")
    Observable<BankAccountListResponseBean> loadUserBankAccount(@Body Object obj);

    /**
     * 发送添加银行卡验证码
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/bankAccount/sendCodeForAddingBankAccount/V2300")
    Observable<BaseResponse> sendCodeForAddingBankAccount(@Body Object obj);

    /**
     * 确认司机
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//userDriver/confirmDriver")
    Observable<AddDriverResponseDto> confirmDriver(@Body Object obj);

    /**
     * 添加银行卡前校验
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//bankAccount/checkBeforeAddBankAccount/V2300")
    Observable<BaseResponse> checkBeforeAddBankAccount(@Body Object obj);

    /**
     * 添加银行卡
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//bankAccount/addBankAccount/V2300")
    Observable<BankAccountAddResponseBean> addBankAccount(@Body Object obj);

    /**
     * 校验添加银行卡验证码
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//bankAccount/verifyCodeForAddingBankAccount/V2300")
    Observable<BaseResponse> verifyCodeForAddingBankAccount(@Body Object obj);

    /**
     * 获取分享
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service/goodsSources/genShareUrl")
    Observable<ShareUrlBean> getGoodsSourcesShareUrl(@Body Object obj);

    /**
     * 申请移除银行卡
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//bankAccount/applyRemoveBankAccount/V2300")
    Observable<BankAccountRemoveResponse> applyRemoveBankAccount(@Body Object obj);

    /**
     * Posts to bankAccount/sendCodeForRemovePayeeAuth/V2300 and returns BaseResponse. The code
     * reaches the user outside this call, so nothing in the response carries it.
     */
    @POST("/logistics.pmcarrier.app.service//bankAccount/sendCodeForRemovePayeeAuth/V2300")
    Observable<BaseResponse> sendCodeForRemovePayeeAuth(@Body Object obj);


    /**
     * The method name says cancel, but the path is bankAccount/confirmRemovePayeeAuth/V2300. The
     * interface does not enforce that sendCodeForRemovePayeeAuth runs first; any such sequence is
     * up to the caller and the server.
     */
    @POST("/logistics.pmcarrier.app.service//bankAccount/confirmRemovePayeeAuth/V2300")
    Observable<BaseResponse> cancelBankAccountPayeeAuth(@Body Object obj);

    /**
     * 确认移除银行卡
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//bankAccount/confirmRemoveBankAccount/V2300")
    Observable<BaseResponse> confirmRemoveBankAccount(@Body Object obj);

    /**
     * Posts to bankAccount/sendCodeForPayeeAuth/V2300. It is the send half of the payee-auth code
     * pair whose check half is verifyPayeeAuthCode, and both return only BaseResponse.
     */
    @POST("/logistics.pmcarrier.app.service//bankAccount/sendCodeForPayeeAuth/V2300")
    Observable<BaseResponse> sendPayeeAuthVerificationCode(@Body Object obj);


    /**
     * Posts to bankAccount/verifyCodeForPayeeAuth/V2300. Success or failure of the check is
     * reported only through the BaseResponse fields, so a 2xx reply does not by itself mean the
     * code was accepted.
     */
    @POST("/logistics.pmcarrier.app.service//bankAccount/verifyCodeForPayeeAuth/V2300")
    Observable<BaseResponse> verifyPayeeAuthCode(@Body Object obj);


    /**
     * Posts to msg/testPushMsg and returns BaseResponse. It sits beside the other msg-prefix calls
     * (queryMsgList, getUnreadMsg, tagAllMsgRead) and uses the same single-slash form as they do.
     */
    @POST("/logistics.pmcarrier.app.service/msg/testPushMsg")
    Observable<BaseResponse> debugSendNotification(@Body Object obj);


    /**
     * 获取等级信息
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//user/getCarrierContactsGrade")
    Observable<UserGradeResponseBean> getGradeInfo(@Body Object obj);

    /**
     * 获取等级评分
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//carrier/score/queryCarrierScoreDetail")
    Observable<UserScoresBean> queryCarrierScores(@Body Object obj);

    /**
     * 注销申请
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//logout/apply")
    Observable<BaseResponse> logoutApply(@Body Object obj);

    /**
     * 查询银行卡信息
     *
     * @param obj
     * @return
     */
    @POST("/logistics.pmcarrier.app.service//bankAccount/queryBankAccountByCardNumber/V2300")
    Observable<BankDetailResponseBean> queryBankAccountByCardNumber(@Body Object obj);

    /**
     * Posts under the chiefDriver prefix with a single slash and returns
     * CaptainBillListsResponseBean. That is a different bean from the accountBill and settlement
     * list types above.
     */
    @POST("/logistics.pmcarrier.app.service/chiefDriver/getChiefDriverBillList/V2300")
    Observable<CaptainBillListsResponseBean> getChiefDriverBillList(@Body Object obj);

    /**
     * The final path segment DescribeVerifyToken is capitalised and must match the server route
     * exactly. The reply is parsed into the bean of the same name, DescribeVerifyToken, imported
     * from the bean package.
     */
    @POST("/logistics.pmcarrier.app.service/individualDriver/DescribeVerifyToken")
    Observable<DescribeVerifyToken> getDescribeVerifyToken(@Body Object obj);

    /**
     * Posts to individualDriver/pushFaceRecognitionResult and returns
     * PushFaceRecognitionResultBean. Like getDescribeVerifyToken just above, it uses the
     * individualDriver prefix.
     */
    @POST("/logistics.pmcarrier.app.service/individualDriver/pushFaceRecognitionResult")
    Observable<PushFaceRecognitionResultBean> pushFaceRecognitionResult(@Body Object obj);


    /**
     * Posts to driver/saveNetworkLog and returns BaseResponse. Because the Observable is cold,
     * nothing is sent until a subscriber attaches, and each subscription sends the log body again.
     */
    @POST("/logistics.pmcarrier.app.service//driver/saveNetworkLog")
    Observable<BaseResponse> saveNetworkLog(@Body Object obj);
}
