/*
 * Tests for order confirmation from the cart: checkoutTwoTyres puts two tyres in the carrier's
 * cart, selects all and settles, asserting the confirm page total of ¥2560.00. From there one test
 * places the order and checks the wallet, the flow, the stored order and the emptied cart; the
 * other lowers the balances below the total and checks that nothing changes. wallet() looks the
 * row up again on each call, so every read sees the current values.
 */
package business.com.usercenter.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import business.com.usercenter.UserCentre;

public class MyOrderConfrimActivityTest extends AppTestBase {

    private static JsonObject wallet() {
        return AppDriver.BACKEND.store().find("wallets", "companyId", "C1001");
    }

    private static AppDriver checkoutTwoTyres() {
        JsonObject row = new JsonObject();
        row.addProperty("id", "SC1");
        row.addProperty("customerId", "U1001");
        row.addProperty("productItemId", "PI1001");
        row.addProperty("productItemCount", "2");
        // Two of PI1001 for U1001; the confirm page assertion below fixes their total at ¥2560.00.
        AppDriver.BACKEND.store().table("carts").add(row);
        AppDriver app = UserCentre.carrier();
        app.tap("radio_my");
        app.tap("rl_shop_cart");
        app.tap("ll_check_all");
        // Settling on the cart page opens MyOrderConfrimActivity, whose own settle button has the
        // same id.
        app.tap("tv_settlement");
        assertEquals(MyOrderConfrimActivity.class, app.activity().getClass());
        assertEquals("¥2560.00", UserCentre.text(app, "tv_total_amount"));
        return app;
    }

    @Test
    public void twoTyresFromTheCartAreOrderedAndPaidFromTheWallet() {
        double total = wallet().get("totalBalance").getAsDouble();
        double withdrawable = wallet().get("financialBalance").getAsDouble();
        AppDriver app = checkoutTwoTyres();
        // The first settle has no address and must be refused with a toast before the address is
        // typed.
        app.tap("tv_settlement");
        assertTrue(app.newToasts().contains("请先填写收货地址"));
        app.type("edt_address", "上海市宝山区友谊路1号");
        app.tap("tv_settlement");
        assertEquals(MyOrderSuccessActivity.class, app.activity().getClass());
        // The total falls by the full 2560.
        assertEquals(total - 2560, wallet().get("totalBalance").getAsDouble(), 0.001);
        // Withdrawable money falls by 2560 but not below zero; e.g. 1000.00 withdrawable is
        // expected to end at 0.
        assertEquals(Math.max(0, withdrawable - 2560), wallet().get("financialBalance").getAsDouble(), 0.001);
        JsonArray flows = AppDriver.BACKEND.store().table("walletFlows");
        JsonObject flow = flows.get(flows.size() - 1).getAsJsonObject();
        assertEquals("商城消费 -2560.00", flow.get("operateTypeStr").getAsString() + " " + flow.get("operateAmount").getAsString());
        JsonObject order = AppDriver.BACKEND.store().table("mallOrders").get(0).getAsJsonObject();
        assertEquals("2560.00", order.get("discountAmount").getAsString());
        assertEquals("上海市宝山区友谊路1号", order.get("address").getAsString());
        // After the order, the cart row SC1 is gone.
        assertNull(AppDriver.BACKEND.store().find("carts", "id", "SC1"));
    }

    @Test
    public void anOrderAboveTheWalletBalanceIsRefusedAndNothingIsPaid() {
        // 1000.00 withdrawable plus 1500.00 credit gives 2500.00, 60 short of the 2560.00 order.
        wallet().addProperty("financialBalance", "1000.00");
        wallet().addProperty("creditBalance", "1500.00");
        wallet().addProperty("totalBalance", "2500.00");
        AppDriver app = checkoutTwoTyres();
        app.type("edt_address", "上海市宝山区友谊路1号");
        app.tap("tv_settlement");
        // The refusal keeps the user on the confirm page with 钱包余额不足, and the store stays as it
        // was: no order, same total, cart row kept.
        assertEquals(MyOrderConfrimActivity.class, app.activity().getClass());
        assertTrue(app.newToasts().contains("钱包余额不足"));
        assertEquals("2500.00", wallet().get("totalBalance").getAsString());
        assertEquals(0, AppDriver.BACKEND.store().table("mallOrders").size());
        assertNotNull(AppDriver.BACKEND.store().find("carts", "id", "SC1"));
    }
}
