/*
 * Robolectric tests drive the driver's own-data screen end to end through AppDriver, tapping views
 * by id or visible text and checking which activity is in front, which toasts appeared and what
 * the backend store holds afterwards. Each test first calls driver(), which grants the photo
 * permissions, logs in and opens the edit screen, so every test starts on MyUserInfoActivity with
 * login toasts already drained. Pictures are always picked with 从相册选择, so the album chooser must
 * be reachable without a permission prompt.
 */
package business.com.usercenter.ui.activity.info;

import static business.com.usercenter.UserCentre.secondTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.AdapterView;

import com.elririx.pangpanggou.module.main.MainActivity;
import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.tallavia.business.ui.ApplicationFailActivity;
import com.zg.basebiz.ui.MyVehilceApplyFailActivity;

import business.com.usercenter.UserCentre;

import org.junit.Test;

import java.util.List;

/** An individual driver's own data and vehicle (我的资料), from login. */
public class MyUserInfoActivityTest extends AppTestBase {

    @Test
    public void aDriverSendsHisDataWithNewPicturesAndAppliesFromTheFailurePage() {
        // Same account as the withdrawal test, but each test logs in anew through driver().
        AppDriver app = driver("13800000009", "Driver2025");
        app.require("周强");
        // Every picture slot opens the same chooser; picking from the album relies on the storage
        // permission granted in driver().
        app.tap("iv").tap("从相册选择");
        app.tap("rl_idcard_front").tap("从相册选择");
        app.tap("iv_idcard_reverse").tap("从相册选择");
        // Submitting these album pictures is expected to lead to ApplicationFailActivity rather
        // than back to the form, with the two texts required below.
        app.tap("提交审核");
        assertEquals(ApplicationFailActivity.class, app.activity().getClass());
        app.require("未能正确识别身份证图片");
        app.require("若选择保存，请到【我的】中申请认证");
        // Saving from the failure page still sends the application, answered with the 申请成功 toast.
        app.tap("确认保存");
        assertTrue(app.newToasts().contains("申请成功"));

        // Reopening the edit screen afterwards must show btn_cancle; find is used so its presence
        // is what assertNotNull checks.
        app.tap("tv_edit");
        assertEquals(MyUserInfoActivity.class, app.activity().getClass());
        assertNotNull(app.find("btn_cancle"));
    }

    @Test
    public void aDriverWithdrawsHisVehicleFromReviewAndSendsItAgainWithItsLicence() {
        AppDriver app = driver("13800000009", "Driver2025");
        // secondTab moves to the vehicle tab and returns the driver, so 撤回 can be tapped on the
        // vehicle that is under review.
        secondTab(app).tap("撤回");
        assertTrue(app.newToasts().contains("撤回成功"));
        // The licence pictures sit in an AdapterView; performItemClick with the first child,
        // position 0 and that position's id acts as a tap on cell 0, which a plain tap by id
        // cannot target.
        AdapterView<?> cells = (AdapterView<?>) app.require("gv_vehicle_license");
        cells.performItemClick(cells.getChildAt(0), 0, cells.getItemIdAtPosition(0));
        // pump runs the click's pending UI work first, so the chooser exists when 从相册选择 is looked
        // up.
        app.pump().tap("从相册选择");
        // all returns every matching tv_commit view; the test clicks the last one in that list.
        List<View> commits = UserCentre.all(app, "tv_commit");
        commits.get(commits.size() - 1).performClick();
        // Without this pump the switch to MyVehilceApplyFailActivity would not yet show in
        // app.activity().
        app.pump();
        assertEquals(MyVehilceApplyFailActivity.class, app.activity().getClass());
        app.require("行驶证图片未识别");
        // Confirming returns to the data screen, where the vehicle tab must offer 撤回 again, which
        // means the vehicle went back to review.
        app.tap("确认");
        assertEquals(MyUserInfoActivity.class, app.activity().getClass());
        secondTab(app);
        app.require("撤回");
    }

    @Test
    public void anAuthenticatedDriverSavesAChangedFieldAndSeesTheServersAnswer() {
        AppDriver app = driver("13800000006", "Driver2024");
        // type returns the driver, so the field change and the save tap chain on one line.
        app.type("et_certificatenumber", "QC330106001").tap("保存");
        assertTrue(app.newToasts().contains("提交成功"));
        // A successful save leaves the data screen for the main screen.
        assertEquals(MainActivity.class, app.activity().getClass());
        // The seeded pictures read the driver's name and number: the change goes to review, not back to 待申请.
        assertEquals("20", AppDriver.BACKEND.store().find("drivers", "driverId", "D1001").get("authenticationStatus").getAsString());
    }

    /** Logs in a seeded individual driver (guide seen, photos allowed) and opens 我的资料. */
    private static AppDriver driver(String account, String password) {
        // Granted before login so that each later album pick opens directly instead of stopping at
        // a permission request.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AppDriver app = UserCentre.login(account, password);
        app.tap("radio_my").tap("tv_edit");
        assertEquals(MyUserInfoActivity.class, app.activity().getClass());
        // Drains the toasts raised during login and navigation, so the tests' later newToasts
        // calls contain only toasts from their own steps.
        app.newToasts();
        return app;
    }
}
