/*
 * Tests for the message center as the individual driver sees it, after a password and image-code
 * login that lands on the main screen. The unread badge is read through badge(), which gives null
 * when the badge view is gone. One test reads, marks all read and opens a message in the web view;
 * the other adds 100 messages to see the 99+ cap and the ten-per-page list.
 */
package com.elririx.pangpanggou.module.main.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elririx.pangpanggou.module.main.MainActivity;
import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zg.basebiz.R;
import com.zg.basebiz.ui.ZGWebViewActivity;

import business.com.usercenter.UserCentre;

import org.junit.Test;

public class MessageCenterTest extends AppTestBase {

    /** The seeded individual driver logs in with password and image code; he lands on the main screen. */
    private static AppDriver driverOnMainScreen() {
        // A fresh launch, the privacy dialog accepted, then password login via UserCentre.
        AppDriver app = UserCentre.passwordLogin(new AppDriver().launch().tap("同意并继续"), "13800000006", "Driver2024");
        assertEquals(MainActivity.class, app.activity().getClass());
        return app;
    }

    private static String badge(AppDriver app) {
        TextView badge = (TextView) app.find("tv_unread_count");
        return badge == null ? null : badge.getText().toString();
    }

    @Test
    public void driverReadsHisMessagesMarksThemReadAndOpensOne() {
        AppDriver app = driverOnMainScreen();
        // Three messages are unread at login.
        assertEquals("3", badge(app));
        app.tap("消息");
        app.require("新运单通知");
        app.require("运单取消通知");
        // Drains earlier toasts, so the next list holds only the 全部已读 toast and its toString is
        // exactly "[已全部标为已读]".
        app.newToasts();
        app.tap("全部已读");
        assertEquals("[已全部标为已读]", app.newToasts().toString());
        // No unread messages left, so the badge view is no longer found.
        assertNull(badge(app));
        app.tap("新运单通知");
        assertEquals(ZGWebViewActivity.class, app.activity().getClass());
        WebView web = app.activity().findViewById(R.id.webView);
        // The detail page loads the backend base URL plus /msg/detail/ and the message id, read
        // from Robolectric's WebView shadow.
        assertEquals(AppDriver.BACKEND.baseUrl() + "/msg/detail/M1006001", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void badgeShows99PlusAndTheListLoadsTenAtATime() {
        // 100 extra messages for U1006 with distinct ids and rising createdTime; with more than 99
        // unread the badge must read 99+.
        for (int i = 0; i < 100; i++) {
            JsonObject msg = new JsonObject();
            msg.addProperty("userId", "U1006");
            msg.addProperty("userMsgId", "T" + i);
            msg.addProperty("msgTitle", "运单提醒 " + i);
            msg.addProperty("createdTime", 1700000000000L + i);
            msg.addProperty("createdTimeStr", "2023-11-15 06:13:20");
            AppDriver.BACKEND.store().table("messages").add(msg);
        }
        AppDriver app = driverOnMainScreen();
        assertEquals("99+", badge(app));
        app.tap("消息");
        RecyclerView list = (RecyclerView) app.require("rv_message");
        // The first page holds 10; one load-more plus pump adds the next 10, giving 20.
        assertEquals(10, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) app.require("refresh_layout")).autoLoadMore();
        app.pump();
        assertEquals(20, list.getAdapter().getItemCount());
    }
}
