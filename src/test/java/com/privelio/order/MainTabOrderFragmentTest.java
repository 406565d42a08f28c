package com.privelio.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import business.com.orderbusiness.R;
import business.com.usercenter.UserCentre;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.time.Duration;

public class MainTabOrderFragmentTest extends AppTestBase {

    @Test
    public void tabsCountTheWaybillsByStateAndTheFilterShowsOneState() {
        AppDriver app = captainWaybills();
        TabLayout tabs = (TabLayout) app.require("tabLayout");
        assertEquals(4, tabs.getTabAt(1).getBadge().getNumber());
        assertEquals(2, tabs.getTabAt(2).getBadge().getNumber());
        assertEquals(1, tabs.getTabAt(3).getBadge().getNumber());
        assertNull(tabs.getTabAt(4).getBadge());
        assertEquals(1, tabs.getTabAt(5).getBadge().getNumber());

        app.tap("筛选");
        settle(app);
        app.tap("已取消");
        app.tap("tv_confirm_sort");
        settle(app);
        assertEquals("已取消", statusOf(app, "WLD20261212010"));

        swipeTabsToTheEnd(app);
        app.tap("异常处理中");
        assertEquals("异议处理中", statusOf(app, "WLD20261213009"));
    }

    /** The fleet captain, who has seen the guide before, logs in from the launcher and opens the waybills. */
    private static AppDriver captainWaybills() {
        return UserCentre.login("13800000002", "Captain2024").tap("运单");
    }

    /** Swipes the strip of state tabs to its end, where the last tabs are. */
    private static void swipeTabsToTheEnd(AppDriver app) {
        TabLayout tabs = (TabLayout) app.require("tabLayout");
        tabs.scrollTo(tabs.getChildAt(0).getWidth(), 0);
        app.pump();
    }

    /** The state shown on the row of that waybill number. */
    private static String statusOf(AppDriver app, String orderCode) {
        View row = app.require(orderCode);
        while (row.findViewById(R.id.tv_status) == null) {
            row = (View) row.getParent();
        }
        return ((TextView) row.findViewById(R.id.tv_status)).getText().toString();
    }

    /** Draws frames until a slide (drawer, pager page) has ended: the driver draws none itself. */
    private static void settle(AppDriver app) {
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            app.activity().getWindow().getDecorView().draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        app.pump();
    }
}
