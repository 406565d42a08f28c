/*
 * Uploads the documents of a delivered waybill and checks the result on the screen and in the
 * backend store. The test logs in with a password, reaches the upload page from the 待传单据 tab and
 * is refused submission until a measurement method is chosen. It then adds photos per document
 * kind, removes one and submits. Afterwards it checks the order's new status and weight on the
 * detail page, the image paths the store saved per kind, and the 单据 page, where a picture opens
 * ImageGalleryActivity.
 */
package com.privelio.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static business.com.usercenter.UserCentre.items;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.google.gson.JsonObject;
import com.privelio.activity.OrderDetailActivity;
import com.zg.basebiz.ui.ImageGalleryActivity;
import com.zg.basebiz.utils.AppUpgradeManager;

import org.junit.Test;

import standin.backend.Store;

public class UploadBillActivityTest extends AppTestBase {

    @Test
    public void theDocumentsOfADeliveredWaybillAreUploaded() {
        // The current version name is stored under oidversion before the launch, so the stored and
        // running versions match.
        SharedPreferencesHelper.put("oidversion", AppUpgradeManager.getVersionName());
        AppDriver app = new AppDriver().launch();
        app.tap("同意并继续");
        app.tap("账号密码登录");
        app.type("et_phone", "13800000002");
        app.type("et_password", "Captain2024");
        // As in the password logins elsewhere, the image code is read from the store after the
        // password page requested it.
        app.type("et_img_code", AppDriver.BACKEND.store().lastImageCode());
        app.tap("login_agreement_btn");
        app.tap("btn_login");
        app.tap("运单");
        app.tap("待传单据");
        app.tap("传单据");
        app.tap("tv_detail_right");
        assertEquals(UploadBillActivity.class, app.activity().getClass());

        app.newToasts();
        app.tap("提交");
        // Submitting before a measurement method is chosen is refused.
        assertEquals("[请选择计量方式]", app.newToasts().toString());
        app.tap("过磅");
        app.type("tv_input_ton", "31.2");
        app.type("edt_input_price", "86");
        pickPhoto(app, "rv_sign_for_bill");
        pickPhoto(app, "rv_sign_for_bill");
        pickPhoto(app, "rv_stock_out");
        // Each photo list keeps its add slot as the last item, so the count is the photos plus
        // one: one 出库单 photo gives 2.
        assertEquals(2, items(app, "rv_stock_out"));
        // The close buttons in screen order: the two 签收单 photos', then the 出库单 photo's.
        app.tap("ib_close#3");
        // Removing the only 出库单 photo leaves just its add slot, while 签收单 keeps its two photos
        // plus the slot, hence 3.
        assertEquals(1, items(app, "rv_stock_out"));
        assertEquals(3, items(app, "rv_sign_for_bill"));
        pickPhoto(app, "rv_payment_bill");
        app.tap("提交");
        assertTrue(app.newToasts().contains("上传成功"));

        assertEquals(OrderDetailActivity.class, app.activity().getClass());
        assertEquals("待签收", ((TextView) app.require("tv_order_status")).getText().toString());
        assertEquals("31.2吨", ((TextView) app.require("tv_order_weight")).getText().toString());
        JsonObject order = AppDriver.BACKEND.store().find("orders", "orderCode", "WLD20261214007");
        // The store joins the uploaded paths of one kind with commas; the removed 出库单 photo leaves
        // that field empty.
        assertTrue(Store.text(order, "signForBillImages").matches("/files/[^,]+,/files/[^,]+"));
        assertEquals("", Store.text(order, "stockOutImages"));
        assertTrue(Store.text(order, "paymentImages").matches("/files/[^,]+"));

        // The detail's 单据 page: one row per kind that has pictures, and a picture opens full screen.
        app.tap("单据");
        assertEquals("签收单", ((TextView) app.require("tv_type_image")).getText().toString());
        // Each picture of a kind is one child of its nineGrid; 出库单 has no row because it has no
        // pictures, so the second row is 付款凭证.
        assertEquals(2, ((ViewGroup) app.require("nineGrid")).getChildCount());
        assertEquals("付款凭证", ((TextView) app.require("tv_type_image#2")).getText().toString());
        assertEquals(1, ((ViewGroup) app.require("nineGrid#2")).getChildCount());
        ((ViewGroup) app.require("nineGrid")).getChildAt(1).performClick();
        // pump lets the start requested by the click take effect before the front activity is
        // read.
        assertEquals(ImageGalleryActivity.class, app.pump().activity().getClass());
    }

    /** Taps the add slot (the last item) of the photo list of that id and picks a photo from the gallery. */
    private static void pickPhoto(AppDriver app, String list) {
        RecyclerView photos = (RecyclerView) app.require(list);
        // The last child is the add slot, not a photo.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        // pump lets the chooser that the click opened appear before its entry is tapped.
        app.pump().tap("从相册选择");
    }
}
