/*
 * Tests for account management: a carrier admin adds a normal account and unbinds another, an
 * entrust admin is shown the service-number notice, and an entrust user who is not an admin is
 * turned away. The add and unbind flow is checked on three levels: the count in the tab title, the
 * rows in the list and the users held by the backend store. The entrust tests reach the screen
 * through the order tab and the profile entry rel_entrust_manage rather than through 账号管理.
 */
package business.com.usercenter.ui.activity.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elririx.pangpanggou.module.profile.MineActivity;
import com.zg.basebiz.utils.AppUpgradeManager;
import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.UserCentre;

public class MyManagerActivityTest extends AppTestBase {

    @Test
    public void anAdminAddsANormalAccountAndUnbindsAnother() {
        // UserCentre.carrier logs in the carrier used by the shop and line tests too.
        AppDriver app = UserCentre.carrier();
        app.tap("iv_to_profile");
        app.tap("账号管理");
        assertEquals(MyManagerActivity.class, app.activity().getClass());
        // Tab b lists the normal accounts, and its title carries their count, here 1 before
        // anything is added.
        UserCentre.tapTab(app, "ll_tab_b");
        assertEquals("普通账号 (1)", UserCentre.text(app, "tv_tab_title_b"));
        app.tap("添加普通账号");
        assertEquals(ManagerUserAddActivity.class, app.activity().getClass());
        app.type("edt_user_name", "钱多多");
        app.type("edt_account", "13800000021");
        app.type("edt_password", "Abc12345");
        app.type("edt_reset_password", "Abc12345");
        // The first submit has no authorization picture and must be refused with a toast; only
        // after a picture is picked does the second submit succeed.
        app.tap("tv_right_action");
        assertTrue(app.newToasts().contains("请上传实名认证授权书"));
        app.tap("iv_author_certificate");
        app.tap("从相册选择");
        app.tap("tv_right_action");
        assertEquals(MyManagerActivity.class, app.activity().getClass());
        // Success returns to the list with the count raised from 1 to 2 and the new name in a row.
        assertEquals("普通账号 (2)", UserCentre.text(app, "tv_tab_title_b"));
        assertNotNull(app.find("钱多多"));
        JsonObject added = AppDriver.BACKEND.store().userByAccount("13800000021");
        // The new user's first role is expected to have accountType "0".
        assertEquals("0", added.getAsJsonArray("roles").get(0).getAsJsonObject().get("accountType").getAsString());
        // Unbinding is asked and confirmed; it must remove the row, lower the count back to 1 and
        // delete the backend user 13800000010.
        UserCentre.tapInRow(app, "孙丽", "tv_unbind");
        app.tap("确定");
        assertNull(app.find("孙丽"));
        assertEquals("普通账号 (1)", UserCentre.text(app, "tv_tab_title_b"));
        assertNull(AppDriver.BACKEND.store().userByAccount("13800000010"));
    }

    @Test
    public void anEntrustAdminIsToldTheEntrustServiceNumberForTheAuthorization() {
        // Launches by hand instead of UserCentre.login because this account has to pick a company
        // right after logging in.
        AppDriver app = new AppDriver().launch().tap("同意并继续");
        SharedPreferencesHelper.put("oidversion", AppUpgradeManager.getVersionName());
        UserCentre.passwordLogin(app, "13800000005", "Entrust2024");
        // Picks the company, then confirms the choice before going on to the order tab.
        app.tap("ll_compamy").tap("华东钢铁贸易有限公司").tap("btn_sure");
        app.tap("radio_order");
        app.tap("iv_to_profile");
        app.tap("rel_entrust_manage");
        UserCentre.tapTab(app, "ll_tab_b");
        app.tap("添加普通账号");
        // The notice under the form must name the entrust service number for help with the upload.
        assertEquals("提醒：点击下方下载授权书模板，或致电400-000-0000协助上传", UserCentre.text(app, "tv_normal_notice"));
    }

    @Test
    public void anEntrustUserWhoIsNoAdminIsRefusedAccountManagement() {
        AppDriver app = UserCentre.login("13800000019", "Normal2024");
        app.tap("radio_order");
        app.tap("iv_to_profile");
        app.tap("rel_entrust_manage");
        // The refusal is a toast only; the app stays on MineActivity.
        assertTrue(app.newToasts().contains("非管理员账号不能查看账号管理"));
        assertEquals(MineActivity.class, app.activity().getClass());
    }
}
