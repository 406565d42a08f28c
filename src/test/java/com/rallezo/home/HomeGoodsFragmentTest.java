/*
 * Robolectric tests of the carrier's goods home screen. Each test starts from loginCarrier and
 * drives the UI through AppDriver taps and typed text. Results are read from the list's
 * GoodsSourceAdapter rather than from rendered views: cards turns every adapter position into a
 * start→unload route string through item and route, so assertions compare ordered lists of routes.
 * The tests cover narrowing by start area, followed lines, quote records, revealed contacts,
 * filters and sorting, and paging with load-more and refresh.
 */
package com.rallezo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.rallezo.adapter.GoodsSourceAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zg.basebiz.bean.goods.GoodsSourceItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import business.com.usercenter.UserCentre;

public class HomeGoodsFragmentTest extends AppTestBase {

    @Test
    public void allGoodsCanBeNarrowedToAStartArea() {
        AppDriver app = loginCarrier().tap("全部货源");
        // The unfiltered 全部货源 list holds 10 cards, one full first page; the paging test below
        // brings it to 13 with load-more.
        assertEquals(10, cards(app).size());
        app.tap("tv_start");
        // The line test below taps 江苏省 then 苏州市, so the first tap here picks the top level and the
        // second picks the city beneath it; btn_next then confirms the start area.
        app.tap("上海市").tap("上海市").tap("btn_next");
        // Three cards remain, each starting in 上海市, and the start field then shows the chosen city
        // instead of its label.
        assertEquals(Arrays.asList("上海市浦东新区→苏州市昆山市", "上海市宝山区→杭州市萧山区", "上海市浦东新区→深圳市福田区"), cards(app));
        assertEquals("上海市", ((TextView) app.require("tv_start")).getText().toString());
    }

    @Test
    public void followedGoodsAreThoseOnTheLinesIFollow() {
        AppDriver app = loginCarrier();
        // Before any line is added, the screen reached after login shows the 没有数据？ prompt.
        app.require("没有数据？");
        // cb_wangfan is checked before the line is added, and the expected list holds cards both
        // from 上海 to 苏州 and from 苏州 to 上海 for a line entered as 苏州 → 上海.
        app.tap("rl_my_line").tap("cb_wangfan").tap("ll_addline");
        app.tap("江苏省").tap("苏州市").tap("上海市").tap("上海市").tap("btn_next");
        // Leaving 关注货源 for 全部货源 and coming back reloads the followed list so that it reflects the
        // new line.
        app.back().tap("全部货源").tap("关注货源");
        assertEquals(Arrays.asList("上海市浦东新区→苏州市昆山市", "苏州市吴中区→上海市闵行区"), cards(app));
    }

    @Test
    public void aQuoteStillOpenCanBeChangedFromTheQuoteRecords() {
        AppDriver app = loginCarrier().tap("报价记录");
        // The first record is the one edited below, as item 0 later shows, and the fourth is the
        // one left after filtering for 已成交.
        assertEquals(Arrays.asList("杭州市西湖区→南京市鼓楼区", "杭州市滨江区→上海市徐汇区", "北京市丰台区→保定市莲池区",
                "上海市浦东新区→苏州市虎丘区"), cards(app));
        app.tap("btn_offer_price");
        // The dialog opens pre-filled with the existing quote's price and remark, not empty.
        assertEquals("2900", ((TextView) app.require("edt_price")).getText().toString());
        assertEquals("周末可装", ((TextView) app.require("edt_remark")).getText().toString());
        app.type("edt_price", "2950").tap("btn_confrim_price");
        assertEquals(Arrays.asList("报价成功"), app.newToasts());
        GoodsSourceItem record = item(app, 0);
        assertEquals("2950", record.getPrice());
        // Status "0" goes with a quote that can still be edited; the settled record below opens a
        // result page instead of the edit dialog.
        assertEquals("0", record.getQuoteStatus());
        // A settled quote opens its result instead.
        app.tap("tv_grab_type").tap("已成交").tap("确定");
        assertEquals(Arrays.asList("上海市浦东新区→苏州市虎丘区"), cards(app));
        app.tap("btn_offer_price");
        assertEquals("恭喜成交", ((TextView) app.require("tv_transaction_result")).getText().toString());
        // 2800 is the settled price held for that record, not a value typed in this test.
        assertEquals("2800", ((TextView) app.require("tv_price_value_result")).getText().toString());
    }

    @Test
    public void revealedContactShowsOnTheCardAndDials() {
        AppDriver app = loginCarrier().tap("全部货源").tap("联系方式");
        View contact = app.require("tv_name_phone");
        assertEquals("刘经理  13912340001", ((TextView) contact).getText().toString());
        contact.performClick();
        // ACTION_DIAL opens the dialer with the number filled in but places no call, so no call
        // permission is involved.
        Intent dial = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912340001", dial.getDataString());
        // The server remembers the reveal: a fresh list still shows the contact.
        app.tap("关注货源").tap("全部货源");
        assertEquals("刘经理  13912340001", ((TextView) app.require("tv_name_phone")).getText().toString());
    }

    @Test
    public void aQuotedPriceShowsInTheQuoteRecords() {
        AppDriver app = loginCarrier().tap("全部货源");
        // Quoting on the 全部货源 list takes that card off the list, which is why its route is then
        // looked for only under 报价记录.
        app.tap("参与报价").tap("rb_price_fixed").type("edt_price", "3000").tap("btn_confrim_price");
        assertEquals(Arrays.asList("报价成功"), app.newToasts());
        assertTrue(!cards(app).contains("上海市浦东新区→苏州市昆山市"));
        app.tap("报价记录");
        GoodsSourceItem record = item(app, 0);
        assertEquals("上海市浦东新区→苏州市昆山市", route(record));
        assertEquals("3000", record.getPrice());
        // The record keeps the typed 3000 and quote type "0", and for this type its button reads
        // 人工报价.
        assertEquals("0", record.getQuoteType());
        assertEquals("人工报价", ((TextView) app.require("btn_offer_price")).getText().toString());
    }

    @Test
    public void filtersNarrowTheListAndResetClearsThem() {
        AppDriver app = loginCarrier().tap("全部货源");
        app.tap("tv_goods_type").tap("机械设备").tap("确定");
        // Goods type 机械设备 leaves two cards; 重置 then brings back the full first page of 10.
        assertEquals(Arrays.asList("南京市江宁区→上海市嘉定区", "重庆市江北区→广州市海珠区"), cards(app));
        app.tap("tv_goods_type").tap("重置");
        assertEquals(10, cards(app).size());
        app.tap("tv_up_time").tap("明天").tap("确定");
        for (int i = 0; i < cards(app).size(); i++) {
            // Every card left after the 明天 filter must carry an upload time description that
            // begins with 明天.
            assertTrue(item(app, i).getUploadTimeDescription().startsWith("明天"));
        }
        app.tap("iv_data_sort").tap("按吨位排序");
        List<String> weights = new ArrayList<>();
        for (int i = 0; i < cards(app).size(); i++) {
            weights.add(item(app, i).getWeight());
        }
        // The 明天 filter stays in force, so four cards are sorted, heaviest first; the weights
        // compare as numbers, because as text "8.5" would come before "28".
        assertEquals(Arrays.asList("28", "26", "12", "8.5"), weights);
    }

    @Test
    public void loadingMoreAppendsTheNextPageUntilNoneIsLeft() {
        AppDriver app = loginCarrier().tap("全部货源");
        List<String> first = cards(app);
        assertEquals(10, first.size());
        ((SmartRefreshLayout) app.require("refresh_layout")).autoLoadMore();
        app.pump();
        List<String> all = cards(app);
        // The second page adds 3 cards to the 10 without repeats, the first 10 keep their order,
        // and the 没有更多数据了 footer then shows that no page is left.
        assertEquals(13, all.size());
        assertEquals(first, all.subList(0, 10));
        assertEquals(13, all.stream().distinct().count());
        app.require("没有更多数据了");
        ((SmartRefreshLayout) app.require("refresh_layout")).autoRefresh();
        app.pump();
        // A refresh goes back to the first page, so the list is again exactly the original 10 and
        // not 13.
        assertEquals(first, cards(app));
    }

    /** Logs in the seeded carrier from the launcher, as on a first start, and leaves the what's-new guide. */
    public static AppDriver loginCarrier() {
        // OfferGoodsPriceDialogFragmentTest also calls this, so both classes start from the same
        // carrier session.
        return UserCentre.loginThroughGuide("13800000001", "Carrier2024");
    }

    /** The routes of the cards in the goods list, top first. */
    private static List<String> cards(AppDriver app) {
        RecyclerView list = (RecyclerView) app.require("recycler_view");
        List<String> routes = new ArrayList<>();
        // The loop runs up to the adapter's item count rather than over child views, so cards
        // scrolled off screen are still counted.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            routes.add(route(item(app, i)));
        }
        return routes;
    }

    private static GoodsSourceItem item(AppDriver app, int position) {
        return ((GoodsSourceAdapter) ((RecyclerView) app.require("recycler_view")).getAdapter()).getItem(position);
    }

    private static String route(GoodsSourceItem item) {
        // For example, start 上海市 plus 浦东新区 and unload 苏州市 plus 昆山市 give 上海市浦东新区→苏州市昆山市; province
        // names are not part of the string.
        return item.getStartCityName() + item.getStartDistrictName() + "→" + item.getUnloadCityName() + item.getUnloadDistrictName();
    }
}
