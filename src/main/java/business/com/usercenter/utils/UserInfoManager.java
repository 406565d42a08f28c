package business.com.usercenter.utils;

import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.zg.common.RoleType;
import com.zg.common.util.StringUtils;
import com.zg.common.util.XSPUtils;

/**
 * The signed-in user as the preferences hold it.
 */
public class UserInfoManager {

    private static final UserInfoManager INSTANCE = new UserInfoManager();

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Signed in while a user id and a session token are stored.
     */
    public boolean isLogin() {
        return StringUtils.isNotBlankStrict(SharedPreferencesHelper.getUserId())
                && StringUtils.isNotBlankStrict(XSPUtils.getInstance().getString("sp_login_token_key"));
    }

    /**
     * The role stored as "userRoleType"; a blank or unknown value is the carrier.
     */
    public RoleType getRoleType() {
        String type = (String) SharedPreferencesHelper.get("userRoleType", "");
        for (RoleType roleType : RoleType.values()) {
            if (String.valueOf(roleType.type).equals(type)) {
                return roleType;
            }
        }
        return RoleType.ROLE_CARRIER;
    }
}
