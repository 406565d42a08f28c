/*
 * Tests for the shop order list and detail: order() puts a mallOrders row into the backend store,
 * then the carrier opens it from the My tab and cancels it or views it. Cancelling an unshipped
 * order must refund the wallet and write a refund flow, a shipped order must refuse, and every
 * product of an order must get its own row. The tests keep the order JsonObject returned by
 * order() and read its status after the app acts, so they depend on the backend changing that same
 * object.
 */
package business.com.usercenter.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import business.com.usercenter.UserCentre;

public class MyOrderActivityTest extends AppTestBase {

    /** An order of two tyres for 2560.00 the carrier's company paid from withdrawable money, in that state. */
    private static JsonObject order(String id, String status) {
        // The id goes into orderId and at the end of orderCode, so order("1", …) has code
        // XS20240301, the text the tests tap as 销售单号：XS20240301. Two items at 1280.00 make the
        // 2560.00 total, all of it paidFromFinancial.
        JsonObject order = JsonParser.parseString("{\"orderId\": \"" + id + "\", \"orderCode\": \"XS2024030" + id + "\","
                + " \"customerId\": \"U1001\", \"status\": \"" + status + "\", \"head\": \"双钱 全钢子午线轮胎 12R22.5\","
                + " \"productItemTotal\": \"2\", \"totalCount\": \"2\", \"totalSaleAmount\": \"2560.00\", \"discountRate\": \"10\","
                + " \"discountAmount\": \"2560.00\", \"companyId\": \"C1001\", \"paidFromFinancial\": \"2560.00\", \"consigneeInfo\": \"王建国 13800000001\","
                + " \"address\": \"上海市宝山区友谊路1号\", \"remark\": \"\", \"createdTime\": \"2024-03-01 10:00:00\","
                + " \"orderDetailProductList\": [{\"productItemId\": \"PI1001\", \"productHead\": \"双钱 全钢子午线轮胎 12R22.5\","
                + " \"spec\": \"12R22.5\", \"material\": \"全钢\", \"salePrice\": \"1280.00\", \"productItemCount\": \"2\"}]}").getAsJsonObject();
        // Added to the live table and returned, so the caller holds the very row the backend later
        // updates.
        AppDriver.BACKEND.store().table("mallOrders").add(order);
        return order;
    }

    @Test
    public void theLastOrderIsSeenAndCancelledAndTheMoneyGoesBack() {
        // Balances are copied into doubles before the cancel, because the wallet object itself is
        // read again afterwards for the changed values.
        JsonObject wallet = AppDriver.BACKEND.store().find("wallets", "companyId", "C1001");
        double total = wallet.get("totalBalance").getAsDouble();
        double withdrawable = wallet.get("financialBalance").getAsDouble();
        JsonObject order = order("1", "1");
        AppDriver app = UserCentre.carrier();
        app.tap("radio_my");
        // With order status "1" the My tab shows the last order as 待发货.
        assertEquals("待发货", UserCentre.text(app, "tv_order_status"));
        app.tap("rl_shop_order");
        assertEquals(MyOrderActivity.class, app.activity().getClass());
        app.tap("销售单号：XS20240301");
        assertEquals(MyOrderDetailActivity.class, app.activity().getClass());
        assertEquals("上海市宝山区友谊路1号", UserCentre.text(app, "tv_receiver_address"));
        // tv_right is the cancel action; it asks first, and 确定 confirms.
        app.tap("tv_right");
        app.tap("确定");
        assertTrue(app.newToasts().contains("取消成功"));
        assertEquals(MyOrderActivity.class, app.activity().getClass());
        assertEquals("已取消", UserCentre.text(app, "tv_order_state"));
        assertEquals("0", order.get("status").getAsString());
        // The whole 2560 comes back to both the total and the withdrawable balance, matching
        // paidFromFinancial; e.g. 10000.00 total becomes 12560.00.
        assertEquals(total + 2560, wallet.get("totalBalance").getAsDouble(), 0.001);
        assertEquals(withdrawable + 2560, wallet.get("financialBalance").getAsDouble(), 0.001);
        JsonArray flows = AppDriver.BACKEND.store().table("walletFlows");
        // The newest flow is the last entry of walletFlows; its type and amount are joined with a
        // space for one comparison.
        JsonObject flow = flows.get(flows.size() - 1).getAsJsonObject();
        assertEquals("退单退款 +2560.00", flow.get("operateTypeStr").getAsString() + " " + flow.get("operateAmount").getAsString());
    }

    @Test
    public void bothProductsOfAnOrderAreListedInItsDetail() {
        JsonArray products = order("3", "1").getAsJsonArray("orderDetailProductList");
        // deepCopy gives the second product its own object; adding the same instance twice would
        // rename the first product as well when productHead is set.
        JsonObject second = products.get(0).getAsJsonObject().deepCopy();
        second.addProperty("productHead", "朝阳 全钢子午线轮胎 11R22.5");
        products.add(second);
        AppDriver app = UserCentre.carrier();
        app.tap("radio_my");
        app.tap("rl_shop_order");
        app.tap("销售单号：XS20240303");
        // Each product of the order must produce one ll_goods row in the detail.
        assertEquals(2, UserCentre.all(app, "ll_goods").size());
    }

    @Test
    public void aShippedOrderCannotBeCancelled() {
        // Status "2" is shown as 待签收, the shipped state whose cancel is refused.
        JsonObject order = order("2", "2");
        AppDriver app = UserCentre.carrier();
        app.tap("radio_my");
        app.tap("rl_shop_order");
        app.tap("销售单号：XS20240302");
        assertEquals("待签收", UserCentre.text(app, "tv_order_state"));
        app.tap("tv_right");
        app.tap("确定");
        assertTrue(app.newToasts().contains("订单已发货，无法取消"));
        // The refusal leaves the backend status unchanged.
        assertEquals("2", order.get("status").getAsString());
    }
}
