// Stand-in for the app's backend server: the bills, wallet and bank-account endpoints (settlements,
// invoices and their PDF list, return receipts, monthly statements and objections, fleet captain
// bills, wallet balance, withdrawals and statement, payout bank cards, payee authorisation and the
// company settlement account).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static standin.backend.Store.blank;
import static standin.backend.Store.text;

final class BillEndpoints {

    static final String P = AccountEndpoints.P;
    static final String PDF_PATH = P + "/invoice/downloadInvoiceInfo/";
    static final int MAX_CARDS = 5;

    private BillEndpoints() {
    }

    static void register(BackendServer s) {
        s.on(P + "//settlement/getSettlementDetail/V2160", true, BillEndpoints::accountsSum);
        s.on(P + "//settlement/getCarrierSettlementList/V2160", true, BillEndpoints::payList);
        s.on(P + "//settlement/getSettlementMonthList/V2160", true, BillEndpoints::payMonthList);
        s.on(P + "//invoice/getCarrierApplyList/V2160", true, BillEndpoints::invoiceList);
        s.on(P + "//invoice/carrierOrderInvoice/V2160", true, BillEndpoints::invoiceCarrierOrder);
        s.on(P + "//settlement/getReceiptList/V2160", true, BillEndpoints::getReceiptList);
        s.on(P + "//accountBill/getAccountBillMonthList/V2160", true, BillEndpoints::billMonthList);
        s.on(P + "//accountBill/getAccountBillList/V2160", true, BillEndpoints::billList);
        s.on(P + "//accountBill/submitObjection/V2160", true, BillEndpoints::submitObjection);
        s.on(P + "//accountBill/getReceiptAccountBillList/V2160", true, BillEndpoints::billOrderWaitList);
        s.on(P + "/chiefDriver/getChiefDriverBillList/V2300", true, BillEndpoints::getChiefDriverBillList);
        s.on(P + "/wallet/getWalletBalanceInfo", true, BillEndpoints::getWalletBalance);
        s.on(P + "/wallet/walletCashOut", true, BillEndpoints::postWalletCashOut);
        s.on(P + "/wallet/getWalletFinancialFlowing", true, BillEndpoints::getWalletFinancialFlowing);
        s.on(P + "//bankAccount/getBankInfoList/V2300", false, BillEndpoints::getBankInfoList);
        s.on(P + "/bankAccount/loadUserBankAccount/V2300", true, BillEndpoints::loadUserBankAccount);
        s.on(P + "//bankAccount/checkBeforeAddBankAccount/V2300", true, BillEndpoints::checkBeforeAddBankAccount);
        s.on(P + "//bankAccount/queryBankAccountByCardNumber/V2300", true, BillEndpoints::queryBankAccountByCardNumber);
        s.on(P + "//bankAccount/addBankAccount/V2300", true, BillEndpoints::addBankAccount);
        s.on(P + "/bankAccount/sendCodeForAddingBankAccount/V2300", true, BillEndpoints::sendCodeToUser);
        s.on(P + "//bankAccount/verifyCodeForAddingBankAccount/V2300", true, BillEndpoints::verifyCodeForAddingBankAccount);
        s.on(P + "//bankAccount/applyRemoveBankAccount/V2300", true, BillEndpoints::applyRemoveBankAccount);
        s.on(P + "//bankAccount/confirmRemoveBankAccount/V2300", true, BillEndpoints::confirmRemoveBankAccount);
        s.on(P + "//bankAccount/sendCodeForRemovePayeeAuth/V2300", true, BillEndpoints::sendCodeToUser);
        s.on(P + "//bankAccount/confirmRemovePayeeAuth/V2300", true, BillEndpoints::confirmRemoveBankAccount);
        s.on(P + "//bankAccount/sendCodeForPayeeAuth/V2300", true, BillEndpoints::sendCodeToUser);
        s.on(P + "//bankAccount/verifyCodeForPayeeAuth/V2300", true, BillEndpoints::verifyPayeeAuthCode);
        s.on(P + "//userCenter/loadUserBankAccount/V2160", true, BillEndpoints::getLoadUserBankAccount);
        s.on(P + "//userCenter/saveUserBankAccount/V2160", true, BillEndpoints::saveBankAccount);
        s.on(P + "//userCenter/updateUserBankAccount/V2160", true, BillEndpoints::updateBankAccount);
        Store store = s.store();
        s.onGet(PDF_PATH, rest -> invoicePdf(store, rest));
    }

    // ---------------------------------------------------------------- carrier bill overview

    static JsonObject accountsSum(Call c) {
        String company = company(c);
        JsonObject settle = new JsonObject();
        settle.addProperty("unSettleExpense", sum(rows(c, "settlements", company, r -> "10".equals(text(r, "payableStatus"))), "invoiceAmt"));
        settle.addProperty("onSettleExpense", sum(rows(c, "settlements", company, r -> "20".equals(text(r, "payableStatus"))), "invoiceAmt"));
        List<JsonObject> paid = rows(c, "settlements", company, r -> "30".equals(text(r, "payableStatus")));
        settle.addProperty("hasSettleExpense", sum(paid, "invoiceAmt"));
        settle.addProperty("hasSettleExpenseDate", paid.isEmpty() ? "" : latest(paid, "payTime"));
        JsonObject invoice = new JsonObject();
        List<JsonObject> open = rows(c, "invoices", company, r -> isOpenInvoice(r));
        List<JsonObject> issued = rows(c, "invoices", company, r -> "20".equals(text(r, "applyStatus")));
        invoice.addProperty("unInvoiceOrderCount", String.valueOf(orderCount(open)));
        invoice.addProperty("unInvoiceOrderExpense", sum(open, "invoiceAmount"));
        invoice.addProperty("hasInvoiceOrderCount", String.valueOf(orderCount(issued)));
        invoice.addProperty("hasInvoiceOrderExpense", sum(issued, "invoiceAmount"));
        JsonObject receipt = new JsonObject();
        receipt.addProperty("noReceiptOrderCount", String.valueOf(rows(c, "receipts", company, receiptStatus("3")).size()));
        receipt.addProperty("partReceiptOrderCount", String.valueOf(rows(c, "receipts", company, receiptStatus("1")).size()));
        receipt.addProperty("errorReceiptOrderCount", String.valueOf(rows(c, "receipts", company, receiptStatus("4")).size()));
        receipt.addProperty("unReceiptOrderCount", String.valueOf(rows(c, "receipts", company, r -> !"2".equals(text(r, "receiptStatus"))).size()));
        JsonObject bill = new JsonObject();
        List<JsonObject> fresh = rows(c, "accountBills", company, r -> "3".equals(text(r, "status")));
        List<JsonObject> objected = rows(c, "accountBills", company, r -> "2".equals(text(r, "status")));
        bill.addProperty("newAccountOrderCount", String.valueOf(intSum(fresh, "orderNumber")));
        bill.addProperty("newAccountAmount", sum(fresh, "accountBillTotalAmount"));
        bill.addProperty("objectAccountOrderCount", String.valueOf(intSum(objected, "orderNumber")));
        bill.addProperty("objectAccountAmount", sum(objected, "accountBillTotalAmount"));
        List<JsonObject> waiting = rows(c, "waitOrders", company, r -> true);
        bill.addProperty("receiptAccountOrderCount", String.valueOf(waiting.size()));
        bill.addProperty("receiptAccountAmount", add(sum(waiting, "freightAmount"), sum(waiting, "incidentalAmount")));
        JsonObject out = new JsonObject();
        out.add("settleSum", settle);
        out.add("invoiceOrderSum", invoice);
        out.add("receiptOrderSum", receipt);
        out.add("accountBillSum", bill);
        return out;
    }

    // ---------------------------------------------------------------- settlements (payments)

    /** payableNewStatus 1 unpaid, 2 paying, 3 paid; a paid row's month is its payment month. */
    static JsonObject payList(Call c) {
        String status = c.param("payableNewStatus");
        String payable = "1".equals(status) ? "10" : "2".equals(status) ? "20" : "30";
        String month = c.param("selectMonth");
        String expense = c.param("expenseType");
        List<JsonObject> list = rows(c, "settlements", company(c), r -> payable.equals(text(r, "payableStatus"))
                && inMonth(settleMonthField(r), month) && (blank(expense) || expense.equals(text(r, "expenseType"))));
        sortDesc(list, "entrustDate");
        JsonObject sums = new JsonObject();
        sums.addProperty("totalExpense", sum(list, "invoiceAmt"));
        sums.addProperty("totalFreight", sum(filter(list, r -> "10".equals(text(r, "expenseType"))), "invoiceAmt"));
        sums.addProperty("totalIncidental", sum(filter(list, r -> "20".equals(text(r, "expenseType"))), "invoiceAmt"));
        JsonObject out = new JsonObject();
        out.addProperty("totalCount", String.valueOf(list.size()));
        out.add("payStatusSum", sums);
        out.add("settlementList", page(c, list, "pageIndex", "pageSize"));
        return out;
    }

    /** Paid settlements grouped by payment month, newest month first. */
    static JsonObject payMonthList(Call c) {
        String month = c.param("selectMonth");
        List<JsonObject> paid = rows(c, "settlements", company(c), r -> "30".equals(text(r, "payableStatus"))
                && inMonth(text(r, "payTime"), month));
        List<JsonObject> months = months(paid, "payTime", "expenseType", "invoiceAmt");
        JsonObject out = new JsonObject();
        out.addProperty("total", String.valueOf(months.size()));
        out.addProperty("totalAmount", sum(paid, "invoiceAmt"));
        out.add("settlementMonthList", page(c, months, "pageIndex", "pageSize"));
        return out;
    }

    // ---------------------------------------------------------------- invoices

    /** applyStatus 10 waiting (with 15, sent back), 20 issued, 30 confirmed; month of applyTime. */
    static JsonObject invoiceList(Call c) {
        String company = company(c);
        String status = c.param("applyStatus");
        String month = c.param("selectMonth");
        String expense = c.param("expenseType");
        List<JsonObject> list = rows(c, "invoices", company, r -> ("10".equals(status) ? isOpenInvoice(r) : status.equals(text(r, "applyStatus")))
                && inMonth(text(r, "applyTime"), month) && (blank(expense) || expense.equals(text(r, "expenseType"))));
        sortDesc(list, "applyTime");
        JsonObject sums = new JsonObject();
        sums.addProperty("totalExpense", sum(list, "invoiceAmount"));
        sums.addProperty("totalFreight", sum(filter(list, r -> "10".equals(text(r, "expenseType"))), "invoiceAmount"));
        sums.addProperty("totalIncidental", sum(filter(list, r -> "20".equals(text(r, "expenseType"))), "invoiceAmount"));
        JsonObject info = c.store.find("invoiceInfos", "companyId", company);
        JsonObject out = new JsonObject();
        out.addProperty("total", String.valueOf(list.size()));
        out.addProperty("hasBankAccount", c.store.find("companyBankAccounts", "companyId", company) == null ? "0" : "1");
        out.add("invoiceInfoDto", info == null ? new JsonObject() : info);
        out.add("expenseSumDto", sums);
        out.add("carrierInvoiceDtoList", page(c, list, "pageIndex", "pageSize"));
        return out;
    }

    /** The carrier confirms the invoicing details of waiting applications: they move to issued. */
    static JsonObject invoiceCarrierOrder(Call c) {
        String company = company(c);
        List<JsonObject> chosen = new ArrayList<>();
        for (String id : c.param("applyIdList").split(",")) {
            JsonObject invoice = c.store.find("invoices", "invoiceId", id.trim());
            c.check(invoice != null && company.equals(text(invoice, "companyId")), "3001", "未找到该开票申请");
            c.check(isOpenInvoice(invoice), "3002", "该开票申请已确认，请刷新后查看");
            chosen.add(invoice);
        }
        for (JsonObject invoice : chosen) {
            invoice.addProperty("applyStatus", "20");
            invoice.addProperty("returnRemark", "");
        }
        JsonObject out = new JsonObject();
        out.addProperty("message", "确认成功");
        return out;
    }

    /** GET .../invoice/downloadInvoiceInfo/V2160?ui=userId&kc=applyCode: the invoice list as a PDF. */
    static byte[] invoicePdf(Store store, String rest) {
        String userId = query(rest, "ui");
        String applyCode = query(rest, "kc");
        JsonObject user = store.user(userId);
        JsonObject invoice = store.find("invoices", "applyCode", applyCode);
        if (user == null || invoice == null || !memberOf(user, text(invoice, "companyId"))) {
            return null;
        }
        List<String> lines = new ArrayList<>();
        lines.add("Invoice list " + applyCode);
        lines.add("Applied: " + text(invoice, "applyTime"));
        lines.add("Taxpayer number: " + text(invoice, "taxpayerNumber"));
        lines.add("Expense type: " + ("20".equals(text(invoice, "expenseType")) ? "incidental" : "freight")
                + "   Tax rate: " + new BigDecimal(text(invoice, "taxRate")).movePointRight(2).stripTrailingZeros().toPlainString() + "%");
        lines.add("");
        lines.add("Waybill            Amount (CNY)");
        for (JsonElement e : Store.array(invoice, "invoiceDetailList")) {
            JsonObject d = e.getAsJsonObject();
            lines.add(String.format("%-18s %s", text(d, "orderCode"), text(d, "invoiceAmt")));
        }
        lines.add("");
        lines.add("Total: " + text(invoice, "invoiceAmount"));
        return pdf(lines);
    }

    // ---------------------------------------------------------------- return receipts

    /** receiptStatus 3 none returned, 1 incomplete, 4 faulty, 2 returned; month of the order. */
    static JsonObject getReceiptList(Call c) {
        String month = c.param("selectMonth");
        List<JsonObject> list = rows(c, "receipts", company(c), r -> receiptStatus(c.param("receiptStatus")).test(r)
                && inMonth(text(r, "createdTime"), month));
        sortDesc(list, "createdTime");
        JsonObject out = new JsonObject();
        out.add("carrierOrderDtoList", page(c, list, "pageIndex", "pageSize"));
        return out;
    }

    // ---------------------------------------------------------------- statements and objections

    /** Statement months (accountTime) with freight and incidental totals and order counts. */
    static JsonObject billMonthList(Call c) {
        String month = c.param("selectMonth");
        List<JsonObject> bills = rows(c, "accountBills", company(c), r -> inMonth(text(r, "accountTime"), month));
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject bill : bills) {
            for (JsonElement e : Store.array(bill, "accountBillOrderList")) {
                JsonObject order = e.getAsJsonObject().deepCopy();
                order.addProperty("accountTime", text(bill, "accountTime"));
                orders.add(order);
            }
        }
        List<JsonObject> months = new ArrayList<>();
        for (String m : monthsOf(orders, "accountTime")) {
            List<JsonObject> in = filter(orders, r -> text(r, "accountTime").startsWith(m));
            JsonObject row = new JsonObject();
            row.addProperty("yearMonth", m);
            row.addProperty("freightAmount", sum(in, "freightAmount"));
            row.addProperty("incidentalAmount", sum(in, "incidentalAmount"));
            row.addProperty("freightCount", String.valueOf(filter(in, r -> money(text(r, "freightAmount")).signum() > 0).size()));
            row.addProperty("incidentalCount", String.valueOf(filter(in, r -> money(text(r, "incidentalAmount")).signum() > 0).size()));
            months.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", String.valueOf(months.size()));
        out.addProperty("totalAmount", sum(bills, "accountBillTotalAmount"));
        out.add("accountBillMonthList", page(c, months, "pageIndex", "pageSize"));
        return out;
    }

    /** status 3 new statements, 2 under objection, 1 settled; blank = every status. */
    static JsonObject billList(Call c) {
        String status = c.param("status");
        String month = c.param("selectMonth");
        List<JsonObject> list = rows(c, "accountBills", company(c), r -> (blank(status) || status.equals(text(r, "status")))
                && inMonth(text(r, "accountTime"), month));
        sortDesc(list, "accountTime");
        JsonObject out = new JsonObject();
        out.addProperty("total", String.valueOf(list.size()));
        out.addProperty("totalFreightAmount", sum(list, "accountBillFreightAmount"));
        out.addProperty("totalIncidentalAmount", sum(list, "accountBillIncidentalAmount"));
        out.addProperty("totalAmount", sum(list, "accountBillTotalAmount"));
        out.add("accountBillList", page(c, list, "pageIndex", "pageSize"));
        return out;
    }

    /** An objection to a current statement: it leaves the new statements for the objection list. */
    static JsonObject submitObjection(Call c) {
        JsonObject bill = c.store.find("accountBills", "billId", c.param("billId"));
        c.check(bill != null && company(c).equals(text(bill, "companyId")), "3101", "未找到该对账单");
        c.check("1".equals(text(bill, "settleValid")), "3102", "该对账单已提出异议，请勿重复提交");
        c.check(!"2".equals(text(bill, "accountedStatus")), "3103", "历史账期的对账单不能提出异议");
        bill.addProperty("settleValid", "0");
        bill.addProperty("status", "2");
        JsonObject out = new JsonObject();
        out.addProperty("message", "异议已提交");
        return out;
    }

    /** Finished orders not yet gathered into a statement. */
    static JsonObject billOrderWaitList(Call c) {
        List<JsonObject> list = rows(c, "waitOrders", company(c), r -> true);
        sortDesc(list, "publishTime");
        String freight = sum(list, "freightAmount");
        String incidental = sum(list, "incidentalAmount");
        JsonObject out = new JsonObject();
        out.addProperty("total", String.valueOf(list.size()));
        out.addProperty("totalFreightAmount", freight);
        out.addProperty("totalIncidentalAmount", incidental);
        out.addProperty("totalAmount", add(freight, incidental));
        out.add("orderList", page(c, list, "pageIndex", "pageSize"));
        return out;
    }

    // ---------------------------------------------------------------- fleet captain bills

    /** payStatus 10 unpaid (sum owed), 30 paid (sum paid); createdTime within createdTimeStart..createdTimeEnd. */
    static JsonObject getChiefDriverBillList(Call c) {
        String userId = text(c.user(), "userId");
        String from = c.param("createdTimeStart");
        String to = c.param("createdTimeEnd");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.store.table("captainBills")) {
            JsonObject r = captainBill(e.getAsJsonObject());
            String created = text(r, "createdTime");
            if (userId.equals(text(r, "userId")) && c.param("payStatus").equals(text(r, "payStatus"))
                    && (blank(from) || created.compareTo(from) >= 0) && (blank(to) || created.compareTo(to) <= 0)) {
                list.add(r);
            }
        }
        sortDesc(list, "createdTime");
        JsonObject out = new JsonObject();
        out.addProperty("total", String.valueOf(list.size()));
        out.addProperty("sumAmount", sum(list, "30".equals(c.param("payStatus")) ? "paidAmount" : "orderAmount"));
        out.add("list", page(c, list, "pageIndex", "pageSize"));
        return out;
    }

    /** The row with createdTime/settlementTime set from its age in days (seed rows keep "daysAgo"). */
    static JsonObject captainBill(JsonObject r) {
        dated(r, "daysAgo", "createdTime");
        dated(r, "settlementDaysAgo", "settlementTime");
        return r;
    }

    // ---------------------------------------------------------------- wallet

    static JsonObject getWalletBalance(Call c) {
        JsonObject wallet = wallet(c);
        JsonObject out = new JsonObject();
        out.addProperty("companyId", company(c));
        if (wallet == null) {
            out.addProperty("walletStatus", "0");
            return out;
        }
        for (String field : new String[]{"totalBalance", "financialBalance", "creditBalance", "bankName", "bankAccount", "walletStatus"}) {
            out.addProperty(field, text(wallet, field));
        }
        return out;
    }

    /** Moves part of the withdrawable balance to the company account; the statement shows it. */
    static JsonObject postWalletCashOut(Call c) {
        JsonObject wallet = wallet(c);
        c.check(wallet != null && "1".equals(text(wallet, "walletStatus")), "3201", "尚未开通钱包");
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.param("cashOutAmount"));
        } catch (NumberFormatException e) {
            throw c.fail("3202", "请输入正确的提现金额");
        }
        c.check(amount.signum() > 0 && amount.scale() <= 2, "3202", "请输入正确的提现金额");
        BigDecimal withdrawable = money(text(wallet, "financialBalance"));
        c.check(amount.compareTo(withdrawable) <= 0, "3203", "超出可提现金额");
        c.check(!blank(text(wallet, "bankAccount")), "3204", "请先设置公司银行账户");
        wallet.addProperty("financialBalance", withdrawable.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        wallet.addProperty("totalBalance", money(text(wallet, "totalBalance")).subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        JsonObject flow = new JsonObject();
        flow.addProperty("companyId", company(c));
        flow.addProperty("operateType", "70");
        flow.addProperty("operateTypeStr", "提现");
        flow.addProperty("operateAmount", "-" + amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        flow.addProperty("createdTime", now());
        flow.addProperty("operateBy", c.param("operateBy"));
        c.store.table("walletFlows").add(flow);
        JsonObject out = new JsonObject();
        out.addProperty("message", "提交成功");
        return out;
    }

    /** operateType (blank = all); timeRangeMonth 1 this month, 6/12 the last months, blank = all. */
    static JsonObject getWalletFinancialFlowing(Call c) {
        String company = company(c);
        c.check(blank(c.param("customerId")) || company.equals(c.param("customerId")), "3205", "无权查看该钱包流水");
        String type = c.param("operateType");
        String since = "";
        int months = AccountEndpoints.parseInt(c.param("timeRangeMonth"));
        if (months > 0) {
            Calendar start = Calendar.getInstance();
            start.set(Calendar.DAY_OF_MONTH, 1);
            start.add(Calendar.MONTH, 1 - months);
            since = new SimpleDateFormat("yyyy-MM-dd").format(start.getTime());
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.store.table("walletFlows")) {
            JsonObject r = e.getAsJsonObject();
            dated(r, "daysAgo", "createdTime");
            if (company.equals(text(r, "companyId")) && (blank(type) || type.equals(text(r, "operateType")))
                    && text(r, "createdTime").compareTo(since) >= 0) {
                list.add(r);
            }
        }
        sortDesc(list, "createdTime");
        JsonObject out = new JsonObject();
        out.addProperty("total", String.valueOf(list.size()));
        out.add("rows", page(c, list, "page", "rows"));
        return out;
    }

    // ---------------------------------------------------------------- payout bank cards

    static JsonObject getBankInfoList(Call c) {
        String name = c.param("bankName");
        JsonArray banks = new JsonArray();
        for (JsonElement e : c.store.table("banks")) {
            if (text(e.getAsJsonObject(), "bankName").contains(name)) {
                banks.add(e);
            }
        }
        JsonObject out = new JsonObject();
        out.add("bankInfoModelList", banks);
        return out;
    }

    static JsonObject loadUserBankAccount(Call c) {
        JsonObject user = c.user();
        JsonArray list = new JsonArray();
        for (JsonObject card : cards(c, user)) {
            list.add(cardDto(c, user, card));
        }
        JsonObject out = new JsonObject();
        out.add("loadUserBankAccountInfoDtoList", list);
        return out;
    }

    static JsonObject checkBeforeAddBankAccount(Call c) {
        c.check(cards(c, c.user()).size() < MAX_CARDS, "3301", "最多只能绑定" + MAX_CARDS + "张银行卡");
        return new JsonObject();
    }

    /** A card this user bound before is filled in again; an unknown card answers no list. */
    static JsonObject queryBankAccountByCardNumber(Call c) {
        JsonObject user = c.user();
        JsonObject out = new JsonObject();
        for (JsonElement e : c.store.table("bankAccounts")) {
            JsonObject card = e.getAsJsonObject();
            if (text(user, "userId").equals(text(card, "userId")) && c.param("cardNumber").equals(text(card, "bankCardNumber"))) {
                JsonArray list = new JsonArray();
                list.add(cardDto(c, user, card));
                out.add("loadUserBankAccountInfoDtoList", list);
            }
        }
        return out;
    }

    /** The holder's own card is bound at once; another person's card needs the user's SMS consent. */
    static JsonObject addBankAccount(Call c) {
        JsonObject user = c.user();
        checkNewCard(c, user);
        JsonObject out = new JsonObject();
        if (ownCard(user, c.param("accountName"), c.param("identityCard"))) {
            saveCard(c, user, "");
            out.addProperty("needPayeeAuthOrNot", "0");
            out.addProperty("message", "添加成功");
        } else {
            out.addProperty("needPayeeAuthOrNot", "1");
            out.addProperty("contactsName", text(user, "userName"));
            out.addProperty("contactsIdentityCard", text(user, "identityCard"));
        }
        return out;
    }

    /** Issues an SMS code to the logged-in user's own phone (bank-card consent and payee authorisation). */
    static JsonObject sendCodeToUser(Call c) {
        JsonObject user = c.user();
        if (c.has("bankAccountId")) {
            ownedCard(c, user, c.param("bankAccountId"));
        }
        c.store.issueSmsCode(text(user, "account"));
        JsonObject out = new JsonObject();
        out.addProperty("message", "验证码已发送");
        return out;
    }

    static JsonObject verifyCodeForAddingBankAccount(Call c) {
        JsonObject user = c.user();
        checkNewCard(c, user);
        checkCode(c, user);
        saveCard(c, user, "2");
        JsonObject out = new JsonObject();
        out.addProperty("message", "添加成功");
        return out;
    }

    /** frameType 1 when the card carries a payee authorisation (both are ended), else 0. */
    static JsonObject applyRemoveBankAccount(Call c) {
        JsonObject user = c.user();
        JsonObject card = ownedCard(c, user, c.param("bankAccountId"));
        JsonObject out = new JsonObject();
        out.addProperty("frameType", "2".equals(text(card, "payeeAuthStatus")) ? "1" : "0");
        out.addProperty("contactsName", text(user, "userName"));
        out.addProperty("contactsIdentityCard", text(user, "identityCard"));
        return out;
    }

    /** Unbinds the card (and ends its payee authorisation) once the SMS code checks out. */
    static JsonObject confirmRemoveBankAccount(Call c) {
        JsonObject user = c.user();
        JsonObject card = ownedCard(c, user, c.param("bankAccountId"));
        checkCode(c, user);
        card.addProperty("removed", "1");
        card.addProperty("payeeAuthStatus", "0");
        JsonObject out = new JsonObject();
        out.addProperty("message", "解绑成功");
        return out;
    }

    static JsonObject verifyPayeeAuthCode(Call c) {
        JsonObject user = c.user();
        JsonObject card = ownedCard(c, user, c.param("bankAccountId"));
        c.check(!ownCard(user, holder(card), holderId(card)), "3306", "本人银行卡无需收款授权");
        c.check(!"2".equals(text(card, "payeeAuthStatus")), "3307", "该银行卡已授权");
        checkCode(c, user);
        card.addProperty("payeeAuthStatus", "2");
        JsonObject out = new JsonObject();
        out.addProperty("message", "授权成功");
        return out;
    }

    static List<JsonObject> cards(Call c, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.store.table("bankAccounts")) {
            JsonObject card = e.getAsJsonObject();
            if (text(user, "userId").equals(text(card, "userId")) && !"1".equals(text(card, "removed"))) {
                list.add(card);
            }
        }
        return list;
    }

    static JsonObject ownedCard(Call c, JsonObject user, String id) {
        JsonObject card = c.store.find("bankAccounts", "id", id);
        c.check(card != null && text(user, "userId").equals(text(card, "userId")) && !"1".equals(text(card, "removed")),
                "3302", "未找到该银行卡");
        return card;
    }

    static void checkNewCard(Call c, JsonObject user) {
        c.check(!blank(c.param("accountName")), "3303", "请输入持卡人姓名");
        c.check(AccountEndpoints.validIdentityCard(c.param("identityCard")), "3303", "请输入正确的持卡人身份证号");
        c.check(c.param("bankCardNumber").matches("\\d{16,19}"), "3303", "请输入正确的银行卡号");
        c.check(c.store.find("banks", "bankId", c.param("bankId")) != null, "3303", "请选择开户银行");
        c.check(AccountEndpoints.isPhone(c.param("mobilePhone")), "3303", "请输入正确的手机号");
        c.check(cards(c, user).size() < MAX_CARDS, "3301", "最多只能绑定" + MAX_CARDS + "张银行卡");
        for (JsonObject card : cards(c, user)) {
            c.check(!c.param("bankCardNumber").equals(text(card, "bankCardNumber")), "3304", "该银行卡已绑定");
        }
    }

    static void checkCode(Call c, JsonObject user) {
        c.check(c.store.checkSmsCode(text(user, "account"), c.param("verificationCode"), true), "1006", "验证码错误或已过期");
    }

    static void saveCard(Call c, JsonObject user, String payeeAuthStatus) {
        JsonObject card = null;
        for (JsonElement e : c.store.table("bankAccounts")) {
            JsonObject old = e.getAsJsonObject();
            if (text(user, "userId").equals(text(old, "userId")) && c.param("bankCardNumber").equals(text(old, "bankCardNumber"))) {
                card = old;
            }
        }
        if (card == null) {
            card = new JsonObject();
            card.addProperty("id", c.store.nextId("BA"));
            card.addProperty("userId", text(user, "userId"));
            c.store.table("bankAccounts").add(card);
        }
        card.remove("removed");
        card.addProperty("bankId", c.param("bankId"));
        card.addProperty("bank", text(c.store.find("banks", "bankId", c.param("bankId")), "bankName"));
        card.addProperty("bankAccount", c.param("accountName"));
        card.addProperty("bankCardNumber", c.param("bankCardNumber"));
        card.addProperty("identityCard", c.param("identityCard").toUpperCase());
        card.addProperty("mobilePhone", c.param("mobilePhone"));
        card.addProperty("contactsName", text(user, "userName"));
        card.addProperty("contactsIdentityCard", text(user, "identityCard"));
        card.addProperty("enabled", "1");
        card.addProperty("payeeAuthStatus", payeeAuthStatus);
    }

    /** The card as the app reads it, with this month's payouts and those still on the way. */
    static JsonObject cardDto(Call c, JsonObject user, JsonObject card) {
        JsonObject dto = new JsonObject();
        for (String field : new String[]{"id", "bankId", "bank", "bankCardNumber", "mobilePhone", "contactsName",
                "contactsIdentityCard", "enabled", "payeeAuthStatus"}) {
            dto.addProperty(field, text(card, field));
        }
        dto.addProperty("bankAccount", holder(card));
        dto.addProperty("identityCard", holderId(card));
        boolean own = ownCard(user, holder(card), holderId(card));
        dto.addProperty("isShowPayeeAuthBtn", !own && !"2".equals(text(card, "payeeAuthStatus")) ? "1" : "0");
        String month = now().substring(0, 7);
        BigDecimal paid = BigDecimal.ZERO;
        BigDecimal owed = BigDecimal.ZERO;
        for (JsonElement e : c.store.table("captainBills")) {
            JsonObject bill = captainBill(e.getAsJsonObject());
            if (text(card, "bankCardNumber").equals(text(bill, "bankAccout")) && text(user, "userId").equals(text(bill, "userId"))) {
                if (text(bill, "settlementTime").startsWith(month)) {
                    paid = paid.add(money(text(bill, "paidAmount")));
                }
                owed = owed.add(money(text(bill, "orderAmount")).subtract(money(text(bill, "paidAmount"))));
            }
        }
        dto.addProperty("paidThisMonth", paid.setScale(2, RoundingMode.HALF_UP).toPlainString());
        dto.addProperty("notPaidInTransit", owed.setScale(2, RoundingMode.HALF_UP).toPlainString());
        return dto;
    }

    static String holder(JsonObject card) {
        return blank(text(card, "bankAccount")) ? text(card, "contactsName") : text(card, "bankAccount");
    }

    static String holderId(JsonObject card) {
        return blank(text(card, "identityCard")) ? text(card, "contactsIdentityCard") : text(card, "identityCard");
    }

    static boolean ownCard(JsonObject user, String name, String identityCard) {
        return name.equals(text(user, "userName")) && identityCard.equalsIgnoreCase(text(user, "identityCard"));
    }

    // ---------------------------------------------------------------- company settlement account

    static JsonObject getLoadUserBankAccount(Call c) {
        JsonObject account = c.store.find("companyBankAccounts", "companyId", company(c));
        JsonObject out = new JsonObject();
        out.addProperty("hasBankAccount", account == null ? "0" : "1");
        out.add("bankAccountInfo", account == null ? new JsonObject() : account);
        return out;
    }

    /**
     * A new or changed settlement account waits for the platform's review (auditStatus 2, 审核中, as
     * CertificateUser counts); the seeded reviewed one has 3, which the app's 银行卡 entry opens.
     */
    static JsonObject saveBankAccount(Call c) {
        String company = company(c);
        c.check(c.store.find("companyBankAccounts", "companyId", company) == null, "3401", "银行账户已存在，请勿重复添加");
        JsonObject account = new JsonObject();
        account.addProperty("id", c.store.nextId("CA"));
        account.addProperty("companyId", company);
        c.store.table("companyBankAccounts").add(account);
        fillCompanyAccount(c, account);
        JsonObject out = new JsonObject();
        out.addProperty("message", "提交成功，请等待审核");
        return out;
    }

    static JsonObject updateBankAccount(Call c) {
        JsonObject account = c.store.find("companyBankAccounts", "id", c.param("id"));
        c.check(account != null && company(c).equals(text(account, "companyId")), "3402", "未找到该银行账户");
        c.check(!"2".equals(text(account, "auditStatus")), "3403", "银行账户正在审核中，请稍后");
        fillCompanyAccount(c, account);
        JsonObject out = new JsonObject();
        out.addProperty("message", "提交成功，请等待审核");
        return out;
    }

    static void fillCompanyAccount(Call c, JsonObject account) {
        c.check(!blank(c.param("bankName")), "3404", "请输入开户银行");
        c.check(c.param("bankAccount").matches("\\d{6,30}"), "3404", "请输入正确的银行账号");
        c.check(!blank(c.param("bankImgUrl")), "3404", "开户证明为必填项");
        account.addProperty("bankName", c.param("bankName"));
        account.addProperty("bankAccount", c.param("bankAccount"));
        account.addProperty("bankImgUrl", c.param("bankImgUrl"));
        account.addProperty("auditStatus", "2");
        JsonObject user = c.user();
        user.addProperty("isBankAccount", "1");
        user.addProperty("bankAccountId", text(account, "id"));
        user.addProperty("bankAccountAuditStatus", "2");
    }

    // ---------------------------------------------------------------- helpers

    /** The company the session acts for (its carrier company, fleet or driver account). */
    static String company(Call c) {
        JsonObject user = c.user();
        String company = c.session().companyId;
        return blank(company) ? text(AccountEndpoints.primaryRole(user), "companyId") : company;
    }

    static boolean memberOf(JsonObject user, String company) {
        for (JsonElement e : Store.array(user, "roles")) {
            if (company.equals(text(e.getAsJsonObject(), "companyId"))) {
                return true;
            }
        }
        return false;
    }

    static JsonObject wallet(Call c) {
        String company = company(c);
        c.check(blank(c.param("customerId")) || company.equals(c.param("customerId")), "3205", "无权查看该钱包");
        return c.store.find("wallets", "companyId", company);
    }

    static List<JsonObject> rows(Call c, String table, String company, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.store.table(table)) {
            JsonObject r = e.getAsJsonObject();
            if (company.equals(text(r, "companyId")) && keep.test(r)) {
                list.add(r);
            }
        }
        return list;
    }

    static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : rows) {
            if (keep.test(r)) {
                list.add(r);
            }
        }
        return list;
    }

    static Predicate<JsonObject> receiptStatus(String status) {
        return r -> blank(status) || status.equals(text(r, "receiptStatus"));
    }

    static boolean isOpenInvoice(JsonObject invoice) {
        String status = text(invoice, "applyStatus");
        return "10".equals(status) || "15".equals(status);
    }

    static int orderCount(List<JsonObject> invoices) {
        int count = 0;
        for (JsonObject invoice : invoices) {
            count += Store.array(invoice, "invoiceDetailList").size();
        }
        return count;
    }

    static String settleMonthField(JsonObject settlement) {
        return "30".equals(text(settlement, "payableStatus")) ? text(settlement, "payTime") : text(settlement, "entrustDate");
    }

    static boolean inMonth(String time, String month) {
        return blank(month) || time.startsWith(month);
    }

    /** One row per month of timeField: freight/incidental amounts and counts by typeField (10/20). */
    static List<JsonObject> months(List<JsonObject> rows, String timeField, String typeField, String amountField) {
        List<JsonObject> months = new ArrayList<>();
        for (String m : monthsOf(rows, timeField)) {
            List<JsonObject> in = filter(rows, r -> text(r, timeField).startsWith(m));
            List<JsonObject> freight = filter(in, r -> "10".equals(text(r, typeField)));
            List<JsonObject> incidental = filter(in, r -> "20".equals(text(r, typeField)));
            JsonObject row = new JsonObject();
            row.addProperty("yearMonth", m);
            row.addProperty("freightAmount", sum(freight, amountField));
            row.addProperty("incidentalAmount", sum(incidental, amountField));
            row.addProperty("freightCount", String.valueOf(freight.size()));
            row.addProperty("incidentalCount", String.valueOf(incidental.size()));
            months.add(row);
        }
        return months;
    }

    static List<String> monthsOf(List<JsonObject> rows, String timeField) {
        List<String> months = new ArrayList<>();
        for (JsonObject r : rows) {
            String time = text(r, timeField);
            if (time.length() >= 7 && !months.contains(time.substring(0, 7))) {
                months.add(time.substring(0, 7));
            }
        }
        months.sort(Collections.reverseOrder());
        return months;
    }

    static String latest(List<JsonObject> rows, String field) {
        String latest = "";
        for (JsonObject r : rows) {
            if (text(r, field).compareTo(latest) > 0) {
                latest = text(r, field);
            }
        }
        return latest;
    }

    static void sortDesc(List<JsonObject> rows, String field) {
        rows.sort(Comparator.comparing((JsonObject r) -> text(r, field)).reversed());
    }

    /** The page of rows given by the paging parameters (1-based index, default size 10). */
    static JsonArray page(Call c, List<JsonObject> rows, String indexParam, String sizeParam) {
        int size = AccountEndpoints.parseInt(c.param(sizeParam));
        size = size > 0 ? size : 10;
        int index = Math.max(1, AccountEndpoints.parseInt(c.param(indexParam)));
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    static BigDecimal money(String s) {
        try {
            return blank(s) ? BigDecimal.ZERO : new BigDecimal(s.trim().replace("+", ""));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String sum(List<JsonObject> rows, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject r : rows) {
            total = total.add(money(text(r, field)));
        }
        return total.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String add(String a, String b) {
        return money(a).add(money(b)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static int intSum(List<JsonObject> rows, String field) {
        int total = 0;
        for (JsonObject r : rows) {
            total += AccountEndpoints.parseInt(text(r, field));
        }
        return total;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Sets field from the row's age in days (ageField) the first time the row is read. */
    static void dated(JsonObject r, String ageField, String field) {
        if (blank(text(r, field)) && !blank(text(r, ageField))) {
            Calendar time = Calendar.getInstance();
            time.add(Calendar.DAY_OF_MONTH, -AccountEndpoints.parseInt(text(r, ageField)));
            r.addProperty(field, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time.getTime()));
        }
    }

    static String query(String rest, String name) {
        int q = rest.indexOf('?');
        for (String pair : q < 0 ? new String[0] : rest.substring(q + 1).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) {
                try {
                    return URLDecoder.decode(kv[1], "UTF-8");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return "";
    }

    /** A one-page PDF (Helvetica, one text line per entry; ASCII text). */
    static byte[] pdf(List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 12 Tf 16 TL 56 780 Td\n");
        for (String line : lines) {
            content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        }
        content.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "endstream"};
        return CommonEndpoints.pdfFile(objects);
    }
}
