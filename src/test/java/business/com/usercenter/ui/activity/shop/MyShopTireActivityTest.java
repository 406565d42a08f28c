/*
 * From the My tab the carrier opens the tyre shop, puts two of one tyre in the cart and expects
 * the badge, the backend cart row and the My tab summary to show two.
 */
package business.com.usercenter.ui.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;

import org.junit.Test;

import business.com.usercenter.UserCentre;

public class MyShopTireActivityTest extends AppTestBase {

    @Test
    public void tyresPutInTheCartShowOnTheCartBadgeAndTheMyTab() {
        AppDriver app = UserCentre.carrier();
        app.tap("radio_my");
        app.tap("rl_tire");
        assertEquals(MyShopTireActivity.class, app.activity().getClass());
        app.tap("朝阳 无内胎轮胎 11R22.5");
        assertEquals("980.00", UserCentre.text(app, "tv_money"));
        // The quantity starts at 1, so one tap on iv_add gives 2个.
        app.tap("iv_add");
        assertEquals("2个", UserCentre.text(app, "tv_goods_num"));
        app.tap("btn_add_cart");
        assertTrue(app.newToasts().contains("添加成功"));
        assertEquals("2", UserCentre.text(app, "tv_cart_num"));
        assertEquals("2", AppDriver.BACKEND.store().find("carts", "productItemId", "PI2001").get("productItemCount").getAsString());
        // Going back reaches the My tab, whose cart summary now counts the 2 items.
        app.back();
        assertEquals("共2件商品，快去结算吧", UserCentre.text(app, "tv_shop_cart_info"));
    }
}
