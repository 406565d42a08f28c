package com.privelio.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.zg.basebiz.R;

import business.com.loginandregister.login.GuideActivity;

import org.junit.Test;

public class DayPickerActivityTest extends AppTestBase {

    @Test
    public void captainPicksADateRangeForTheTransportBills() {
        AppDriver app = logIn("13800000002", "Captain2024");
        app.tap("radio_my").tap("运输账单").tap("ll_sort_time");
        assertEquals(DayPickerActivity.class, app.activity().getClass());
        // The days tapped belong to the first month the calendar shows, titled yyyy-MM.
        ViewGroup firstMonth = (ViewGroup) ((ViewGroup) app.require("pickerView")).getChildAt(0);
        String month = ((TextView) firstMonth.getChildAt(0)).getText().toString().replace('-', '.');
        app.tap("20").tap("5").tap("确定");
        assertEquals(month + ".05-" + month + ".20", ((TextView) app.require("tv_sort_time")).getText().toString());
    }

    /** Logs in with account and password and passes the first-run guide, as a user does. */
    private static AppDriver logIn(String phone, String password) {
        AppDriver app = new AppDriver().launch();
        app.tap("同意并继续").tap("账号密码登录");
        app.type("et_phone", phone).type("et_password", password);
        app.type("et_img_code", AppDriver.BACKEND.store().lastImageCode());
        app.tap("login_agreement_btn").tap("btn_login");
        while (app.activity() instanceof GuideActivity) {
            int page = ((ViewPager) app.activity().findViewById(R.id.guide_viewpager)).getCurrentItem();
            for (Fragment f : ((FragmentActivity) app.activity()).getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && f.getArguments().getInt("TABPOSITION") == page) {
                    f.requireView().findViewById(R.id.content).performClick();
                }
            }
            app.pump();
        }
        return app;
    }
}
