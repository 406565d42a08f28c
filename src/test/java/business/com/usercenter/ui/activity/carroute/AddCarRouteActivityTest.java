/*
 * Reports a free vehicle from the profile, picking a province and then a city as the start point.
 * Publishing is refused until a supply day is chosen; after that the test checks the stored row
 * and finally takes the vehicle down from the published list.
 */
package business.com.usercenter.ui.activity.carroute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

import business.com.usercenter.UserCentre;

public class AddCarRouteActivityTest extends AppTestBase {

    @Test
    public void aCarrierPublishesAFreeVehicleAndWithdrawsIt() {
        AppDriver app = UserCentre.carrier();
        app.tap("iv_to_profile");
        app.tap("上报车源");
        app.tap("btn_add");
        assertEquals(AddCarRouteActivity.class, app.activity().getClass());
        app.tap("ll_start");
        // Province and city are AdapterView items, so they are tapped through the item-click path
        // rather than as plain views.
        UserCentre.tapItem(app, "江苏省");
        app.tap("城市");
        UserCentre.tapItem(app, "无锡市");
        app.tap("btn_next");
        assertEquals("江苏省、无锡市", UserCentre.text(app, "tv_start"));
        app.tap("btn_add");
        assertTrue(app.newToasts().contains("请选择车源提供日期"));
        app.tap("cb_tommorrow");
        app.tap("rb_four_hour");
        app.tap("btn_add");
        assertTrue(app.newToasts().contains("上报成功"));
        JsonObject vehicle = AppDriver.BACKEND.store().find("freeVehicles", "startPoint", "江苏省、无锡市");
        // The tomorrow checkbox and the four-hour button reach the store as carSourcePublishDay
        // "1" and duration "4".
        assertEquals("1", vehicle.get("carSourcePublishDay").getAsString());
        assertEquals("4", vehicle.get("duration").getAsString());
        app.tap("btn_add");
        app.tap("tv_alread_carroute");
        UserCentre.tapInRow(app, "江苏省、无锡市", "tv_down");
        assertTrue(app.newToasts().contains("下架成功"));
        assertEquals("已下架", ((TextView) UserCentre.inRow(app, "江苏省、无锡市", "tv_down")).getText().toString());
        // vehicle is the live store row, so reading putOff after the take-down sees the new value
        // without another lookup.
        assertEquals("0", vehicle.get("putOff").getAsString());
    }
}
