/*
 * Tests how the app handles push messages for a logged-in driver, running it under Robolectric
 * through AppDriver. Each test logs in the seeded driver and checks that the main screen is on
 * top. push delivers a message by type code with optional JSON extras, then opens the notification
 * it posts, if any. Alert sounds are counted from the broadcasts sent to the player service.
 */
package com.elririx.pangpanggou.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elririx.pangpanggou.module.main.MainActivity;
import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.tallavia.business.ui.MyCarActivity;
import com.zg.basebiz.ui.ZGWebViewActivity;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.loginandregister.login.LoginActivity;
import business.com.usercenter.UserCentre;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MyReceiverTest extends AppTestBase {

    /** The seeded individual driver logs in with password and image code; he lands on the main screen. */
    private static AppDriver driverOnMainScreen() {
        AppDriver app = UserCentre.passwordLogin(new AppDriver().launch().tap("同意并继续"), "13800000006", "Driver2024");
        assertEquals(MainActivity.class, app.activity().getClass());
        return app;
    }

    @Test
    public void kickOutPushLogsTheDriverOut() {
        AppDriver app = driverOnMainScreen();
        // Type 1111 is the kick-out message and needs no extras.
        app.push("1111", null);
        assertEquals(LoginActivity.class, app.activity().getClass());
        // get returns the default when the key is absent, so this passes whether userId was
        // emptied or removed.
        assertEquals("", SharedPreferencesHelper.get("userId", ""));
    }

    @Test
    public void pushCodesOpenTheirTabOrScreenAndNewOrdersSoundTheAlertWhileItIsOn() {
        AppDriver app = driverOnMainScreen();
        app.push("115", null);
        assertTrue(app.require("radio_information").isSelected());
        app.push("101", null);
        assertTrue(app.require("radio_grab").isSelected());
        // New-order type 101 played one alert, with play value 1, before the voice setting is
        // switched off.
        assertEquals(List.of(1), alerts());
        // Setting "yuyinbtn" to "closebtn" turns alerts off, so the second 101 push below adds no
        // entry.
        SharedPreferencesHelper.put("yuyinbtn", "closebtn");
        app.push("120", "{\"extraModule\": \"100\"}");
        assertTrue(app.require("radio_information").isSelected());
        app.push("101", null);
        assertEquals(List.of(1), alerts());
        app.push("120", "{\"extraH5Url\": \"" + AppDriver.BACKEND.baseUrl() + "/msg/detail/M1006001\"}");
        assertEquals(ZGWebViewActivity.class, app.activity().getClass());
        app.push("106", null);
        assertEquals(MyCarActivity.class, app.activity().getClass());
    }

    private static List<Integer> alerts() {
        List<Integer> plays = new ArrayList<>();
        for (Intent intent : shadowOf(AppDriver.app()).getBroadcastIntents()) {
            // Broadcasts pile up over the whole test, and only the player's play action counts. A
            // missing "play" extra is recorded as -1.
            if (PlayerService.MEDIA_PLAY_ACTION.equals(intent.getAction())) {
                plays.add(intent.getIntExtra("play", -1));
            }
        }
        return plays;
    }
}
