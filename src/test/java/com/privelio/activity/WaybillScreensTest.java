/*
 * Drives the fleet captain's waybill screens from login onward against the backend.
 * captainWaybills stores a config value, logs in through UserCentre and opens the 运单 tab. search
 * runs a waybill-number search from the list or from the search page. Each test then taps through
 * dispatch, vehicle change, pick-up or payee screens and checks activity classes, texts and
 * toasts. Where a toast list is compared as a whole, newToasts is called first with its result
 * dropped, so the compared list holds only the toasts of the action under test.
 */
package com.privelio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static business.com.usercenter.UserCentre.all;
import static business.com.usercenter.UserCentre.settle;
import static business.com.usercenter.UserCentre.statusOf;
import static business.com.usercenter.UserCentre.swipeTabsToTheEnd;
import static business.com.usercenter.UserCentre.text;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.UserCentre;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;

import org.junit.Test;

public class WaybillScreensTest extends AppTestBase {

    @Test
    public void searchFindsWaybillsByTonnage() {
        AppDriver app = captainWaybills();
        app.tap("iv_order_search");
        // With "搜吨位" chosen, the search matches tonnage, so "28" finds the waybill carrying 28
        // tons.
        app.tap("搜吨位");
        app.type("ed_search", "28");
        app.tap("tv_search");
        assertEquals("WLD20261216002", text(app, "tv_wld_no"));
        assertEquals("28吨", text(app, "tv_weight"));
    }

    @Test
    public void dispatchingAVehicleAndDriverMovesTheOrderToPickUp() {
        AppDriver app = captainWaybills();
        app.tap("待调车");
        assertEquals("待调车", statusOf(app, "WLD20261216001"));
        app.tap("调车");
        // btn_sure confirms the dialog that 调车 opens, and only then does the vehicle list activity
        // start.
        app.tap("btn_sure");
        assertEquals(CarDispatchListActivity.class, app.activity().getClass());
        app.tap("苏E12345");
        app.tap("张伟");
        app.tap("确定");
        assertEquals(CarDispatchAddActivity.class, app.activity().getClass());
        app.tap("确认调度");
        // contains rather than equals, so other toasts shown during the dispatch do not matter.
        assertTrue(app.newToasts().contains("调度车辆成功"));

        app.tap("待提货");
        assertEquals("待提货", statusOf(app, "WLD20261216001"));
        app.tap("WLD20261216001");
        assertEquals(OrderDetailActivity.class, app.activity().getClass());
        assertEquals("待提货", text(app, "tv_order_status"));
        app.tap("车辆信息");
        settle(app);
        // The vehicle and driver picked in the dispatch flow are the ones the detail page shows
        // afterwards.
        assertEquals("苏E12345", text(app, "tv_vehicleNumber"));
        assertEquals("张伟", text(app, "tv_name"));
    }

    @Test
    public void anIndividualOrderGetsOneChosenVehicleAndDriver() {
        AppDriver app = captainWaybills();
        search(app, "WLD20261216002");
        app.tap("调车");
        app.tap("btn_sure");
        // Drops the toasts of the opening steps, so the next compare sees only the refusal.
        app.newToasts();
        // The bottom button refuses to go on while no vehicle is chosen; the three later taps
        // advance after a vehicle, after a driver, and then submit.
        app.tap("ll_bottom_bottom");
        assertEquals("[请选择车辆]", app.newToasts().toString());
        app.tap("ll_choice_car_no");
        app.tap("苏E23456");
        app.tap("ll_bottom_bottom");
        app.tap("ll_choice_username");
        app.tap("王强");
        app.tap("ll_bottom_bottom");
        // The phone shown is that of the chosen driver 王强.
        assertEquals("13800000012", text(app, "tv_driver_phone"));
        app.tap("ll_bottom_bottom");
        assertEquals("[调度车辆成功]", app.newToasts().toString());

        app.tap("tv_complete");
        assertEquals("待提货", text(app, "tv_status"));
        // Each dispatched vehicle adds its plate, a masked phone and padding spaces to tv_cars;
        // the G7 test below shows two such entries joined.
        assertEquals("苏E23456   138****0012      ", text(app, "tv_cars"));
    }

    @Test
    public void aG7DispatchNeedsAtMost199TonsAVehicleAndExactlyThePlannedTotal() {
        AppDriver app = captainWaybills();
        search(app, "WLD20261216003");
        app.tap("调车");
        app.tap("btn_sure");
        app.tap("苏E70011");
        app.tap("陈刚");
        app.tap("tv_right_action");
        assertEquals(CarDispatchingG7Activity.class, app.activity().getClass());
        // The planned total of 260 tons is more than the 199-ton limit for one vehicle, so
        // submitting the single row is refused.
        assertEquals("260.0吨", text(app, "tv_tonnage_value"));
        app.newToasts();
        app.tap("完成调度");
        assertEquals("[存在车载重量大于199吨运单，请调整]", app.newToasts().toString());

        // rb_copy adds a second row; the three refusals imply it holds 130 tons: 150 + 130 = 280
        // is over 260, 100 + 130 = 230 leaves 30 tons open, and 130 + 130 = 260 matches the plan
        // exactly and is accepted.
        app.tap("rb_copy");
        editFirstRow(app, "150");
        app.tap("完成调度");
        assertEquals("[预提总吨位超出计划总吨位，请调整]", app.newToasts().toString());
        editFirstRow(app, "100");
        app.tap("完成调度");
        assertEquals("[存在剩余预提吨位，请调整]", app.newToasts().toString());
        editFirstRow(app, "130");
        app.tap("完成调度");

        // A successful dispatch returns to the search page, and tapping tv_complete searches
        // again, so the list shows the new state.
        assertEquals(SearchOrderActivity.class, app.activity().getClass());
        app.tap("tv_complete");
        assertEquals("待提货", text(app, "tv_status"));
        assertEquals("苏E70011   138****0031      苏E70011   138****0031      ", text(app, "tv_cars"));
    }

    @Test
    public void changingTheVehiclesKeepsTheLastOne() {
        AppDriver app = captainWaybills();
        search(app, "WLD20261215005");
        app.tap("修改车辆");
        // The first delete needs the dialog's confirmation; the second is refused because only one
        // vehicle would remain.
        app.tap("im_delete");
        app.tap("btn_dialog_submit");
        app.newToasts();
        app.tap("im_delete");
        assertEquals("[最后一辆车不允许删除]", app.newToasts().toString());
        app.tap("确认修改");
        app.tap("btn_dispatch_sure");
        assertEquals("[修改车辆成功]", app.newToasts().toString());

        app.tap("tv_complete");
        // Only 苏E45678 remains after the change.
        assertEquals("苏E45678   138****0012      ", text(app, "tv_cars"));
    }

    @Test
    public void aWaybillToPickUpIsReportedOrConfirmedFromItsDetail() {
        AppDriver app = captainWaybills();
        search(app, "WLD20261215005");
        app.tap("rl_item");
        app.tap("无法提货");
        // The third reason needs a written description, so submitting with an empty feedback is
        // refused before the text is typed.
        app.tap("ll_reason_third");
        app.newToasts();
        app.tap("tv_right_action");
        assertEquals("[请描述具体的问题]", app.newToasts().toString());
        app.type("et_feedback", "装货地址变更");
        app.tap("tv_right_action");
        assertEquals("[已提交无法提货原因]", app.newToasts().toString());

        search(app, "WLD20261215006");
        app.tap("rl_item");
        app.tap("确认提货");
        // The total shown on the pick-up confirmation page for WLD20261215006.
        assertEquals("2550元", text(app, "tv_all_price"));
        app.tap("tv_next");
        assertEquals("[确认提货成功]", app.newToasts().toString());
        assertEquals("待传单据", text(app, "tv_status"));

        app.back();
        // 异常处理中 sits past the tabs on screen and can only be tapped after swiping to the end; the
        // waybills in it carry the status label 异议处理中, which differs from the tab's name.
        swipeTabsToTheEnd(app);
        app.tap("异常处理中");
        assertEquals("异议处理中", statusOf(app, "WLD20261215005"));
        app.tap("待传单据");
        assertEquals("待传单据", statusOf(app, "WLD20261215006"));
    }

    @Test
    public void eachPayeeShowsOnceAfterComingBackFromTheMap() {
        AppDriver app = captainWaybills();
        search(app, "WLD20261211011");
        app.tap("rl_item");
        app.tap("车辆信息");
        settle(app);
        app.tap("查看轨迹");
        app.back();
        app.tap("收款人");
        settle(app);
        // After the round trip to the map and back, the payee page must list exactly one bank_name
        // row.
        assertEquals(1, all(app, "bank_name").size());
    }

    /**
     * The fleet captain, who has used the app before (the guide was seen and the start stored the
     * vehicle limit of the config), logs in from the launcher and opens the waybills.
     */
    private static AppDriver captainWaybills() {
        // Copies addDriverMax from configDto in the backend's app config into SharedPreferences as
        // a string before login, as an earlier start would have stored it.
        SharedPreferencesHelper.put("addDriverMax", AppDriver.BACKEND.store().app().getAsJsonObject("configDto").get("addDriverMax").getAsString());
        return UserCentre.login("13800000002", "Captain2024").tap("运单");
    }

    /** Finds the waybill by its number, from the list's search page or on it. */
    private static void search(AppDriver app, String orderCode) {
        // On the search page already, the search icon is not there to tap, so the new number is
        // typed over the current one.
        if (!(app.activity() instanceof SearchOrderActivity)) {
            app.tap("iv_order_search");
        }
        app.type("ed_search", orderCode);
        app.tap("tv_complete");
    }

    private static void editFirstRow(AppDriver app, String tons) {
        // A tap with a bare id hits the first match, so this edits the first row; btn_sure
        // confirms the typed tonnage.
        app.tap("rb_edit");
        app.type("et_input_unit", tons);
        app.tap("btn_sure");
    }
}
