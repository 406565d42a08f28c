/*
 * Opens the carrier's qualification screen from the profile and taps the licence image. The tap
 * must start the image gallery with an imgPath extra pointing at the licence download path on the
 * backend's own base URL.
 */
package business.com.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;

import org.junit.Test;

import business.com.usercenter.UserCentre;

public class MyZiZhiInfoActivityTest extends AppTestBase {

    @Test
    public void theCompanysLicenceOpensInTheImageGallery() {
        AppDriver app = UserCentre.carrier();
        app.tap("iv_to_profile");
        app.tap("资质证件");
        assertEquals(MyZiZhiInfoActivity.class, app.activity().getClass());
        app.tap("img_zhizhao");
        assertEquals("ImageGalleryActivity", app.activity().getClass().getSimpleName());
        assertEquals(AppDriver.BACKEND.baseUrl() + "/download/document.png", app.activity().getIntent().getStringExtra("imgPath"));
    }
}
