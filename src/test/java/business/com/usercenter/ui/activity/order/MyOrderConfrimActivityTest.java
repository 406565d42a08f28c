package business.com.usercenter.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

import business.com.usercenter.UserCentre;

public class MyOrderConfrimActivityTest extends AppTestBase {

    private static JsonObject wallet() {
        return AppDriver.BACKEND.store().find("wallets", "userId", "U1001");
    }

    private static AppDriver checkoutTwoTyres() {
        JsonObject row = new JsonObject();
        row.addProperty("id", "SC1");
        row.addProperty("customerId", "U1001");
        row.addProperty("productItemId", "PI1001");
        row.addProperty("productItemCount", "2");
        AppDriver.BACKEND.store().table("carts").add(row);
        AppDriver app = UserCentre.carrier();
        app.tap("radio_my");
        app.tap("rl_shop_cart");
        app.tap("ll_check_all");
        app.tap("tv_settlement");
        assertEquals(MyOrderConfrimActivity.class, app.activity().getClass());
        assertEquals("¥2560.00", UserCentre.text(app, "tv_total_amount"));
        return app;
    }

    @Test
    public void twoTyresFromTheCartAreOrderedAndPaidFromTheWallet() {
        double balance = wallet().get("balance").getAsDouble();
        AppDriver app = checkoutTwoTyres();
        app.tap("tv_settlement");
        assertTrue(app.newToasts().contains("请先填写收货地址"));
        app.type("edt_address", "上海市宝山区友谊路1号");
        app.tap("tv_settlement");
        assertEquals(MyOrderSuccessActivity.class, app.activity().getClass());
        assertEquals(balance - 2560, wallet().get("balance").getAsDouble(), 0.001);
        JsonObject order = AppDriver.BACKEND.store().table("mallOrders").get(0).getAsJsonObject();
        assertEquals("2560.00", order.get("discountAmount").getAsString());
        assertEquals("上海市宝山区友谊路1号", order.get("address").getAsString());
        assertNull(AppDriver.BACKEND.store().find("carts", "id", "SC1"));
    }

    @Test
    public void anOrderAboveTheWalletBalanceIsRefusedAndNothingIsPaid() {
        wallet().addProperty("balance", "1000.00");
        AppDriver app = checkoutTwoTyres();
        app.type("edt_address", "上海市宝山区友谊路1号");
        app.tap("tv_settlement");
        assertEquals(MyOrderConfrimActivity.class, app.activity().getClass());
        assertTrue(app.newToasts().contains("钱包余额不足"));
        assertEquals(1000, wallet().get("balance").getAsDouble(), 0.001);
        assertEquals(0, AppDriver.BACKEND.store().table("mallOrders").size());
        assertNotNull(AppDriver.BACKEND.store().find("carts", "id", "SC1"));
    }
}
