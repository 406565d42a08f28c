/*
 * Covers the consent dialog on first launch. Declining once shows the warning and still allows
 * agreeing. Declining twice closes the app without storing consent, so the dialog returns on the
 * next launch.
 */
package com.elririx.pangpanggou.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;

import org.junit.Test;

import business.com.loginandregister.login.LoginActivity;

/** The consent dialog on the first run. */
public class WelcomeActivityTest extends AppTestBase {

    @Test
    public void decliningOnceAsksAgainAndAgreeingThenOpensTheLogin() {
        AppDriver app = new AppDriver().launch().tap("不同意");
        app.require("不同意将无法使用我们的产品和服务，并会退出App.");
        app.tap("同意并使用");
        assertEquals(LoginActivity.class, app.activity().getClass());
    }

    @Test
    public void decliningTwiceClosesTheAppAndTheDialogComesBackNextTime() {
        AppDriver app = new AppDriver().launch().tap("不同意").tap("不同意并退出");
        // No activity is left in front once the app has closed.
        assertNull(app.activity());
        // A second launch in the same test starts on WelcomeActivity again, so declining stored
        // nothing that would skip the dialog.
        app = new AppDriver().launch();
        assertEquals(WelcomeActivity.class, app.activity().getClass());
        app.require("同意并继续");
    }
}
