/*
 * The carrier logs in through the guide pages and opens the profile from the avatar, which must
 * show the name, masked account, company and score; the invoice data page must show the company's
 * tax number.
 */
package com.elririx.pangpanggou.module.profile;

import static org.junit.Assert.assertEquals;
import static business.com.usercenter.UserCentre.text;

import com.elririx.pangpanggou.module.main.MainActivity;
import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;

import business.com.usercenter.UserCentre;

import org.junit.Test;

public class MineActivityTest extends AppTestBase {

    /** The seeded carrier logs in with password and image code and taps through the guide pages. */
    private static AppDriver carrierOnMainScreen() {
        AppDriver app = UserCentre.loginThroughGuide("13800000001", "Carrier2024");
        assertEquals(MainActivity.class, app.activity().getClass());
        return app;
    }

    @Test
    public void carrierSeesHisDataCompanyAndScoreFromTheAvatar() {
        AppDriver app = carrierOnMainScreen();
        app.tap("iv_to_profile");
        assertEquals(MineActivity.class, app.activity().getClass());
        assertEquals("王建国", text(app, "tv_username"));
        // The account keeps the first three and last four digits: 13800000001 → 138****0001.
        assertEquals("138****0001", text(app, "tv_account"));
        assertEquals("远航物流有限公司", text(app, "tv_cys_name"));
        assertEquals("84.4分", text(app, "tv_scores"));
        assertEquals("超越100%车队", text(app, "tv_passratio"));
        app.tap("开票资料");
        app.require("91310115MA1K3XYZ8Q");
    }
}
