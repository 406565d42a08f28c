/*
 * From the carrier's settings screen, switches the voice alert off and checks the preference the
 * switch writes. It then logs out through the confirm dialog and must land on the login screen.
 */
package business.com.usercenter.ui.activity.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;

import org.junit.Test;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.loginandregister.login.LoginActivity;
import business.com.usercenter.UserCentre;

public class AboutPMActivityTest extends AppTestBase {

    @Test
    public void theVoiceAlertIsSwitchedOffAndTheUserLogsOut() {
        AppDriver app = UserCentre.carrier();
        app.tap("iv_to_profile");
        app.tap("设置");
        assertEquals(AboutPMActivity.class, app.activity().getClass());
        app.tap("sb_yuyin");
        assertTrue(app.newToasts().contains("关闭"));
        // The switch state is read back from shared preferences under "yuyinbtn"; with an empty
        // default, a missing key fails the check instead of throwing.
        assertEquals("closebtn", SharedPreferencesHelper.get("yuyinbtn", ""));
        app.tap("tv_exite");
        app.tap("确定");
        assertEquals(LoginActivity.class, app.activity().getClass());
    }
}
