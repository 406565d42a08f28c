/*
 * Drives the seeded carrier from the main screen to the score detail and checks the total, star
 * level and operating subtotal it shows. It then submits feedback twice: the empty attempt only
 * raises a toast, and the filled one is stored under the carrier's user id.
 */
package business.com.usercenter.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;

import org.junit.Test;

import business.com.usercenter.UserCentre;

public class ScoreDetailDialogFragmentTest extends AppTestBase {

    @Test
    public void theScoreDetailLeadsToFeedbackWhichMustNotBeEmpty() {
        AppDriver app = UserCentre.carrier();
        app.tap("iv_to_profile");
        app.tap("rl_my_info");
        assertEquals("84.4分", UserCentre.text(app, "tv_totalScore"));
        assertEquals("4星", UserCentre.text(app, "tv_starLevel"));
        assertEquals("小计：41.4", UserCentre.text(app, "tv_operationalIndicatorsScore"));
        app.tap("ll_question");
        app.tap("tv_confrim");
        // An empty submission must leave the store's feedback table with no rows at all, not
        // merely show the toast.
        assertTrue(app.newToasts().contains("请输入反馈内容"));
        assertEquals(0, AppDriver.BACKEND.store().table("feedback").size());
        app.type("edt_feedBack", "回单及时率统计有误");
        app.tap("tv_confrim");
        assertTrue(app.newToasts().contains("反馈成功"));
        assertEquals("回单及时率统计有误", AppDriver.BACKEND.store().find("feedback", "userId", "U1001").get("content").getAsString());
    }
}
