package business.com.usercenter.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

import business.com.usercenter.UserCentre;

public class MyFragmentTest extends AppTestBase {

    @Test
    public void theMyTabShowsTheCarriersWalletScoreLastOrderAndCart() {
        AppDriver app = UserCentre.carrier();
        app.tap("radio_my");
        assertEquals("84.4分", UserCentre.text(app, "tv_scores"));
        assertEquals("19", UserCentre.text(app, "tv_service_scores"));
        assertEquals("没有订单，快去购物吧", UserCentre.text(app, "tv_shop_info"));
        assertEquals("共0件商品，快去结算吧", UserCentre.text(app, "tv_shop_cart_info"));
        assertEquals("****", UserCentre.text(app, "tv_total_int"));
        app.tap("iv_eye");
        JsonObject wallet = AppDriver.BACKEND.store().find("wallets", "userId", "U1001");
        assertEquals(String.format("%.2f", wallet.get("balance").getAsDouble()), UserCentre.text(app, "tv_total_int"));
        assertEquals(String.format("%.2f", wallet.get("withdrawable").getAsDouble()), UserCentre.text(app, "tv_withdraw"));
        for (String item : new String[]{"提现", "银行卡", "运输账单", "钱包流水"}) {
            assertNotNull(item, app.find(item));
        }
    }

    @Test
    public void captainsAndDriversGetTheFleetMenuInsteadOfTheWalletOne() {
        AppDriver app = UserCentre.login("13800000002", "Captain2024");
        app.tap("radio_my");
        for (String item : new String[]{"银行卡", "运输账单", "我的车队", "意见反馈"}) {
            assertNotNull(item, app.find(item));
        }
        assertNull(app.find("提现"));
        assertNull(app.find("钱包流水"));
        app.tap("意见反馈");
        assertNotNull(app.find("edt_feedBack"));
        assertTrue(app.find("tv_edit").isShown());
    }
}
