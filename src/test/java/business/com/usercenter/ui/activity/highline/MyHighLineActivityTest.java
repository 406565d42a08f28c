/*
 * Quotes prices for a boutique line group. openFirstGroup logs in and opens one goods group's
 * quote form, and price types into a bracket's field. quote digs a quote row out of the nested
 * store tables by its id. One test fills both brackets and expects the quotes saved and the line's
 * entry to read as a modification; the other leaves a bracket at zero and expects a refusal with
 * nothing saved.
 */
package business.com.usercenter.ui.activity.highline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import business.com.usercenter.UserCentre;

public class MyHighLineActivityTest extends AppTestBase {

    private static AppDriver openFirstGroup() {
        AppDriver app = UserCentre.carrier();
        app.tap("iv_to_profile");
        app.tap("精品报价");
        assertEquals(MyHighLineActivity.class, app.activity().getClass());
        app.tap("报价");
        app.tap("钢材");
        assertEquals(LineQuotePriceActivity.class, app.activity().getClass());
        return app;
    }

    /**
     * Brackets count from 0 while the field suffix counts from 1, so bracket 0 types into
     * "edt_price#1".
     */
    private static void price(AppDriver app, int bracket, String amount) {
        app.type("edt_price#" + (bracket + 1), amount);
    }

    @Test
    public void quotingEveryBracketOfAGroupSavesTheQuotesAndTheLineShowsAsQuoted() {
        AppDriver app = openFirstGroup();
        price(app, 0, "3200");
        app.tap("rb_price_one");
        price(app, 1, "150");
        app.tap("tv_confrim");
        assertEquals(LineGoodsGroupActivity.class, app.activity().getClass());
        // 3200 is saved with two decimals as "3200.00"; BQ1001 and BQ1002 receive the first and
        // second bracket respectively.
        assertEquals("3200.00", quote("BQ1001").get("quoteAmount").getAsString());
        assertEquals("1", quote("BQ1001").get("quoteType").getAsString());
        assertEquals("150.00", quote("BQ1002").get("quoteAmount").getAsString());
        app.back();
        assertEquals("修改", ((TextView) UserCentre.inRow(app, "上海市宝山区", "tv_modify")).getText().toString());
    }

    @Test
    public void aBracketLeftAtZeroIsRefusedAndNothingIsSaved() {
        AppDriver app = openFirstGroup();
        price(app, 0, "120");
        price(app, 1, "0");
        app.tap("tv_confrim");
        assertTrue(app.newToasts().contains("请填写报价"));
        assertEquals(LineQuotePriceActivity.class, app.activity().getClass());
        // The first bracket's amount stays an empty string, so the valid 120 was not saved either.
        assertEquals("", quote("BQ1001").get("quoteAmount").getAsString());
    }

    /**
     * Walks each line, then its groups, then each group's quotes. The first match is returned as
     * the live row, and no match fails the test.
     */
    private static JsonObject quote(String id) {
        for (JsonElement line : AppDriver.BACKEND.store().table("boutiqueLines")) {
            for (JsonElement group : line.getAsJsonObject().getAsJsonArray("boutiqueLinelist")) {
                for (JsonElement q : group.getAsJsonObject().getAsJsonArray("boutiqueLineQuoteList")) {
                    if (id.equals(q.getAsJsonObject().get("boutiqueLineQuoteId").getAsString())) {
                        return q.getAsJsonObject();
                    }
                }
            }
        }
        throw new AssertionError("no quote " + id);
    }
}
