/*
 * Holds the request paths the app sends to its backend service, as string constants grouped by
 * feature. The groups cover login and registration, bidding, bills and settlement, vehicles,
 * drivers, goods sources, accounts, the mall, wallet and bank accounts. Many endpoints come as a
 * pair: a bare relative path, and an API path built by putting BASE_METHOD in front and often one
 * of the version suffixes behind. Nothing is computed at run time, since every field is a constant
 * assembled from literals. Callers pick an endpoint and its version only by which constant they
 * reference.
 */
package com.zg.basebiz.constant;

/**
 * The class has no methods and no state beyond its constants. Every field is a public static final
 * String built only from literals and other such fields, so each is a constant variable that the
 * Java compiler inlines where it is used. An edit here reaches a caller only after that caller is
 * recompiled as well.
 */
public class MethodCon {
    /**
     * This is the prefix of every full API path below, and it both starts and ends with a slash.
     * Joined with a path that has its own leading slash, it yields two slashes: BASE_METHOD +
     * "/user/registerPre" is "/logistics.pmcarrier.app.service//user/registerPre". A path without
     * a leading slash, such as "user/loginSecurity", joins with one.
     */
    public static final String BASE_METHOD = "/logistics.pmcarrier.app.service/"; // 线上

    // 版本号
    public static final String versionV241 = "" + "/V241";
    /**
     * Each version constant is just its suffix, because concatenating with the empty literal adds
     * nothing: versionV2160 equals "/V2160". The suffix goes after the path, so one path with two
     * different suffixes names two separate endpoints.
     */
    public static final String versionV2160 = "" + "/V2160";
    public static final String versionV2210 = "" + "/V2210";
    /**
     * The field name has no V after "version", but the value does: "/V2300". It is appended to the
     * vehicle, driver, bank account, unbind and chief-driver bill endpoints further down.
     */
    public static final String version2300 ="" + "/V2300";

    // 登陆
    public static final String MEHTOD_LOGIN = "user/loginSecurity";  // 老接口
    /**
     * Worked value: BASE_METHOD + "user/loginSecurity" + "/V2160" gives
     * "/logistics.pmcarrier.app.service/user/loginSecurity/V2160". There is only one slash after
     * the prefix because this path has none of its own. The bare MEHTOD_LOGIN above also lacks a
     * leading slash.
     */
    public static final String MEHTOD_API_LOGIN = BASE_METHOD + "user/loginSecurity" + versionV2160;
    // 注册
    public static final String MEHTOD_REGPRE = "/user/registerPre";
    /**
     * Here the path's own leading slash meets the prefix's trailing one, giving
     * "/logistics.pmcarrier.app.service//user/registerPre/V2160". Any change to the slashes or the
     * suffix produces a different request string.
     */
    public static final String MEHTOD_API_REGPRE = BASE_METHOD + "/user/registerPre" + versionV2160;
    public static final String MEHTOD_REGISTER = "/user/registerSecurity";
    public static final String MEHTOD_API_REGISTER = BASE_METHOD + "/user/registerSecurity" + versionV2160;
    // 获取验证码
    public static final String METHOD_GETVERCODE = "/common/sendVerificationCode";
    /**
     * The SMS code pair follows the usual pattern: the bare path, then the same path between
     * BASE_METHOD and "/V2160".
     */
    public static final String METHOD_API_GETVERCODE = BASE_METHOD + "/common/sendVerificationCode" + versionV2160;  //获取短信验证码
    // 验证码登陆
    public static final String METHOD_LOGINBYVERCODE = "/user/loginByVerifyCode";
    public static final String METHOD_API_LOGINBYVERCODE = BASE_METHOD + "/user/loginByVerifyCode" + versionV2160;
    //查询我的基本信息
    public static final String METHOD_MYINFOR = "/user/getUserInfoSecurity";
    public static final String METHOD_API_MYINFOR = BASE_METHOD + "/user/getUserInfoSecurity" + versionV2160; //获取司机个人信息
    //龙门架 网点
    public static final String METHOD_GETBOUTIQUELINES = "/carrier/company/getBoutiqueLines";
    /**
     * The boutique-line and line-price endpoints take no version suffix. Their API value is only
     * the prefix plus the bare path, so appending a suffix would address a different route.
     */
    public static final String METHOD_API_GETBOUTIQUELINES = BASE_METHOD + "/carrier/company/getBoutiqueLines";
    //调价接口
    public static final String METHOD_UPDATE_LINE_PRICE = "/carrier/company/updateBoutiqueLinesQuote";
    public static final String METHOD_API_UPDATE_LINE_PRICE = BASE_METHOD + "/carrier/company/updateBoutiqueLinesQuote";
    //抢单
    public static final String METHOD_GETBIDINGLIST = "/bidding/getBiddingList";  //老接口
    /**
     * The bidding list has no full form with V2160. The bare path gets V2210 directly, which is
     * the only thing after the path that distinguishes it.
     */
    public static final String METHOD_API_GETBIDINGLIST_NEW = BASE_METHOD + "/bidding/getBiddingList" + versionV2210;
    public static final String METHOD_GRAB_DETAIL = "/bidding/getBiddingInfo";  //老接口抢单详情
    /**
     * getBiddingInfo has two full constants that differ only in suffix: V2160 here and V2210 in
     * the intention-order detail just below. Which version a screen calls is decided by which
     * constant it references, not by a parameter.
     */
    public static final String METHOD_API_GRAB_DETAIL = BASE_METHOD + "/bidding/getBiddingInfo" + versionV2160;
    public static final String METHOD_API_GRAB_INTENTION_DETAIL = BASE_METHOD + "/bidding/getBiddingInfo" + versionV2210;  //意向单详情
    public static final String METHOD_QUOTE_CANCEL = "/bidding/cancelQuote";  //老接口 取消报价
    public static final String METHOD_API_QUOTE_CANCEL = BASE_METHOD + "/bidding/cancelQuote" + versionV2160; //取消报价
    public static final String METHOD_QUOTE_PRICE = "/bidding/quote"; //老接口 报价
    public static final String METHOD_API_QUOTE_PRICE = BASE_METHOD + "/bidding/quote" + versionV2160; //报价
    /**
     * This is the same quote route as the constant above, but with V2210. Both values coexist, so
     * the bidding quote can be sent to either version.
     */
    public static final String METHOD_API_QUOTE_PRICE_V2210 = BASE_METHOD + "/bidding/quote" + versionV2210; //报价
    public static final String METHOD_CONFIRM_PRICE = "/bidding/confirmQuote"; //老接口 确认报价
    public static final String METHOD_API_CONFIRM_PRICE = BASE_METHOD + "/bidding/confirmQuote" + versionV2160; //确认报价

    /**
     * The accept-order path is stored without a leading slash, unlike the bidding paths around it.
     * Its full form, METHOD_API_BID_ACCEPTEORDRER, reuses the same text with V2210.
     */
    public static final String METHIOD_ACCEPT_ORDER = "bidding/acceptOrder";  //意向单接受接口


    //资金相关
    public static final String METHOD_BILL_LIST = "/accountBill/getAccountBillList"; //老接口
    public static final String METHOD_API_BILL_LIST = BASE_METHOD + "/accountBill/getAccountBillList" + versionV2160;
    public static final String METHOD_GET_RECIPT_BILL_LIST = "/accountBill/getReceiptAccountBillList"; //老接口
    public static final String METHOD_API_GET_RECIPT_BILL_LIST = BASE_METHOD + "/accountBill/getReceiptAccountBillList" + versionV2160;
    public static final String METHOD_BILL_MONTH = "/accountBill/getAccountBillMonthList"; //老接口
    public static final String METHOD_API_BILL_MONTH = BASE_METHOD + "/accountBill/getAccountBillMonthList" + versionV2160;
    public static final String METHOD_GETRECEIPTLIST = "/settlement/getReceiptList";  //老接口
    public static final String METHOD_API_GETRECEIPTLIST = BASE_METHOD + "/settlement/getReceiptList" + versionV2160;
    public static final String METHOD_GET_SETTLEMENTLIST = "/settlement/getCarrierSettlementList";  //老接口
    public static final String METHOD_API_GET_SETTLEMENTLIST = BASE_METHOD + "/settlement/getCarrierSettlementList" + versionV2160;
    public static final String METHOD_GETSETLLEMENT_DETAIL = "/settlement/getSettlementDetail"; //老接口
    public static final String METHOD_API_GETSETLLEMENT_DETAIL = BASE_METHOD + "/settlement/getSettlementDetail" + versionV2160;
    public static final String METHOD_SETTLEMENT_MONTH = "/settlement/getSettlementMonthList"; //老接口
    public static final String METHOD_API_SETTLEMENT_MONTH = BASE_METHOD + "/settlement/getSettlementMonthList" + versionV2160;
    public static final String METHOD_INVOICE_APLLYLIST = "/invoice/getCarrierApplyList"; //老接口
    public static final String METHOD_API_INVOICE_APLLYLIST = BASE_METHOD + "/invoice/getCarrierApplyList" + versionV2160;
    public static final String METHOD_INVOICE_CARRIERORDER = "/invoice/carrierOrderInvoice"; //老接口
    public static final String METHOD_API_INVOICE_CARRIERORDER = BASE_METHOD + "/invoice/carrierOrderInvoice" + versionV2160;
    /**
     * The invoice download endpoint has no bare counterpart. It is defined only in its full form,
     * with BASE_METHOD and V2160 already included.
     */
    public static final String MTHOD_INVOICE_DOWNLAOD = BASE_METHOD + "/invoice/downloadInvoiceInfo" + versionV2160; //发票下载
    public static final String METHOD_UPLOADFILE = "/common/uploadFile";  //老接口
    public static final String METHOD_API_UPLOADFILE = BASE_METHOD + "/common/uploadFile" + versionV2160;
    /**
     * This value already contains BASE_METHOD and V2160, even though its name is built like the
     * bare constants. A caller must use it as a complete path and not put the prefix in front a
     * second time.
     */
    public static final String METHOD_BILLDETAIL = BASE_METHOD + "/carrierOrder/getCarrierOrderInfo" + versionV2160; // 运单详情
    public static final String METHOD_BILLDETAILTUPLOAD = "/carrierOrder/uploadSignPicture";
    public static final String METHOD_API_BILLDETAILTUPLOAD = BASE_METHOD + "/carrierOrder/uploadSignPicture" + versionV2160; //运单详情中上传签收单接口
    public static final String METHOD_BIDDING_RECEIVER = "/bidding/receiveOrder";  //老接口
    public static final String METHOD_API_BIDDING_RECEIVER = BASE_METHOD + "/bidding/receiveOrder" + versionV2160; //接收报价
    /**
     * The value is BASE_METHOD, then "bidding/acceptOrder" with no leading slash, then "/V2210":
     * "/logistics.pmcarrier.app.service/bidding/acceptOrder/V2210".
     */
    public static final String METHOD_API_BID_ACCEPTEORDRER = BASE_METHOD + "bidding/acceptOrder" + versionV2210; //司机接收意向单
    public static final String METHOD_BIDDING_REJECTORDER = "/bidding/rejectOrder"; // 老接口
    /**
     * The reject-order endpoint and the reject-reason endpoint below have full forms without a
     * version suffix, while most constants in this block end in V2160.
     */
    public static final String METHOD_API_BIDDING_REJECTORDER = BASE_METHOD + "/bidding/rejectOrder"; //拒绝接单
    public static final String METHOD_GET_REJECTREASON = "/bidding/getRejectReason"; // 老接口
    public static final String METHOD_API_GET_REJECTREASON = BASE_METHOD + "/bidding/getRejectReason"; //获取拒绝原因
    /**
     * The bare waybill list path has its full form further down, under the dispatch constants,
     * with V2160 appended.
     */
    public static final String METHOD_CARRIERLIST = "/carrierOrder/getCarrierOrderList"; //运单列表
    //车辆部分  老接口
    public static final String METHOD_ADDVEHICLE = "/vehicle/addVehicle";
    //车辆部分
    public static final String METHOD_API_ADDVEHICLE_V2_1 = BASE_METHOD + "/vehicle/addVehicle" + versionV2160; //添加车辆
    /**
     * addVehicle exists in three forms: bare, with V2160 and with V2300. The path after the prefix
     * is identical in each, so only the suffix selects the endpoint version.
     */
    public static final String METHOD_API_ADDVEHICLE_V2300 = BASE_METHOD + "/vehicle/addVehicle" + version2300; //车辆添加
    public static final String METHOD_ADDVEHICE_NOTCHECK = "/vehicle/addVehicleNotCheck"; //添加不需要车辆认证
    public static final String METHOD_VEHICLE_APPLY = "/vehicle/addVehicleApply"; //老接口
    public static final String METHOD_API_VEHICLE_APPLY = BASE_METHOD + "/vehicle/addVehicleApply"; //车辆申请
    //车辆部分 老接口
    public static final String METHOD_UPDATEVEHILCE = "/vehicle/updateVehicle";
    //车辆部分
    public static final String METHOD_API_UPDATEVEHILCE_V2_1 = BASE_METHOD + "/vehicle/updateVehicle" + versionV2160; //修改车辆
    public static final String METHOD_API_UPDATEVEHILCE_V2300 = BASE_METHOD + "/vehicle/updateVehicle" + version2300; //车辆信息修改
    //车辆部分 老接口
    public static final String METHOD_GETVEHICLELIST_NEW = "/vehicle/getVehicleList";
    //车辆部分
    public static final String METHOD_API_GETVEHICLELIST_V2_1 = BASE_METHOD + "/vehicle/getVehicleList" + versionV2160; //车辆列表
    public static final String METHOD_API_GETVEHICLELIST_V2300 = BASE_METHOD + "/vehicle/getVehicleList" + version2300; //车辆列表
    /**
     * This uses a separate path, getVehicleListForG7, with the V2300 suffix. It is not a variant
     * of the getVehicleList constants above, whose paths differ.
     */
    public static final String METHOD_API_GET_VEHICLELIST_G7 = BASE_METHOD + "/vehicle/getVehicleListForG7" + version2300; //车辆列表
    //车辆部分 老接口
    public static final String METHOD_DELETEVEHICLE = "/vehicle/deleteVehicle";
    //车辆部分
    public static final String METHOD_API_DELETEVEHICLE_V2_1 = BASE_METHOD + "/vehicle/deleteVehicle" + versionV2160; //删除车辆
    //供方龙 采购商登录 老接口
    public static final String METHOD_LOGIN_NEW = "account/loginSecurity";
    /**
     * The account login, registration and code-login full forms carry V241, not V2160. This path
     * has no leading slash, so it gives
     * "/logistics.pmcarrier.app.service/account/loginSecurity/V241".
     */
    public static final String METHOD_API_LOGIN_NEW = BASE_METHOD + "account/loginSecurity" + versionV241; // 登陆
    //供方龙 采购商注册
    public static final String METHOD_REISTER_NEW = "/account/registerSecurity";  //老接口
    public static final String METHOD_API_REGISTER_NEW = BASE_METHOD + "/account/registerSecurity" + versionV241; // 注册
    //供方龙 采购商验证码登陆
    public static final String METHOD_LOGIN_VERCODE_NEW = "/account/loginByVerifyCode";  //老接口
    public static final String METHOD_API_LOGIN_VERCODE_NEW = BASE_METHOD + "/account/loginByVerifyCode" + versionV241; // 验证码登陆
    public static final String METHOD_FINDPASSWORD = "/user/findPasswordSecurity"; // 忘记密码
    /**
     * Password recovery sits under /user and uses V2160, unlike the /account endpoints just above
     * it, which use V241.
     */
    public static final String METHOD_API_FINDPASSWORD = BASE_METHOD + "/user/findPasswordSecurity" + versionV2160;
    //供龙方认证
    public static final String METHOD_UPGRADECARRIER = "/user/upgradeCarrier";
    /**
     * upgradeCarrier and the image-code pair below have no version suffix. Their full value is the
     * prefix plus the bare path, with the doubled slash that the leading slash produces.
     */
    public static final String METHOD_API_UPGRADECARRIER = BASE_METHOD + "/user/upgradeCarrier";
    public static final String METHOD_UPCRET = "/user/updateCertificate"; //老接口 修改认证信息
    public static final String METHOD_API_UPCRET = BASE_METHOD + "/user/updateCertificate" + versionV2160;  //修改认证信息

    public static final String METHOD_VALIDATE_CODE = "/user/getValidateCodeUrl"; // 获取图片验证码：url地址
    /**
     * This is the same route as the bare constant above with the prefix added. Both constants
     * resolve to /user/getValidateCodeUrl; they differ only in whether BASE_METHOD is included.
     */
    public static final String METHOD_API_VALIDATE_CODE = BASE_METHOD + "/user/getValidateCodeUrl"; // 获取图片验证码：url地址
    public static final String METHOD_COMPARE_IMGCODE = "/user/compareImgCode"; // 验证手机号、图片验证码是否匹配
    public static final String METHOD_API_COMPARE_IMGCODE = BASE_METHOD + "/user/compareImgCode"; // 验证手机号、图片验证码是否匹配

    public static final String METHOD_GETPHOTOLIST = "/home/getPhotoList"; //老接口
    public static final String METHOD_API_GETPHOTOLIST = BASE_METHOD + "/home/getPhotoList"; //查询在播广告


    //网点线路
    public static final String METHOD_ADDLINE = "/line/addLineList";   //老接口
    /**
     * Each line endpoint in this group has a bare form and a V2160 full form over the same path.
     */
    public static final String METHOD_API_ADDLINE = BASE_METHOD + "/line/addLineList" + versionV2160; //线路添加
    public static final String METHOD_DELETELINE = "/line/deleteLine";  //老接口
    public static final String METHOD_API_DELETELINE = BASE_METHOD + "/line/deleteLine" + versionV2160; //线路删除
    public static final String METHOD_SEARCHLINE = "/line/getLineList";  //老接口
    public static final String METHOD_API_SEARCHLINE = BASE_METHOD + "/line/getLineList" + versionV2160; //线路查询

    //司机 老接口
    public static final String METHOD_ADDDRIVER = "/driver/addDriver";
    //司机
    public static final String METHOD_API_ADDDRIVER = BASE_METHOD + "/driver/addDriver" + versionV2160; //添加司机
    /**
     * This is the V2300 twin of the V2160 addDriver constant just above; both target
     * /driver/addDriver.
     */
    public static final String METHOD_API_ADDDRIVER_V2300 = BASE_METHOD + "/driver/addDriver" + version2300; //添加司机
    //司机 老接口
    public static final String METHOD_UPDATE_DRIVER = "/driver/updateDriver";
    //司机
    public static final String METHOD_API_UPDATE_DRIVER = BASE_METHOD + "/driver/updateDriver" + versionV2160; //修改司机
    public static final String METHOD_API_UPDATEDRVIER_V2300 = BASE_METHOD + "/driver/updateDriver" + version2300; //修改司机
    //司机 老接口
    public static final String METHOD_DELETE_DRIVER = "/driver/deleteDriver";
    //司机
    public static final String METHOD_API_DELETE_DRIVER = BASE_METHOD + "/driver/deleteDriver" + versionV2160; //司机信息删除
    //司机 老接口
    public static final String METHOD_GETDRIVERLIST = "/driver/getDriverListSecurity";
    //司机
    public static final String METHOD_API_GETDRIVERLIST = BASE_METHOD + "/driver/getDriverListSecurity" + versionV2160; //根据车牌号查询司机信息
    /**
     * The V2160 and V2300 driver list constants share /driver/getDriverListSecurity. Only the
     * suffix tells the two requests apart.
     */
    public static final String METHOD_API_GETDRIVERLIST_V2300 = BASE_METHOD + "/driver/getDriverListSecurity" + version2300; //根据车牌号查询司机信息
    //司机 老接口
    public static final String METHOD_ENABLED_DRIVER = "/driver/enabledDriver";
    //司机
    public static final String METHOD_API_ENABLED_DRIVER = BASE_METHOD + "/driver/enabledDriver" + versionV2160; //禁用启用司机接口
    //司机 老接口
    public static final String METHOD_INVITE_DRIVER = "/driver/inviteDriver";
    //司机
    public static final String METHOD_API_INVITE_DRIVER = BASE_METHOD + "/driver/inviteDriver" + versionV2160; //邀请司机

    public static final String METHOD_USER_GRADE ="/user/getCarrierContactsGrade"; // 联系人等级
    /**
     * This holds the same route as the constant above with the prefix added and no version suffix.
     */
    public static final String METHOD_API_USER_GRADE = BASE_METHOD + "/user/getCarrierContactsGrade"; // 司机用户等级


    /**
     * Here "/G7" is a path segment after assignVehicle, not a version suffix. The constant has no
     * bare counterpart.
     */
    public static final String METHOD_API_ASSIGNVEHICLE_G7 = BASE_METHOD + "/carrierOrder/assignVehicle/G7"; //分配车辆

    /**
     * The bare modify-vehicle path. Its full form, METHOD_API_MODIFY_ORDER_VEHICLE, comes later
     * among the dispatch constants and carries no version.
     */
    public static final String METHOD_MODIFY_ORDER_VEHICLE = "/carrierOrder/modifyVehicle";

    public static final String METHOD_SUBMIT_PICKUPINFO = "/carrierOrder/submitPickUpInfo";
    /**
     * Pickup submission pairs the bare path with a V2160 full form. The vehicle track path just
     * below gets its full form only later, and unversioned.
     */
    public static final String METHOD_API_SUBMIT_PICKUPINFO = BASE_METHOD + "/carrierOrder/submitPickUpInfo" + versionV2160; //提交取货信息

    public static final String METHOD_GET_VEHICLE_TRACK = "/carrierOrder/getVehicleTrack";

    public static final String METHOD_SUBMIT_OBJECTION = "/carrierOrder/submitObjection";
    public static final String METHOD_API_SUBMIT_OBJECTION = BASE_METHOD + "/carrierOrder/submitObjection" + versionV2160; //提交异议

    /**
     * The goods-source bare paths are listed first and their full forms follow. None of the
     * goods-source constants carries a version suffix.
     */
    public static final String METHOD_GET_VIEWED_GOODSSOURECELIST = "/goodsSources/getViewedGoodsSourceList"; //查询已查看货源列表
    public static final String METHOD_GET_ALL_GOODS_SOURCELIST = "/goodsSources/getAllGoodsSourceList"; //查询所有可查看货源列表
    public static final String METHOD_GOODS_SOURCE_QUOTE_PRICE ="/goodsSources/goodsSourceQuotedPrice"; //货源报价
    public static final String METHOD_GET_CONTACTINFOMATION = "/goodsSources/getContactInfomation"; //查看货源基本信息
    public static final String METHOD_API_GET_VIEWED_GOODSSOURECELIST = BASE_METHOD + "/goodsSources/getViewedGoodsSourceList"; //查询已查看货源列表
    public static final String METHOD_API_GET_ALL_GOODS_SOURCELIST = BASE_METHOD + "/goodsSources/getAllGoodsSourceList"; //查询所有可查看货源列表
    public static final String METHOD_API_GOODS_SOURCE_QUOTE_PRICE = BASE_METHOD + "/goodsSources/goodsSourceQuotedPrice"; //货源报价
    public static final String METHOD_API_ET_CONTACTINFOMATION = BASE_METHOD + "/goodsSources/getContactInfomation"; //查看货源基本信息
    /**
     * The path has no leading slash, so it joins the prefix with a single slash and takes no
     * version.
     */
    public static final String METHOD_API_SEARCH_QUOTELIST = BASE_METHOD + "goodsSources/searchQuoteList"; //查询报过价的货源列表
    /**
     * This value spells out the prefix text instead of referencing BASE_METHOD. It currently
     * equals BASE_METHOD + "goodsSources/searchQuoteDetail", but an edit to BASE_METHOD does not
     * carry over to it.
     */
    public static final String METHOD_API_GOODS_SOURCE_QUOTE_DETAIL ="/logistics.pmcarrier.app.service/goodsSources/searchQuoteDetail"; //查询报过价货源详情
    public static final String METHOD_SEARCH_UPLOAD_TIMELIST = "/goodsSources/searchUploadTimeList";
    public static final String METHOD_API_SEARCH_UPLOAD_TIMELIST = BASE_METHOD+"/goodsSources/searchUploadTimeList"; //货源数据更新查询
    public static final String METHOD_SEARCH_GOODS_CATEGORY = "/goodsSources/searchGoodsCategory";
    public static final String METHOD_API_SEARCH_GOODS_CATEGORY = BASE_METHOD+"/goodsSources/searchGoodsCategory"; //查询货源分类

    public static final String METHOD_UNBING_BANK  = "/payeeInfo/removeAccount";  //老接口
    /**
     * The full form takes version2300, while the bare remove-account path beside it stays
     * unversioned.
     */
    public static final String METHOD_API_UNBIND_BANK = BASE_METHOD + "/payeeInfo/removeAccount" + version2300;  //解绑银行账户

    /**
     * 货源 订阅接口
     */
    public static final String METHOD_GET_SUBSCRIPT_SOURCELIST = "/goodsSources/getSubscriptionGoodsSourceList";
    /**
     * The subscription list full form has no version suffix, like the other goods-source
     * endpoints.
     */
    public static final String METHOD_API_UBSCRIPT_SOURCELIST = BASE_METHOD + "/goodsSources/getSubscriptionGoodsSourceList";


    /**
     * 保存司机行驶网络日志
     */
    public static final String METHOD_API_SAVE_NET_WORK_LOG = BASE_METHOD + "/driver/saveNetworkLog";

    /**
     * 查询运输信息
     */
    public static final String METHOD_QUERY_TRANSPORTATION ="/freightQuotation/queryTransportation";
    /**
     * The transportation query and update full forms carry no suffix. The business-flag endpoint
     * below appends V2160.
     */
    public static final String METHOD_API_QUERY_TRANSPORTATION =BASE_METHOD+"/freightQuotation/queryTransportation";

    /**
     * 修改购买完成情况
     */
    public static final String METHOD_UPDATE_TRANSPORTATION ="/freightQuotation/updateTransportation";
    public static final String METHOD_API_UPDATE_TRANSPORTATION =BASE_METHOD+"/freightQuotation/updateTransportation";


    /**
     * 修改业务标示
     */
    public static final String METHOD_UPDATE_BUSINESSFLAG ="/freightQuotation/updateBusinessFlag";
    /**
     * Unlike its two freight-quotation neighbours, this full form ends in "/V2160".
     */
    public static final String MTHOD_API_UPDATE_BUSINESSFLAG =BASE_METHOD +"/freightQuotation/updateBusinessFlag" +versionV2160;

    /**
     * 查询联系人
     */
    public static final String METHOD_API_QUERY_NOTSIGNED =BASE_METHOD+"/carrierContacts/queryNotSignedAuthedDriverList";

    /**
     * 车源投诉
     */
    public static final String METHOD_VEHICLE_COMPLAINT = "/freeVehicle/complaint"; //老接口
    /**
     * The complaint and contact-way pairs below share the /freeVehicle area and have unversioned
     * full forms.
     */
    public static final String METHOD_API_VEHICLE_COMPLAINT = BASE_METHOD + "/freeVehicle/complaint"; //车源投诉

    /**
     * 承运商、货主、司机联系方式查询
     */
    public static final String METHOD_SHOW_CONTACTWAY = "/freeVehicle/showContactWay"; //老接口
    /**
     * This holds the same route as METHOD_SHOW_CONTACTWAY with the prefix added.
     */
    public static final String METHOD_API_SHOW_CONTACTWAY = BASE_METHOD + "/freeVehicle/showContactWay"; //承运商、货主、司机联系方式查询

    /**
     * 运单派车相关
     */
    public static final String METHOD_API_ASSIGN_VEHICLE_NEW = BASE_METHOD + "/carrierOrder/assignVehicle" + versionV2160; //司机点击接单派车接口

    /**
     * This is the full form of METHOD_MODIFY_ORDER_VEHICLE defined earlier, with no version. The
     * assign-vehicle constant just above uses V2160 on its own path.
     */
    public static final String METHOD_API_MODIFY_ORDER_VEHICLE = BASE_METHOD + "/carrierOrder/modifyVehicle"; //司机点击派车按钮修改运单车辆信息

    /**
     * This is the full form of the earlier bare METHOD_CARRIERLIST path, with V2160 appended.
     */
    public static final String METHOD_API_GET_CARRIER_ORDERLIST = BASE_METHOD + "/carrierOrder/getCarrierOrderList" + versionV2160; //查询所有运单列表信息

    public static final String METHOD_API_GET_VEHICLE_TRACK = BASE_METHOD + "/carrierOrder/getVehicleTrack"; //查询车辆轨迹

    /**
     *  司机页面，新增司机添加时同步数据
     */
    public static final String METHOD_API_ADD_VEHICLE_DRIVER_NOT_CHECK =BASE_METHOD+"carrierContacts/addVehicleDriverNotCheck"; //司机上传车辆接口

    /**
     * The face-recognition result path has no leading slash and no version, so it joins the prefix
     * with one slash.
     */
    public static final String METHOD_API_PUSHFACE=BASE_METHOD+"individualDriver/pushFaceRecognitionResult"; //人脸识别司机信息回调接口

    /**
     *  库司机注册
     */
    public static final String METHOD_API_DRIVER_REGISTER = BASE_METHOD + "/account/individualDriverRegister" + versionV241;

    /**
     *   供龙方线路--添加
     */
    public static final String METHOD_API_DRIVER_ADDLINE = BASE_METHOD + "/individualDriver/line/addLineList";

    /**
     *   供龙方线路--列表
     */
    public static final String METHOD_API_DRIVER_GETLINELIST = BASE_METHOD + "/individualDriver/line/getLineList";
    /**
     *   供龙方线路--删除
     */
    public static final String METHOD_API_DRIVER_DELELTELINE = BASE_METHOD + "/individualDriver/line/deleteLine";

    /**
     *  车找货接口
     */
    public static final String METHOD_PUBLISH_VEHICLE = "/freeVehicle/publishFreeVehicle";
    /**
     * Each free-vehicle endpoint in this block is a bare path plus an unversioned full form of the
     * same path.
     */
    public static final String METHOD_API_PUBLISH_VEHICLE = BASE_METHOD + "/freeVehicle/publishFreeVehicle"; //车找货发布接口
    public static final String METHOD_SHOWPUBLISHEDVEHICLE = "/freeVehicle/showHavePublishedFreeVehicle";
    public static final String METHOD_API_SHOWPUBLISH_VEHICLE = BASE_METHOD + "/freeVehicle/showHavePublishedFreeVehicle"; //查看我发布的车辆列表
    public static final String METHOD_PUTOFF_VEHICLE = "/freeVehicle/putOffFreeVehicle";
    public static final String METHOD_API_PUTOFF_VEHICLE = BASE_METHOD + "/freeVehicle/putOffFreeVehicle"; //下架车源接口
    public static final String METHOD_SHOWALLVEHICLE = "/freeVehicle/showAllFreeVehicle";
    public static final String METHOD_API_SHOWALLVEHICLE =BASE_METHOD + "/freeVehicle/showAllFreeVehicle"; //查询全部车源


    public static final String METHOD_IS_DRIVER_WHITE_LIST = "/driver/isDriverWhiteList";
    /**
     * The whitelist query uses the same unversioned pattern as the free-vehicle block.
     */
    public static final String METHOD_API_IS_DRIVER_WHITE_LIST =  BASE_METHOD + "/driver/isDriverWhiteList"; //司机白名单查询接口

    /**
     *  供方龙账户管理
     */

    public static final String METHOD_NORMAL_ADD = "/account/normalAccountAdd";
    /**
     * In the account management block, every full form takes the V241 suffix, and each sits beside
     * a bare path with a leading slash, which gives the doubled slash after the prefix.
     */
    public static final String METHOD_API_NORMAL_ADD =BASE_METHOD+"/account/normalAccountAdd"+versionV241;
    public static final String METHOD_MANAGE_ADD = "/account/manageAccountAdd";
    public static final String METHOD_API_MANAGE_ADD =BASE_METHOD+"/account/manageAccountAdd"+versionV241;
    public static final String METHOD_DRIVERACCOUNT_ADD = "/account/driverAccountAdd";
    public static final String METHOD_API_DRIVERACCOUNT_ADD =BASE_METHOD+"/account/driverAccountAdd"+versionV241;
    public static final String METHOD_GET_ACCOUNT_COUNT = "/account/getAccountCount";
    public static final String METHOD_API_GET_ACCOUNT_COUNT =BASE_METHOD+"/account/getAccountCount"+versionV241;
    public static final String METHOD_GETMANAGELIST = "/account/getAccountList";
    public static final String METHOD_API_GETMANAGELIST =BASE_METHOD+"/account/getAccountList"+versionV241;
    public static final String METHOD_REMOVE_ACCOUNT = "/account/removeNormalAccount";
    public static final String METHOD_API_REMOVE_ACCOUNT =BASE_METHOD+"/account/removeNormalAccount"+versionV241;
    public static final String METHOD_REMOVE_ADMINACCOUNT = "/account/removeAdminAccount";
    public static final String METHOD_API_REMOVE_ADMINACCOUNT =BASE_METHOD+"/account/removeAdminAccount"+versionV241;
    public static final String METHOD_REMOVE_DRIVER = "/account/removeDriverAccount";
    public static final String METHOD_API_REMOVE_DRIVER =BASE_METHOD+"/account/removeDriverAccount"+versionV241;
    public static final String METHOD_ACCOUNT_SEARCH = "/account/getNormalAccountVague";
    public static final String METHOD_API_ACCOUNT_SEARCH =BASE_METHOD+"/account/getNormalAccountVague"+versionV241;//查询采购商列表
    public static final String METHOD_ACCOUNT_DETAIL = "/account/detailInfo";
    /**
     * The account detail endpoint is the last of the V241 account constants; the carrier score and
     * feedback pairs that follow have no suffix.
     */
    public static final String METHOD_API_ACCOUNT_DETAIL =BASE_METHOD+"/account/detailInfo"+versionV241;//查询账户详情

    //供方龙 投诉
    public static final String METHOD_CARRIER_FEED_BACK = "/carrier/score/carrierFeedBackIssue";
    public static final String METHOD_API_CARRIER_FEED_BACK =BASE_METHOD+"/carrier/score/carrierFeedBackIssue";

    public static final String METHOD_QUERY_CARRIER_SCORE = "/carrier/score/queryCarrierScoreDetail";
    /**
     * This holds the same route as the bare score path above, with the prefix added and no
     * version.
     */
    public static final String METHOD_API_QUERY_CARRIER_SCORE = BASE_METHOD+"/carrier/score/queryCarrierScoreDetail";

    /**
     *  新版本绑定车辆、司机
     */
    public static final String METHOD_API_VEHICLEUNBUNDING=BASE_METHOD+"carrierContacts/unbindVehicle"; // 车辆解绑
    /**
     * The binding constants in this block use several distinct first segments, including
     * carrierContacts, carrierContracts, carrierContactsVehicle, carrierContractsVehicle,
     * carrierContactsDriver, carrierContractsDriver, userDriver and userVehicle. Each resolves to
     * exactly the segment written.
     */
    public static final String METHOD_API_CANCELDRIVERAUTH = BASE_METHOD+"carrierContacts/cancelDriverAuth";
    public static final String METHOD_API_UNBINDDRIVER = BASE_METHOD+"carrierContacts/unbindDriver"; //解绑司机
    public static final String METHOD_API_VEHICLEISEXIST = BASE_METHOD+"carrierContactsVehicle/vehicleIsExist"; // 本地车库车辆查询
    public static final String METHOD_API_DRIVERAPPLYAUTH=BASE_METHOD+"carrierContracts/driverApplyAuth"; //申请司机绑定
    public static final String METHOID_API_BIND_EXIST_VEHICLE=BASE_METHOD+"carrierContactsVehicle/bindContractWithExistVehicle";//绑定本地车辆
    /**
     * This path keeps a leading slash, while most neighbours in the block have none, so its value
     * contains a doubled slash after the prefix.
     */
    public static final String METHOD_API_VEHICLE_APPLYAUTH = BASE_METHOD+"/carrierContracts/vehicleApplyAuth"; //绑定salesOrg车辆
    public static final String METHOD_API_VEHICLE_CANCELAUTH = BASE_METHOD+"carrierContacts/cancelVehicleAuth";//取消车辆绑定
    public static final String METHOD_API_INVITE_SIGNAUTH = BASE_METHOD+"/carrierContacts/inviteDriverSignAuth";//签字认证
    public static final String METHOD_API_QUERY_DRIVERLIST = BASE_METHOD+"carrierContractsDriver/queryDriverList";//查询司机对应联系人
    /**
     * Names in this block mix letter cases, but the values follow the same pattern: the prefix
     * plus a path, with no version suffix.
     */
    public static final String METHOD_API_addDriver=BASE_METHOD+"userDriver/addDriver"; //添加司机在线用户接口
    public static final String METHOD_API_driverIsExists=BASE_METHOD+"carrierContactsDriver/driverIsExists"; //查询司机是否存在
    public static final String METHOD_API_QUERY_VEHICLELIST = BASE_METHOD+"carrierContractsVehicle/queryVehicleList"; //查询车辆列表
    public static final String METHOD_API_QUERY_VEHICLE_DETAIL = BASE_METHOD+"carrierContracts/queryVehicleDetail"; //获取车辆详情
    public static final String METHOD_API_bindContractWithExistDriver=BASE_METHOD+"carrierContactsDriver/bindContractWithExistDriver"; //绑定已经存在的司机
    public static final String METHOD_API_queryDriverDetail=BASE_METHOD+"carrierContracts/queryDriverDetail"; //查询司机详情
    /**
     * The "V1" ending is part of the path segment updateDriverV1, not one of the version
     * constants, so no suffix is appended.
     */
    public static final String METHOD_API_updateDriver=BASE_METHOD+"userDriver/updateDriverV1"; //更新用户信息（新版本）
    public static final String METHOD_API_submitAudit=BASE_METHOD+"/userDriver/submitAudit"; //提交审核
    public static final String METHOD_API_confirmDriver=BASE_METHOD+"/userDriver/confirmDriver"; //确认司机
    public static final String METHOD_API_ADDDRIVER_V1 = BASE_METHOD+"userDriver/addDriverV1"; //添加司机（新版本）
    public static final String METHOD_API_ADD_VEHICLE = BASE_METHOD+"userVehicle/addVehicleV1"; //添加车辆（新版本）
    public static final String METHOD_API_UPDATE_VEHICLE = BASE_METHOD+"userVehicle/updateVehicleV1"; //修改车辆（新版本）
    public static final String METHOD_API_CONFIRM_VEHICLE = BASE_METHOD+"userVehicle/confirmVehicle"; //确认车辆

    //大咖司机
    public static final String METHOD_REGPER_CAPTAIN = "/account/registerChiefDriverPre";
    /**
     * Chief-driver pre-registration has a bare and a full form. The registration constant below
     * exists only in full form; neither carries a version.
     */
    public static final String METHOD_API_REGPRE_CAPTAIN = BASE_METHOD+"/account/registerChiefDriverPre";
    public static final String METHOD_API_REGISTER_CAPTAIN = BASE_METHOD+"/account/registerChiefDriver";
    /**
     * The chief-driver bill list path has no leading slash and takes version2300.
     */
    public static final String METHOD_API_GET_DRIVER_BILLLIST_V2300 = BASE_METHOD+"chiefDriver/getChiefDriverBillList"+version2300; //大咖司机账单列表

    /**
     * The path segment DescribeVerifyToken starts with a capital letter and is used exactly as
     * written, with no version.
     */
    public static final String METHOD_API_getDescribeVerifyToken=BASE_METHOD+"individualDriver/DescribeVerifyToken";
    /**
     * In the mall constants, some paths start with a slash and some do not, so the full values
     * differ in whether a slash is doubled after the prefix. For example, "mall/getProductDetail"
     * joins with a single slash.
     */
    public static final String METHOD_PRODUCT_LIST = "/mall/getProductList";
    public static final String METHOD_API_PRODUCT_LIST = BASE_METHOD+"/mall/getProductList"; //获取商品列表
    public static final String METHOD_GET_PRODUCT_DTAIL = "mall/getProductDetail";
    public static final String METHOD_API_GET_PRODUCT_DTAIL = BASE_METHOD+"mall/getProductDetail"; //获取商品详情
    public static final String METHOD_COUNT_SHOP_CART = "mall/countShoppingCartProduct";
    public static final String METHOD_API_COUNT_SHOP_CART = BASE_METHOD+"mall/countShoppingCartProduct"; //获取购物车数量
    public static final String METHOD_GET_SHOP_CART_LIST = "/mall/getShoppingCartList";
    public static final String METHOD_API_GET_SHOP_CART_LIST = BASE_METHOD+"/mall/getShoppingCartList"; //获取购物车列表
    public static final String METHOD_ADD_SHOP_CART = "mall/addShoppingCart";
    public static final String METHOD_API_ADD_SHOP_CART = BASE_METHOD+"mall/addShoppingCart"; //加入购物车
    public static final String METHOD_DEL_SHOP_CART_PRODUCT = "mall/delShoppingCartProduct";
    public static final String METHOD_API_DEL_SHOP_CART_PRODUCT = BASE_METHOD+"mall/delShoppingCartProduct"; //删除购物车商品
    /**
     * The wallet endpoints exist only in full form, with no leading slash and no version.
     */
    public static final String METHOD_API_getWalletBalanceInfo=BASE_METHOD+"wallet/getWalletBalanceInfo";
    public static final String METHOD_API_getWalletFinancialFlowing=BASE_METHOD+"wallet/getWalletFinancialFlowing";
    public static final String METHOD_API_walletCashOut=BASE_METHOD+"wallet/walletCashOut";

    public static final String METHOD_MODIFY_PRODUCT_NUM = "mall/modifyProductNum";
    public static final String METHOD_API_MODIFY_PRODUCT_NUM = BASE_METHOD+"mall/modifyProductNum"; //更新商品数量
    public static final String METHOD_CREATE_MALL_ORDER = "mall/createOrder";
    public static final String METHOD_API_MALL_CREATE_ORDER = BASE_METHOD + "mall/createOrder";//商品下单
    public static final String METHOD_CANCLE_ORDER = "mall/cancelOrder";
    public static final String METHOD_API_MALL_CANCLE_ORDER = BASE_METHOD + "mall/cancelOrder";//取消商品订单
    public static final String METHOD_MALL_GETORDER_DETAIL = "/mall/getOrderDetail";
    public static final String METHOD_API_MALL_GETORDER_DETAIL = BASE_METHOD + "/mall/getOrderDetail";//获取商品订单详情
    public static final String METHOD_GET_ORDER_LIST = "/mall/getOrderList";
    public static final String METHOD_API_GET_MALL_ORDER_LIST = BASE_METHOD + "/mall/getOrderList";//获取商品订单列表

    //银行账户
    public static final String METHOD_LOAD_USER_BANKACCOUNT = "bankAccount/loadUserBankAccount";
    /**
     * Every bank account endpoint here ends in version2300. Without a leading slash this one is
     * "/logistics.pmcarrier.app.service/bankAccount/loadUserBankAccount/V2300".
     */
    public static final String METHOD_API_LOAD_USER_BANKACCOUNT =BASE_METHOD +"bankAccount/loadUserBankAccount"+version2300;
    /**
     * This path starts with a slash, so its value has a doubled slash after the prefix. The
     * code-sending constant for adding an account below has none.
     */
    public static final String METHOD_API_QUERY_BANKACCOUNTINFO =BASE_METHOD +"/bankAccount/queryBankAccountByCardNumber"+version2300;
    public static final String METHOD_API_SENDCODE_PAYEE_AUTH =BASE_METHOD +"/bankAccount/sendCodeForPayeeAuth"+version2300;
    public static final String METHOD_API_VERIFY_PAYEE_AUTH =BASE_METHOD +"/bankAccount/verifyCodeForPayeeAuth"+version2300;
    public static final String METHOD_API_SENDCODE_ADD_BANKACCOUNT =BASE_METHOD +"bankAccount/sendCodeForAddingBankAccount"+version2300;
    public static final String METHOD_API_VERIFYCODE_FOR_ADDBANKACCOUNT =BASE_METHOD +"/bankAccount/verifyCodeForAddingBankAccount"+version2300;
    public static final String METHOD_API_ADDBANKACCOUNT =BASE_METHOD +"/bankAccount/addBankAccount"+version2300;
    public static final String METHOD_API_SENDCODE_RENOVEPAYAUTH =BASE_METHOD +"/bankAccount/sendCodeForRemovePayeeAuth"+version2300;
    public static final String METHOD_API_CANCLE_BANKACCOUNT_PAYEEAUTH =BASE_METHOD +"/bankAccount/confirmRemovePayeeAuth"+version2300;
    public static final String METHOD_API_CHECK_ISALLOW_ADDBANKACCOUNT =BASE_METHOD +"/bankAccount/checkBeforeAddBankAccount"+version2300;
    public static final String METHOD_API_APPLY_REMOVE_BANKACCOUNT =BASE_METHOD +"/bankAccount/applyRemoveBankAccount"+version2300;
    /**
     * The apply-remove and confirm-remove constants are separate routes. This class only names
     * them; it enforces no calling order between them.
     */
    public static final String METHOD_API_CONFIRM_REMOVE_BANKACCOUNT =BASE_METHOD +"/bankAccount/confirmRemoveBankAccount"+version2300;

    /**
     * The logout pre-application endpoint exists only in full form, without a version.
     */
    public static final String METHOD_API_LOGOUT_APPLY =BASE_METHOD +"/logout/apply";//注销预申请


    /**
     *   基本信息
     */

    public static final String MEHTOD_API_COM = BASE_METHOD+"/common/getCommonInfoSecurity"+versionV2160; //获取基本信息
    /**
     * Here the full form is declared before the bare one. Both name /common/getCommonInfoSecurity,
     * and the full form adds V2160.
     */
    public static final String  MEHTOD_COM =  "/common/getCommonInfoSecurity"; //获取基本信息

    //影像件
    public static final String METHOD_UPLOADCERTIF = "/userCenter/updateUserBankAccount";
    /**
     * This constant's value is /userCenter/updateUserBankAccount with V2160. When tracing the
     * request, go by the value, not the name.
     */
    public static final String METHOD_API_UPLOADCERTIF =BASE_METHOD +"/userCenter/updateUserBankAccount"+versionV2160; //上传影像件

    //开票
    public static final String METHOD_SAVE_ACCOUNTS = "/userCenter/saveInvoiceData";
    public static final String METHOD_API_SAVE_ACCOUNTS =BASE_METHOD +"/userCenter/saveInvoiceData" + versionV2160; //保存订单信息
    public static final String METHOD_LOADUSERBANK = "/userCenter/loadUserBankAccount";
    /**
     * The /userCenter bank pair uses V2160. The /bankAccount load constant earlier uses
     * version2300 on its own path.
     */
    public static final String METHOD_API_LOADUSERBANK =BASE_METHOD +"/userCenter/loadUserBankAccount" +versionV2160;//获取之前的开户信息
    public static final String METHOD_SAVEUSERBANK = "/userCenter/saveUserBankAccount";
    public static final String METHOD_API_SAVEUSERBANK =BASE_METHOD +"/userCenter/saveUserBankAccount" +versionV2160;//保存开户信息

    //建档银行信息
    public static final String METHOD_API_getBankInfoList= BASE_METHOD+"/bankAccount/getBankInfoList" +version2300; //建档获取银行信息

    /**
     * The value is /bankAccount/SavePayeeInfo with a capital S, plus version2300, whatever the
     * field name says.
     */
    public static final String METHOD_API_addBankInfoList= BASE_METHOD+"/bankAccount/SavePayeeInfo" +version2300; //保存收款人信息


    //    开票属性
    public static final String METHOD_ABOUTPM = "/common/getInvoiceInfo";
    /**
     * The invoice info path follows the common pattern: a bare form, plus a full form with V2160.
     */
    public static final String METHOD_API_ABOUTPM = BASE_METHOD + "/common/getInvoiceInfo" + versionV2160;

    public static final String METHOD_ACCOUNTS_SUBMIT_OBJECTION = "/accountBill/submitObjection";  //老接口 对账单提交异议
    /**
     * This is the bill objection route under /accountBill. It is distinct from the waybill
     * objection route under /carrierOrder/submitObjection, even though the action name is the
     * same.
     */
    public static final String METHOD_API_ACCOUNTS_SUBMIT_OBJECTION = BASE_METHOD + "/accountBill/submitObjection" + versionV2160; //对账单提交异议

}
