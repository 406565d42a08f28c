/*
 * Tests for the vehicle list reached by profile → 上报车源: revealing a publisher's contact,
 * complaining about a vehicle, the last-minute countdown and reopening the start filter. Rows are
 * located by their area text, so each step acts on a particular vehicle; the complaint is checked
 * in the backend store.
 */
package business.com.usercenter.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import business.com.usercenter.UserCentre;

public class CarRouteFragmentTest extends AppTestBase {

    @Test
    public void aCarrierSeesAPublishersContactAndComplainsAboutAVehicle() {
        AppDriver app = UserCentre.carrier();
        app.tap("iv_to_profile");
        app.tap("上报车源");
        // Revealing the phone fills the publisher, the number and a view count of one.
        UserCentre.tapInRow(app, "江苏省、苏州市", "tv_see_phone");
        assertEquals("李志强", ((TextView) UserCentre.inRow(app, "江苏省、苏州市", "tv_user")).getText().toString());
        assertEquals("13800000002", ((TextView) UserCentre.inRow(app, "江苏省、苏州市", "tv_phone")).getText().toString());
        assertEquals("1人查看", ((TextView) UserCentre.inRow(app, "江苏省、苏州市", "tv_see_num")).getText().toString());
        // A long press on the row makes the complaint button reachable.
        app.hold("江苏省、苏州市");
        UserCentre.tapInRow(app, "江苏省、苏州市", "btn_complaint");
        app.type("edt_complaint", "电话打不通，车辆已不在苏州");
        app.tap("tv_confrim");
        assertTrue(app.newToasts().contains("投诉成功"));
        // The complaint is stored under FV1001, the 苏州 vehicle, with the carrier's user id U1001.
        JsonObject complaint = AppDriver.BACKEND.store().find("complaints", "freeVehicleId", "FV1001");
        assertEquals("电话打不通，车辆已不在苏州", complaint.get("complaintCause").getAsString());
        assertEquals("U1001", complaint.get("userId").getAsString());
        // The first row's contact is shown; after 明天 that row is reused for the other vehicle and offers its contact again.
        UserCentre.tapInRow(app, "浙江省、杭州市", "tv_see_phone");
        app.tap("明天");
        // items counts the rows in recycler_view; after 明天 one row is left.
        assertEquals(1, UserCentre.items(app, "recycler_view"));
        assertEquals(View.VISIBLE, app.require("tv_see_phone").getVisibility());
    }

    @Test
    public void aVehicleInItsLastMinuteShowsTheSecondsLeft() {
        AppDriver app = UserCentre.carrier();
        // now − 4·3600·1000 ms + 40·1000 ms is a publish time 3 h 59 min 20 s ago; the test takes
        // the listing to run four hours, so about 40 seconds remain.
        String published = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 4 * 3600 * 1000 + 40 * 1000));
        // Changed after login but before the list opens, so the list loads the new date.
        AppDriver.BACKEND.store().find("freeVehicles", "id", "FV1001").addProperty("publishDate", published);
        app.tap("iv_to_profile");
        app.tap("上报车源");
        String left = ((TextView) UserCentre.inRow(app, "江苏省、苏州市", "cdc_time_left")).getText().toString();
        // The seconds depend on the clock at render time, so only two digits are required; the
        // text doubles as the failure message.
        assertTrue(left, left.matches("剩余\\d{2}秒"));
    }

    @Test
    public void theStartFilterOpensAgainOnOneTapAfterAStartWasPicked() {
        AppDriver app = UserCentre.carrier();
        app.tap("iv_to_profile");
        app.tap("上报车源");
        // ll_up opens the start filter; typing 苏州 and confirming leaves one row.
        app.tap("ll_up");
        app.type("edt_start_end", "苏州");
        app.tap("btn_sure");
        assertEquals(1, UserCentre.items(app, "recycler_view"));
        // After a start has been picked, one tap must show the filter field again.
        app.tap("ll_up");
        assertTrue(app.require("edt_start_end").isShown());
    }
}
