/*
 * Exercises the wallet and bank-card screens of two seeded users against the backend's in-test
 * store: withdrawals and the refusal of overdrawn ones, statement filtering, adding, authorising
 * and unbinding cards with SMS codes, and a company settlement account under review. Each test
 * logs in through signIn, which passes the what's-new guide and opens the profile tab. Assertions
 * read the backend's JSON tables directly through wallet, flows and Store.text. Some tests edit
 * those rows in place to change what the server answers next.
 */
package business.com.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static business.com.usercenter.UserCentre.items;
import static business.com.usercenter.UserCentre.text;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elririx.pangpanggou.module.main.MainActivity;
import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import business.com.usercenter.UserCentre;
import business.com.usercenter.ui.activity.bank.BankAccountActivity;
import business.com.usercenter.ui.activity.bank.BankcardActivity;
import business.com.usercenter.ui.activity.water.MyAmountWaterActivity;
import business.com.usercenter.ui.activity.withdrawer.MyWithdrawerActivity;
import business.com.usercenter.ui.activity.withdrawer.MyWithdrawerSuccessActivity;
import standin.backend.Store;

public class WalletAndBankTest extends AppTestBase {

    /**
     * Second seeded login, used for the card tests; its phone number also keys the SMS code the
     * store issued.
     */
    private static final String CAPTAIN = "13800000002";

    @Test
    public void aWithdrawalLowersTheBalanceAndShowsInTheStatement() {
        // The company wallet starts with 3000.00 withdrawable, so withdrawing 1200.50 must leave
        // 1799.50, checked on the wallet row in the store rather than on screen.
        AppDriver app = signIn("13800000001", "Carrier2024").tap("提现");
        assertEquals(MyWithdrawerActivity.class, app.activity().getClass());
        assertEquals("可提现金额：3000.00", text(app, "tv_money_enable"));
        app.type("edt_money", "1200.50").tap("tv_withdrawer");
        assertEquals(Arrays.asList("提交成功"), app.newToasts());
        assertEquals(MyWithdrawerSuccessActivity.class, app.activity().getClass());
        assertEquals("1799.50", Store.text(wallet(), "financialBalance"));

        // The statement's first row must be the withdrawal just made, shown with a negative
        // amount.
        app.tap("tv_finish").tap("钱包流水");
        assertEquals(MyAmountWaterActivity.class, app.activity().getClass());
        assertEquals("提现", text(app, "tv_name"));
        assertEquals("-1200.50", text(app, "tv_amount"));
    }

    @Test
    public void aWithdrawalAboveTheWithdrawableBalanceIsRefused() {
        AppDriver app = signIn("13800000001", "Carrier2024").tap("提现");
        // 3000.01 is one cent over the 3000.00 the screen read, so the error line shows while
        // typing, before any tap.
        app.type("edt_money", "3000.01");
        assertEquals(View.VISIBLE, app.require("tv_error_msg").getVisibility());
        app.tap("tv_withdrawer");
        assertEquals(Arrays.asList("超出可提现金额"), app.newToasts());
        assertEquals(MyWithdrawerActivity.class, app.activity().getClass());
        // Paid out elsewhere after the screen read the balance: the server refuses as well.
        wallet().addProperty("financialBalance", "100.00");
        // 500 stays under the 3000.00 the screen read, so this second refusal can only come from
        // the server's balance of 100.00.
        app.afterTheMessageHasGone().type("edt_money", "500").tap("tv_withdrawer");
        assertEquals(Arrays.asList("超出可提现金额"), app.newToasts());
        assertEquals(MyWithdrawerActivity.class, app.activity().getClass());
        assertEquals("100.00", Store.text(wallet(), "financialBalance"));
        // There must be exactly one row of operateType "70" for the company, so neither refusal
        // added a statement row of that type.
        assertEquals(1, flows("70"));
    }

    @Test
    public void theStatementFiltersByTypeAndTime() {
        AppDriver app = signIn("13800000001", "Carrier2024").tap("钱包流水");
        app.tap("ll_date").tap("全部");
        // With the time filter on all, the list holds every statement row of the company, counted
        // straight from the store.
        assertEquals(flows(""), items(app, "recycler_view"));
        app.tap("ll_type").tap("充值");
        // The type filter narrows the list to the company's rows whose operateType is "10".
        assertEquals(flows("10"), items(app, "recycler_view"));
        // The top-up of 400 days ago is older than half a year.
        app.tap("ll_date").tap("近半年");
        // The type filter stays on while the time filter changes, so both apply and the count is
        // one below the type-only count.
        assertEquals(flows("10") - 1, items(app, "recycler_view"));
    }

    @Test
    public void anotherPersonsCardIsAddedOnlyWithTheUsersSmsCode() {
        AppDriver app = signIn(CAPTAIN, "Captain2024").tap("银行卡");
        assertEquals(BankcardActivity.class, app.activity().getClass());
        // Card count before adding; after success it must be exactly one higher.
        int cards = items(app, "recycler_view");
        app.tap("ll_bottom").type("et_username", "王芳").type("et_idcard", "320502198806124522")
                .type("ed_bankcard", "6222600012345678").type("et_phone", "13900000031")
                .tap("ll_bank").type("edt_search", "交通").tap("交通银行").tap("ll_bottom");
        // The authorisation checkbox must be on screen before the code is requested.
        app.require("cb_auth");
        // A made-up code is refused, and no bankAccounts row may exist for the card number
        // afterwards.
        app.tap("btn_code").tap("cb_auth").type("ed_code", "000000").tap("btn_sure");
        assertEquals(Arrays.asList("验证码错误或已过期"), app.newToasts());
        assertEquals(null, AppDriver.BACKEND.store().find("bankAccounts", "bankCardNumber", "6222600012345678"));

        // The code the store issued for the captain's own number passes, although a different
        // phone was typed on the form, so the code belongs to the logged-in user.
        app.type("ed_code", AppDriver.BACKEND.store().smsCode(CAPTAIN)).tap("btn_sure");
        assertEquals(Arrays.asList("添加成功"), app.newToasts());
        assertEquals(BankcardActivity.class, app.activity().getClass());
        assertEquals(cards + 1, items(app, "recycler_view"));
        JsonObject card = AppDriver.BACKEND.store().find("bankAccounts", "bankCardNumber", "6222600012345678");
        assertEquals("交通银行", Store.text(card, "bank"));
        // The stored row keeps the bank picked from the search and a payeeAuthStatus of "2", as
        // after the authorisation in the next test.
        assertEquals("2", Store.text(card, "payeeAuthStatus"));
        // The code's countdown would have ended a minute later; the app runs on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(BankcardActivity.class, app.pump().activity().getClass());
    }

    @Test
    public void aCardIsAuthorisedAsPayeeAndAnotherUnbound() {
        AppDriver app = signIn(CAPTAIN, "Captain2024").tap("银行卡");
        ((RecyclerView) app.require("recycler_view")).scrollToPosition(2);
        // RecyclerView only creates views for rows it has laid out, so the list scrolls to
        // position 2 and pumps before the row is tapped by its bank name.
        app.pump().tap("中国银行").tap("tv_pay_auth").tap("btn_code").tap("cb_auth")
                .type("ed_code", AppDriver.BACKEND.store().smsCode(CAPTAIN)).tap("btn_sure");
        assertEquals(Arrays.asList("授权成功"), app.newToasts());
        assertEquals("2", Store.text(AppDriver.BACKEND.store().find("bankAccounts", "id", "BA105"), "payeeAuthStatus"));

        ((RecyclerView) app.require("recycler_view")).scrollToPosition(0);
        // The unbind path confirms a dialog before asking for a code; no authorisation checkbox is
        // ticked here, unlike when adding or authorising.
        app.pump().tap("中国建设银行").tap("ll_bottom").tap("确定").tap("btn_code")
                .type("ed_code", AppDriver.BACKEND.store().smsCode(CAPTAIN)).tap("btn_sure");
        assertEquals(Arrays.asList("解绑成功"), app.newToasts());
        assertEquals(BankcardActivity.class, app.activity().getClass());
        assertEquals(2, items(app, "recycler_view"));
        // Unbinding marks the row removed with "1" instead of deleting it, so the store still
        // finds BA103 by its id.
        assertEquals("1", Store.text(AppDriver.BACKEND.store().find("bankAccounts", "id", "BA103"), "removed"));
    }

    @Test
    public void theCompanySettlementAccountCannotBeChangedWhileUnderReview() {
        AppDriver app = signIn("13800000001", "Carrier2024");
        // Camera and storage permissions are granted before the photo step, so that step is not
        // held up by a permission request.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Fills the settlement account, takes the proof photo, confirms the upload and submits;
        // the screen then returns to the main screen.
        app.tap("银行卡").type("et_accountbank", "招商银行上海分行").type("et_bankcard", "6214830212345678")
                .tap("iv_kpzm").tap("tv_photo").tap("确认上传").tap("tv_addbill");
        assertEquals(MainActivity.class, app.activity().getClass());
        JsonObject account = AppDriver.BACKEND.store().find("companyBankAccounts", "companyId", "C1001");
        assertEquals("2", Store.text(account, "auditStatus"));
        // The proof image is stored as an http URL, so the upload went through the backend.
        assertTrue(Store.text(account, "bankImgUrl").startsWith("http"));
        app.tap("银行卡");
        assertEquals(BankAccountActivity.class, app.activity().getClass());
        assertEquals("招商银行上海分行", text(app, "tv_accountbank"));
        // The card number is shown grouped in fours, and trim drops the spaces around it.
        assertEquals("6214 8302 1234 5678", text(app, "tv_bankcard").trim());
        assertTrue(app.require("lin_note").isShown());
        // While auditStatus is "2", the review note shows and no edit entry exists at all.
        assertNull(app.find("修改"));

        // The row is edited in place, and leaving and reopening the screen makes it load the new
        // status, which then offers the edit entry.
        account.addProperty("auditStatus", "3");
        app.back().tap("银行卡");
        assertEquals(BankAccountActivity.class, app.activity().getClass());
        assertTrue(app.find("修改").isShown());
    }

    /**
     * Every test here starts from the profile tab after a first-start login. The toast list is
     * read and dropped, so that messages raised during login stay out of the exact lists the tests
     * compare later.
     */
    private static AppDriver signIn(String phone, String password) {
        AppDriver app = UserCentre.loginThroughGuide(phone, password);
        app.tap("我的").newToasts();
        return app;
    }

    /**
     * The live wallet row of company C1001; tests read it for balances and change it to alter what
     * the backend answers.
     */
    private static JsonObject wallet() {
        return AppDriver.BACKEND.store().find("wallets", "companyId", "C1001");
    }

    /** The carrier's statement rows of that type ("" = all). */
    private static int flows(String type) {
        int n = 0;
        for (JsonElement e : AppDriver.BACKEND.store().table("walletFlows")) {
            JsonObject row = e.getAsJsonObject();
            // Rows of other companies never count, whatever the type asked for.
            if ("C1001".equals(Store.text(row, "companyId")) && (type.isEmpty() || type.equals(Store.text(row, "operateType")))) {
                n++;
            }
        }
        return n;
    }
}
