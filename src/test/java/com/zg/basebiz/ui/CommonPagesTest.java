/*
 * Robolectric tests of pages shared by several flows: the settings web page and its JavaScript
 * bridge, the bank proof photo upload and gallery, the qualification PDF preview, and the city and
 * area picker with its search. Most tests start through logIn. Results are checked against the
 * in-process backend through AppDriver.BACKEND, whose store holds sessions and uploaded files. The
 * place-search test starts CityAreaActivity directly with a type extra and registers Picks on the
 * event bus to capture the EventCityArea it posts.
 */
package com.zg.basebiz.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static business.com.usercenter.UserCentre.tapItem;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.zg.basebiz.R;
import com.zg.basebiz.event.EventCityArea;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.web.ZgDriverJavascriptInterface;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.UserCentre;

import org.json.JSONObject;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class CommonPagesTest extends AppTestBase {

    @Test
    public void settingsOpenTheWebPageWhoseBridgeAnswersWithTheLoggedInUser() throws Exception {
        AppDriver app = logIn("13800000001", "Carrier2024");
        app.tap("iv_to_profile").tap("设置").tap("个人信息收集清单");

        WebView webView = (WebView) app.require("webView");
        // The page must load the policy address, and the bridge registered as zgBridge must report
        // the logged-in carrier.
        assertEquals("https://activity.company.example/logistics/privacypolicy", shadowOf(webView).getLastLoadedUrl());
        ZgDriverJavascriptInterface bridge = (ZgDriverJavascriptInterface) shadowOf(webView).getJavascriptInterface("zgBridge");
        assertTrue(bridge.isUserLogin());
        JSONObject user = new JSONObject(bridge.getUserInfo());
        assertEquals("U1001", user.getString("userId"));
        // The token handed to the page resolves to the same user in the backend's session store.
        assertEquals("U1001", AppDriver.BACKEND.store().session(user.getString("token")).userId);
    }

    @Test
    public void bankProofPhotoFromThePickerIsUploadedShownFullScreenAndDeleted() throws Exception {
        AppDriver app = logIn("13800000001", "Carrier2024");
        allowCameraAndStorage();
        app.tap("iv_to_profile").tap("银行账户");
        app.tap("iv_kpzm");
        app.tap("拍照/上传");
        assertEquals(UploadConfirmActivity.class, app.activity().getClass());
        // The picked file's bytes are kept now so that the upload can later be compared with them
        // byte for byte.
        byte[] picked = Files.readAllBytes(new File(app.activity().getIntent().getStringExtra("imgPath")).toPath());
        app.tap("确认上传");

        app.require("iv_delete");
        app.tap("iv_kpzm");
        assertEquals(ImageGalleryActivity.class, app.activity().getClass());
        ArrayList<String> images = app.activity().getIntent().getStringArrayListExtra("images");
        assertEquals(1, images.size());
        // Image URLs have the form baseUrl/files/<id>/..., so the id is the path segment right
        // after /files/.
        String id = images.get(0).substring((AppDriver.BACKEND.baseUrl() + "/files/").length()).split("/")[0];
        assertArrayEquals(picked, AppDriver.BACKEND.store().file(id).bytes);
        assertEquals(1, ((ViewPager) app.require("viewer")).getAdapter().getCount());

        app.back();
        app.tap("iv_delete").tap("确定");
        assertNull(app.find("iv_delete"));
        app.tap("iv_kpzm");
        // With the proof deleted, the same tap opens UploadDialogActivity instead of the gallery.
        assertEquals(UploadDialogActivity.class, app.activity().getClass());
    }

    @Test
    public void qualificationPageShowsTheAuthorisationTemplateFromTheServer() throws Exception {
        AppDriver app = logIn("13800000008", "Reject2024");
        allowCameraAndStorage();
        // The link LoadingActivity keeps from getCommon (it stores it only on a start with a session).
        SharedPreferencesHelper.put("authorizationCertificateLink", AppDriver.BACKEND.baseUrl() + "/common/authorization-template.pdf");
        app.tap("重新上传").tap("ll_sqmb");
        assertEquals(PdfPreviewActivity.class, app.activity().getClass());

        File[] files = new File[0];
        // The download ends only after some pumping, so the loop pumps up to 20 times until a file
        // appears in the app's pdf directory.
        for (int i = 0; i < 20 && files.length == 0; i++) {
            app.pump();
            files = app.activity().getExternalFilesDir("pdf").listFiles();
        }
        assertEquals(1, files.length);
        // ISO-8859-1 maps every byte to one char, so the binary PDF can be read as text without
        // decoding errors.
        String pdf = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Authorization Letter Template"));
        // No toast at all means the download and preview raised no error message.
        assertEquals(new ArrayList<String>(), app.newToasts());
    }

    @Test
    public void placePickedInThreeStepsOrClearedIsHandedBackToTheGoodsList() {
        AppDriver app = logIn("13800000001", "Carrier2024");
        app.tap("卸点");
        assertEquals("卸点", ((TextView) app.require("actionbar_title")).getText().toString());
        // The three taps go province, city, district, and 确定 then hands 姑苏区 back to tv_end.
        tapItem(app, "江苏省");
        tapItem(app, "苏州市");
        tapItem(app, "姑苏区");
        app.tap("确定");
        assertEquals("姑苏区", ((TextView) app.require("tv_end")).getText().toString());

        // Tapping the filled field reopens the picker at its top list, and 清空 puts the 卸点 label
        // back.
        app.tap("姑苏区");
        app.require("北京市");
        app.tap("清空");
        assertEquals("卸点", ((TextView) app.require("tv_end")).getText().toString());
    }

    @Test
    public void placeSearchFindsCitiesAndDistrictsAndHandsThePickBack() {
        // A fresh launch without login, where 同意并继续 accepts the first-run prompt.
        AppDriver app = new AppDriver().launch();
        app.tap("同意并继续");
        Picks picks = new Picks();
        EventBusUtils.register(picks);
        // The type extra "start" is echoed back in the posted event's type.
        app.activity().startActivity(new Intent(app.activity(), CityAreaActivity.class).putExtra("type", "start"));
        app.pump();

        app.tap("rl_search").type("ed_search", "苏州");
        // Searching 苏州 shows only the city; picking it keeps the picker open and lists its
        // districts.
        assertEquals(List.of("苏州市"), shownTitles(app));
        tapItem(app, "苏州市");
        assertEquals(CityAreaActivity.class, app.activity().getClass());
        assertEquals("苏州市", ((TextView) app.require("tv_city_selected")).getText().toString());
        app.require("姑苏区");

        app.tap("rl_search").type("ed_search", "朝阳");
        assertEquals(List.of("朝阳区"), shownTitles(app));
        tapItem(app, "朝阳区");
        // A district picked from the search posts exactly one event, with type start, city 北京市 and
        // area id 110105.
        assertEquals(1, picks.picked.size());
        assertEquals("start", picks.picked.get(0).getTypeCityArea());
        assertEquals("北京市", picks.picked.get(0).getCargoEntity().getCity());
        assertEquals("110105", picks.picked.get(0).getCargoEntity().getAreaId());
        // After the pick the picker has closed, and the login screen is showing again.
        assertNotNull(app.find("btn_login"));
    }

    /** Hears the picks CityAreaActivity posts (it has no caller in the app). */
    public static class Picks {
        /**
         * Filled in the order the events arrive.
         */
        final List<EventCityArea> picked = new ArrayList<>();

        /**
         * Called by the event bus for each EventCityArea once this object is registered.
         */
        public void onEvent(EventCityArea event) {
            picked.add(event);
        }
    }

    /** Logs in with account and password and passes the first-run guide, as a user does. */
    private static AppDriver logIn(String phone, String password) {
        return UserCentre.loginThroughGuide(phone, password);
    }

    /** The user has allowed the camera and storage (the system's permission dialog is not part of the app). */
    private static void allowCameraAndStorage() {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static List<String> shownTitles(AppDriver app) {
        AdapterView<?> list = (AdapterView<?>) app.require("lv_search");
        List<String> titles = new ArrayList<>();
        // Only children that exist as views are read, so the titles are the rows laid out on
        // screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }
}
