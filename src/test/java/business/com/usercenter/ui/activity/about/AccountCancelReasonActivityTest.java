/*
 * Files an account cancellation request from settings twice. The first is stored with its reason
 * under the carrier's user id and reported as submitted. The second reaches the same result screen
 * but reports failure with the already-submitted message.
 */
package business.com.usercenter.ui.activity.about;

import static org.junit.Assert.assertEquals;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;

import org.junit.Test;

import business.com.usercenter.LogoutActivity;
import business.com.usercenter.UserCentre;

public class AccountCancelReasonActivityTest extends AppTestBase {

    /**
     * Shared path from settings to the result screen. Success and refusal both open the same
     * result activity, so the class check holds for both calls.
     */
    private static void apply(AppDriver app, String reason) {
        app.tap("rel_logout");
        assertEquals(LogoutActivity.class, app.activity().getClass());
        app.tap("tv_apply_logout");
        app.type("edt_cancel_reason", reason);
        app.tap("btn_commite");
        assertEquals(AccountCancleResultActivity.class, app.activity().getClass());
    }

    @Test
    public void aCancellationRequestIsTakenOnceAndASecondOneIsRefused() {
        AppDriver app = UserCentre.carrier();
        app.tap("iv_to_profile");
        app.tap("设置");
        apply(app, "不再从事运输业务");
        assertEquals("提交成功", UserCentre.text(app, "tv_result"));
        assertEquals("不再从事运输业务", AppDriver.BACKEND.store().find("logoutRequests", "userId", "U1001").get("remark").getAsString());
        app.tap("tv_close");
        apply(app, "再次申请");
        assertEquals("提交失败", UserCentre.text(app, "tv_result"));
        assertEquals("您已提交过注销申请，请耐心等待处理结果", UserCentre.text(app, "tv_result_detail"));
    }
}
