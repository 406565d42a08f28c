/*
 * Two ways of being logged out are tested: the driver logs out from the settings and stays out
 * after a relaunch, and an entrust user whose sessions the server has ended is sent back to
 * LoginActivity with a toast. Login codes come from the backend store, the SMS code for one
 * account and the last image code for the other.
 */
package com.elririx.pangpanggou.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;

import org.junit.Test;

import business.com.loginandregister.login.LoginActivity;
import standin.backend.Store;

/** Logging out, by the user or when the server has ended the session (90001). */
public class UserInfoServiceImplTest extends AppTestBase {

    private static Store store() {
        return AppDriver.BACKEND.store();
    }

    @Test
    public void driverLogsOutFromTheSettingsAndStaysLoggedOut() {
        AppDriver app = new AppDriver().launch().tap("同意并继续");
        // SMS login: the code the store sent for this number is typed, the agreement ticked and
        // login tapped.
        app.type("et_phone", "13800000006").tap("获取验证码");
        app.type("et_vercode", store().smsCode("13800000006")).tap("rl_check_agreement").tap("btn_login");
        app.tap("我的").tap("rl_set_captain").tap("退出登录").tap("确定");
        assertEquals(LoginActivity.class, app.activity().getClass());
        // A brand-new launch also opens LoginActivity, so the logout outlasts the session.
        assertEquals(LoginActivity.class, new AppDriver().launch().activity().getClass());
    }

    @Test
    public void anEndedSessionLogsOutWithTheAppsMessage() {
        AppDriver app = new AppDriver().launch().tap("同意并继续").tap("账号密码登录");
        app.type("et_phone", "13800000005").type("et_password", "Entrust2024").type("et_img_code", store().lastImageCode());
        app.tap("rl_check_agreement").tap("btn_login");
        // Sessions end after login succeeded, so the next request, the company choice, meets the
        // ended session and returns the app to login.
        store().endSessions("13800000005");
        app.tap("ll_compamy").tap("华东钢铁贸易有限公司").tap("btn_sure");
        assertEquals(LoginActivity.class, app.activity().getClass());
        assertTrue(app.newToasts().contains("您的用户信息已失效，请重新登录~"));
    }
}
