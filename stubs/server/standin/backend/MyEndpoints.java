// Part of the stand-in backend (see BackendServer): the endpoints of one area of the app.
// The user's own centre: carrier scores, feedback, invoicing data, sub-accounts, subscribed lines,
// boutique lines and their quotes, free (return-trip) vehicles and complaints, the tyre shop, carts,
// shop orders paid from the wallet, and account-cancellation requests. Data: stubs/data/my.json.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static standin.backend.Store.blank;
import static standin.backend.Store.text;

final class MyEndpoints {

    static final String P = AccountEndpoints.P;
    static final int FEEDBACK_MAX = 200;

    private MyEndpoints() {
    }

    static void register(BackendServer s) {
        // Seeded free vehicles without a publish time are on offer from the server's start.
        for (JsonElement e : s.store().table("freeVehicles")) {
            if (blank(text(e.getAsJsonObject(), "publishDate"))) {
                e.getAsJsonObject().addProperty("publishDate", now());
            }
        }
        s.on(P + "//carrier/score/queryCarrierScoreDetail", true, MyEndpoints::queryCarrierScores);
        s.on(P + "//carrier/score/carrierFeedBackIssue", true, MyEndpoints::carrierFeedBack);
        s.on(P + "//common/getInvoiceInfo/V2160", true, MyEndpoints::getInvoiceInfo);
        s.on(P + "//user/upgradeCarrier", true, MyEndpoints::upGradeCarrier);
        s.on(P + "//logout/apply", true, MyEndpoints::logoutApply);
        // sub-accounts
        s.on(P + "//account/getAccountCount/V241", true, MyEndpoints::getAccountCount);
        s.on(P + "//account/getAccountList/V241", true, MyEndpoints::getAccountList);
        s.on(P + "//account/getNormalAccountVague/V241", true, MyEndpoints::getNormalAccountVague);
        s.on(P + "//account/manageAccountAdd/V241", true, MyEndpoints::manageAccountAdd);
        s.on(P + "//account/normalAccountAdd/V241", true, MyEndpoints::normalAccountAdd);
        s.on(P + "//account/driverAccountAdd/V241", true, MyEndpoints::driverAccountAdd);
        s.on(P + "//account/removeAdminAccount/V241", true, MyEndpoints::removeAdminAccount);
        s.on(P + "//account/removeNormalAccount/V241", true, c -> removeAccount(c, "0"));
        s.on(P + "//account/removeDriverAccount/V241", true, c -> removeAccount(c, "2"));
        // lines
        s.on(P + "//line/getLineList/V2160", true, c -> lineList(c, false));
        s.on(P + "//individualDriver/line/getLineList", true, c -> lineList(c, true));
        s.on(P + "//line/addLineList/V2160", true, c -> addLines(c, false));
        s.on(P + "//individualDriver/line/addLineList", true, c -> addLines(c, true));
        s.on(P + "//line/deleteLine/V2160", true, c -> deleteLine(c, false));
        s.on(P + "//individualDriver/line/deleteLine", true, c -> deleteLine(c, true));
        // boutique lines
        s.on(P + "//carrier/company/getBoutiqueLines", true, MyEndpoints::getBoutiqueLines);
        s.on(P + "//carrier/company/updateBoutiqueLinesQuote", true, MyEndpoints::updateBoutiqueLinesQuote);
        // free vehicles
        s.on(P + "//freeVehicle/showAllFreeVehicle", true, MyEndpoints::showAllFreeVehicle);
        s.on(P + "//freeVehicle/showContactWay", true, MyEndpoints::showContactWay);
        s.on(P + "//freeVehicle/complaint", true, MyEndpoints::complaintVehicle);
        s.on(P + "//freeVehicle/showHavePublishedFreeVehicle", true, MyEndpoints::showPublishedVehicle);
        s.on(P + "//freeVehicle/publishFreeVehicle", true, MyEndpoints::publishVehicle);
        s.on(P + "//freeVehicle/putOffFreeVehicle", true, MyEndpoints::putOffVehicle);
        // shop, cart, orders
        s.on(P + "//mall/getProductList", true, MyEndpoints::getProductList);
        s.on(P + "/mall/getProductDetail", true, MyEndpoints::getProductDetail);
        s.on(P + "/mall/countShoppingCartProduct", true, MyEndpoints::countShoppingCart);
        s.on(P + "/mall/addShoppingCart", true, MyEndpoints::addShoppingCart);
        s.on(P + "//mall/getShoppingCartList", true, MyEndpoints::getShoppingCartList);
        s.on(P + "/mall/modifyProductNum", true, MyEndpoints::modifyProductNum);
        s.on(P + "/mall/delShoppingCartProduct", true, MyEndpoints::delShoppingCartProduct);
        s.on(P + "/mall/createOrder", true, MyEndpoints::createOrder);
        s.on(P + "//mall/getOrderList", true, MyEndpoints::getOrderList);
        s.on(P + "//mall/getOrderDetail", true, MyEndpoints::getOrderDetail);
        s.on(P + "/mall/cancelOrder", true, MyEndpoints::cancelOrder);
    }

    // ---------------------------------------------------------------- scores, feedback, settings

    /**
     * The carrier's score sheet (carrierScores, one row per company): subtotals, deductions, total,
     * stars and the share of other carriers with a lower total are worked out from the parts.
     */
    static JsonObject queryCarrierScores(Call c) {
        String companyId = BillEndpoints.company(c);
        JsonObject row = c.store.find("carrierScores", "carrierCompanyId", companyId);
        c.check(row != null, "4001", "暂无评分数据");
        JsonObject out = scoreSheet(c.store, row);
        int lower = 0;
        int others = 0;
        for (JsonElement e : c.store.table("carrierScores")) {
            if (e.getAsJsonObject() != row) {
                others++;
                if (num(scoreSheet(c.store, e.getAsJsonObject()), "totalScore") < num(out, "totalScore")) {
                    lower++;
                }
            }
        }
        out.addProperty("passRatio", String.valueOf(others == 0 ? 100 : lower * 100 / others));
        return out;
    }

    static JsonObject scoreSheet(Store store, JsonObject row) {
        JsonObject out = row.deepCopy();
        JsonObject company = store.find("companies", "companyId", text(row, "carrierCompanyId"));
        out.addProperty("CarrierCompanyName", text(company, "companyName"));
        double operational = num(row, "vehicleNumberScore") + num(row, "uploadBillTimelyScore") + num(row, "returnBillTimelyScore");
        double capacity = num(row, "transportScore") + num(row, "capacityScore");
        double service = num(row, "generalServiceScore");
        double deduction = 0;
        for (String type : new String[]{"Ten", "Twenty", "Thirty", "Forty", "Fifty", "Sixty"}) {
            deduction += num(row, "deductionType" + type + "Score");
        }
        double total = Math.max(0, operational + capacity + service - deduction);
        out.addProperty("operationalIndicatorsScore", amount(operational, 1));
        out.addProperty("capacityIndicatorsScore", amount(capacity, 1));
        out.addProperty("serviceIndicatorsScore", amount(service, 1));
        out.addProperty("deductionTotalScore", amount(deduction, 1));
        out.addProperty("totalScore", amount(total, 1));
        out.addProperty("starLevel", String.valueOf(total >= 90 ? 5 : total >= 80 ? 4 : total >= 70 ? 3 : total >= 60 ? 2 : 1));
        return out;
    }

    static JsonObject carrierFeedBack(Call c) {
        JsonObject user = c.user();
        String content = c.param("content");
        c.check(!blank(content), "4010", "请输入反馈内容");
        c.check(content.length() <= FEEDBACK_MAX, "4011", "反馈内容最多" + FEEDBACK_MAX + "字");
        JsonObject row = new JsonObject();
        row.addProperty("id", c.store.nextId("FB"));
        row.addProperty("userId", text(user, "userId"));
        row.addProperty("companyId", BillEndpoints.company(c));
        row.addProperty("content", content);
        row.addProperty("createdTime", now());
        c.store.table("feedback").add(row);
        JsonObject out = new JsonObject();
        out.addProperty("message", "反馈成功");
        return out;
    }

    /** The platform's invoicing data and the address invoices are mailed to (my.json "invoiceInfo"). */
    static JsonObject getInvoiceInfo(Call c) {
        c.user();
        JsonObject info = c.store.table("invoiceInfo").size() > 0 ? c.store.table("invoiceInfo").get(0).getAsJsonObject() : null;
        c.check(info != null, "4020", "暂无开票资料");
        return info.deepCopy();
    }

    /**
     * A driver's or visitor's request to become a carrier: tells whether the user already holds a
     * carrier (entrusted carrier) membership and its review state (1 under review, 3 rejected).
     */
    static JsonObject upGradeCarrier(Call c) {
        JsonObject user = c.user();
        JsonObject carrier = AccountEndpoints.role(user, "1", "");
        JsonObject out = new JsonObject();
        out.addProperty("ifEntrustFlag", carrier == null ? "0" : "1");
        int pageType = AccountEndpoints.parseInt(text(carrier, "pageType"));
        out.addProperty("entrustAuditStatus", carrier == null ? "" : pageType == 10 ? "2"
                : pageType == 3 || pageType == 5 || pageType == 7 ? "3" : "1");
        return out;
    }

    /** One open cancellation request per user; the reason is required. */
    static JsonObject logoutApply(Call c) {
        JsonObject user = c.user();
        c.check(!blank(c.param("remark")), "4030", "请填写注销原因");
        for (JsonElement e : c.store.table("logoutRequests")) {
            JsonObject r = e.getAsJsonObject();
            if (text(user, "userId").equals(text(r, "userId")) && "0".equals(text(r, "status"))) {
                c.fail("4031", "您已提交过注销申请，请耐心等待处理结果");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", c.store.nextId("LO"));
        row.addProperty("userId", text(user, "userId"));
        row.addProperty("account", text(user, "account"));
        row.addProperty("remark", c.param("remark"));
        row.addProperty("status", "0");
        row.addProperty("createdTime", now());
        c.store.table("logoutRequests").add(row);
        JsonObject out = new JsonObject();
        out.addProperty("message", "提交成功");
        return out;
    }

    // ---------------------------------------------------------------- sub-accounts

    /**
     * Accounts of the session's company and role, by accountType: "1" admin, "0" normal, "2"
     * driver (a login of a driver from the garage). Entrust (5) accounts that are not admins may
     * not manage accounts.
     */
    static JsonObject getAccountCount(Call c) {
        JsonObject user = c.user();
        checkManager(c, user);
        JsonObject out = new JsonObject();
        out.addProperty("manageAccountCount", String.valueOf(accounts(c, "1").size()));
        out.addProperty("normalAccountCount", String.valueOf(accounts(c, "0").size()));
        out.addProperty("driverAccountCount", String.valueOf(accounts(c, "2").size()));
        return out;
    }

    static JsonObject getAccountList(Call c) {
        JsonObject user = c.user();
        checkManager(c, user);
        String keyWords = c.param("keyWords");
        JsonArray list = new JsonArray();
        for (JsonObject u : accounts(c, c.param("tabType"))) {
            if (blank(keyWords) || text(u, "userName").contains(keyWords) || text(u, "account").contains(keyWords)) {
                list.add(accountDto(u));
            }
        }
        JsonObject out = new JsonObject();
        out.add("accountList", page(list, c));
        return out;
    }

    /**
     * Candidates while typing a name (contentType 0) or phone (1): for a new admin (accountType 1)
     * the company's normal accounts, for a driver account (2) the drivers in the user's garage.
     */
    static JsonObject getNormalAccountVague(Call c) {
        JsonObject user = c.user();
        String content = c.param("content");
        boolean byPhone = "1".equals(c.param("contentType"));
        JsonArray list = new JsonArray();
        if ("1".equals(c.param("accountType"))) {
            for (JsonObject u : accounts(c, "0")) {
                if (text(u, byPhone ? "account" : "userName").contains(content)) {
                    list.add(accountDto(u));
                }
            }
        } else {
            for (JsonObject d : FleetEndpoints.rows(c, "drivers", user)) {
                if (text(d, byPhone ? "mobilePhone" : "name").contains(content)) {
                    JsonObject dto = new JsonObject();
                    dto.addProperty("id", text(d, "driverId"));
                    dto.addProperty("userName", text(d, "name"));
                    dto.addProperty("mobilePhone", text(d, "mobilePhone"));
                    list.add(dto);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("accountList", list);
        return out;
    }

    /** Makes one of the company's normal accounts an admin. */
    static JsonObject manageAccountAdd(Call c) {
        JsonObject user = c.user();
        checkAdmin(c, user);
        JsonObject target = c.store.userByAccount(c.param("mobilePhone"));
        JsonObject role = target == null ? null : membership(c, target);
        c.check(role != null && "0".equals(text(role, "accountType")), "4040", "该账号不是本公司的普通账号");
        c.check(blank(c.param("userName")) || c.param("userName").equals(text(target, "userName")), "4041", "姓名与账号不一致");
        role.addProperty("accountType", "1");
        JsonObject out = new JsonObject();
        out.addProperty("message", "添加成功");
        return out;
    }

    static JsonObject normalAccountAdd(Call c) {
        JsonObject user = c.user();
        checkManager(c, user);
        c.check(!blank(c.param("certificatePath")), "4042", "请上传实名认证授权书");
        JsonObject account = newAccount(c, c.session().roleType, "0");
        account.addProperty("certificatePath", c.param("certificatePath"));
        JsonObject out = new JsonObject();
        out.addProperty("message", "添加成功");
        return out;
    }

    /** A login for a driver of the user's garage (the phone must be a garage driver's). */
    static JsonObject driverAccountAdd(Call c) {
        JsonObject user = c.user();
        boolean inGarage = false;
        for (JsonObject d : FleetEndpoints.rows(c, "drivers", user)) {
            inGarage |= c.param("mobilePhone").equals(text(d, "mobilePhone"));
        }
        c.check(inGarage, "4043", "该手机号不是车库中的司机");
        newAccount(c, "6", "2");
        JsonObject out = new JsonObject();
        out.addProperty("message", "添加成功");
        return out;
    }

    /** Takes admin rights away (the account stays as a normal one); one admin must remain. */
    static JsonObject removeAdminAccount(Call c) {
        JsonObject user = c.user();
        checkAdmin(c, user);
        JsonObject target = c.store.user(c.param("id"));
        JsonObject role = target == null ? null : membership(c, target);
        c.check(role != null && "1".equals(text(role, "accountType")), "4044", "账号不存在");
        c.check(accounts(c, "1").size() > 1, "4045", "至少保留一个管理员账号");
        role.addProperty("accountType", "0");
        JsonObject out = new JsonObject();
        out.addProperty("message", "操作成功");
        return out;
    }

    /**
     * Unbinds a normal ("0") or driver ("2") account from the company; an account left with no
     * membership is closed. A driver may also unbind himself (id = own user id).
     */
    static JsonObject removeAccount(Call c, String accountType) {
        JsonObject user = c.user();
        JsonObject target = c.store.user(c.param("id"));
        boolean self = target == user;
        if (!self) {
            checkManager(c, user);
        }
        JsonObject role = target == null ? null : self ? AccountEndpoints.role(user, c.session().roleType, c.session().companyId) : membership(c, target);
        c.check(role != null && (self || accountType.equals(text(role, "accountType"))), "4044", "账号不存在");
        Store.array(target, "roles").remove(role);
        if (Store.array(target, "roles").size() == 0) {
            c.store.table("users").remove(target);
        }
        JsonObject out = new JsonObject();
        out.addProperty("message", "解绑成功");
        return out;
    }

    static void checkManager(Call c, JsonObject user) {
        JsonObject role = AccountEndpoints.role(user, c.session().roleType, c.session().companyId);
        c.check(role != null && !("5".equals(text(role, "roleType")) && !"1".equals(text(role, "accountType"))),
                "4046", "非管理员账号不能查看账号管理");
    }

    static void checkAdmin(Call c, JsonObject user) {
        JsonObject role = AccountEndpoints.role(user, c.session().roleType, c.session().companyId);
        c.check(role != null && "1".equals(text(role, "accountType")), "4047", "仅管理员可操作");
    }

    /** Users holding a membership of the session's company (and role, drivers any role) of that accountType. */
    static List<JsonObject> accounts(Call c, String accountType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.store.table("users")) {
            JsonObject role = membership(c, e.getAsJsonObject());
            if (role != null && accountType.equals(text(role, "accountType"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    static JsonObject membership(Call c, JsonObject user) {
        for (JsonElement e : Store.array(user, "roles")) {
            JsonObject role = e.getAsJsonObject();
            if (c.session().companyId.equals(text(role, "companyId"))
                    && (c.session().roleType.equals(text(role, "roleType")) || "2".equals(text(role, "accountType")))) {
                return role;
            }
        }
        return null;
    }

    static JsonObject accountDto(JsonObject u) {
        JsonObject dto = new JsonObject();
        dto.addProperty("id", text(u, "userId"));
        dto.addProperty("userName", text(u, "userName"));
        dto.addProperty("mobilePhone", text(u, "account"));
        dto.addProperty("accountStatus", "1");
        return dto;
    }

    /** A new login in the session's company: name, free phone, password twice (the app's form). */
    static JsonObject newAccount(Call c, String roleType, String accountType) {
        String name = c.param("userName");
        String phone = c.param("mobilePhone");
        c.check(!blank(name), "1012", "请输入姓名");
        c.check(AccountEndpoints.isPhone(phone), "1004", "请输入正确的手机号");
        c.check(c.store.userByAccount(phone) == null, "1005", "该手机号已注册");
        c.check(c.param("password").equals(c.param("repeatPassword")), "1007", "两次密码输入不一致");
        String sha1 = AccountEndpoints.sentPasswordSha1(c, c.param("password"));
        JsonObject user = new JsonObject();
        user.addProperty("userId", c.store.nextId("U"));
        user.addProperty("account", phone);
        user.addProperty("passwordSha1", sha1);
        user.addProperty("userName", name);
        user.add("roles", new JsonArray());
        JsonObject role = AccountEndpoints.addRole(user, roleType, c.session().companyId, "10");
        role.addProperty("accountType", accountType);
        c.store.table("users").add(user);
        return user;
    }

    // ---------------------------------------------------------------- lines

    /**
     * The lines followed by the user (or, for the driver paths, by the driver id sent), filtered
     * by start/end city and keyword; the driver list is paged.
     */
    static JsonObject lineList(Call c, boolean driver) {
        String owner = lineOwner(c, driver);
        String start = c.param("startCityName");
        String end = c.param("endCityName");
        String keyword = c.param("keyword");
        JsonArray list = new JsonArray();
        for (JsonObject line : lines(c, owner)) {
            String from = text(line, "startCityName");
            String to = text(line, "endCityName");
            if (from.contains(start) && to.contains(end) && (blank(keyword) || from.contains(keyword) || to.contains(keyword))) {
                JsonObject dto = new JsonObject();
                dto.addProperty("lineId", text(line, "lineId"));
                dto.addProperty("startCityName", from);
                dto.addProperty("endCityName", to);
                list.add(dto);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", String.valueOf(list.size()));
        out.add("lineDtoList", driver ? page(list, c) : list);
        return out;
    }

    /** One line per destination (and back, when isReturn is "1"); lines already followed are skipped. */
    static JsonObject addLines(Call c, boolean driver) {
        String owner = lineOwner(c, driver);
        String start = c.param("startCityName");
        c.check(!blank(start), "4050", "请选择起始地");
        JsonArray ends;
        try {
            ends = JsonParser.parseString(c.param("endCityDtoList")).getAsJsonArray();
        } catch (RuntimeException e) {
            ends = new JsonArray();
        }
        c.check(ends.size() > 0, "4051", "请选择目的地");
        int added = 0;
        for (JsonElement e : ends) {
            JsonObject end = e.getAsJsonObject();
            added += addLine(c, owner, start, c.param("startCityId"), text(end, "endCityName"), text(end, "endCityId"));
            if ("1".equals(c.param("isReturn"))) {
                added += addLine(c, owner, text(end, "endCityName"), text(end, "endCityId"), start, c.param("startCityId"));
            }
        }
        c.check(added > 0, "4052", "该线路已关注");
        setLineFlag(c, owner, driver);
        JsonObject out = new JsonObject();
        out.addProperty("message", "关注成功");
        return out;
    }

    static int addLine(Call c, String owner, String start, String startId, String end, String endId) {
        if (blank(end)) {
            return 0;
        }
        for (JsonObject line : lines(c, owner)) {
            if (start.equals(text(line, "startCityName")) && end.equals(text(line, "endCityName"))) {
                return 0;
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("lineId", c.store.nextId("L"));
        line.addProperty("ownerId", owner);
        line.addProperty("startCityId", startId);
        line.addProperty("startCityName", start);
        line.addProperty("endCityId", endId);
        line.addProperty("endCityName", end);
        c.store.table("lines").add(line);
        return 1;
    }

    static JsonObject deleteLine(Call c, boolean driver) {
        String owner = lineOwner(c, driver);
        JsonObject line = c.store.find("lines", "lineId", c.param("lineId"));
        c.check(line != null && owner.equals(text(line, "ownerId")), "4053", "线路不存在");
        c.store.table("lines").remove(line);
        setLineFlag(c, owner, driver);
        JsonObject out = new JsonObject();
        out.addProperty("message", "删除成功");
        return out;
    }

    /** The user id, or for the driver paths the driver id, which must be the user's own driver. */
    static String lineOwner(Call c, boolean driver) {
        JsonObject user = c.user();
        if (!driver) {
            return text(user, "userId");
        }
        String driverId = c.param("driverId");
        c.check(!blank(driverId) && driverId.equals(text(Store.object(user, "individualDriverBaseInfo"), "userDriverId")),
                "4054", "请先完善司机信息");
        return driverId;
    }

    static List<JsonObject> lines(Call c, String owner) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.store.table("lines")) {
            if (owner.equals(text(e.getAsJsonObject(), "ownerId"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    static void setLineFlag(Call c, String owner, boolean driver) {
        if (!driver) {
            c.user().addProperty("isSetLine", lines(c, owner).isEmpty() ? "0" : "1");
        }
    }

    // ---------------------------------------------------------------- boutique lines

    /** The boutique lines offered to the carrier's company, filtered by loading/unloading city and area. */
    static JsonObject getBoutiqueLines(Call c) {
        String companyId = BillEndpoints.company(c);
        JsonArray list = new JsonArray();
        for (JsonElement e : c.store.table("boutiqueLines")) {
            JsonObject line = e.getAsJsonObject();
            if (companyId.equals(text(line, "carrierCompanyId"))
                    && text(line, "loadingCityName").contains(c.param("loadingCityName"))
                    && text(line, "loadingAreaName").contains(c.param("loadingAreaName"))
                    && text(line, "recipientCityName").contains(c.param("recipientCityName"))
                    && text(line, "recipientAreaName").contains(c.param("recipientAreaName"))) {
                list.add(line.deepCopy());
            }
        }
        JsonObject out = new JsonObject();
        out.add("carrierBoutiqueLines", list);
        return out;
    }

    /**
     * Quotes for brackets of the company's valid boutique lines: each amount above 0; per vehicle
     * (quoteType 1) only for brackets with an upper tonnage. All are checked before any is kept.
     */
    static JsonObject updateBoutiqueLinesQuote(Call c) {
        String companyId = BillEndpoints.company(c);
        JsonArray quotes;
        try {
            quotes = JsonParser.parseString(c.param("boutiqueLineQuoteListStr")).getAsJsonArray();
        } catch (RuntimeException e) {
            quotes = new JsonArray();
        }
        c.check(quotes.size() > 0, "4060", "请填写报价");
        List<JsonObject[]> changes = new ArrayList<>();
        for (JsonElement e : quotes) {
            JsonObject quote = e.getAsJsonObject();
            JsonObject[] found = findQuote(c, companyId, text(quote, "boutiqueLineQuoteId"));
            c.check(found != null, "4061", "报价线路不存在");
            c.check(!"0".equals(text(found[0], "isValid")), "4062", "该线路已失效");
            c.check(parse(text(quote, "quoteAmount")) > 0, "4063", "报价金额须大于0");
            String type = "1".equals(text(quote, "quoteType")) ? "1" : "0";
            c.check("0".equals(type) || !blank(text(found[1], "tonnageIntervalEnd")), "4064", "该吨位区间只能按吨报价");
            quote.addProperty("quoteType", type);
            changes.add(new JsonObject[]{found[0], found[1], quote});
        }
        for (JsonObject[] change : changes) {
            change[1].addProperty("quoteAmount", amount(parse(text(change[2], "quoteAmount")), 2));
            change[1].addProperty("quoteType", text(change[2], "quoteType"));
            change[0].addProperty("isUpdate", "1");
            change[0].addProperty("operatorName", c.param("operatorName"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("message", "报价成功");
        return out;
    }

    /** {line, bracket} of the company's boutique lines with that quote id, or null. */
    static JsonObject[] findQuote(Call c, String companyId, String quoteId) {
        for (JsonElement l : c.store.table("boutiqueLines")) {
            JsonObject line = l.getAsJsonObject();
            if (!companyId.equals(text(line, "carrierCompanyId"))) {
                continue;
            }
            for (JsonElement g : Store.array(line, "boutiqueLinelist")) {
                for (JsonElement q : Store.array(g.getAsJsonObject(), "boutiqueLineQuoteList")) {
                    if (quoteId.equals(text(q.getAsJsonObject(), "boutiqueLineQuoteId"))) {
                        return new JsonObject[]{line, q.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- free vehicles

    /**
     * Vehicles on offer for the day asked (dateType 0 today, 1 tomorrow), not withdrawn and not
     * past their due time, by start/end point, newest first. Contacts are only given by showContactWay.
     */
    static JsonObject showAllFreeVehicle(Call c) {
        c.user();
        String dateType = "1".equals(c.param("dateType")) ? "1" : "0";
        String start = c.param("startPoint");
        String end = c.param("endPoint");
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        JsonArray rows = c.store.table("freeVehicles");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject v = rows.get(i).getAsJsonObject();
            String day = text(v, "carSourcePublishDay");
            boolean onDay = "2".equals(day) || dateType.equals(day);
            if (onDay && !"0".equals(text(v, "putOff")) && dueTime(v) > now
                    && text(v, "startPoint").contains(start) && (blank(end) || text(v, "endPoint").contains(end))) {
                JsonObject dto = new JsonObject();
                for (String f : new String[]{"id", "startPoint", "endPoint", "carSourceType", "description", "vehicleCheckCount"}) {
                    dto.addProperty(f, text(v, f));
                }
                dto.addProperty("dateType", dateType);
                dto.addProperty("dueTime", format(dueTime(v)));
                JsonObject scores = c.store.find("carrierScores", "carrierCompanyId", text(v, "companyId"));
                dto.addProperty("capacityScore", scores == null ? "0" : text(scoreSheet(c.store, scores), "totalScore"));
                list.add(dto);
            }
        }
        JsonObject out = new JsonObject();
        out.add("freeVehicleList", page(list, c));
        return out;
    }

    /** The publisher's contact; the first look by each user counts one more viewer. */
    static JsonObject showContactWay(Call c) {
        JsonObject user = c.user();
        JsonObject v = c.store.find("freeVehicles", "id", c.param("id"));
        c.check(v != null && !"0".equals(text(v, "putOff")), "4070", "该车源已下架");
        JsonArray viewers = Store.array(v, "viewers");
        if (!viewers.toString().contains("\"" + text(user, "userId") + "\"")) {
            viewers.add(text(user, "userId"));
            v.addProperty("vehicleCheckCount", String.valueOf(viewers.size()));
        }
        JsonObject publisher = c.store.user(text(v, "userId"));
        JsonObject contact = new JsonObject();
        contact.addProperty("contactName", text(publisher, "userName"));
        contact.addProperty("contactPhone", text(publisher, "account"));
        JsonObject out = new JsonObject();
        out.add("userBaseDto", contact);
        return out;
    }

    static JsonObject complaintVehicle(Call c) {
        JsonObject user = c.user();
        JsonObject v = c.store.find("freeVehicles", "id", c.param("id"));
        c.check(v != null, "4070", "该车源已下架");
        c.check(!blank(c.param("complaintCause")), "4071", "请输入投诉原因");
        c.check(!text(user, "userId").equals(text(v, "userId")), "4072", "不能投诉自己发布的车源");
        JsonObject row = new JsonObject();
        row.addProperty("id", c.store.nextId("CP"));
        row.addProperty("freeVehicleId", text(v, "id"));
        row.addProperty("userId", text(user, "userId"));
        row.addProperty("complaintCause", c.param("complaintCause"));
        row.addProperty("createdTime", now());
        c.store.table("complaints").add(row);
        v.addProperty("complaint", "1");
        JsonObject out = new JsonObject();
        out.addProperty("message", "投诉成功");
        return out;
    }

    static JsonObject showPublishedVehicle(Call c) {
        JsonObject user = c.user();
        JsonArray list = new JsonArray();
        JsonArray rows = c.store.table("freeVehicles");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject v = rows.get(i).getAsJsonObject();
            if (text(user, "userId").equals(text(v, "userId"))) {
                JsonObject dto = new JsonObject();
                for (String f : new String[]{"id", "startPoint", "endPoint", "carSourceType", "publishDate", "vehicleCheckCount", "complaint"}) {
                    dto.addProperty(f, text(v, f));
                }
                dto.addProperty("putOff", "0".equals(text(v, "putOff")) || dueTime(v) <= System.currentTimeMillis() ? "0" : "1");
                list.add(dto);
            }
        }
        JsonObject out = new JsonObject();
        out.add("publishedFreeVehicleList", page(list, c));
        return out;
    }

    /** Offers the user's vehicle from today or tomorrow (or both) for 2 or 4 hours. */
    static JsonObject publishVehicle(Call c) {
        JsonObject user = c.user();
        c.check(!blank(c.param("startPoint")), "4073", "请先选择起点");
        String day = c.param("carSourcePublishDay");
        c.check("0".equals(day) || "1".equals(day) || "2".equals(day), "4074", "请选择车源提供日期");
        String duration = c.param("duration");
        c.check("2".equals(duration) || "4".equals(duration), "4075", "请选择扩散时间");
        JsonObject v = new JsonObject();
        v.addProperty("id", c.store.nextId("FV"));
        v.addProperty("userId", text(user, "userId"));
        v.addProperty("companyId", BillEndpoints.company(c));
        for (String f : new String[]{"startPoint", "endPoint", "carSourceType", "carSourcePublishDay", "duration", "description"}) {
            v.addProperty(f, c.param(f));
        }
        if (blank(text(v, "endPoint"))) {
            v.addProperty("endPoint", "目的地不限");
        }
        v.addProperty("publishDate", now());
        v.addProperty("vehicleCheckCount", "0");
        v.addProperty("putOff", "1");
        v.addProperty("complaint", "0");
        c.store.table("freeVehicles").add(v);
        JsonObject out = new JsonObject();
        out.addProperty("message", "上报成功");
        return out;
    }

    static JsonObject putOffVehicle(Call c) {
        JsonObject user = c.user();
        JsonObject v = c.store.find("freeVehicles", "id", c.param("id"));
        c.check(v != null && text(user, "userId").equals(text(v, "userId")), "4076", "车源不存在");
        c.check(!"0".equals(text(v, "putOff")), "4077", "该车源已下架");
        v.addProperty("putOff", "0");
        JsonObject out = new JsonObject();
        out.addProperty("message", "下架成功");
        return out;
    }

    /**
     * Published at publishDate; on offer from then (or from the start of the next day when only
     * tomorrow was chosen) for duration hours.
     */
    static long dueTime(JsonObject v) {
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(parseTime(text(v, "publishDate")));
        if ("1".equals(text(v, "carSourcePublishDay"))) {
            from.add(Calendar.DAY_OF_MONTH, 1);
            from.set(Calendar.HOUR_OF_DAY, 0);
            from.set(Calendar.MINUTE, 0);
            from.set(Calendar.SECOND, 0);
        }
        return from.getTimeInMillis() + (long) (parse(text(v, "duration")) * 3600 * 1000);
    }

    // ---------------------------------------------------------------- shop and cart

    static JsonObject getProductList(Call c) {
        JsonObject user = c.user();
        JsonArray list = new JsonArray();
        for (JsonElement e : c.store.table("products")) {
            JsonObject p = e.getAsJsonObject();
            if (blank(c.param("categoryId")) || c.param("categoryId").equals(text(p, "categoryId"))) {
                list.add(product(p));
            }
        }
        JsonObject out = new JsonObject();
        out.add("productList", page(list, c));
        out.addProperty("shoppingCartNum", String.valueOf(cartCount(c, user)));
        return out;
    }

    static JsonObject getProductDetail(Call c) {
        c.user();
        JsonObject p = c.store.find("products", "id", c.param("productId"));
        c.check(p != null, "4080", "商品不存在");
        JsonObject out = new JsonObject();
        out.add("product", product(p));
        return out;
    }

    /** A product with its price shown from its cheapest specification. */
    static JsonObject product(JsonObject p) {
        JsonObject out = p.deepCopy();
        double min = Double.MAX_VALUE;
        for (JsonElement e : Store.array(out, "productItemList")) {
            min = Math.min(min, num(e.getAsJsonObject(), "salePrice"));
        }
        out.addProperty("price", min == Double.MAX_VALUE ? "" : amount(min, 2));
        return out;
    }

    static JsonObject countShoppingCart(Call c) {
        JsonObject out = new JsonObject();
        out.addProperty("total", String.valueOf(cartCount(c, c.user())));
        return out;
    }

    /** Adds the quantity to the cart row of that specification, or makes one. */
    static JsonObject addShoppingCart(Call c) {
        JsonObject user = c.user();
        JsonObject[] item = productItem(c, c.param("productItemId"));
        c.check(item != null, "4080", "商品不存在");
        int count = AccountEndpoints.parseInt(c.param("productItemNum"));
        c.check(count > 0, "4081", "请选择数量");
        JsonObject row = cartRow(c, user, "productItemId", c.param("productItemId"));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", c.store.nextId("SC"));
            row.addProperty("customerId", text(user, "userId"));
            row.addProperty("productItemId", c.param("productItemId"));
            row.addProperty("productItemCount", "0");
            c.store.table("carts").add(row);
        }
        row.addProperty("productItemCount", String.valueOf(AccountEndpoints.parseInt(text(row, "productItemCount")) + count));
        JsonObject out = new JsonObject();
        out.addProperty("message", "添加成功");
        return out;
    }

    static JsonObject getShoppingCartList(Call c) {
        JsonObject user = c.user();
        JsonArray list = new JsonArray();
        for (JsonElement e : c.store.table("carts")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject[] item = productItem(c, text(row, "productItemId"));
            if (text(user, "userId").equals(text(row, "customerId")) && item != null) {
                JsonObject dto = productDetail(item);
                dto.addProperty("id", text(row, "id"));
                dto.addProperty("productItemCount", text(row, "productItemCount"));
                list.add(dto);
            }
        }
        JsonObject out = new JsonObject();
        out.add("shoppingCartProductList", page(list, c));
        return out;
    }

    static JsonObject modifyProductNum(Call c) {
        JsonObject user = c.user();
        JsonObject row = cartRow(c, user, "productItemId", c.param("productItemId"));
        c.check(row != null, "4082", "购物车中没有该商品");
        int count = AccountEndpoints.parseInt(c.param("productItemNum"));
        c.check(count > 0, "4083", "该宝贝不能减少了哟");
        row.addProperty("productItemCount", String.valueOf(count));
        return new JsonObject();
    }

    static JsonObject delShoppingCartProduct(Call c) {
        JsonObject user = c.user();
        JsonObject row = cartRow(c, user, "id", c.param("id"));
        c.check(row != null, "4082", "购物车中没有该商品");
        c.store.table("carts").remove(row);
        JsonObject out = new JsonObject();
        out.addProperty("message", "删除成功");
        return out;
    }

    static int cartCount(Call c, JsonObject user) {
        int total = 0;
        for (JsonElement e : c.store.table("carts")) {
            if (text(user, "userId").equals(text(e.getAsJsonObject(), "customerId"))) {
                total += AccountEndpoints.parseInt(text(e.getAsJsonObject(), "productItemCount"));
            }
        }
        return total;
    }

    static JsonObject cartRow(Call c, JsonObject user, String field, String value) {
        for (JsonElement e : c.store.table("carts")) {
            JsonObject row = e.getAsJsonObject();
            if (text(user, "userId").equals(text(row, "customerId")) && value.equals(text(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** {product, specification} of a specification id, or null. */
    static JsonObject[] productItem(Call c, String itemId) {
        for (JsonElement p : c.store.table("products")) {
            for (JsonElement i : Store.array(p.getAsJsonObject(), "productItemList")) {
                if (itemId.equals(text(i.getAsJsonObject(), "id"))) {
                    return new JsonObject[]{p.getAsJsonObject(), i.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** ProductDetail of a specification: its own fields plus the product's texts and picture. */
    static JsonObject productDetail(JsonObject[] item) {
        JsonObject dto = item[1].deepCopy();
        dto.addProperty("productItemId", text(item[1], "id"));
        dto.addProperty("head", text(item[0], "head"));
        dto.addProperty("subHead", text(item[0], "subHead"));
        dto.addProperty("productName", text(item[0], "name"));
        dto.addProperty("productHead", text(item[0], "head"));
        dto.addProperty("imageUrl", text(item[0], "imageUrl"));
        dto.addProperty("productImageUrl", text(item[0], "imageUrl"));
        return dto;
    }

    // ---------------------------------------------------------------- shop orders

    /**
     * An order at the shop's prices (less the shop's discount, my.json "mall"), paid from the
     * company's wallet (the bills area's "wallets" and "walletFlows" tables): withdrawable money
     * first, then credit.
     * Items bought from the cart (source 2) leave it.
     */
    static JsonObject createOrder(Call c) {
        JsonObject user = c.user();
        c.check(!blank(c.param("address")), "4090", "请先填写收货地址");
        JsonArray items;
        try {
            items = JsonParser.parseString(c.param("orderProductItemJson")).getAsJsonArray();
        } catch (RuntimeException e) {
            items = new JsonArray();
        }
        c.check(items.size() > 0, "4091", "请先选择商品");
        JsonArray lines = new JsonArray();
        int count = 0;
        double total = 0;
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject();
            JsonObject[] item = productItem(c, text(i, "productItemId"));
            c.check(item != null, "4080", "商品不存在");
            int n = AccountEndpoints.parseInt(text(i, "productItemCount"));
            c.check(n > 0, "4081", "请选择数量");
            JsonObject line = productDetail(item);
            line.addProperty("productItemCount", String.valueOf(n));
            lines.add(line);
            count += n;
            total += n * num(item[1], "salePrice");
        }
        JsonObject mall = mall(c);
        double rate = blank(text(mall, "discountRate")) ? 10 : num(mall, "discountRate");
        double pay = Math.round(total * rate * 10) / 100.0;
        String companyId = BillEndpoints.company(c);
        JsonObject wallet = c.store.find("wallets", "companyId", companyId);
        c.check(wallet != null && "1".equals(text(wallet, "walletStatus")), "4095", "尚未开通钱包");
        double financial = num(wallet, "financialBalance");
        double credit = num(wallet, "creditBalance");
        c.check(pay <= financial + credit + 1e-9, "4092", "钱包余额不足");
        double fromFinancial = Math.min(financial, pay);
        walletMove(c, wallet, companyId, -fromFinancial, -(pay - fromFinancial), "20", "商城消费");
        if ("2".equals(c.param("source"))) {
            for (JsonElement e : lines) {
                JsonObject row = cartRow(c, user, "productItemId", text(e.getAsJsonObject(), "productItemId"));
                if (row != null) {
                    c.store.table("carts").remove(row);
                }
            }
        }
        JsonObject order = new JsonObject();
        String id = c.store.nextId("MO");
        order.addProperty("orderId", id);
        order.addProperty("orderCode", "XS" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + id.substring(2));
        order.addProperty("customerId", text(user, "userId"));
        order.addProperty("status", "1");
        order.addProperty("head", text(lines.get(0).getAsJsonObject(), "head") + (lines.size() > 1 ? "等" + lines.size() + "种商品" : ""));
        order.addProperty("productItemTotal", String.valueOf(count));
        order.addProperty("totalCount", String.valueOf(count));
        order.addProperty("totalSaleAmount", amount(total, 2));
        order.addProperty("discountRate", amount(rate, 1).replaceAll("\\.0$", ""));
        order.addProperty("discountAmount", amount(pay, 2));
        order.addProperty("companyId", companyId);
        order.addProperty("paidFromFinancial", amount(fromFinancial, 2));
        order.addProperty("consigneeInfo", text(user, "userName") + " " + text(user, "account"));
        order.addProperty("address", c.param("address"));
        order.addProperty("remark", c.param("remark"));
        order.addProperty("createdTime", now());
        order.add("orderDetailProductList", lines);
        c.store.table("mallOrders").add(order);
        JsonObject out = new JsonObject();
        out.addProperty("orderId", id);
        out.addProperty("message", "下单成功");
        return out;
    }

    static JsonObject getOrderList(Call c) {
        JsonObject user = c.user();
        JsonArray list = new JsonArray();
        JsonArray rows = c.store.table("mallOrders");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject o = rows.get(i).getAsJsonObject();
            if (text(user, "userId").equals(text(o, "customerId"))) {
                JsonObject item = new JsonObject();
                for (String f : new String[]{"orderId", "orderCode", "head", "productItemTotal", "discountAmount", "createdTime", "status"}) {
                    item.addProperty(f, text(o, f));
                }
                list.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.add("orderList", page(list, c));
        return out;
    }

    static JsonObject getOrderDetail(Call c) {
        JsonObject order = ownOrder(c);
        JsonObject out = order.deepCopy();
        JsonObject mall = mall(c);
        out.addProperty("customerServiceName", text(mall, "customerServiceName"));
        out.addProperty("customerServiceMobile", text(mall, "customerServiceMobile"));
        return out;
    }

    /** Only orders waiting to be shipped can be cancelled; the money goes back where it came from. */
    static JsonObject cancelOrder(Call c) {
        JsonObject order = ownOrder(c);
        c.check("1".equals(text(order, "status")), "4094", "0".equals(text(order, "status")) ? "订单已取消" : "订单已发货，无法取消");
        order.addProperty("status", "0");
        JsonObject wallet = c.store.find("wallets", "companyId", text(order, "companyId"));
        if (wallet != null) {
            double financial = num(order, "paidFromFinancial");
            walletMove(c, wallet, text(order, "companyId"), financial, num(order, "discountAmount") - financial, "50", "退单退款");
        }
        JsonObject out = new JsonObject();
        out.addProperty("message", "取消成功");
        return out;
    }

    /** Moves money in or out of the wallet's withdrawable and credit parts and writes the statement row. */
    static void walletMove(Call c, JsonObject wallet, String companyId, double financial, double credit, String type, String typeText) {
        wallet.addProperty("financialBalance", amount(num(wallet, "financialBalance") + financial, 2));
        wallet.addProperty("creditBalance", amount(num(wallet, "creditBalance") + credit, 2));
        wallet.addProperty("totalBalance", amount(num(wallet, "totalBalance") + financial + credit, 2));
        JsonObject flow = new JsonObject();
        flow.addProperty("companyId", companyId);
        flow.addProperty("operateType", type);
        flow.addProperty("operateTypeStr", typeText);
        flow.addProperty("operateAmount", (financial + credit < 0 ? "-" : "+") + amount(Math.abs(financial + credit), 2));
        flow.addProperty("createdTime", now());
        c.store.table("walletFlows").add(flow);
    }

    static JsonObject ownOrder(Call c) {
        JsonObject user = c.user();
        JsonObject order = c.store.find("mallOrders", "orderId", c.param("orderId"));
        c.check(order != null && text(user, "userId").equals(text(order, "customerId")), "4093", "订单不存在");
        return order;
    }

    static JsonObject mall(Call c) {
        JsonArray rows = c.store.table("mall");
        return rows.size() > 0 ? rows.get(0).getAsJsonObject() : new JsonObject();
    }

    // ---------------------------------------------------------------- helpers

    /** The page of pageIndex (from 1) and pageSize (default 10) of the list. */
    static JsonArray page(JsonArray list, Call c) {
        int size = AccountEndpoints.parseInt(c.param("pageSize"));
        int index = AccountEndpoints.parseInt(c.param("pageIndex"));
        size = size > 0 ? size : 10;
        index = index > 0 ? index : 1;
        JsonArray out = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(list.size(), index * size); i++) {
            out.add(list.get(i));
        }
        return out;
    }

    static double num(JsonObject o, String field) {
        return parse(text(o, field));
    }

    static double parse(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String amount(double value, int digits) {
        return String.format(Locale.ROOT, "%." + digits + "f", value);
    }

    static String now() {
        return format(System.currentTimeMillis());
    }

    static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    static long parseTime(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(s).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }
}
