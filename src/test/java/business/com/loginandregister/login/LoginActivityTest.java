/*
 * Runs the login screens end to end through AppDriver, with the backend store supplying the image
 * and SMS codes it issued and holding what each step changed. passwordLogin and tapShownGuidePage
 * are shared steps. Tests then check the activity reached, the toasts shown or the store's state.
 * The error tests chain several taps on one screen and compare the full list of new toasts, so the
 * order of the taps decides the order of the messages.
 */
package business.com.loginandregister.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.InputType;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.elririx.pangpanggou.module.main.MainActivity;
import com.zg.common.view.MyEditTextChange;

import org.junit.Test;

import java.util.Arrays;

import business.com.loginandregister.R;
import business.com.loginandregister.fragment.guide.GuideFragment;
import standin.backend.Store;

/** Logging in and the screens the login leads to: guide, role and company picks, password reset. */
public class LoginActivityTest extends AppTestBase {

    private static Store store() {
        return AppDriver.BACKEND.store();
    }

    /** From the launcher to the password login, filled in with the image code the server drew. */
    private static AppDriver passwordLogin(String phone, String password) {
        AppDriver app = new AppDriver().launch().tap("同意并继续").tap("账号密码登录");
        // The image code is read from the store after the screen has asked for one, so the form
        // carries the code just issued.
        app.type("et_phone", phone).type("et_password", password).type("et_img_code", store().lastImageCode());
        return app.tap("rl_check_agreement").tap("btn_login");
    }

    /** Taps the guide page in view (the pager does not scroll here, so it is found by its position). */
    private static void tapShownGuidePage(AppDriver app) {
        // Picks the GuideFragment whose TABPOSITION argument equals the pager's current item,
        // because the pager also keeps neighbouring pages alive and a plain id lookup could hit
        // the wrong one.
        ViewPager pager = (ViewPager) app.require("guide_viewpager");
        for (Fragment page : ((FragmentActivity) app.activity()).getSupportFragmentManager().getFragments()) {
            if (page instanceof GuideFragment && page.requireArguments().getInt(GuideActivity.TABPOSITION) == pager.getCurrentItem()) {
                page.requireView().findViewById(R.id.content).performClick();
                break;
            }
        }
        app.pump();
    }

    @Test
    public void rightPasswordAndImageCodeReachTheNextScreen() {
        AppDriver app = passwordLogin("13800000001", "Carrier2024");
        assertEquals(GuideActivity.class, app.activity().getClass());
    }

    @Test
    public void theEyeShowsTheTypedPassword() {
        AppDriver app = new AppDriver().launch().tap("同意并继续").tap("账号密码登录").type("et_password", "Carrier2024");
        app.tap("ib_eye");
        // The eye toggle is checked through the inner EditText's input type, which must be exactly
        // plain text with the visible-password variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((MyEditTextChange) app.require("et_password")).getEt_edittext().getInputType());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageOnTheLoginScreen() {
        AppDriver app = passwordLogin("13800000001", "Wrong2024x");
        assertEquals(LoginActivity.class, app.activity().getClass());
        assertEquals("账号或密码错误", app.newToasts().get(0));
    }

    @Test
    public void driverLogsInWithTheSmsCodeTheServerSent() {
        AppDriver app = new AppDriver().launch().tap("同意并继续");
        app.type("et_phone", "13800000006").tap("获取验证码");
        app.type("et_vercode", store().smsCode("13800000006")).tap("rl_check_agreement").tap("btn_login");
        assertEquals(MainActivity.class, app.activity().getClass());
    }

    @Test
    public void loginFieldsAreCheckedBeforeAnythingIsSent() {
        AppDriver app = new AppDriver().launch().tap("同意并继续");
        // Each tap of btn_login adds one field and brings one toast, in order: no phone, then no
        // SMS code, then no agreement, then, in password mode, no image code.
        app.tap("btn_login");
        app.type("et_phone", "13800000006").tap("btn_login");
        app.type("et_vercode", "123456").tap("btn_login");
        app.tap("账号密码登录").type("et_password", "Carrier2024").tap("btn_login");
        assertEquals(Arrays.asList("请输入正确的手机号", "请输入正确的验证码", "请先阅读并同意用户协议和隐私政策",
                "请输入验证码"), app.newToasts());
        // Checks stop the flow before any code is requested, so the store holds no SMS code for
        // the phone.
        assertNull(store().smsCode("13800000006"));
    }

    @Test
    public void guidePagesLeadToTheMainScreenOnceForThisVersion() {
        AppDriver app = passwordLogin("13800000001", "Carrier2024");
        // Three taps step through the guide pages before the final button is tapped.
        for (int i = 0; i < 3; i++) {
            tapShownGuidePage(app);
        }
        app.tap("立即体验");
        assertEquals(MainActivity.class, app.activity().getClass());
        // A fresh launch goes straight to the main screen, showing the guide is remembered as
        // seen.
        app = new AppDriver().launch();
        assertEquals(MainActivity.class, app.activity().getClass());
    }

    @Test
    public void multiRoleAccountPicksTheEntrustingRole() {
        AppDriver app = passwordLogin("13800000003", "Multi2024");
        assertEquals(LoginChoiceRoleActivity.class, app.activity().getClass());
        app.require("承运商");
        app.tap("委托方");
        assertEquals(NewWaitAuditingActivity.class, app.activity().getClass());
        app.require("您注册的公司：宏达商贸有限公司");
    }

    @Test
    public void entrustWithTwoCompaniesPicksOne() {
        AppDriver app = passwordLogin("13800000005", "Entrust2024");
        assertEquals(ChoiceCompanyActivity.class, app.activity().getClass());
        app.tap("ll_compamy").tap("华东钢铁贸易有限公司").tap("btn_sure");
        assertEquals(GuideActivity.class, app.activity().getClass());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        AppDriver app = new AppDriver().launch().tap("同意并继续");
        app.type("et_phone", "13800000002").tap("忘记密码");
        app.tap("tv_vercode").type("et_vercode", store().smsCode("13800000002"));
        app.type("et_password", "NewPass2025").type("et_repassword", "NewPass2025").tap("btn_next");
        assertEquals(LoginActivity.class, app.activity().getClass());
        assertTrue(app.newToasts().contains("密码修改成功，请重新登录"));
        app.tap("账号密码登录").type("et_phone", "13800000002").type("et_password", "NewPass2025")
                .type("et_img_code", store().lastImageCode()).tap("rl_check_agreement").tap("btn_login");
        assertEquals(GuideActivity.class, app.activity().getClass());
    }

    @Test
    public void passwordResetRefusesMismatchedPasswordsAndAWrongCode() {
        AppDriver app = new AppDriver().launch().tap("同意并继续").tap("忘记密码");
        app.type("et_phone", "13800000002").tap("tv_vercode");
        // Types a code one above the real one, wrapping 999999 round to 000000 and keeping six
        // digits; 123456 becomes 123457.
        app.type("et_vercode", String.format("%06d", (Integer.parseInt(store().smsCode("13800000002")) + 1) % 1000000));
        // The first next stops on the mismatched repeat. The second passes that check and reaches
        // the code check, giving the two toasts in that order.
        app.type("et_password", "NewPass2025").type("et_repassword", "NewPass2026").tap("btn_next");
        app.type("et_repassword", "NewPass2025").tap("btn_next");
        assertEquals(Arrays.asList("请再次输入密码", "验证码错误或已过期"), app.newToasts());
        assertEquals(FindpasswordActivity.class, app.activity().getClass());
    }
}
