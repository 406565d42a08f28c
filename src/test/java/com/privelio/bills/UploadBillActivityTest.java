package com.privelio.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.privelio.activity.OrderDetailActivity;
import com.zg.basebiz.utils.AppUpgradeManager;

import org.junit.Test;

public class UploadBillActivityTest extends AppTestBase {

    @Test
    public void theDocumentsOfADeliveredWaybillAreUploaded() {
        SharedPreferencesHelper.put("oidversion", AppUpgradeManager.getVersionName());
        AppDriver app = new AppDriver().launch();
        app.tap("同意并继续");
        app.tap("账号密码登录");
        app.type("et_phone", "13800000002");
        app.type("et_password", "Captain2024");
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
        assertEquals("[请选择计量方式]", app.newToasts().toString());
        app.tap("过磅");
        app.type("tv_input_ton", "31.2");
        app.type("edt_input_price", "86");
        app.tap("提交");
        assertTrue(app.newToasts().contains("上传成功"));

        assertEquals(OrderDetailActivity.class, app.activity().getClass());
        assertEquals("待签收", ((TextView) app.require("tv_order_status")).getText().toString());
        assertEquals("31.2吨", ((TextView) app.require("tv_order_weight")).getText().toString());
    }
}
