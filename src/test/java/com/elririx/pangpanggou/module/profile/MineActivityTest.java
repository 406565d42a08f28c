package com.elririx.pangpanggou.module.profile;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.elririx.pangpanggou.module.main.MainActivity;
import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;

import business.com.loginandregister.R;
import business.com.loginandregister.login.GuideActivity;

import org.junit.Test;

public class MineActivityTest extends AppTestBase {

    /** The seeded carrier logs in with password and image code and taps through the guide pages. */
    private static AppDriver carrierOnMainScreen() {
        AppDriver app = new AppDriver().launch();
        app.tap("同意并继续").tap("账号密码登录");
        app.type("et_phone", "13800000001").type("et_password", "Carrier2024");
        app.type("et_img_code", AppDriver.BACKEND.store().lastImageCode());
        app.tap("login_agreement_btn").tap("btn_login");
        while (app.activity() instanceof GuideActivity) {
            // The guide's pages all stay shown; the one tapped is the page on screen.
            ViewPager pager = app.activity().findViewById(R.id.guide_viewpager);
            for (Fragment page : ((FragmentActivity) app.activity()).getSupportFragmentManager().getFragments()) {
                if (page.getArguments() != null && page.getArguments().getInt("TABPOSITION") == pager.getCurrentItem()) {
                    page.requireView().findViewById(R.id.content).performClick();
                }
            }
            app.pump();
        }
        assertEquals(MainActivity.class, app.activity().getClass());
        return app;
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.require(id)).getText().toString();
    }

    @Test
    public void carrierSeesHisDataCompanyAndScoreFromTheAvatar() {
        AppDriver app = carrierOnMainScreen();
        app.tap("iv_to_profile");
        assertEquals(MineActivity.class, app.activity().getClass());
        assertEquals("王建国", text(app, "tv_username"));
        assertEquals("138****0001", text(app, "tv_account"));
        assertEquals("远航物流有限公司", text(app, "tv_cys_name"));
        assertEquals("84.4分", text(app, "tv_scores"));
        assertEquals("超越100%车队", text(app, "tv_passratio"));
        app.tap("开票资料");
        app.require("91310115MA1K3XYZ8Q");
    }
}
