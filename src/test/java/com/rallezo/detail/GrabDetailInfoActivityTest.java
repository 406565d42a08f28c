/*
 * Exercises the goods-source detail screen for a carrier logged in through HomeGoodsFragmentTest.
 * The tests open it from the 全部货源 list or through a pangpanggou link and check the shown fields.
 * They also check copying the source code to the clipboard, dialling the contact, quoting and its
 * limits, and sharing. Toasts are compared as whole lists, so each list must hold only the
 * action's own messages.
 */
package com.rallezo.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static business.com.usercenter.UserCentre.text;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elririx.pangpanggou.module.main.MainActivity;
import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.rallezo.home.HomeGoodsFragmentTest;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;
import com.zg.basebiz.share.SocialHelper;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public class GrabDetailInfoActivityTest extends AppTestBase {

    @Test
    public void detailShowsTheGoodsSourceCopiesItsCodeAndTakesAQuote() {
        // ll_goods_item matches the first item of the list, which later asserts show to be source
        // HY20261001 (G1001).
        AppDriver app = HomeGoodsFragmentTest.loginCarrier().tap("全部货源").tap("ll_goods_item");
        assertEquals(GrabDetailInfoActivity.class, app.activity().getClass());
        assertEquals("上海市浦东新区", text(app, "tv_start_cityarea"));
        assertEquals("32.5吨", text(app, "tv_weight"));
        assertEquals("1人已报价", text(app, "tv_number_offerprice"));
        app.tap("tv_goods_source");
        assertEquals(Arrays.asList("货源单号已复制到剪切板"), app.newToasts());
        // The copied code is read back from the system clipboard service, not just from the toast.
        ClipboardManager clipboard = (ClipboardManager) AppDriver.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HY20261001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        app.require("tv_mobile").performClick();
        // The dial intent is not carried out, but Robolectric records it, and
        // getNextStartedActivity returns it with its tel: URI.
        assertEquals("tel:13912340001", shadowOf(AppDriver.app()).getNextStartedActivity().getDataString());

        app.type("edt_price", "3000").tap("tv_commit");
        assertEquals(Arrays.asList("报价成功"), app.newToasts());
        // Back on the list, the quoted goods source has left it.
        assertTrue(app.find("货源单详情") == null);
        assertTrue(!"上海市-浦东新区".equals(text(app, "tv_start_goods")));
    }

    @Test
    public void aLinkOpensItsGoodsSourceOrLeavesTheServersMessage() {
        AppDriver app = HomeGoodsFragmentTest.loginCarrier();
        // Drops the toasts of the login, so the compare on the last line holds only the link's
        // message.
        app.newToasts();
        app.open("pangpanggou://open?type=1&id=G1001");
        assertEquals(GrabDetailInfoActivity.class, app.activity().getClass());
        assertEquals("上海市浦东新区", text(app, "tv_start_cityarea"));
        // An unknown id opens no detail and leaves the app on MainActivity; the toast is the
        // server's message.
        app.back().open("pangpanggou://open?type=1&id=G9999");
        assertEquals(MainActivity.class, app.activity().getClass());
        assertEquals(Arrays.asList("货源不存在"), app.newToasts());
    }

    @Test
    public void aLostQuoteShowsItsOwnUnitOnTheFirstLoad() {
        AppDriver app = HomeGoodsFragmentTest.loginCarrier();
        app.open("pangpanggou://open?type=1&id=G0902");
        // The actual text is passed as the assert message, so a failure shows what was displayed.
        assertTrue(text(app, "tv_price_final"), text(app, "tv_price_final").endsWith("95 元/吨(不含税)"));
    }

    @Test
    public void shareSendsTheLinkToQqAndFindsNoWeChat() throws Exception {
        AppDriver app = HomeGoodsFragmentTest.loginCarrier().tap("全部货源").tap("ll_goods_item");
        app.tap("ll_share").tap("微信好友");
        // With no WeChat client present, the share is refused with this toast and nothing is sent.
        assertEquals(Arrays.asList("未安装微信客户端"), app.newToasts());
        app.tap("ll_share").tap("QQ好友");
        List<Bundle> shares = qqShares();
        assertEquals(1, shares.size());
        // The shared URL is built from the backend's base URL and the id of the opened source,
        // G1001.
        assertEquals(AppDriver.BACKEND.baseUrl() + "/share/goods/G1001.html", shares.get(0).getString(QQShare.SHARE_TO_QQ_TARGET_URL));
        assertTrue(shares.get(0).getString(QQShare.SHARE_TO_QQ_TITLE).startsWith("货源单: HY20261001:上海市浦东新区->苏州市昆山市"));
    }

    @Test
    public void detailQuoteIsCheckedAgainstTheBoundsAndTheRemarkLength() {
        AppDriver app = HomeGoodsFragmentTest.loginCarrier().tap("全部货源").tap("ll_goods_item");
        // 600 is above the 500 yuan per-unit cap of the unit-price quote that tv_price selects, so
        // the quote is refused.
        app.tap("tv_price").type("edt_price", "600").tap("tv_commit");
        assertEquals(Arrays.asList("单价报价最大不可超过500元"), app.newToasts());
        app.tap("edit_remark").tap("确定");
        assertEquals(Arrays.asList("请输入备注"), app.newToasts());
        app.tap("tv_cancel");
        // tv_cancel closes the remark dialog, and its button is no longer found.
        assertNull(app.find("tv_cancel"));
        String remark = "请提前一天通知装货时间，车辆需带篷布和绑带，司机需熟悉港区进出流程，到场后请联系调度登记排队，谢谢配合";
        // Guards the test data: 51 characters is one more than the 50 allowed.
        assertEquals(51, remark.length());
        app.tap("edit_remark").type("edt_remark", remark).tap("确定");
        app.type("edt_price", "80").tap("tv_commit");
        assertEquals(Arrays.asList("备注不能大于50字"), app.newToasts());
        // Neither refused quote changed the quote count.
        assertEquals("1人已报价", text(app, "tv_number_offerprice"));
    }

    /** What the QQ stand-in behind the app's share helper has received. */
    private static List<Bundle> qqShares() throws ReflectiveOperationException {
        // Reads the private QQ helper of the SocialHelper singleton, then that helper's Tencent
        // object, whose getShares returns the bundles it was given.
        Object qq = field(SocialHelper.getInstance(), "mQqhelper");
        return ((Tencent) field(qq, "mTencent")).getShares();
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField searches only the object's own runtime class, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
