/*
 * Checks where a relaunch lands for a user who is already signed in. Each test logs in once,
 * through an SMS code or a password with an image code. It then changes the review record in the
 * backend store and launches the app again from its launcher. The front activity after each
 * relaunch shows how the app routes by what the server returns.
 */
package com.elririx.pangpanggou.ui;

import static org.junit.Assert.assertEquals;

import com.elririx.pangpanggou.module.main.MainActivity;
import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;

import org.junit.Test;

import business.com.loginandregister.login.LoginActivity;
import business.com.loginandregister.login.NewWaitAuditingActivity;
import business.com.loginandregister.login.RegisterCaptainRejectedActivity;
import business.com.loginandregister.login.RegisterCaptainSuccessActivity;
import business.com.loginandregister.login.RejectCardActivity;
import business.com.loginandregister.login.UploadThreeCardActivity;
import standin.backend.Store;

/** A returning user is signed in again and sent on by role and by the review state the server keeps. */
public class LoadingActivityTest extends AppTestBase {

    private static Store store() {
        return AppDriver.BACKEND.store();
    }

    private static void passwordLogin(String phone, String password) {
        AppDriver app = new AppDriver().launch().tap("同意并继续").tap("账号密码登录");
        // The image code is read from the store only after the password page has requested one, so
        // lastImageCode is the code this screen shows.
        app.type("et_phone", phone).type("et_password", password).type("et_img_code", store().lastImageCode());
        app.tap("rl_check_agreement").tap("btn_login");
    }

    /**
     * A second launch inside the same test keeps the login saved by the first, so the activity it
     * opens reflects only the server's answers.
     */
    private static Class<?> relaunch() {
        return new AppDriver().launch().activity().getClass();
    }

    @Test
    public void returningDriverIsSignedInToTheMainScreen() {
        AppDriver app = new AppDriver().launch().tap("同意并继续");
        // The SMS code must be requested before smsCode is read on the next line, or the store
        // would have no code for this phone.
        app.type("et_phone", "13800000006").tap("获取验证码");
        app.type("et_vercode", store().smsCode("13800000006")).tap("rl_check_agreement").tap("btn_login");
        assertEquals(MainActivity.class, relaunch());
    }

    @Test
    public void carrierIsRoutedByTheReviewStateTheServerSet() {
        passwordLogin("13800000001", "Carrier2024");
        // Each review call changes the record that the next relaunch reads; the asserts pair state
        // "2" with NewWaitAuditingActivity, "3" with RejectCardActivity, "1" with
        // UploadThreeCardActivity and "8" with LoginActivity.
        store().review("13800000001", "1", "", "2", "");
        assertEquals(NewWaitAuditingActivity.class, relaunch());
        store().review("13800000001", "1", "", "3", "营业执照已过期");
        assertEquals(RejectCardActivity.class, relaunch());
        store().review("13800000001", "1", "", "1", "");
        assertEquals(UploadThreeCardActivity.class, relaunch());
        store().review("13800000001", "1", "", "8", "");
        assertEquals(LoginActivity.class, relaunch());
    }

    @Test
    public void captainIsRoutedToTheCaptainsReviewPages() {
        passwordLogin("13800000002", "Captain2024");
        store().review("13800000002", "2", "", "6", "");
        assertEquals(RegisterCaptainSuccessActivity.class, relaunch());
        // The same state "8" that sends the carrier back to login sends the captain to a rejection
        // page that shows the reason given here.
        store().review("13800000002", "2", "", "8", "身份证照片模糊");
        // This launch keeps its driver instead of using relaunch, so the reason text can be looked
        // up on the screen.
        AppDriver app = new AppDriver().launch();
        assertEquals(RegisterCaptainRejectedActivity.class, app.activity().getClass());
        app.require("身份证照片模糊");
    }
}
