/*
 * Exposes the app's server requests as static methods that each hand back an RxJava Observable
 * obtained from a single IConfig service. A lazily created singleton holds the one IConfig taken
 * from RxNet's default instance, and every request method goes through getInstance(), so the first
 * request of any kind triggers that setup. Four methods forward a Gson JsonObject as it is. Every
 * other method first passes its parameters (a keys array with a values array, or one Map) through
 * ServerUtil.sign and gives the signed result to an IConfig method. Nothing here subscribes to,
 * transforms or caches a response; callers do all of that.
 */
package com.zg.basebiz.api;

import com.google.gson.JsonObject;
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
import com.zg.basebiz.interfaces.IConfig;
import com.zg.basebiz.utils.ServerUtil;
import com.zg.common.base.BaseResponse;
import com.elririx.RxNet;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 这是对外接口
 */
public class Api {
  /**
   * Holds the only instance. It is volatile so that a thread which sees a non-null value in
   * getInstance's unlocked first check also sees a fully built Api, including its iConfig field.
   */
  private static volatile Api mApi = null;

  /**
   * The only state the class keeps. Every request method reaches the server through this one
   * IConfig, which is fixed in the constructor and shared by all callers on all threads.
   */
  private final IConfig iConfig;

  /**
   * Private, so getInstance is the only way to create an Api. This keeps one IConfig for the whole
   * class instead of one per caller.
   */
  private Api() {
    // RxNet.getDefault() must already be set up when the first request method runs. The lookup
    // happens on that first call, not when the class loads, so a missing setup shows up only
    // there.
    iConfig = RxNet.getDefault().getService(IConfig.class);
  }

  /**
   * Double-checked locking. The outer check skips the lock once the instance exists. The inner
   * check, made while holding the lock, stops two threads that both saw null from each building an
   * Api.
   */
  public static Api getInstance() {
    if (mApi == null) {
      synchronized (Api.class) {
        // Checked again under the lock because another thread may have created the instance
        // between the first check and taking the monitor.
        if (mApi == null) {
          mApi = new Api();
        }
      }
    }
    return mApi;
  }

  public static Observable<VehicleAuthenticationBean> addDriver(String[] keys, String[] values) {
    // Pattern followed by almost every method below: sign the arguments with ServerUtil.sign, call
    // the IConfig method, and return its Observable untouched. Scheduling, error handling and
    // subscription all stay with the caller.
    return getInstance().iConfig.addDriver(ServerUtil.sign(keys, values));
  }

  public static Observable<AddDriverResponseDto> confirmDriver(String[] keys, String[] values) {
    // Returns AddDriverResponseDto from the shopcart bean package. addDriver and updateDriver, by
    // contrast, return VehicleAuthenticationBean.
    return getInstance().iConfig.confirmDriver(ServerUtil.sign(keys, values));
  }

  public static Observable<VehicleAuthenticationBean> updateDriver(String[] keys, String[] values) {
    // Same signing path as addDriver. The values are typed String[], so only strings can be passed
    // here.
    return getInstance().iConfig.updateDriver(ServerUtil.sign(keys, values));
  }

  public static Observable<SubmitAuditBean> submitAudit(String[] keys, String[] values) {
    return getInstance().iConfig.submitAudit(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> bindContractWithExistDriver(String[] keys, String[] values) {
    // Yields a plain BaseResponse, so the caller gets only what that base type carries and no
    // driver-specific bean.
    return getInstance().iConfig.bindContractWithExistDriver(ServerUtil.sign(keys, values));
  }

  public static Observable<DriverInfo> driverIsExists(String[] keys, String[] values) {
    // Uses the same String[] signing form as the other driver calls above; the result type is
    // DriverInfo.
    return getInstance().iConfig.driverIsExists(ServerUtil.sign(keys, values));
  }

  public static Observable<DriverDetailInfo> getDriverDetailInfo(String[] keys, String[] values) {
    return getInstance().iConfig.getDriverDetailInfo(ServerUtil.sign(keys, values));
  }

  public static Observable<DescribeVerifyToken> getDescribeVerifyToken(String[] keys, String[] values) {
    // The verify token comes back inside DescribeVerifyToken. Api neither reads nor stores it; any
    // later use is up to the caller.
    return getInstance().iConfig.getDescribeVerifyToken(ServerUtil.sign(keys, values));
  }


  //承运商升级
  public static Observable<UserUpdateBean> upGradeCarrier(String[] keys, Object[] values) {
    // From here on most methods take Object[] values, so non-string values can sit beside their
    // keys. How each value becomes request data is decided inside ServerUtil.sign.
    return getInstance().iConfig.upGradeCarrier(ServerUtil.sign(keys, values));
  }

  public static Observable<BillReturnResponseBean> getReceiptList(String[] keys, Object[] values) {
    // Keys and values are handed over unchanged, so any paging or filter entries must already be
    // in the arrays.
    return getInstance().iConfig.getReceiptList(ServerUtil.sign(keys, values));
  }

  //已开票列表
  public static Observable<AccountsResponseBean> invoiceList(Map<String, Object> map) {
    // Map form: each key travels with its value in one map and is signed by the Map overload of
    // ServerUtil.sign instead of the array one.
    return getInstance().iConfig.invoiceList(ServerUtil.sign(map));
  }

  public static Observable<AccountsBillMonthsResponseBean> billMonthList(String[] keys, Object[] values) {
    return getInstance().iConfig.billMonthList(ServerUtil.sign(keys, values));
  }

  //上传异议
  public static Observable<BaseResponse> submitObjection(String[] keys, Object[] values) {
    return getInstance().iConfig.submitObjection(ServerUtil.sign(keys, values));
  }

  //对账单列表
  public static Observable<ReconciliationBillResponseBean> billList(String[] keys, Object[] values) {
    return getInstance().iConfig.billList(ServerUtil.sign(keys, values));
  }

  //待开票单列表
  public static Observable<AccountBillOrderWaitResponseBean> billOrderWaitList(String[] keys, Object[] values) {
    return getInstance().iConfig.billOrderWaitList(ServerUtil.sign(keys, values));
  }


  //支付月账单
  public static Observable<ReconlicationResponseBean> payMonthList(String[] keys, Object[] values) {
    return getInstance().iConfig.payMonthList(ServerUtil.sign(keys, values));
  }

  //支付流水
  public static Observable<AccountsTabReponseBean> payList(String[] keys, Object[] values) {
    return getInstance().iConfig.payList(ServerUtil.sign(keys, values));
  }

  //金额计算

  public static Observable<AccountsTotalBean> accountsSum(String[] keys, Object[] values) {
    // No arithmetic happens in this class. The totals arrive inside AccountsTotalBean straight
    // from IConfig.accountsSum.
    return getInstance().iConfig.accountsSum(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> quotePrice(String[] keys, Object[] values) {
    // A result typed BaseResponse gives callers no quote-specific fields, only what the base type
    // holds.
    return getInstance().iConfig.quotePrice(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> receiveOrder(String[] keys, Object[] values) {
    return getInstance().iConfig.receiveOrder(ServerUtil.sign(keys, values));
  }

  public static Observable<BiddingDtoResponseBean> grabDetial(String[] keys, Object[] values) {
    // Delegates to IConfig.grabDetial, keeping that spelling, so searching for a corrected
    // spelling finds neither method.
    return getInstance().iConfig.grabDetial(ServerUtil.sign(keys, values));
  }

  public static Observable<IntentionBiddingResponse> grabIntentionDetial(String[] keys, Object[] values) {
    // Takes the same kind of signed arguments as grabDetial but returns a different bean,
    // IntentionBiddingResponse.
    return getInstance().iConfig.grabIntentionDetial(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> cancelQuote(String[] keys, Object[] values) {
    return getInstance().iConfig.cancelQuote(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> quotIntentionPrice(String[] keys, Object[] values) {
    // The IConfig method keeps the same spelling, quotIntentionPrice.
    return getInstance().iConfig.quotIntentionPrice(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> rejectOrder(String[] keys, Object[] values) {
    return getInstance().iConfig.rejectOrder(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> acceptOrder(String[] keys, Object[] values) {
    return getInstance().iConfig.acceptOrder(ServerUtil.sign(keys, values));
  }

  public static Observable<RejectReasonResponse> getRejectReason(String[] keys, Object[] values) {
    // getRejectReason returns RejectReasonResponse, while rejectOrder and acceptOrder above return
    // only BaseResponse.
    return getInstance().iConfig.getRejectReason(ServerUtil.sign(keys, values));
  }

  //确认报价
  public static Observable<BaseResponse> confirmQuote(String[] keys, Object[] values) {
    return getInstance().iConfig.confirmQuote(ServerUtil.sign(keys, values));
  }

  //报价/抢运单列表
  public static Observable<GrabResponseBean> getBiddingList(String[] keys, Object[] values) {
    // Api adds no parameters of its own. Any paging fields for this list must be among the
    // supplied keys and values.
    return getInstance().iConfig.getBiddingList(ServerUtil.sign(keys, values));
  }

  //全部货源列表
  public static Observable<GoodsSourceResponseBean> getAllGoodsSourceList(String[] keys, Object[] values) {
    // getAllGoodsSourceList, getSubscriptionGoodsSourceList and getViewedGoodsSourceList all
    // return GoodsSourceResponseBean, so one handling path fits all three.
    return getInstance().iConfig.getAllGoodsSourceList(ServerUtil.sign(keys, values));
  }

  //订阅货源列表
  public static Observable<GoodsSourceResponseBean> getSubscriptionGoodsSourceList(String[] keys, Object[] values) {
    return getInstance().iConfig.getSubscriptionGoodsSourceList(ServerUtil.sign(keys, values));
  }

  public static Observable<GoodsSourceResponseBean> getViewedGoodsSourceList(String[] keys, Object[] values) {
    return getInstance().iConfig.getViewedGoodsSourceList(ServerUtil.sign(keys, values));
  }

  public static Observable<GoodsSourceRecordResponseBean> searchQuoteList(String[] keys, Object[] values) {
    // Returns GoodsSourceRecordResponseBean, unlike the three goods source list calls above.
    return getInstance().iConfig.searchQuoteList(ServerUtil.sign(keys, values));
  }

  public static Observable<PhotoListResponseBean> getPhotoList(String[] keys, Object[] values) {
    return getInstance().iConfig.getPhotoList(ServerUtil.sign(keys, values));
  }

  public static Observable<TimeResponseBean> searchUploadTimeList(String[] keys, Object[] values) {
    return getInstance().iConfig.searchUploadTimeList(ServerUtil.sign(keys, values));
  }

  public static Observable<GoodsTypeResponseBean> searchGoodsCategory(String[] keys, Object[] values) {
    return getInstance().iConfig.searchGoodsCategory(ServerUtil.sign(keys, values));
  }

  public static Observable<ContactInfomationResponseBean> getContactInfomation(String[] keys, Object[] values) {
    return getInstance().iConfig.getContactInfomation(ServerUtil.sign(keys, values));
  }


  public static Observable<OfferPriceResponseBean> goodsSourceQuotedPrice(String[] keys, Object[] values) {
    // The offer price arrives as OfferPriceResponseBean, while goodsSourceQuotedDetail below
    // returns QuoteDetail.
    return getInstance().iConfig.goodsSourceQuotedPrice(ServerUtil.sign(keys, values));
  }


  public static Observable<QuoteDetail> goodsSourceQuotedDetail(String[] keys, Object[] values) {
    return getInstance().iConfig.goodsSourceQuotedDetail(ServerUtil.sign(keys, values));
  }

  public static Observable<GoodsSourceDetailResponse> goodsSourceDetail(String[] keys, Object[] values) {
    // Returns GoodsSourceDetailResponse from the grab bean package, not from the goods package
    // used by the methods just above.
    return getInstance().iConfig.goodsSourceDetail(ServerUtil.sign(keys, values));
  }

  //更新证书
  public static Observable<UpCertificateBean> updateCret(JsonObject object) {
    // Unlike most methods, the JsonObject is forwarded without ServerUtil.sign. Whatever the
    // request needs must already be in the object the caller builds.
    return getInstance().iConfig.updateCret(object);
  }

  public static Observable<UpCertificateBean> registerSecurity(JsonObject object) {
    // Also unsigned, with the same UpCertificateBean result as updateCret.
    return getInstance().iConfig.registerSecurity(object);
  }

  public static Observable<UpCertificateBean> registerSecurityNew(JsonObject object) {
    // Differs from registerSecurity only in which IConfig method it calls. Both forward the object
    // unsigned.
    return getInstance().iConfig.registerSecurityNew(object);
  }

  //注册
  public static Observable<BaseResponse> register(String[] keys, Object[] values) {
    // register returns BaseResponse, whereas registerChiefDriver further down returns
    // ResponseLoginNewBean.
    return getInstance().iConfig.register(ServerUtil.sign(keys, values));
  }

  //首席司机
  public static Observable<BaseResponse> registerChiefDriverPre(String[] keys, Object[] values) {
    // Returns only BaseResponse, unlike registerChiefDriver below.
    return getInstance().iConfig.registerChiefDriverPre(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> findPassword(String[] keys, Object[] values) {
    return getInstance().iConfig.findPassword(ServerUtil.sign(keys, values));
  }


  //获取验证码
  public static Observable<PhoneCodeResponseBean> getPhoneCode(String[] keys, Object[] values) {
    // PhoneCodeResponseBean comes from the root basebiz package, not from the bean subpackages
    // used by most results.
    return getInstance().iConfig.getPhoneCode(ServerUtil.sign(keys, values));
  }

  //登录(验证码登录)
  public static Observable<ResponseLoginBean> loginPhoneCode(String[] keys, Object[] values) {
    // Returns ResponseLoginBean, while loginPhoneCodeNew returns ResponseLoginNewBean. Switching
    // between them means changing the response type the caller handles.
    return getInstance().iConfig.loginPhoneCode(ServerUtil.sign(keys, values));
  }

  //登录(验证码登录) 修改版
  public static Observable<ResponseLoginNewBean> loginPhoneCodeNew(String[] keys, Object[] values) {
    return getInstance().iConfig.loginPhoneCodeNew(ServerUtil.sign(keys, values));
  }

  //登录后获取用户信息
  public static Observable<ResponseLoginNewBean> accountDetailInfo(String[] keys, Object[] values){
    // Shares ResponseLoginNewBean with loginNew and loginPhoneCodeNew, so the same parsing fits
    // the login result and this account detail.
    return getInstance().iConfig.accountDetailInfo(ServerUtil.sign(keys, values));
  }

  public static Observable<ResponseLoginBean> login(String[] keys, Object[] values) {
    // The older login form, returning ResponseLoginBean; loginNew below takes the same kind of
    // arguments but returns ResponseLoginNewBean.
    return getInstance().iConfig.login(ServerUtil.sign(keys, values));
  }

  public static Observable<ResponseLoginNewBean> loginNew(String[] keys, Object[] values) {
    return getInstance().iConfig.loginNew(ServerUtil.sign(keys, values));
  }

  //首席司机注册
  public static Observable<ResponseLoginNewBean> registerChiefDriver(String[] keys, Object[] values) {
    // Returns ResponseLoginNewBean, the same type as loginNew, whereas registerChiefDriverPre
    // returns only BaseResponse.
    return getInstance().iConfig.registerChiefDriver(ServerUtil.sign(keys, values));
  }

  public static Observable<ResponseLoginBean> getCommon(String[] keys, Object[] values) {
    // Shares ResponseLoginBean with login and loginPhoneCode.
    return getInstance().iConfig.getCommon(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> saveAccounts(String[] keys, Object[] values) {
    return getInstance().iConfig.saveAccounts(ServerUtil.sign(keys, values));
  }

  //修改银行账户
  public static Observable<BaseResponse> updateBankAccount(String[] keys, Object[] values) {
    // updateBankAccount and saveBankAccount both return BaseResponse and differ only in the
    // IConfig method they call.
    return getInstance().iConfig.updateBankAccount(ServerUtil.sign(keys, values));
  }

  //保存银行账户
  public static Observable<BaseResponse> saveBankAccount(String[] keys, Object[] values) {
    return getInstance().iConfig.saveBankAccount(ServerUtil.sign(keys, values));
  }

  public static Observable<InvoiceInfoBean> getInvoiceInfo(String[] keys, Object[] values) {
    return getInstance().iConfig.getInvoiceInfo(ServerUtil.sign(keys, values));
  }

  public static Observable<BankInfor> userCenterLoadUserBankAccount(Map<String, Object> map) {
    // Forwards to IConfig.getLoadUserBankAccount and returns BankInfor. loadUserBankAccount near
    // the end of the class uses a different IConfig method and returns
    // BankAccountListResponseBean.
    return getInstance().iConfig.getLoadUserBankAccount(ServerUtil.sign(map));
  }

  public static Observable<ResponseUserInforBean> myInfo(Map<String, Object> map) {
    // Map form of signing, returning ResponseUserInforBean.
    return getInstance().iConfig.myInfo(ServerUtil.sign(map));
  }

  //获取订单详情
  public static Observable<OrderDetailBean> getOrderDetail(String[] keys, String[] values) {
    // The values are typed String[] here, so callers cannot pass non-string values.
    return getInstance().iConfig.getOrderDetail(ServerUtil.sign(keys, values));
  }

  /**
   * 请求用户等级积分等信息
   */
  public static Observable<UserGradeResponseBean> getGrade(String[] keys, String[] values) {
    // Delegates to IConfig.getGradeInfo; IConfig has no method called getGrade behind this one.
    return getInstance().iConfig.getGradeInfo(ServerUtil.sign(keys, values));
  }

  /**
   * 承运开票申请
   */
  public static Observable<BaseResponse> invoiceCarrierOrder(String[] keys, Object[] values) {
    return getInstance().iConfig.invoiceCarrierOrder(ServerUtil.sign(keys, values));
  }

  /**
   * 我的订单运单，修改车辆
   */
  public static Observable<BaseResponse> modifyOderVehicle(String[] keys, Object[] values) {
    // IConfig keeps the same spelling, modifyOderVehicle.
    return getInstance().iConfig.modifyOderVehicle(ServerUtil.sign(keys, values));
  }

  /**
   * 订单列表
   */
  public static Observable<OrderFeed> getOrderList(String keys[], Object[] values) {
    // String keys[] is the C-style form of String[]; the behavior matches the other array methods.
    return getInstance().iConfig.getOrderList(ServerUtil.sign(keys, values));
  }

  //车辆列表
  public static Observable<VehicleResponseBean> getCarList(String keys[], Object[] values) {
    // getCarList and getCarListV2300 both return VehicleResponseBean, so switching between them
    // leaves the caller's response type unchanged.
    return getInstance().iConfig.getCarList(ServerUtil.sign(keys, values));
  }

  public static Observable<ResponseAccountListBean> getAccountList(Map<String, Object> map) {
    // Map form; the result type is shared with getNormalAccountVague, which takes arrays instead.
    return getInstance().iConfig.getAccountList(ServerUtil.sign(map));
  }

  //账号数量
  public static Observable<ResponseAccountCountBean> getAccountCount(String keys[], Object[] values) {
    // Only the count bean comes back here; the list itself comes from getAccountList or
    // getNormalAccountVague.
    return getInstance().iConfig.getAccountCount(ServerUtil.sign(keys, values));
  }

  public static Observable<ResponseAccountListBean> getNormalAccountVague(String keys[], Object[] values) {
    return getInstance().iConfig.getNormalAccountVague(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> removeAdminAccount(Map<String, Object> map) {
    // The three remove methods take a Map, while the matching add methods further down take key
    // and value arrays.
    return getInstance().iConfig.removeAdminAccount(ServerUtil.sign(map));
  }

  public static Observable<BaseResponse> removeDriverAccount(Map<String, Object> map) {
    return getInstance().iConfig.removeDriverAccount(ServerUtil.sign(map));
  }

  public static Observable<BaseResponse> removeNormalAccount(Map<String, Object> map) {
    return getInstance().iConfig.removeNormalAccount(ServerUtil.sign(map));
  }

  public static Observable<VehiceResponseBean> getAddCar(String keys[], Object[] values) {
    // getAddCar and getUpdateCar both return VehiceResponseBean.
    return getInstance().iConfig.getAddCar(ServerUtil.sign(keys, values));
  }

  public static Observable<VehiceResponseBean> getUpdateCar(String keys[], Object[] values) {
    return getInstance().iConfig.getUpdateCar(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> delCar(String keys[], Object[] values) {
    // delCar returns only BaseResponse, unlike the add and update car calls above it.
    return getInstance().iConfig.delCar(ServerUtil.sign(keys, values));
  }

  public static Observable<IsWhiteBean> isDriverWhite(String keys[], Object[] values) {
    // Returns IsWhiteBean from the order bean package.
    return getInstance().iConfig.isDriverWhite(ServerUtil.sign(keys, values));
  }

  public static Observable<DriverResponseBean> getDriverList(String keys[], Object[] values) {
    return getInstance().iConfig.getDriverList(ServerUtil.sign(keys, values));
  }

  public static Observable<DriverAddResponBean> getAddDriver(String keys[], Object[] values) {
    // getAddDriver and getUpdateDriver both return DriverAddResponBean.
    return getInstance().iConfig.getAddDriver(ServerUtil.sign(keys, values));
  }

  public static Observable<DriverAddResponBean> getUpdateDriver(String keys[], Object[] values) {
    return getInstance().iConfig.getUpdateDriver(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> delDriver(String keys[], Object[] values) {
    return getInstance().iConfig.delDriver(ServerUtil.sign(keys, values));
  }

  public static Observable<NotSignedAuthedDriverListBean> queryNotSigned(String keys[], Object[] values) {
    // Returns the list bean for drivers that are not signed; inviteSignauth below returns only
    // BaseResponse.
    return getInstance().iConfig.queryNotSigned(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> inviteSignauth(String keys[], Object[] values) {
    return getInstance().iConfig.inviteSignauth(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> driverApplyAuth(String keys[], Object[] values) {
    return getInstance().iConfig.driverApplyAuth(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> unbindDriver(String keys[], Object[] values) {
    return getInstance().iConfig.unbindDriver(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> cancelDriverAuth(String keys[], Object[] values) {
    return getInstance().iConfig.cancelDriverAuth(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> yaoqingDriver(String keys[], Object[] values) {
    // Delegates to IConfig.yaoqingDriver; the name is used as it stands.
    return getInstance().iConfig.yaoqingDriver(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> disenableDriver(String keys[], Object[] values) {
    return getInstance().iConfig.disenableDriver(ServerUtil.sign(keys, values));
  }

  public static Observable<SearchLineBean> getLineList(Map<String, Object> map) {
    // Takes a Map, while getDriverLineList takes arrays, yet both return SearchLineBean.
    return getInstance().iConfig.getLineList(ServerUtil.sign(map));
  }

  public static Observable<SearchLineBean> getDriverLineList(String keys[], Object[] values) {
    return getInstance().iConfig.getDriverLineList(ServerUtil.sign(keys, values));
  }

  /**
   * 精品线路列表
   */
  public static Observable<BoutiqueLinesResponseBean> getBoutiqueLines(String[] keys, Object[] values) {
    return getInstance().iConfig.getBoutiqueLines(ServerUtil.sign(keys, values));
  }

  /**
   * 删除线路
   */
  public static Observable<BaseResponse> getDelLine(Map<String, Object> map) {
    // Map form, whereas the driver variant below signs arrays.
    return getInstance().iConfig.getDelLine(ServerUtil.sign(map));
  }

  public static Observable<BaseResponse> getDirverDelLine(String keys[], Object[] values) {
    // The IConfig method keeps the same spelling, getDirverDelLine.
    return getInstance().iConfig.getDirverDelLine(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> getAddLine(String keys[], Object[] values) {
    // getAddLine and getDriverAddLine differ only in their target IConfig method; both return
    // BaseResponse.
    return getInstance().iConfig.getAddLine(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> getDriverAddLine(String keys[], Object[] values) {
    return getInstance().iConfig.getDriverAddLine(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> getUnTakeGoods(String keys[], Object[] values) {
    return getInstance().iConfig.getUnTakeGoods(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> getTakeGoods(String keys[], Object[] values) {
    return getInstance().iConfig.getTakeGoods(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> getDispatchCars(String keys[], Object[] values) {
    return getInstance().iConfig.getDispatchCars(ServerUtil.sign(keys, values));
  }

  public static Observable<VehiceResponseBean> getAddCarToDispatch(String keys[], Object[] values) {
    // Returns VehiceResponseBean, the same type as getAddCar.
    return getInstance().iConfig.getAddCarToDispatch(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> getBillUpload(String[] keys, Object[] values) {
    // Returns only BaseResponse, while getFileUpload yields a FileBean.
    return getInstance().iConfig.getBillUpload(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> saveNetworkLog(String[] keys, Object[] values) {
    // Sent through the same signed path as every other array request; nothing here prevents a
    // failed log upload from reaching the caller's error handling.
    return getInstance().iConfig.saveNetworkLog(ServerUtil.sign(keys, values));
  }

  //文件上传
  public static Observable<FileBean> getFileUpload(String[] keys, Object[] values) {
    // getFileUpload is overloaded. This array form signs its arguments; the JsonObject form below
    // forwards its object unsigned. Both call IConfig.getFileUpload overloads and return FileBean.
    return getInstance().iConfig.getFileUpload(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> vehicleApply(String keys[], Object[] values) {
    return getInstance().iConfig.vehicleApply(ServerUtil.sign(keys, values));
  }

  public static Observable<VehicleTrackResponseBean> getVehicleTrack(String[] keys, Object[] values) {
    return getInstance().iConfig.getVehicleTrack(ServerUtil.sign(keys, values));
  }

  public static Observable<FileBean> getFileUpload(JsonObject object) {
    // Java picks this overload when the argument is a JsonObject; no ServerUtil.sign step runs.
    return getInstance().iConfig.getFileUpload(object);
  }

  public static Observable<QueryTransportResponse> getTansportList(String[] keys, Object[] values) {
    // The public name getTansportList forwards to IConfig.queryTansportList.
    return getInstance().iConfig.queryTansportList(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> updateTansportList(String keys[], Object[] values) {
    // updateTansportList keeps the same name and spelling in IConfig.
    return getInstance().iConfig.updateTansportList(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> updateGrabFlag(String keys[], Object[] values) {
    return getInstance().iConfig.updateGrabFlag(ServerUtil.sign(keys, values));
  }

  public static Observable<AllfreeVehicleFeed> showAllVehicle(String keys[], Object[] values) {
    // showAllVehicle, showPublishedVehicle and showContactFeed each return a different feed bean
    // from the carroute package.
    return getInstance().iConfig.showAllVehicle(ServerUtil.sign(keys, values));
  }

  public static Observable<PublishedVehicleFeed> showPublishedVehicle(String keys[], Object[] values) {
    return getInstance().iConfig.showPublishedVehicle(ServerUtil.sign(keys, values));
  }

  public static Observable<ContactFeed> showContactFeed(String keys[], Object[] values) {
    return getInstance().iConfig.showContactFeed(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> downVehicle(String[] keys, Object[] values) {
    // Returns BaseResponse, like publishVehicle and complaintVehicle below.
    return getInstance().iConfig.downVehicle(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> driverAccountAdd(String[] keys, Object[] values) {
    return getInstance().iConfig.driverAccountAdd(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> manageAccountAdd(String[] keys, Object[] values) {
    // The add account methods sign key and value arrays, while the remove methods above take a
    // Map.
    return getInstance().iConfig.manageAccountAdd(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> normalAccountAdd(String[] keys, Object[] values) {
    return getInstance().iConfig.normalAccountAdd(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> complaintVehicle(String[] keys, Object[] values) {
    return getInstance().iConfig.complaintVehicle(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> publishVehicle(String[] keys, Object[] values) {
    return getInstance().iConfig.publishVehicle(ServerUtil.sign(keys, values));
  }

  /**
   * 查询承运商评分
   */
  public static Observable<UserScoresBean> queryCarrierScores(String[] keys, Object[] values) {
    // Result typed UserScoresBean from the my bean package.
    return getInstance().iConfig.queryCarrierScores(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> carrierFeedBack(String[] keys, Object[] values) {
    return getInstance().iConfig.carrierFeedBack(ServerUtil.sign(keys, values));
  }

  public static Observable<ImageCodeBean> validateCode(String[] keys, Object[] values) {
    // validateCode yields an ImageCodeBean, whereas compareImgCode yields only a BaseResponse.
    return getInstance().iConfig.validateCode(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> compareImgCode(String[] keys, Object[] values) {
    return getInstance().iConfig.compareImgCode(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> updateBoutiqueLinesQuote(String[] keys, Object[] values) {
    // Returns only BaseResponse; the boutique lines themselves come from getBoutiqueLines.
    return getInstance().iConfig.updateBoutiqueLinesQuote(ServerUtil.sign(keys, values));
  }

  /**
   * 查询余额
   */
  public static Observable<WalletBalanceBean> getWalletBalance(String keys[], String[] values) {
    // The wallet and bank card methods up to addBankInfo take String[] values.
    return getInstance().iConfig.getWalletBalance(ServerUtil.sign(keys, values));
  }

  /**
   * 提现申请
   */
  public static Observable<BaseResponse> postWalletCashOut(String[] keys, String[] values) {
    // As with every request here, nothing is sent until the caller subscribes to and handles the
    // returned Observable.
    return getInstance().iConfig.postWalletCashOut(ServerUtil.sign(keys, values));
  }

  /**
   * 我的钱包-我的流水
   */
  public static Observable<TWalletAmountFlowingFeed> getWalletFinancialFlowing(String[] keys, String[] values) {
    return getInstance().iConfig.getWalletFinancialFlowing(ServerUtil.sign(keys, values));
  }

  /**
   * 查询银行卡列表
   */
  public static Observable<BankInfoFeed> getBankInfoList(String keys[], String[] values) {
    // Returns BankInfoFeed, distinct from the bank account list returned by loadUserBankAccount.
    return getInstance().iConfig.getBankInfoList(ServerUtil.sign(keys, values));
  }

  /**
   * 添加银行卡
   */
  public static Observable<BaseResponse> addBankInfo(String keys[], String[] values) {
    return getInstance().iConfig.addBankInfo(ServerUtil.sign(keys, values));
  }

  /**
   * 商品列表
   */
  public static Observable<ShopListResponseBean> getProductList(String keys[], Object[] values) {
    // The shop and mall methods below all sign key and value arrays.
    return getInstance().iConfig.getProductList(ServerUtil.sign(keys, values));
  }

  /**
   * 商城订单列表
   */
  public static Observable<MallOrderListResponseBean> getMallOrderList(String keys[], Object[] values) {
    return getInstance().iConfig.getMallOrderList(ServerUtil.sign(keys, values));
  }

  /**
   * 购物车列表
   */
  public static Observable<ShopCartListResponseBean> getShoppingCartList(String keys[], Object[] values) {
    return getInstance().iConfig.getShoppingCartList(ServerUtil.sign(keys, values));
  }

  /**
   * 商城订单详情
   */
  public static Observable<MallOderDetailResponseBean> getMallOrderDetail(String keys[], Object[] values) {
    // Result typed MallOderDetailResponseBean, keeping that spelling.
    return getInstance().iConfig.getMallOrderDetail(ServerUtil.sign(keys, values));
  }

  /**
   * 商品详情
   */
  public static Observable<ProductDetailResponseBean> getProductDetail(String keys[], Object[] values) {
    return getInstance().iConfig.getProductDetail(ServerUtil.sign(keys, values));
  }

  /**
   * 取消商城订单
   */
  public static Observable<BaseResponse> cancleMallOrder(String keys[], Object[] values) {
    // The public name is spelled cancleMallOrder but forwards to IConfig.cancelMallOrder.
    return getInstance().iConfig.cancelMallOrder(ServerUtil.sign(keys, values));
  }

  /**
   * 添加购物车
   */
  public static Observable<BaseResponse> addShoppingCart(String keys[], Object[] values) {
    return getInstance().iConfig.addShoppingCart(ServerUtil.sign(keys, values));
  }

  /**
   * 创建订单
   */
  public static Observable<CreateOrderResponseBean> createMallOrder(String keys[], Object[] values) {
    // Returns CreateOrderResponseBean, unlike the other cart-changing calls nearby, which return
    // BaseResponse.
    return getInstance().iConfig.createMallOrder(ServerUtil.sign(keys, values));
  }

  /**
   * 删除购物车中商品
   */
  public static Observable<BaseResponse> delShoppingCartProduct(String keys[], Object[] values) {
    return getInstance().iConfig.delShoppingCartProduct(ServerUtil.sign(keys, values));
  }

  /**
   * 修改购物车中商品数量
   */
  public static Observable<BaseResponse> modifyProductNum(String keys[], Object[] values) {
    // Any product id and new quantity must be among the supplied keys and values; nothing is added
    // or checked here.
    return getInstance().iConfig.modifyProductNum(ServerUtil.sign(keys, values));
  }

  /**
   * 统计购物车商品数量
   */
  public static Observable<ShopCartCountResponseBean> countShoppingCartProduct(String keys[], Object[] values) {
    // Only a count bean comes back; the full cart comes from getShoppingCartList.
    return getInstance().iConfig.countShoppingCartProduct(ServerUtil.sign(keys, values));
  }

  public static Observable<BankAccountListResponseBean> loadUserBankAccount(Map<String, Object> map) {
    // Map form, returning BankAccountListResponseBean, unlike userCenterLoadUserBankAccount.
    return getInstance().iConfig.loadUserBankAccount(ServerUtil.sign(map));
  }

  public static Observable<AddDriverResponseDtoV1> addDriverV1(String[] keys, Object[] values) {
    // Returns AddDriverResponseDtoV1, a different bean from both addDriver's and confirmDriver's
    // results.
    return getInstance().iConfig.addDriverV1(ServerUtil.sign(keys, values));
  }

  public static Observable<PushFaceRecognitionResultBean> pushFaceRecognitionResult(String[] keys, Object[] values) {
    // The recognition result is sent with the same signed array form as the other driver calls.
    return getInstance().iConfig.pushFaceRecognitionResult(ServerUtil.sign(keys, values));
  }

  /*车辆列表，切换版本*/
  public static Observable<VehicleResponseBean> getCarListV2300(String keys[], Object[] values) {
    // Same return type as getCarList, so a caller can switch between the two without changing its
    // response handling.
    return getInstance().iConfig.getCarListV2300(ServerUtil.sign(keys, values));
  }

  /**
   * 队长账单列表
   */
  public static Observable<CaptainBillListsResponseBean> getChiefDriverBillList(String[] keys, Object[] values) {
    // Returns CaptainBillListsResponseBean from the accounts bean package.
    return getInstance().iConfig.getChiefDriverBillList(ServerUtil.sign(keys, values));
  }

  /**
   * 司机列表，切换版本
   */
  public static Observable<DriverResponseBean> getDriverListV2300(String keys[], Object[] values) {
    // getDriverList, getDriverListV2300 and queryDriverList all return DriverResponseBean.
    return getInstance().iConfig.getDriverListV2300(ServerUtil.sign(keys, values));
  }

  public static Observable<BaseResponse> updateCarV2300(String keys[], Object[] values) {
    // Returns only BaseResponse, while getUpdateCar returns VehiceResponseBean.
    return getInstance().iConfig.updateCarV2300(ServerUtil.sign(keys, values));
  }

  //修改司机
  public static Observable<BaseResponse> updateDriverV2300(String keys[], Object[] values) {
    // Returns only BaseResponse, while getUpdateDriver returns DriverAddResponBean.
    return getInstance().iConfig.updateDriverV2300(ServerUtil.sign(keys, values));
  }

  /*车辆是否存在*/
  public static Observable<VehicleIsExistResponseBean> vehicleIsExist(String[] keys, Object[] values) {
    // The existence answer comes back in VehicleIsExistResponseBean.
    return getInstance().iConfig.vehicleIsExist(ServerUtil.sign(keys, values));
  }

  /*车辆与合同绑定*/
  public static Observable<BaseResponse> bindContractWithExistVehicle(String[] keys, Object[] values) {
    // Returns BaseResponse, like bindContractWithExistDriver above.
    return getInstance().iConfig.bindContractWithExistVehicle(ServerUtil.sign(keys, values));
  }

  /*添加车辆*/
  public static Observable<VehicleAuthenticationBean> addVehicle(String[] keys, Object[] values) {
    // addVehicle, updateVehicle and confirmVehicle all return VehicleAuthenticationBean, the same
    // type as addDriver.
    return getInstance().iConfig.addVehicle(ServerUtil.sign(keys, values));
  }

  /*查询车辆详情*/
  public static Observable<VehicleDetailResponseBean> queryVehicleDetail(String[] keys, Object[] values) {
    return getInstance().iConfig.queryVehicleDetail(ServerUtil.sign(keys, values));
  }

  /*搜索车辆列表*/
  public static Observable<VehicleResponseBean> queryVehicleList(String[] keys, Object[] values) {
    // Shares VehicleResponseBean with getCarList and getCarListV2300.
    return getInstance().iConfig.queryVehicleList(ServerUtil.sign(keys, values));
  }

  /*修改车辆*/
  public static Observable<VehicleAuthenticationBean> updateVehicle(String[] keys, Object[] values) {
    return getInstance().iConfig.updateVehicle(ServerUtil.sign(keys, values));
  }

  /*搜索司机列表*/
  public static Observable<DriverResponseBean> queryDriverList(String[] keys, Object[] values) {
    return getInstance().iConfig.queryDriverList(ServerUtil.sign(keys, values));
  }

  /*获取g7分配车辆车辆列表*/
  public static Observable<VehicleListForG7ResponseBean> getVehicleListForG7(String[] keys, Object[] values) {
    // Returns VehicleListForG7ResponseBean; assignVehicleG7 below returns only BaseResponse.
    return getInstance().iConfig.getVehicleListForG7(ServerUtil.sign(keys, values));
  }

  /*分配g7车辆*/
  public static Observable<BaseResponse> assignVehicleG7(String[] keys, Object[] values) {
    return getInstance().iConfig.assignVehicleG7(ServerUtil.sign(keys, values));
  }

  /*车辆解绑*/
  public static Observable<BaseResponse> vehicleUnbunding(String[] keys, Object[] values) {
    // IConfig keeps the same spelling, vehicleUnbunding.
    return getInstance().iConfig.vehicleUnbunding(ServerUtil.sign(keys, values));
  }


  /*车辆申请认证*/
  public static Observable<BaseResponse> vehicleApplyAuth(Map<String, Object> map) {
    // Map form, like cancelVehicleAuth, while vehicleApply above signs arrays.
    return getInstance().iConfig.vehicleApplyAuth(ServerUtil.sign(map));
  }

  public static Observable<BaseResponse> cancelVehicleAuth(Map<String, Object> map) {
    return getInstance().iConfig.cancelVehicleAuth(ServerUtil.sign(map));
  }


  /**
   * 确认车辆信息，更新当前车辆
   */
  public static Observable<VehicleAuthenticationBean> confirmVehicle(String keys[], Object[] values) {
    // Returns VehicleAuthenticationBean, like addVehicle and updateVehicle.
    return getInstance().iConfig.confirmVehicle(ServerUtil.sign(keys, values));
  }

  /**
   * 注销申请
   */
  public static Observable<BaseResponse> logoutApply(String keys[], Object[] values) {
    return getInstance().iConfig.logoutApply(ServerUtil.sign(keys, values));
  }

  /**
   * 个体司机注册
   */
  public static Observable<ResponseLoginNewBean> individualDriverRegister(String keys[], Object[] values) {
    // Returns ResponseLoginNewBean, the same type as loginNew and registerChiefDriver.
    return getInstance().iConfig.individualDriverRegister(ServerUtil.sign(keys, values));
  }

  /**
   * 用银行卡号查询银行信息
   */
  public static Observable<BankDetailResponseBean> queryBankAccountByCardNumber(String[] keys, Object[] values) {
    // The bank details come back in BankDetailResponseBean.
    return getInstance().iConfig.queryBankAccountByCardNumber(ServerUtil.sign(keys, values));
  }

  /**
   * 发送添加银行账号的验证码
   */
  public static Observable<BaseResponse> sendCodeForAddingBankAccount(String[] keys, Object[] values) {
    return getInstance().iConfig.sendCodeForAddingBankAccount(ServerUtil.sign(keys, values));
  }

  /**
   * 添加银行账号
   */
  public static Observable<BankAccountAddResponseBean> addBankAccount(String[] keys, Object[] values) {
    // Unlike the code-sending and code-checking calls around it, this returns
    // BankAccountAddResponseBean rather than BaseResponse.
    return getInstance().iConfig.addBankAccount(ServerUtil.sign(keys, values));
  }


  /**
   * 校验发送的验证码
   */
  public static Observable<BaseResponse> verifyCodeForAddingBankAccount(String[] keys, Object[] values) {
    return getInstance().iConfig.verifyCodeForAddingBankAccount(ServerUtil.sign(keys, values));
  }

  /**
   * 发送收款人认证验证码
   */
  public static Observable<BaseResponse> sendPayeeAuthVerificationCode(String[] keys, Object[] values) {
    return getInstance().iConfig.sendPayeeAuthVerificationCode(ServerUtil.sign(keys, values));
  }

  /**
   * 校验收款人认证验证码
   */
  public static Observable<BaseResponse> verifyPayeeAuthCode(String[] keys, Object[] values) {
    return getInstance().iConfig.verifyPayeeAuthCode(ServerUtil.sign(keys, values));
  }

  /**
   * 申请移除银行账号签约
   */
  public static Observable<BankAccountRemoveResponse> applyRemoveBankAccount(String[] keys, Object[] values) {
    // Returns BankAccountRemoveResponse, while confirmRemoveBankAccount returns only BaseResponse.
    return getInstance().iConfig.applyRemoveBankAccount(ServerUtil.sign(keys, values));
  }

  /**
   * 确认移除银行账号签约
   */
  public static Observable<BaseResponse> confirmRemoveBankAccount(String[] keys, Object[] values) {
    return getInstance().iConfig.confirmRemoveBankAccount(ServerUtil.sign(keys, values));
  }


  /**
   * 解除签约
   */
  public static Observable<BaseResponse> cancelBankAccountPayeeAuth(String[] keys, Object[] values) {
    return getInstance().iConfig.cancelBankAccountPayeeAuth(ServerUtil.sign(keys, values));
  }

  /**
   * 添加银行卡之前的校验
   */
  public static Observable<BaseResponse> checkBeforeAddBankAccount(Map<String, Object> map) {
    // Map form, while the other bank account methods nearby sign arrays.
    return getInstance().iConfig.checkBeforeAddBankAccount(ServerUtil.sign(map));
  }

  /**
   * 发送解除收款人认证的验证码
   */
  public static Observable<BaseResponse> sendCodeForRemovePayeeAuth(String[] keys, Object[] values) {
    return getInstance().iConfig.sendCodeForRemovePayeeAuth(ServerUtil.sign(keys, values));
  }

  /**
   * 获取货源分享链接
   */
  public static Observable<ShareUrlBean> getGoodsSourcesShareUrl(Map<String, Object> map) {
    // The share link comes back in ShareUrlBean from the grab bean package.
    return getInstance().iConfig.getGoodsSourcesShareUrl(ServerUtil.sign(map));
  }


  public static Observable<UnreadMessageDto> getUnreadMsg(Map<String, Object> map) {
    // The message methods at the end all use the Map form of signing.
    return getInstance().iConfig.getUnreadMsg(ServerUtil.sign(map));
  }

  public static Observable<BaseResponse> tagAllMsgRead(Map<String, Object> map) {
    return getInstance().iConfig.tagAllMsgRead(ServerUtil.sign(map));
  }


  public static Observable<ApiMessageResponse> queryMsgList(Map<String, Object> map) {
    // The message list comes back as ApiMessageResponse.
    return getInstance().iConfig.queryMsgList(ServerUtil.sign(map));
  }

  public static Observable<BaseResponse> debugSendNotification(Map<String, Object> map) {
    // Sent through the same signed Map path as the other message calls, with no extra handling.
    return getInstance().iConfig.debugSendNotification(ServerUtil.sign(map));
  }
}
