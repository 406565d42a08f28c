/*
 * Checks the captain's waybill list tabs: the badges count the waybills per state, and the filter
 * narrows the list to one state. The second test confirms the filter with nothing chosen and
 * expects the list to keep its waybills.
 */
package com.privelio.order;

import static business.com.usercenter.UserCentre.settle;
import static business.com.usercenter.UserCentre.statusOf;
import static business.com.usercenter.UserCentre.swipeTabsToTheEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import business.com.usercenter.UserCentre;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

public class MainTabOrderFragmentTest extends AppTestBase {

    @Test
    public void tabsCountTheWaybillsByStateAndTheFilterShowsOneState() {
        AppDriver app = captainWaybills();
        TabLayout tabs = (TabLayout) app.require("tabLayout");
        // Tabs 1 to 5 are expected to show 4, 2, 1, no badge and 1; tab 4 has no badge object at
        // all.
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
        // With only 已取消 chosen, the cancelled waybill WLD20261212010 shows that status.
        assertEquals("已取消", statusOf(app, "WLD20261212010"));

        swipeTabsToTheEnd(app);
        // This tab lies beyond the visible tabs until they are swiped to the end, and its waybills
        // carry the label 异议处理中.
        app.tap("异常处理中");
        assertEquals("异议处理中", statusOf(app, "WLD20261213009"));
    }

    @Test
    public void confirmingTheFilterWithNothingChosenKeepsTheWaybills() {
        AppDriver app = captainWaybills();
        app.tap("筛选");
        settle(app);
        app.tap("tv_confirm_sort");
        settle(app);
        assertEquals("待调车", statusOf(app, "WLD20261216001"));
    }

    /** The fleet captain, who has seen the guide before, logs in from the launcher and opens the waybills. */
    private static AppDriver captainWaybills() {
        // Unlike the helper of the same name in WaybillScreensTest, this one stores no
        // addDriverMax before logging in.
        return UserCentre.login("13800000002", "Captain2024").tap("运单");
    }
}
