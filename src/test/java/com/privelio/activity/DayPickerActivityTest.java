package com.privelio.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;

import business.com.usercenter.UserCentre;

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
        return UserCentre.loginThroughGuide(phone, password);
    }
}
