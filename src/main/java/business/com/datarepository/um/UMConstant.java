/*
 * Holds the string keys, event ids and parameter values used when reporting to Umeng analytics.
 */
package business.com.datarepository.um;

public class UMConstant {
    /**
     * App key passed to UMConfigure.init in UMManage.UMConfigureInit.
     */
    public static final String UMMENG_KEY = "YOUR_UMENG_APP_KEY";

    //用户账号
    public static final String UMENG_USER_ACCOUNT = "kAccount";
    //联系电话
    public static final String UMENG_CONTACTOR = "kContactPhone";
    //车牌号
    public static final String UMENG_CARNO = "kCarNumber";

    //地图事件
    public static final String UMENG_MAP = "kMap";
    public static final String UMENG_TEST_MAP = "kTestMap";

    //基础组件
    public static final String UM_BASICCOMPONENT_EVENT = "basicComponentID";
    /**
     * Key and value pair that ARouteEventImpl attaches to every basicComponentID event.
     */
    public static final String UM_BASICCOMPONENT_ROUTE_CODE = "route";
    public static final String UM_BASICCOMPONENT_ROUTE_CODE_VALUE = "2000";
    /**
     * Further key and value pairs for the basic component event, each key followed by its value
     * constant.
     */
    public static final String UM_BASICCOMPONENT_DATASOURCE_NETWORK_CODE = "network";
    public static final String UM_BASICCOMPONENT_DATASOURCE_NETWORK_CODE_VALUE = "1000";
    public static final String UM_BASICCOMPONENT_DATASOURCE_NETWORK_ERROE_CODE = "networkerror";
    public static final String UM_BASICCOMPONENT_DATASOURCE_NETWORK_ERROE_CODE_VALUE = "1001";


}
