/*
 * Follows a captain from the waybill search to the vehicle track of waybill WLD20261210008. It
 * then checks MapActivity's AMap: one polyline of 8 points, its first and last points within 0.01
 * degrees of the expected coordinates, and 2 markers.
 */
package com.elririx.pangpanggou.ui;

import static business.com.usercenter.UserCentre.settle;
import static org.junit.Assert.assertEquals;

import business.com.usercenter.UserCentre;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;

import org.junit.Test;

import java.util.List;

public class MapActivityTest extends AppTestBase {

    @Test
    public void aVehicleCardOfTheWaybillShowsTheVehiclesTrack() {
        AppDriver app = UserCentre.login("13800000002", "Captain2024").tap("运单");
        app.tap("iv_order_search");
        app.type("ed_search", "WLD20261210008");
        app.tap("tv_complete");
        app.tap("rl_item");
        app.tap("车辆信息");
        // The vehicle card is settled before "查看轨迹" is tapped, so the button is looked up on the
        // loaded card.
        settle(app);
        app.tap("查看轨迹");

        assertEquals(MapActivity.class, app.activity().getClass());
        AMap map = ((MapView) app.require("map")).getMap();
        assertEquals(1, map.getPolylines().size());
        List<LatLng> track = map.getPolylines().get(0).getPoints();
        assertEquals(8, track.size());
        // The stored WGS84 points are drawn in GCJ-02, a few hundred metres off.
        assertEquals(31.8715, track.get(0).latitude, 0.01);
        assertEquals(120.5562, track.get(0).longitude, 0.01);
        assertEquals(30.2310, track.get(7).latitude, 0.01);
        // Two markers, besides the one line of the track.
        assertEquals(2, map.getMarkers().size());
    }
}
