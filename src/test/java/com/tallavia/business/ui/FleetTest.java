/*
 * Robolectric tests of the fleet captain's vehicle and driver screens. Each test begins with
 * captain, which grants photo permissions, logs in, opens MyCarActivity and drains the login
 * toasts. Vehicle tests stay on the first tab, and driver tests switch with UserCentre.secondTab.
 * Popup content such as bubble menus and the date dialog is reached by taking the last entry of
 * app.windows() and searching its view tree depth first with find or datePicker. Several tests add
 * or unbind a vehicle or driver, and the tab counts show the change: 车辆(4) becomes 车辆(5) or 车辆(3),
 * and 司机(4) becomes 司机(5).
 */
package com.tallavia.business.ui;

import static business.com.usercenter.UserCentre.secondTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static business.com.usercenter.UserCentre.text;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;

import business.com.usercenter.UserCentre;

import org.junit.Test;

import java.util.List;

/** The fleet captain's jobs on his vehicles and drivers, from login to the fleet screens. */
public class FleetTest extends AppTestBase {

    @Test
    public void theFleetListsVehiclesAndDriversWithTheirStatesAndFiltersByKeyword() {
        AppDriver app = captain();
        // The first tab's title carries the vehicle count, which is 4 at the start of each test.
        assertEquals("车辆(4)", text(app, "tv_tab_title_a"));
        app.require("苏E12345");
        app.require("已认证");
        app.require("审核中，可撤回再编辑");
        // Searching 34567 leaves only the vehicle whose pictures were not recognised, so 苏E12345
        // is no longer found.
        app.type("edt_search", "34567").tap("rl_search_right");
        app.require("图片未识别，需要申请认证");
        assertNull(app.find("苏E12345"));

        secondTab(app);
        assertEquals("司机(4)", text(app, "tv_tab_title_b"));
        app.require("张伟");
        app.require("已签约");
        app.require("已授权");
        app.require("138****0012");
        // The reminder line counts authenticated drivers who have not signed;
        // authenticatedUnsignedDriversAreInvitedToSign follows it to that one driver.
        app.require("有1位已认证未签约的司机，点击查看");
    }

    @Test
    public void theSearchScreenFindsAVehicleByPlateAndADriverByName() {
        AppDriver app = captain();
        ((ViewGroup) app.require("actionbar_actions")).getChildAt(0).performClick();
        app.pump();
        // A partial plate is enough: E2345 finds 苏E23456 and leaves out 苏E12345.
        app.type("et_content", "E2345").tap("ll_seach");
        app.require("苏E23456");
        assertNull(app.find("苏E12345"));
        // rb_driver switches the same search box to drivers, who are matched by name.
        app.tap("rb_driver").type("et_content", "刘洋").tap("ll_seach");
        app.require("刘洋");
        app.require("审核中，可撤回再编辑");
    }

    @Test
    public void aNewVehicleWithRecognisedLicencesIsSubmittedAndListed() throws Exception {
        AppDriver app = captain();
        app.tap("ll_operate").type("et_carno", "苏E66688");
        // This first tv_commit leads on to the page with the two licence grids; the tv_commit
        // further down submits the whole form.
        app.tap("ll_driver_relationship").tap("自有车").tap("确定").tap("tv_commit");
        photo(app.photo("stubs/data/photos/vehicle-licence.jpg"), "gv_vehicle_license");
        Thread.sleep(600); // the picture grids take no second tap within half a second
        photo(app.photo("stubs/data/photos/road-transport.jpg"), "gv_transport_license");
        // The vehicle type comes from the recognised licence photo; the test never picks it.
        assertEquals("重型厢式货车", text(app, "tv_car_type"));
        pick(app, "ll_color", "黄色");
        pick(app, "ll_length", "9.6米");
        pick(app, "ll_energy", "柴油");
        pick(app, "ll_effluent_standard", "国5");
        app.type("et_tractionWeight", "0").type("et_vehicle_license", "320500066688");
        app.tap("tv_commit");
        // Submitting lands on ApplicationSuccessActivity, and tv_exit returns to the fleet list,
        // where the new plate can be found with the type read from its licence.
        assertEquals(ApplicationSuccessActivity.class, app.activity().getClass());
        app.require("资料审核中");
        app.tap("tv_exit");

        app.type("edt_search", "66688").tap("rl_search_right");
        app.require("苏E66688");
        app.require("重型厢式货车");
    }

    @Test
    public void aVehicleIsAppliedForWithdrawnAndUnbound() {
        AppDriver app = captain();
        app.type("edt_search", "34567").tap("rl_search_right");
        // Each menu step raises its own toast, and back returns to the list, where the new state
        // line of the vehicle is read.
        menu(app, "im_setting", "申请认证");
        assertTrue(app.newToasts().contains("申请成功"));
        app.back().require("审核中，可撤回再编辑");
        menu(app, "im_setting", "撤回认证");
        assertTrue(app.newToasts().contains("撤回成功"));
        app.back().require("图片未识别，需要申请认证");
        menu(app, "im_setting", "解绑");
        // Unbinding asks for confirmation before anything changes.
        app.require("确认将当前车辆剔除车库吗？");
        app.tap("确定");
        assertTrue(app.newToasts().contains("解绑成功"));
        app.back().require("暂无数据");
        // The search for 34567 now shows 暂无数据, and the count drops from 4 to 3.
        assertEquals("车辆(3)", text(app, "tv_tab_title_a"));
    }

    @Test
    public void aNewDriverIsSavedFromTheFailurePageWithTheLicenceExpiryPicked() {
        AppDriver app = captain();
        fillDriver(app, "陈明", "13900001111", "320502199006067771");
        app.tap("rl_license_validTime");
        // The date dialog is the last window, so its DatePicker is found by walking that window's
        // views.
        android.widget.DatePicker picker = datePicker(app.windows().get(app.windows().size() - 1));
        // DatePicker months start at zero, so 4 is May, which matches the -05-20 text built below;
        // three years ahead keeps the expiry in the future.
        picker.updateDate(picker.getYear() + 3, 4, 20);
        // getYear is read after updateDate, so it already returns the new year.
        String expiry = picker.getYear() + "-05-20";
        app.tap("确定");
        assertEquals(expiry, text(app, "tv_license_validTime"));
        // Pictures that cannot be recognised produce both recognition messages, and 确认保存 still
        // saves the driver.
        app.tap("btn");
        app.require("未能正确识别身份证图片");
        app.require("未能正确识别驾驶证图片");
        app.tap("确认保存");
        assertTrue(app.newToasts().contains("保存成功"));

        app.type("edt_search", "陈明").tap("rl_search_right");
        app.require("139****1111");
        // The saved driver has the phone masked in the list and waits for an application, because
        // its pictures were not recognised.
        app.require("待申请，图片未识别，需申请认证");
        assertEquals("司机(5)", text(app, "tv_tab_title_b"));
        menu(app, "iv_setting", "编辑");
        // The edit form shows the picked date with 00:00 appended.
        assertEquals(expiry + " 00:00", text(app, "tv_license_validTime"));
    }

    @Test
    public void anAuthenticatedDriversDataIsShownReadOnly() {
        AppDriver app = captain();
        secondTab(app).tap("138****0011");
        assertEquals(CheckDriverInfoActivity.class, app.activity().getClass());
        // field reads both plain TextViews and the custom edit control, as the read-only page uses
        // both kinds.
        assertEquals("320502198803124519", field(app, "ed_idcard"));
        assertEquals("13800000011", field(app, "ed_phone"));
        assertEquals("2031-03-12", text(app, "tv_license_validTime"));
        assertEquals("A2", text(app, "tv_license_type"));
        // This page has no btn, so an authenticated driver's data cannot be submitted again from
        // it.
        assertNull(app.find("btn"));
    }

    @Test
    public void aDriverIsEditedThenAppliedForWithdrawnAndUnbound() {
        AppDriver app = captain();
        secondTab(app).type("edt_search", "赵磊").tap("rl_search_right");
        menu(app, "iv_setting", "编辑");
        assertEquals(DriverAddActivity.class, app.activity().getClass());
        assertEquals("13800000014", field(app, "et_phone"));
        // The edit form names its picture slots differently from fillDriver's form (rl_idcard
        // against rl_idcard_front), so each slot is filled from the gallery by its own id here.
        for (String slot : new String[]{"rl_idcard", "rl_idcard_back", "rl_driver_license"}) {
            app.tap(slot);
            app.tap("从相册选择");
        }
        app.type("et_username", "赵石磊").tap("tv_commit");
        assertTrue(app.newToasts().contains("修改成功"));
        app.type("edt_search", "赵石磊").tap("rl_search_right");
        // After the edit the driver is back to waiting for an application, and is found under the
        // new name.
        app.require("待申请，图片未识别，需申请认证");

        menu(app, "iv_setting", "申请认证");
        assertTrue(app.newToasts().contains("申请成功"));
        app.require("审核中，可撤回再编辑");
        menu(app, "iv_setting", "撤回认证");
        assertTrue(app.newToasts().contains("撤回成功"));
        // menu returns the driver after pumping, so the confirmation 确定 can be tapped in the same
        // chain.
        menu(app, "iv_setting", "解绑").tap("确定");
        assertTrue(app.newToasts().contains("解绑成功"));
        app.require("暂无数据");
    }

    @Test
    public void authenticatedUnsignedDriversAreInvitedToSign() {
        AppDriver app = captain();
        secondTab(app).tap("tv_reminder");
        assertEquals(NotSignedAuthedDriverListActivity.class, app.activity().getClass());
        app.require("王强");
        app.require("未发短信");
        // The button text carries the number of drivers selected, here 1.
        app.tap("发送邀约短信（已选1）");
        assertTrue(app.newToasts().contains("已向1位司机发送邀约短信"));
        // Running the search again reloads the list, which now shows 邀约中 for the invited driver.
        app.tap("rl_search_right");
        app.require("邀约中");
    }

    // ---------------------------------------------------------------- the rules the jobs rest on

    @Test
    public void aPlateIsRefusedWhenTheAppRejectsItOrItIsInTheFleetAndBoundWhenThePlatformKnowsIt() {
        AppDriver app = captain();
        // 外调车 is chosen once, and every plate attempt below reuses the same form.
        app.tap("ll_operate").tap("ll_driver_relationship").tap("外调车").tap("确定");
        // Three malformed plates: a lowercase letter, a plate one character longer than 苏E12345,
        // and a plate without a leading province character.
        for (String plate : new String[]{"苏e88888", "苏E888888", "88888888"}) {
            app.type("et_carno", plate).tap("tv_commit");
            // The plate is the assertion message, so a failure names the input that got through.
            assertEquals(plate, "[请维护正确的车牌号]", app.newToasts().toString());
            // afterTheMessageHasGone runs between attempts so that each attempt's toast is read on
            // its own.
            app.afterTheMessageHasGone();
        }
        app.type("et_carno", "苏E12345").tap("tv_commit");
        // 苏E12345 is already in the fleet, so it is refused with a different toast from the format
        // error.
        assertEquals("[该车辆已添加]", app.newToasts().toString());
        app.type("et_carno", "沪A12345").tap("tv_commit");
        // A plate the platform already knows shows its authenticated data for binding instead of
        // the add form; tv_confrim binds it and returns to MyCarActivity.
        app.require("已认证");
        app.require("重型栏板货车/13米/30吨");
        app.tap("tv_confrim");
        assertEquals(MyCarActivity.class, app.activity().getClass());
        app.type("edt_search", "沪A").tap("rl_search_right");
        app.require("沪A12345");
        app.require("外调车");
        // The bound plate is listed as 外调车, and the count rises from 4 to 5.
        assertEquals("车辆(5)", text(app, "tv_tab_title_a"));
    }

    @Test
    public void anExistingDriverIsBoundInsteadOfAddedUnlessNameOrPhoneDisagree() {
        AppDriver app = captain();
        secondTab(app).tap("ll_operate");
        // 1380000001 has 10 digits, one short of a mobile number, and the app refuses it.
        app.type("et_username", "张伟").type("et_phone", "1380000001").tap("btn");
        assertEquals("[号码输入有误]", app.newToasts().toString());
        app.type("et_phone", "13800000011").tap("btn");
        // 13800000011 belongs to a driver already in the fleet.
        assertEquals("[该司机已添加]", app.newToasts().toString());
        app.type("et_username", "孙伟").type("et_phone", "13800000006").tap("btn");
        // 13800000006 is known under another name, so 孙伟 is refused and only 孙大伟 matches.
        assertEquals("[司机姓名与手机号不匹配]", app.newToasts().toString());
        app.type("et_username", "孙大伟").tap("btn");
        app.require("已认证");
        app.tap("tv_confrim");
        assertTrue(app.newToasts().contains("绑定成功"));
        app.type("edt_search", "孙大伟").tap("rl_search_right");
        app.require("138****0006");
        // The bound driver is listed with the phone masked as 138****0006 and is still 未签约.
        app.require("未签约");
    }

    @Test
    public void anIdNumberIsCheckedForLengthByTheAppAndForItsCheckCharacterByTheServer() {
        AppDriver app = captain();
        // 17 digits, one short of 18, are caught by the app before the form leaves the screen.
        fillDriver(app, "陈明", "13900001111", "32050219900606777");
        app.tap("btn");
        assertEquals("[司机身份证填写不规范]", app.newToasts().toString());
        // The 18 digits pass the app's length check, and the only difference from
        // 320502199006067771, saved in another test, is the last character; the server's rejection
        // of it lands on ApplicationFailActivity.
        app.type("ed_idcard", "320502199006067772").tap("btn");
        assertEquals(ApplicationFailActivity.class, app.activity().getClass());
        app.require("司机实名认证未通过");
    }

    // ---------------------------------------------------------------- steps

    /** Logs in the seeded captain (who has seen the guide and allowed photos before) and opens 我的车队. */
    private static AppDriver captain() {
        // Permissions are granted before login so that the photo pickers open without a system
        // prompt.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AppDriver app = UserCentre.login("13800000002", "Captain2024");
        app.tap("radio_my").tap("我的车队");
        assertEquals(MyCarActivity.class, app.activity().getClass());
        // Draining the login toasts means each test's newToasts sees only the toasts that test
        // raised.
        app.newToasts();
        return app;
    }

    /** From the driver tab: name and phone, then the driver form with pictures, class and expiry (today). */
    private static void fillDriver(AppDriver app, String name, String phone, String id) {
        // The first btn checks name and phone and then opens AddDriverInfoActivity, the full form
        // for a driver the platform does not know.
        secondTab(app).tap("ll_operate");
        app.type("et_username", name).type("et_phone", phone).tap("btn");
        assertEquals(AddDriverInfoActivity.class, app.activity().getClass());
        app.tap("rl_idcard_front").tap("从相册选择");
        app.tap("iv_idcard_reverse").tap("从相册选择");
        photo(app, "gv_driving_licence");
        app.type("et_username", name).type("ed_idcard", id);
        pick(app, "rl_license_type", "A2");
        // Confirming the date dialog without changing it keeps today's date as the expiry.
        app.tap("rl_license_validTime").tap("确定");
        // Toasts raised while the form is filled are drained so the caller's assertions see only
        // what follows.
        app.newToasts();
    }

    private static void pick(AppDriver app, String row, String choice) {
        app.tap(row).tap(choice).tap("确定");
    }

    /** Taps a picture grid's add cell and picks a photo from the gallery. */
    private static void photo(AppDriver app, String grid) {
        AdapterView<?> cells = (AdapterView<?>) app.require(grid);
        // Clicking position 0 opens the grid's first cell, which is the add cell while the grid
        // holds no picture.
        cells.performItemClick(cells.getChildAt(0), 0, cells.getItemIdAtPosition(0));
        app.pump().tap("从相册选择");
    }

    private static String field(AppDriver app, String id) {
        View view = app.require(id);
        assertNotNull(view);
        // MyEditTextChange is not handled as a TextView, so its text is read through its own
        // getText.
        return view instanceof TextView ? ((TextView) view).getText().toString()
                : ((com.zg.common.view.MyEditTextChange) view).getText();
    }

    /**
     * Searches depth first and returns the first DatePicker found, or null if the tree holds none.
     */
    private static android.widget.DatePicker datePicker(View view) {
        if (view instanceof android.widget.DatePicker) {
            return (android.widget.DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens a row's bubble menu and taps its entry (the bubble sits beside the narrow window it is shown in). */
    private static AppDriver menu(AppDriver app, String button, String entry) {
        app.tap(button);
        List<View> windows = app.windows();
        // The bubble just opened is the last window, and its entries are matched by their text.
        View item = find(windows.get(windows.size() - 1), entry);
        // The entry text is the failure message, so a missing menu item is named.
        assertNotNull(entry, item);
        item.performClick();
        return app.pump();
    }

    private static View find(View view, String text) {
        // Hidden views are skipped, and contentEquals compares the view's CharSequence directly
        // with the text.
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
