/*
 * Drives the bills screens through AppDriver and checks each figure on screen against a sum or
 * count taken from the backend store's tables, so expected values follow the seed data. Carrier
 * sign-ins cover the overview totals, the paid, invoicing, receipt and reconciliation lists, and
 * the order details they open. A captain sign-in covers the captain bills page. Several tests
 * change store rows through the app and read them back to check what was sent.
 */
package business.com.balancebusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static business.com.usercenter.UserCentre.items;
import static business.com.usercenter.UserCentre.text;
import static standin.backend.Store.text;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.privelio.activity.OrderDetailActivity;

import org.junit.Test;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Predicate;

import business.com.balancebusiness.activity.BillFileViewActivity;
import business.com.balancebusiness.activity.MyAccountsActivity;
import business.com.balancebusiness.activity.bill.BillCaptainActivity;
import business.com.balancebusiness.activity.pay.AccountsPayActivity;
import business.com.balancebusiness.activity.reconlication.AccountsReconlicationActivity;
import business.com.balancebusiness.fragment.BillPaidTabFragment;
import business.com.usercenter.UserCentre;

public class BillsTest extends AppTestBase {

    @Test
    public void overviewShowsTheSumsOfTheCarriersRecords() {
        AppDriver app = signIn("13800000001", "Carrier2024").tap("运输账单");
        assertEquals(MyAccountsActivity.class, app.activity().getClass());
        // Each of the three settlement totals sums invoiceAmt over settlement rows of one
        // payableStatus code, formatted by sum to two decimals, with the yuan suffix the view
        // adds.
        assertEquals(sum("settlements", "invoiceAmt", r -> "10".equals(text(r, "payableStatus"))) + "元", text(app, "tv_unsettleexpense"));
        assertEquals(sum("settlements", "invoiceAmt", r -> "20".equals(text(r, "payableStatus"))) + "元", text(app, "tv_onsettleexpense"));
        assertEquals(sum("settlements", "invoiceAmt", r -> "30".equals(text(r, "payableStatus"))) + "元", text(app, "tv_hassettleexpense"));
        // The invoice total takes rows with applyStatus 10 or 15, matched as a regular expression
        // over the whole text.
        assertEquals(sum("invoices", "invoiceAmount", r -> text(r, "applyStatus").matches("10|15")) + "元", text(app, "tv_biling_wait_money"));
        assertEquals(sum("accountBills", "accountBillTotalAmount", r -> "2".equals(text(r, "status"))) + "元", text(app, "tv_objection_money"));
        // This figure is a count of rows rather than a sum, so it uses rows and the count suffix.
        assertEquals(rows("receipts", r -> "3".equals(text(r, "receiptStatus"))) + "单", text(app, "tv_bill_return_wait_num"));
    }

    @Test
    public void aPaidMonthOpensOnlyThatMonthsPayments() {
        AppDriver app = signIn("13800000001", "Carrier2024").tap("运输账单").tap("已付款");
        // The paid list total equals the overview's status-30 sum, shown without the suffix.
        assertEquals(sum("settlements", "invoiceAmt", r -> "30".equals(text(r, "payableStatus"))), text(app, "tv_total_accounts_money"));
        app.tap("2026年10月账单");
        assertEquals(AccountsPayActivity.class, app.activity().getClass());
        // Inside a month, only rows whose payTime text starts with that year-month count, both in
        // the total and in the number of list items.
        assertEquals(sum("settlements", "invoiceAmt", r -> text(r, "payTime").startsWith("2026-10")), text(app, "tv_total_accounts_money"));
        assertEquals(rows("settlements", r -> text(r, "payTime").startsWith("2026-10")), items(app, "recyler_accounts_view"));
        app.tap("订单编号: YD2026100008");
        assertEquals(OrderDetailActivity.class, app.activity().getClass());
        assertEquals("CO3008", app.activity().getIntent().getStringExtra("carrierOrderId"));
        assertEquals("运单号：YD2026100008", text(app, "tv_order_code"));
    }

    @Test
    public void aConfirmedInvoiceLeavesTheWaitingListAndItsListOpensAsPdf() throws Exception {
        AppDriver app = signIn("13800000001", "Carrier2024").tap("运输账单").tap("待开票");
        // The waiting list starts with three invoices. Confirming the one whose code is shown
        // drops the list to two and moves that store row's applyStatus to 20.
        assertEquals(3, items(app, "recyler_accounts_view"));
        assertEquals("KP20260102", text(app, "tv_remark_bill"));
        app.tap("tv_confirm_sure").tap("tv_sure");
        assertEquals(2, items(app, "recyler_accounts_view"));
        assertEquals("20", text(AppDriver.BACKEND.store().find("invoices", "applyCode", "KP20260102"), "applyStatus"));

        app.tap("ll_bill_detail");
        assertEquals(BillFileViewActivity.class, app.activity().getClass());
        // The file may appear after the activity opens. The loop pumps the driver and looks for a
        // .pdf in the activity's external pdf folder up to 100 times; if none turns up, files[0]
        // below fails the test.
        File[] files = new File[0];
        for (int i = 0; i < 100 && files.length == 0; i++) {
            app.pump();
            File dir = app.activity().getExternalFilesDir("pdf");
            files = dir.listFiles((d, name) -> name.endsWith(".pdf"));
        }
        // ISO-8859-1 maps each byte to one char, so the binary PDF can be searched as text for its
        // header and the plain strings it carries.
        String pdf = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains("Invoice list KP20260101"));
        assertTrue(pdf.contains("YD2026120002"));
    }

    @Test
    public void receiptsNotYetReturnedListTheirOrders() {
        AppDriver app = signIn("13800000001", "Carrier2024").tap("运输账单").tap("未回单");
        assertEquals("未返单", text(app, "actionbar_title"));
        assertEquals(rows("receipts", r -> "3".equals(text(r, "receiptStatus"))), items(app, "recyler_accounts_view"));
        app.tap("YD2026120010");
        assertEquals(OrderDetailActivity.class, app.activity().getClass());
        assertEquals("CO3010", app.activity().getIntent().getStringExtra("carrierOrderId"));
        assertEquals("运单号：YD2026120010", text(app, "tv_order_code"));
    }

    @Test
    public void anObjectionMovesTheStatementToTheObjectionList() throws Exception {
        AppDriver app = signIn("13800000001", "Carrier2024").tap("运输账单").tap("待重新核对");
        assertEquals(AccountsReconlicationActivity.class, app.activity().getClass());
        assertEquals(2, items(app, "recyler_accounts_view"));
        app.tap("tv_objection");
        // The objection sets the statement's store status to 2, the code the overview's objection
        // sum filters on.
        app.require("对账单有异议，请联系对账专员处理");
        assertEquals("异议中", text(app, "tv_state_bill"));
        assertEquals("2", text(AppDriver.BACKEND.store().find("accountBills", "billId", "AB1"), "status"));

        // Returns to the overview and waits 1.1 s of wall-clock time before the next tap, the same
        // pause RegisterActivityTest gives screens that ignore a second tap within a second.
        app.back().back();
        Thread.sleep(1100);
        app.tap("待处理异议");
        assertEquals(2, items(app, "recyler_accounts_view"));
    }

    @Test
    public void captainBillsOfTheLastMonthShowWhatIsOwedAndPaid() {
        AppDriver app = signIn("13800000002", "Captain2024").tap("运输账单");
        assertEquals(BillCaptainActivity.class, app.activity().getClass());
        // The default range is the last 30 days: the unpaid bill of 45 days ago is left out.
        assertEquals(3, items(app, "recycler_view"));
        // Filters on the row's daysAgo field as text, so only the row seeded as "45" drops out.
        assertEquals("应收总额:" + sum("captainBills", "orderAmount", r -> "10".equals(text(r, "payStatus"))
                && !"45".equals(text(r, "daysAgo"))) + "元", text(app, "tv_amount_paid"));
        app.tap("ll_tab_b");
        // The pager turns to the paid tab (read from that page: the driver shows the pager unscrolled).
        assertEquals(1, ((ViewPager) app.require("bill_viewpager")).getCurrentItem());
        // Both tabs hold a tv_amount_paid view, so the paid figure is read from the
        // BillPaidTabFragment inside the bill fragment's child manager rather than by an id lookup
        // that could hit either tab.
        Fragment bills = ((FragmentActivity) app.activity()).getSupportFragmentManager().findFragmentById(R.id.fragment_bill);
        String paid = null;
        for (Fragment tab : bills.getChildFragmentManager().getFragments()) {
            if (tab instanceof BillPaidTabFragment) {
                paid = ((TextView) tab.requireView().findViewById(R.id.tv_amount_paid)).getText().toString();
            }
        }
        assertEquals("实收总额:" + sum("captainBills", "paidAmount", r -> "30".equals(text(r, "payStatus"))) + "元", paid);
    }

    /**
     * Every test starts from the tab tapped after logging in through the guide.
     */
    private static AppDriver signIn(String phone, String password) {
        return UserCentre.loginThroughGuide(phone, password).tap("我的");
    }

    /**
     * Counts the rows of a store table that pass the filter; each row is read as a JSON object.
     */
    private static int rows(String table, Predicate<JsonObject> keep) {
        int n = 0;
        for (JsonElement e : AppDriver.BACKEND.store().table(table)) {
            if (keep.test(e.getAsJsonObject())) {
                n++;
            }
        }
        return n;
    }

    /** The sum of the field over the table's rows that pass (the seed keeps one carrier's bills). */
    private static String sum(String table, String field, Predicate<JsonObject> keep) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : AppDriver.BACKEND.store().table(table)) {
            if (keep.test(e.getAsJsonObject())) {
                total = total.add(new BigDecimal(text(e.getAsJsonObject(), field)));
            }
        }
        // Rounds half up to two places and prints without an exponent, so 1200.5 and 300 add to
        // "1500.50", the form the screens are compared in.
        return total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
