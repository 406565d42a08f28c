/*
 * Checks the first launch: tapping "同意并继续" on the consent screen brings LoginActivity to the
 * front, and that screen has a btn_login view.
 */
package com.elririx.pangpanggou.ui;

import static org.junit.Assert.assertEquals;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;

import business.com.loginandregister.login.LoginActivity;

import org.junit.Test;

public class LaunchTest extends AppTestBase {

    @Test
    public void agreeingToTheTermsOpensTheLoginScreen() {
        AppDriver app = new AppDriver().launch();
        app.tap("同意并继续");
        assertEquals(LoginActivity.class, app.activity().getClass());
        app.require("btn_login");
    }
}
