// Part of the stand-in backend (see BackendServer): the endpoints of one area of the app.
// Goods sources: the lists with their filters and pages, banner, filter options, contact reveal,
// quotes and quote records, detail and share link. Data: stubs/data/goods.json.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.backend.Store.blank;
import static standin.backend.Store.text;

final class GoodsEndpoints {

    private static final String P = AccountEndpoints.P;
    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** Goods-source status open for quotes. */
    private static final String OPEN = "20";
    /** Row fields that only the server reads. */
    private static final String[] INTERNAL = {"status", "startProvinceName", "unloadProvinceName", "loadInDays", "loadAt",
            "publishedMinutesAgo", "quoteHoursLeft", "publishTime", "quoteUnits", "goodsSourceCode", "weightUnit",
            "unloadWarehouseName"};

    private GoodsEndpoints() {
    }

    static void register(BackendServer s) {
        stamp(s.store());
        s.on(P + "//goodsSources/getAllGoodsSourceList", true, c -> goodsList(c, false));
        s.on(P + "//goodsSources/getSubscriptionGoodsSourceList", true, c -> goodsList(c, true));
        s.on(P + "//goodsSources/searchGoodsCategory", true, GoodsEndpoints::searchGoodsCategory);
        s.on(P + "//goodsSources/searchUploadTimeList", true, GoodsEndpoints::searchUploadTimeList);
        s.on(P + "//home/getPhotoList", true, GoodsEndpoints::getPhotoList);
        s.on(P + "/goodsSources/searchQuoteList", true, GoodsEndpoints::searchQuoteList);
        s.on(P + "/goodsSources/searchQuoteDetail", true, GoodsEndpoints::searchQuoteDetail);
        s.on(P + "//goodsSources/goodsSourceQuotedPrice", true, GoodsEndpoints::quotePrice);
        s.on(P + "//goodsSources/getContactInfomation", true, GoodsEndpoints::getContactInfomation);
        s.on(P + "/goodsSources/getGoodsSourceDetail", true, GoodsEndpoints::goodsSourceDetail);
        s.on(P + "/goodsSources/genShareUrl", true, GoodsEndpoints::genShareUrl);
        Store store = s.store();
        s.onGet("/share/goods/", rest -> {
            JsonObject row = store.find("goodsSources", "id", rest.replaceFirst("\\.html$", ""));
            return row == null ? null : sharePage(row);
        });
    }

    /**
     * The data file gives times relative to the server's start (minutes since publishing, days
     * until loading, hours left for quotes); they become dates here, once.
     */
    private static void stamp(Store store) {
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement e : store.table("goodsSources")) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("validTime")) {
                continue;
            }
            row.addProperty("publishTime", now.minusMinutes(row.get("publishedMinutesAgo").getAsLong()).format(SECONDS));
            row.addProperty("validTime", now.plusHours(row.get("quoteHoursLeft").getAsLong()).format(SECONDS));
            row.addProperty("uploadTime", LocalDate.now().plusDays(row.get("loadInDays").getAsLong()) + " " + text(row, "loadAt"));
        }
    }

    // ---------------------------------------------------------------- lists

    /** All open goods sources the user has not quoted yet; subscribed = only those on the user's lines. */
    static JsonObject goodsList(Call c, boolean subscribed) {
        JsonObject user = c.user();
        String userId = text(user, "userId");
        JsonObject uploadTime = uploadTimeFilter(c);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : c.store.table("goodsSources")) {
            JsonObject row = e.getAsJsonObject();
            if (isOpen(row) && myQuote(c.store, userId, text(row, "id")) == null && onRoute(c, row)
                    && (blank(c.param("categoryName")) || c.param("categoryName").equals(text(row, "catrgoryName")))
                    && (uploadTime == null || inDays(row, uploadTime))
                    && (!subscribed || onMyLines(c.store, user, row))) {
                rows.add(row);
            }
        }
        // orderBy "1" tonnage, otherwise ("2" or none) publishing time.
        Comparator<JsonObject> order = "1".equals(c.param("orderBy"))
                ? Comparator.comparing(r -> new BigDecimal(text(r, "weight")))
                : Comparator.comparing(r -> text(r, "publishTime"));
        rows.sort("false".equals(c.param("desc")) ? order : order.reversed());
        JsonArray list = new JsonArray();
        for (JsonObject row : page(c, rows)) {
            list.add(item(c.store, userId, row));
        }
        JsonObject out = new JsonObject();
        out.add("goodsSourceList", list);
        return out;
    }

    static JsonObject searchGoodsCategory(Call c) {
        JsonObject out = new JsonObject();
        out.add("goodsCategoryList", c.store.table("goodsCategories").deepCopy());
        return out;
    }

    static JsonObject searchUploadTimeList(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : c.store.table("uploadTimes")) {
            JsonObject option = new JsonObject();
            option.addProperty("enumKey", text(e.getAsJsonObject(), "enumKey"));
            option.addProperty("enumValue", text(e.getAsJsonObject(), "enumValue"));
            list.add(option);
        }
        JsonObject out = new JsonObject();
        out.add("timeList", list);
        return out;
    }

    static JsonObject getPhotoList(Call c) {
        List<JsonObject> photos = new ArrayList<>();
        for (JsonElement e : c.store.table("photos")) {
            JsonObject photo = e.getAsJsonObject().deepCopy();
            photo.addProperty("noticeImageUrl", c.baseUrl() + text(photo, "noticeImageUrl"));
            photo.addProperty("noticeContentUrl", c.baseUrl() + text(photo, "noticeContentUrl"));
            photos.add(photo);
        }
        photos.sort(Comparator.comparing(p -> AccountEndpoints.parseInt(text(p, "sort"))));
        JsonArray list = new JsonArray();
        photos.forEach(list::add);
        JsonObject out = new JsonObject();
        out.add("photoList", list);
        return out;
    }

    /** The user's quotes, newest first, filtered by route and quote status. */
    static JsonObject searchQuoteList(Call c) {
        String userId = text(c.user(), "userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : c.store.table("quotes")) {
            JsonObject quote = e.getAsJsonObject();
            JsonObject source = c.store.find("goodsSources", "id", text(quote, "goodsSourceId"));
            if (userId.equals(text(quote, "userId")) && source != null && onRoute(c, source)
                    && (blank(c.param("quoteStatus")) || c.param("quoteStatus").equals(quoteStatus(source, quote)))) {
                rows.add(quote);
            }
        }
        rows.sort(Comparator.comparing((JsonObject q) -> text(q, "quoteTime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject quote : page(c, rows)) {
            JsonObject source = c.store.find("goodsSources", "id", text(quote, "goodsSourceId"));
            JsonObject item = item(c.store, userId, source);
            addQuote(item, source, quote);
            item.addProperty("id", text(quote, "id"));
            item.addProperty("goodsSourceId", text(source, "id"));
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", String.valueOf(rows.size()));
        out.add("quoteList", list);
        return out;
    }

    // ---------------------------------------------------------------- quotes

    static JsonObject searchQuoteDetail(Call c) {
        JsonObject quote = c.store.find("quotes", "id", c.param("id"));
        c.check(quote != null && text(c.user(), "userId").equals(text(quote, "userId")), "3001", "报价记录不存在");
        JsonObject source = c.store.find("goodsSources", "id", text(quote, "goodsSourceId"));
        JsonObject out = new JsonObject();
        for (String field : new String[]{"startAddressDetail", "startCityName", "startDistrictName", "startWarehouseName",
                "unloadAddressDetail", "unloadCityName", "unloadDistrictName", "remarks", "hasTax"}) {
            out.addProperty(field, text(source, field));
        }
        out.add("requirementList", source.get("requirementList").deepCopy());
        addQuote(out, source, quote);
        out.addProperty("id", text(quote, "id"));
        out.addProperty("goodSourceId", text(source, "id"));
        out.addProperty("warehouseCharges", text(quote, "dealWarehouseCharges"));
        out.addProperty("warehouseChargesUnit", text(quote, "dealWarehouseChargesUnit"));
        return out;
    }

    /**
     * A new quote, or a changed one while quoting is still open. Price bounds come from the
     * platform config: a unit price ("1") at most linesQuoteUnitPriceMax, a fixed price ("0") at
     * least linesQuoteFixPriceMin.
     */
    static JsonObject quotePrice(Call c) {
        JsonObject user = c.user();
        JsonObject source = c.store.find("goodsSources", "id", c.param("goodSourceId"));
        c.check(source != null, "3002", "货源不存在");
        c.check(isOpen(source), "3003", "该货源报价已结束");
        BigDecimal price = decimal(c.param("price"));
        c.check(price != null && price.signum() > 0, "3004", "报价不能为0");
        JsonObject config = Store.object(c.store.app(), "configDto");
        String type = c.param("quoteType");
        if ("1".equals(type)) {
            BigDecimal max = decimal(text(config, "linesQuoteUnitPriceMax"));
            c.check(max == null || price.compareTo(max) <= 0, "3005", "单价报价最大不可超过" + pretty(max) + "元");
        } else {
            c.check("0".equals(type), "3006", "请选择报价方式");
            BigDecimal min = decimal(text(config, "linesQuoteFixPriceMin"));
            c.check(min == null || price.compareTo(min) >= 0, "3007", "一口价报价不能低于" + pretty(min) + "元");
        }
        c.check(c.param("remarks").length() <= 50, "3008", "备注不能大于50字");
        String userId = text(user, "userId");
        JsonObject quote = myQuote(c.store, userId, text(source, "id"));
        if (quote == null) {
            quote = new JsonObject();
            quote.addProperty("id", c.store.nextId("Q"));
            quote.addProperty("goodsSourceId", text(source, "id"));
            quote.addProperty("userId", userId);
            c.store.table("quotes").add(quote);
        }
        c.check("0".equals(text(quote, "quoteStatus")) || blank(text(quote, "quoteStatus")), "3003", "该货源报价已结束");
        String companyId = c.session().companyId;
        quote.addProperty("carrierCompanyId", blank(companyId) ? c.param("carrierCompanyId") : companyId);
        quote.addProperty("price", price.stripTrailingZeros().toPlainString());
        quote.addProperty("quoteType", type);
        quote.addProperty("quoteRemarks", c.param("remarks"));
        quote.addProperty("quoteStatus", "0");
        quote.addProperty("quoteTime", LocalDateTime.now().format(SECONDS));
        JsonObject out = new JsonObject();
        out.addProperty("seeTimes", String.valueOf(quoteCount(c.store, text(source, "id"))));
        out.addProperty("message", "报价成功");
        return out;
    }

    // ---------------------------------------------------------------- contact, detail, share

    /** Shows the shipper's contact to the user; the reveal is remembered for the lists. */
    static JsonObject getContactInfomation(Call c) {
        String userId = text(c.user(), "userId");
        JsonObject source = c.store.find("goodsSources", "id", c.param("goodSourceId"));
        c.check(source != null, "3002", "货源不存在");
        if (!seen(c.store, userId, text(source, "id"))) {
            JsonObject view = new JsonObject();
            view.addProperty("userId", userId);
            view.addProperty("goodsSourceId", text(source, "id"));
            c.store.table("contactViews").add(view);
        }
        JsonObject out = new JsonObject();
        out.addProperty("customerServiceName", text(source, "customerServiceName"));
        out.addProperty("telephoe", text(source, "telephone"));
        out.addProperty("seeTimes", String.valueOf(quoteCount(c.store, text(source, "id"))));
        out.addProperty("isHideManagerTel", text(source, "isHideManagerTel"));
        out.addProperty("hideMessage", text(source, "hideMessage"));
        return out;
    }

    static JsonObject goodsSourceDetail(Call c) {
        String userId = text(c.user(), "userId");
        JsonObject source = c.store.find("goodsSources", "id", c.param("goodsSourceId"));
        c.check(source != null, "3002", "货源不存在");
        JsonObject detail = new JsonObject();
        for (String field : new String[]{"goodsSourceCode", "isSpell", "remarks", "startAddressDetail", "startWarehouseName",
                "status", "unloadAddressDetail", "unloadWarehouseName", "uploadTime", "weight", "weightUnit"}) {
            detail.addProperty(field, text(source, field));
        }
        detail.addProperty("goodsSourceId", text(source, "id"));
        detail.addProperty("categoryName", text(source, "catrgoryName"));
        detail.addProperty("dispatcherMobilePhone", text(source, "telephone"));
        detail.addProperty("quoteTimes", String.valueOf(quoteCount(c.store, text(source, "id"))));
        detail.add("requirementList", source.get("requirementList").deepCopy());
        detail.addProperty("startPoint", text(source, "startCityName") + text(source, "startDistrictName"));
        detail.addProperty("unloadPoint", text(source, "unloadCityName") + text(source, "unloadDistrictName"));
        detail.addProperty("uploadTimeDesc", loadingDesc(source));
        JsonObject quoteDetail = new JsonObject();
        JsonObject quote = myQuote(c.store, userId, text(source, "id"));
        if (quote == null) {
            quoteDetail.addProperty("quoteStatus", "-1");
            quoteDetail.addProperty("quoteType", "");
        } else {
            addQuote(quoteDetail, source, quote);
            quoteDetail.addProperty("id", text(quote, "id"));
            quoteDetail.remove("unit");
        }
        quoteDetail.addProperty("goodSourceId", text(source, "id"));
        quoteDetail.addProperty("hasTax", text(source, "hasTax"));
        quoteDetail.add("quoteUnits", source.get("quoteUnits").deepCopy());
        JsonObject out = new JsonObject();
        out.add("goodsSourceDetail", detail);
        out.add("goodsSourceQuoteDetail", quoteDetail);
        return out;
    }

    static JsonObject genShareUrl(Call c) {
        c.user();
        JsonObject source = c.store.find("goodsSources", "id", c.param("id"));
        c.check(source != null && isOpen(source), "3009", "分享链接不存在，请稍后再试~");
        JsonObject out = new JsonObject();
        out.addProperty("url", c.baseUrl() + "/share/goods/" + text(source, "id") + ".html");
        return out;
    }

    private static byte[] sharePage(JsonObject source) {
        String route = text(source, "startCityName") + text(source, "startDistrictName") + " → "
                + text(source, "unloadCityName") + text(source, "unloadDistrictName");
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>货源单 " + text(source, "goodsSourceCode")
                + "</title></head><body><h3>" + route + "</h3><p>" + text(source, "catrgoryName") + " " + text(source, "weight")
                + text(source, "weightUnit") + "，" + loadingDesc(source) + "</p></body></html>\n";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- rules

    private static boolean isOpen(JsonObject source) {
        return OPEN.equals(text(source, "status")) && text(source, "validTime").compareTo(LocalDateTime.now().format(SECONDS)) > 0;
    }

    /** A quote still "quoting" on a goods source that has closed shows as ended ("3"). */
    private static String quoteStatus(JsonObject source, JsonObject quote) {
        String status = text(quote, "quoteStatus");
        return "0".equals(status) && !isOpen(source) ? "3" : status;
    }

    private static JsonObject myQuote(Store store, String userId, String sourceId) {
        for (JsonElement e : store.table("quotes")) {
            JsonObject quote = e.getAsJsonObject();
            if (userId.equals(text(quote, "userId")) && sourceId.equals(text(quote, "goodsSourceId"))) {
                return quote;
            }
        }
        return null;
    }

    private static int quoteCount(Store store, String sourceId) {
        int n = 0;
        for (JsonElement e : store.table("quotes")) {
            n += sourceId.equals(text(e.getAsJsonObject(), "goodsSourceId")) ? 1 : 0;
        }
        return n;
    }

    private static boolean seen(Store store, String userId, String sourceId) {
        for (JsonElement e : store.table("contactViews")) {
            if (userId.equals(text(e.getAsJsonObject(), "userId")) && sourceId.equals(text(e.getAsJsonObject(), "goodsSourceId"))) {
                return true;
            }
        }
        return false;
    }

    /** Each start/end field the app sends (province, city, district) must match. */
    private static boolean onRoute(Call c, JsonObject source) {
        String[][] pairs = {{"startProvince", "startProvinceName"}, {"startCity", "startCityName"}, {"startDistrict", "startDistrictName"},
                {"unloadProvince", "unloadProvinceName"}, {"unloadCity", "unloadCityName"}, {"unloadDistrict", "unloadDistrictName"}};
        for (String[] pair : pairs) {
            if (!blank(c.param(pair[0])) && !c.param(pair[0]).equals(text(source, pair[1]))) {
                return false;
            }
        }
        return true;
    }

    /** A line (see MyEndpoints) belongs to the user, or for individual drivers to their driver id. */
    private static boolean onMyLines(Store store, JsonObject user, JsonObject source) {
        JsonElement info = user.get("individualDriverBaseInfo");
        String driverId = info != null && info.isJsonObject() ? text(info.getAsJsonObject(), "userDriverId") : "";
        for (JsonElement e : store.table("lines")) {
            JsonObject line = e.getAsJsonObject();
            String owner = text(line, "ownerId");
            if ((owner.equals(text(user, "userId")) || !blank(driverId) && owner.equals(driverId))
                    && text(line, "startCityName").equals(text(source, "startCityName"))
                    && text(line, "endCityName").equals(text(source, "unloadCityName"))) {
                return true;
            }
        }
        return false;
    }

    /** The upload-time option the app sends as the JSON of its TimeModel, or null for none. */
    private static JsonObject uploadTimeFilter(Call c) {
        if (blank(c.param("uploadTimeStr"))) {
            return null;
        }
        String key;
        try {
            key = text(JsonParser.parseString(c.param("uploadTimeStr")).getAsJsonObject(), "enumKey");
        } catch (RuntimeException e) {
            throw c.fail("3010", "上传时间参数错误");
        }
        JsonObject option = c.store.find("uploadTimes", "enumKey", key);
        c.check(option != null, "3010", "上传时间参数错误");
        return option;
    }

    private static boolean inDays(JsonObject source, JsonObject option) {
        long days = daysUntilLoading(source);
        return days >= option.get("fromDay").getAsLong() && days <= option.get("toDay").getAsLong();
    }

    private static long daysUntilLoading(JsonObject source) {
        return ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(text(source, "uploadTime").substring(0, 10)));
    }

    private static String loadingDesc(JsonObject source) {
        long days = daysUntilLoading(source);
        String day = days == 0 ? "今天" : days == 1 ? "明天" : days == 2 ? "后天"
                : LocalDateTime.parse(text(source, "uploadTime"), MINUTES).format(DateTimeFormatter.ofPattern("MM月dd日"));
        return day + " " + text(source, "loadAt") + " 前装货";
    }

    private static List<JsonObject> page(Call c, List<JsonObject> rows) {
        int size = Math.max(1, AccountEndpoints.parseInt(c.param("pageSize")));
        int index = Math.max(1, AccountEndpoints.parseInt(c.param("pageIndex")));
        int from = Math.min(rows.size(), (index - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** A list card: the row's own fields, its quote count, and the contact only once revealed. */
    private static JsonObject item(Store store, String userId, JsonObject source) {
        JsonObject item = source.deepCopy();
        for (String field : INTERNAL) {
            item.remove(field);
        }
        item.addProperty("seeTimes", String.valueOf(quoteCount(store, text(source, "id"))));
        item.addProperty("uploadTimeDescription", loadingDesc(source));
        boolean seen = seen(store, userId, text(source, "id"));
        item.addProperty("isSeeUser", seen);
        if (!seen) {
            item.remove("customerServiceName");
            item.remove("telephone");
        }
        return item;
    }

    private static void addQuote(JsonObject target, JsonObject source, JsonObject quote) {
        for (String field : new String[]{"price", "quoteType", "quoteRemarks", "dealPrice", "dealPriceUnit",
                "dealCarrierCompanyName", "dealWarehouseCharges", "dealWarehouseChargesUnit"}) {
            target.addProperty(field, text(quote, field));
        }
        target.addProperty("quoteStatus", quoteStatus(source, quote));
        JsonArray units = source.getAsJsonArray("quoteUnits");
        target.addProperty("unit", units.get("1".equals(text(quote, "quoteType")) ? 1 : 0).getAsString());
    }

    private static BigDecimal decimal(String s) {
        try {
            return blank(s) ? null : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String pretty(BigDecimal n) {
        return n.stripTrailingZeros().toPlainString();
    }
}
