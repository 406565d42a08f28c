/*
 * Checks the app's update offer against the test backend: each test writes a newer version into
 * the backend's app record, launches the app and reads the update dialog. The first test follows
 * the download and opens the saved APK as a zip to read its version. The second checks that an
 * optional offer can be dismissed, while a forced one stays up after back.
 */
package com.zg.basebiz.view.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.zip.ZipFile;

import business.com.loginandregister.login.LoginActivity;

/** The update the server offers through getCommon, downloaded from its updateUrl. */
public class UpdateDialogTest extends AppTestBase {

    /**
     * Changes the app record in place and returns it. As the second test shows, a minVersion of
     * 2.0.0 gives an offer that can be put off, while 2.8.0 gives one that cannot.
     */
    private static JsonObject offer(String newVersion, String minVersion) {
        JsonObject app = AppDriver.BACKEND.store().app();
        app.addProperty("newVersion", newVersion);
        app.addProperty("minVersion", minVersion);
        app.addProperty("updateInfo", "新增运单导出");
        return app;
    }

    @Test
    public void offeredVersionIsDownloadedFromTheServer() throws Exception {
        offer("2.8.0", "2.0.0");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppDriver app = new AppDriver().launch().tap("同意并继续");
        app.require("发现新版本");
        app.require("新增运单导出");
        app.tap("立即更新");
        // The expected file name is the offered version with its dots dropped, so 2.8.0 gives
        // 280.apk.
        File apk = new File(AppDriver.app().getExternalFilesDir("apk"), "280.apk");
        try (ZipFile zip = new ZipFile(apk);
             Scanner release = new Scanner(zip.getInputStream(zip.getEntry("assets/release.properties")), StandardCharsets.UTF_8.name())) {
            assertEquals("versionName=2.8.0", release.nextLine());
        }
        app.require("下载完成，正在安装..");
        assertTrue(app.newToasts().contains("请打开应用安装"));
    }

    @Test
    public void optionalUpdateCanBePutOffButAForcedOneCannot() {
        offer("2.8.0", "2.0.0");
        AppDriver app = new AppDriver().launch().tap("同意并继续").tap("暂不更新");
        assertNull(app.find("发现新版本"));
        assertEquals(LoginActivity.class, app.activity().getClass());
        offer("2.8.0", "2.8.0");
        app = new AppDriver().launch();
        app.require("发现新版本");
        assertNull(app.find("暂不更新"));
        // Back must not close a forced offer.
        app.back();
        app.require("发现新版本");
    }
}
