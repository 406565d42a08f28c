/*
 * Collects the string keys for values stored in the shared-preferences file through
 * SharedPreferencesHelper. As interface fields they are implicitly public static final. The key's
 * string, not the constant name, identifies the entry: two constants with equal strings share one
 * value. Changing a string leaves data saved under the old string unreachable.
 */
package business.com.datarepository.sphelper;

/**
 * SharePreference封装的key.
 */
public interface SharePreferenceKey {

    /**
     * A key's stored type follows the last value put. get converts that value to the type of the
     * default passed in, so reads should pass a default of the intended type; getUserId reads
     * USERID this way with "".
     */
    String START_GUIDE_FLAG         = "startup_flag";
    /**
     * Boolean flags like this read back as Boolean only with a Boolean default, which sends the
     * raw stored value to StringUtils.parseBoolean.
     */
    String USER_GRADE_NOTICE_SHOW   = "grade_notice";
    // 是否需要显示抢单tab的气泡
    String POP_GRAB_TAB_NOTICE      = "grab_notice";
    // 是否需要显示更新提示信息.
    String UPDATE_DIALOG_SHOW       = "update_dialog";
    String OPEN_BTN                 = "openbtn";
    // 您的等级需要更新.
    String USER_LEVEL_FLAG          = "user_level";
    // 关闭弹窗按钮
    String CLOSE_BTN                = "closebtn";
    // 获取语音的Key.
    String YUYIN_BTN                = "yuyinbtn";
    // 主动呼叫弹窗.
    String CUSTOM_PHONE             = "customerphone";
    String ZHENGDONG_BTN            = "zhengdongbtn";

    // 用户名
    String USERNAME                 = "username";
    // 用户密码
    String PASSWORD                 = "password";
    // 用户账号
    String USERACCOUT               = "useraccount";
    // 存储用户ID
    String USERID                   = "userId";
    // 企业Id
    String COMPANYID                = "companyId";
    // 企业名称
    String COMPANYNAME              = "companyName";
    // 存储默认订单状态
    String SP_ORDER_STATE           = "orderStatus";

    // 订单代码
    String SP_ORDER_CODE            = "orderCode";
    // 车牌号
    String SP_VEHICLE_NUMBER        = "orderVehicleNumber";
    // 运输人员姓名
    String SP_TRANSPORT_NAME        = "transportName";
    // 运输人员联系方式
    String SP_TRANSPORT_TELEPHONE   = "transportTelephone";
    // 司机ID或 附属司机ID或临时司机ID
    String SP_USER_DRIVER_ID        = "userDriverId";
    /**
     * The plain string "enabled" is the entry name, so any other code writing "enabled" to the
     * same file shares this value.
     */
    String SP_USER_ENABLE           = "enabled";
    String SP_COMPANY_TYPE          = "companyType";
    // 车辆ID
    String SP_USER_VEHICLE_ID       = "userVehicleId";
    // 拒绝的理由
    String SP_REJECT_REASON         = "rejectReason";
    String INCIDENTALS_RATE         = "incidentalsRate";
    String FREIGHT_RATE             = "freightRate";
    String OBJECTION_TELPGONE       = "objectionTelephone";
    // 企业集合.
    String COMPANY_LIST             = "companyList";
    String SP_DRIVER_AUTH_STATUS    = "driverAuthStatus";
    /**
     * The stored key is "mNetDriverName", which does not follow the constant name, so existing
     * saved data is found only under that string.
     */
    String SP_DRIVER_NAME           = "mNetDriverName";
    /**
     * Distinct from SP_COMPANY_TYPE's "companyType", so the two values are stored separately.
     */
    String SP_ORDER_COMPANYTYPE     = "orderCompanyType";
    /**
     * 轨迹需要.
     */
    String SP_START_LONGITUDE = "startLongitude";
    /**
     * The constant name and its string differ in spelling. Renaming the constant changes nothing
     * on disk, but changing "endLongitude" would orphan saved values.
     */
    String SP_END_LONGTITUDE = "endLongitude";
    String SP_START_LATITUDE = "startLatitude";
    String SP_END_LATITUDE = "endLatitude";
    String SP_SCHEME_DATA = "sp_scheme_data";
    String SP_IS_MORD_COMPANY = "moreCompany";

    /**
     * 地址关联提示key值.
     */
    String SP_START_LOCATIN_TEXT = "startLocationText";
    String SP_END_LOCATION_TEXT = "endLocationText";
    String SP_START_COUNTRY_CODE = "startCountrySubdivisionCode";
    String SP_END_COUNTRY_CODE = "endCountrySubdivisionCode";
    /**
     * Same string as SP_START_COUNTRY_CODE, so a put through either constant overwrites the value
     * read through the other.
     */
    String SP_LOC_START_ADDRESSS_CODE = "startCountrySubdivisionCode";
    /**
     * Same string as SP_END_COUNTRY_CODE, so both constants read and write one shared entry.
     */
    String SP_LOC_END_ADDRESSS_CODE = "endCountrySubdivisionCode";

    // 版本号
    String NEWVERION                 = "newVersion";
    // 版本号
    String OIDVERSION                 = "oidversion";
    // 是否更新
    String ISPUDATE                 = "isUpdate";
    // 强制更新提示内容
    String UPDATEINFO               = "updateInfo";
    // 更新链接
    String UPDATEURL                 = "updateUrl";
    // 是否强制更新
    String ISFORCEUPDATE            = "isForceUpdate";
    // 是否需要登陆
    String ISNEEDLOGIN              = "isNeedLogin";
    String ISLOCALNEEDLOGIN         = "isLocalNeedLogin";
    String ADD_DRIVER_MAX           = "addDriverMax";
    /**
     * 显示在那个界面
     */
    String MAIN_TAB_POSTION = "maintab";
    /**
     * 低价线路
     */
    String LINES_QUOTE_UNITPRICE_MAX = "linesQuoteUnitPriceMax";
    /**
     * If a Double is stored here, put saves its toString text, because attrPut has no Double
     * branch. Reading with a Double default parses that text back through StringUtils.parseDouble.
     */
    String LINES_QUOTE_FIXPRICE_MIN = "linesQuoteFixPriceMin";

    /**
     * 口碑分数
     */
    String HAS_GRADE_FLAG             = "hasGrade";

    String MAIN_ACCOUTS_REFLASH = "accountsReflash";
    /**
     * 用户身份
     * string 默认是R 司机端
     */
    // 1：货主;R司机;M物流会员;A物流中介
    String USER_ROLE_TYPE = "userRoleType";
    // 用户的角色列表
    // [R]
    String USER_ROLE_LIST = "roleList";

    /**
     * attrPut turns only a Map into JSON. A List put under this key is saved as its toString()
     * text, and get returns that String.
     */
    String COMPANYINFOLIST = "companyInfoList";
    /**
     * 账户类型
     * 账户类型
     * string A-专线	B-个体=给我找货账户类型	 	账户类型 companyType H-物流会员用户账户类型 	账户类型 A-物流中介	 	账户类型 P-货主
     */
    String USER_ACCOUNT_TYPE = "accountType";
    String BUSINESS_FLAG          = "businessFlag";

    String USER_IDENTITY_CARD = "identityCard";
    String IS_AGREEMENT = "isAreement";
    String ISBANKACCOUNT = "isBankAccount";
    String BANKACCOUNTAUDITSTATUS = "bankAccountAuditStatus";
    String BANKACCOUNTID = "bankAccountId";
    String AUTHORCERTIFICATELINK = "authorizationCertificateLink";
    String SERVER_SYSTEM_TIME = "systemtime";

    String ACCOUNTS_BANK_DIALOG = "bankdialog";
    String ISSETLINE = "isSetLine";

    String TRANSPORTPERSONNELTELEPHONE   = "transportPersonnelTelephone";
    String PAGE_TYPE   = "pageType";
    String PICKUPWEIGHTLIMT   = "pickupWeightLimit";
    String MYLINE_STARTPRIONVIE = "mylinestartpov";
    String MYLINE_ENDPRIONVIE = "mylineendpov";
    String MYLINE_STARTCITY = "mylinestartcity";
    String MYLINE_ENDCITY = "mylineendcity";

    /**
     * 个数提示key.
     */
    String GRAB_WAIT_NUM  = "grab_wait_num";

}
