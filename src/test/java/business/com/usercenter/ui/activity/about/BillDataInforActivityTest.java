/*
 * Opens the invoicing data from the profile and checks the platform's invoice title and tax number
 * fields. It then goes back and checks the recipient shown on the mailing address screen.
 */
package business.com.usercenter.ui.activity.about;

import static org.junit.Assert.assertEquals;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;

import org.junit.Test;

import business.com.usercenter.UserCentre;

public class BillDataInforActivityTest extends AppTestBase {

    @Test
    public void thePlatformsInvoicingDataAndMailingAddressAreShown() {
        AppDriver app = UserCentre.carrier();
        app.tap("iv_to_profile");
        app.tap("开票资料");
        assertEquals(BillDataInforActivity.class, app.activity().getClass());
        assertEquals("上海星河运输有限公司", UserCentre.text(app, "tv_taitou"));
        assertEquals("91310115MA1K3XYZ8Q", UserCentre.text(app, "tv_shuihao"));
        // back returns to the profile list, where the mailing address entry is then tapped by its
        // text.
        app.back();
        app.tap("邮寄地址");
        assertEquals(MailAddressActivity.class, app.activity().getClass());
        assertEquals("财务部 周敏", UserCentre.text(app, "tv_shoujianren"));
    }
}
