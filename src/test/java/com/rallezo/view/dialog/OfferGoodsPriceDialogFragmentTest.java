/*
 * Checks the quote dialog's input rules from the 全部货源 list: each refused price must raise exactly
 * its one toast, a leading zero is dropped while typing, the fixed-price minimum applies, the
 * remark is capped at 50 characters, and a final valid quote succeeds.
 */
package com.rallezo.view.dialog;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.rallezo.home.HomeGoodsFragmentTest;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class OfferGoodsPriceDialogFragmentTest extends AppTestBase {

    @Test
    public void quoteIsCheckedAgainstTheConfiguredBoundsAndTheRemarkLength() {
        AppDriver app = HomeGoodsFragmentTest.loginCarrier().tap("全部货源").tap("参与报价");
        // Each pair holds a typed price and the single toast it must raise: empty, zero, and 501,
        // one above the 500 limit for a unit price.
        String[][] refused = {{"", "报价不能为空"}, {"0", "报价不能为0"}, {"501", "单价报价最大不可超过500元"}};
        for (String[] price : refused) {
            app.type("edt_price", price[0]).tap("btn_confrim_price");
            assertEquals(Collections.singletonList(price[1]), app.newToasts());
        }
        app.type("edt_price", "0120.5");
        // The field strips the leading zero as the text is typed, so 0120.5 becomes 120.5.
        assertEquals("120.5", ((TextView) app.require("edt_price")).getText().toString());
        // After switching to rb_price_fixed, 99.99 falls just under the 100 floor for that kind of
        // quote.
        app.type("edt_price", "500").tap("rb_price_fixed").type("edt_price", "99.99").tap("btn_confrim_price");
        assertEquals(Arrays.asList("一口价报价不能低于100元"), app.newToasts());
        String remark = "请提前一天通知装货时间，车辆需带篷布和绑带，司机需熟悉港区进出流程，到场后请联系调度登记排队，谢谢配合";
        app.type("edt_price", "100").type("edt_remark", remark).tap("btn_confrim_price");
        // The remark is 51 characters long, one over the limit.
        assertEquals(Arrays.asList("备注不能大于50字"), app.newToasts());
        // Dropping the first character leaves exactly 50 characters, which is accepted together
        // with the price 100.
        app.type("edt_remark", remark.substring(1)).tap("btn_confrim_price");
        assertEquals(Arrays.asList("报价成功"), app.newToasts());
    }
}
