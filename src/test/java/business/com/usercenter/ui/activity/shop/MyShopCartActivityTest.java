/*
 * One test checks that the cart total adds only the chosen rows and follows quantity changes.
 * inCart puts rows straight into the backend cart table for customer U1001 before the carrier logs
 * in, and the test reads the My tab summary, then the cart page total after each tap.
 */
package business.com.usercenter.ui.activity.shop;

import static org.junit.Assert.assertEquals;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

import business.com.usercenter.UserCentre;

public class MyShopCartActivityTest extends AppTestBase {

    /**
     * Package-visible, so other tests in this package can fill the cart; ids are "SC-" plus the
     * item id, e.g. SC-PI1001.
     */
    static void inCart(String itemId, int count) {
        JsonObject row = new JsonObject();
        row.addProperty("id", "SC-" + itemId);
        row.addProperty("customerId", "U1001");
        row.addProperty("productItemId", itemId);
        row.addProperty("productItemCount", String.valueOf(count));
        AppDriver.BACKEND.store().table("carts").add(row);
    }

    @Test
    public void theTotalCountsOnlyChosenRowsAndFollowsQuantityChanges() {
        inCart("PI1001", 2);
        inCart("PI2001", 1);
        AppDriver app = UserCentre.carrier();
        app.tap("radio_my");
        // The My tab adds the quantities of all rows: 2 + 1 = 3.
        assertEquals("共3件商品，快去结算吧", UserCentre.text(app, "tv_shop_cart_info"));
        app.tap("rl_shop_cart");
        // Nothing is selected on entry, so the total starts at ¥0.00.
        assertEquals("¥0.00", UserCentre.text(app, "tv_total_amount"));
        UserCentre.tapInRow(app, "朝阳 无内胎轮胎 11R22.5", "ll_check");
        // Choosing only the PI2001 row gives its single price, 980.00.
        assertEquals("¥980.00", UserCentre.text(app, "tv_total_amount"));
        app.tap("ll_check_all");
        // All rows: 980.00 + 2 × 1280.00 = 3540.00, the second price following from 3540 − 980 =
        // 2560 for two items.
        assertEquals("¥3540.00", UserCentre.text(app, "tv_total_amount"));
        UserCentre.tapInRow(app, "朝阳 无内胎轮胎 11R22.5", "iv_add");
        // One more PI2001 adds 980.00 (3540 + 980 = 4520) and is saved to the backend as count 2.
        assertEquals("¥4520.00", UserCentre.text(app, "tv_total_amount"));
        assertEquals("2", AppDriver.BACKEND.store().find("carts", "productItemId", "PI2001").get("productItemCount").getAsString());
        UserCentre.tapInRow(app, "双钱 全钢子午线轮胎 12R22.5", "ll_check");
        // Unchoosing the 双钱 row leaves 2 × 980.00 = 1960.00.
        assertEquals("¥1960.00", UserCentre.text(app, "tv_total_amount"));
    }
}
