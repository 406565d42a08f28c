// Part of the stand-in backend (see BackendServer): the endpoints of one area of the app.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static standin.backend.Store.blank;
import static standin.backend.Store.text;

/**
 * Waybills ("orders" rows: the fields of the app's CarrierOrderDetailDto, ownerUserId the carrier
 * or captain who took the order, createdDaysAgo for the creation date), their dispatch to the
 * owner's vehicles and drivers (the fleet's "vehicles"/"drivers" rows, or for a G7-channel order
 * the "g7Vehicles" rows of the order's user), pick-up, objections, documents and the vehicles'
 * "tracks" (WGS84 degrees). Order states: 2050 to dispatch, 2200 to pick up, 2420 documents to
 * upload, 2440 to be signed, 2700 signed, 0 cancelled; objectionStatus 1 = exception being handled.
 */
final class OrderEndpoints {

    static final String P = AccountEndpoints.P;
    static final double G7_MAX_WEIGHT = 199;
    static final int G7_MAX_VEHICLES = 20;

    /** The kinds of an order's documents: the request field of their paths and the kind's name. */
    static final String[][] DOCUMENTS = {{"signForBillImages", "签收单"}, {"stockOutImages", "出库单"}, {"paymentImages", "付款凭证"}};

    /** Fields every order answers with, when its row has no value of its own. */
    static final String[][] DEFAULTS = {{"objectionStatus", "0"}, {"individualOrder", "0"}, {"publishChannel", "0"},
            {"orderType", "1"}, {"orderUnitPrice", "0"}, {"orderFixedPrice", "0"}, {"budgetQuantity", "0"}, {"pickOutWeight", "0"},
            {"budgetFreight", "0"}, {"otherChargesRateType", "0"}, {"bargainPattern", "10"}, {"orderPattern", "0"},
            {"hasModifyVehicle", "0"}, {"taxRate", "9"}, {"showTaxRate", "false"}, {"incidentalExpenses", "0"},
            {"warehouseCharges", "0"}, {"carrierExpenses", "0"}, {"outWarehouseTaxRate", "0"}, {"freightRemark", ""},
            {"totalPayeeAuthTip", ""}, {"intentionCode", ""}, {"receiptStatus", ""}, {"measuringType", ""}};

    private OrderEndpoints() {
    }

    static void register(BackendServer s) {
        s.on(P + "//carrierOrder/getCarrierOrderList/V2160", true, OrderEndpoints::getOrderList);
        s.on(P + "//carrierOrder/getCarrierOrderInfo/V2160", true, OrderEndpoints::getOrderDetail);
        s.on(P + "/carrierContacts/addVehicleDriverNotCheck", true, OrderEndpoints::addVehicleDriver);
        s.on(P + "//carrierOrder/assignVehicle/V2160", true, OrderEndpoints::assignVehicle);
        s.on(P + "//carrierOrder/modifyVehicle", true, OrderEndpoints::modifyVehicle);
        s.on(P + "//vehicle/getVehicleListForG7/V2300", true, OrderEndpoints::getVehicleListForG7);
        s.on(P + "//carrierOrder/assignVehicle/G7", true, OrderEndpoints::assignVehicleG7);
        s.on(P + "//carrierOrder/getVehicleTrack", true, OrderEndpoints::getVehicleTrack);
        s.on(P + "//carrierOrder/submitPickUpInfo/V2160", true, OrderEndpoints::submitPickUp);
        s.on(P + "//carrierOrder/submitObjection/V2160", true, OrderEndpoints::submitObjection);
        s.on(P + "//carrierOrder/uploadSignPicture/V2160", true, OrderEndpoints::uploadSignPicture);
    }

    // ---------------------------------------------------------------- lists and detail

    /**
     * The user's orders (a driver, roleType 3, sees those carried by his phone) filtered by state,
     * exception, creation day or range, route, order number and tonnage; newest first, paged, with
     * the counts of the tabs.
     */
    static JsonObject getOrderList(Call c) {
        List<JsonObject> mine = visibleOrders(c);
        String newStatus = c.param("newStatus");
        String objection = c.param("objectionStatus");
        String code = c.param("orderCode").toUpperCase();
        String weight = c.param("keywordWeight");
        String dateType = c.param("dateType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : mine) {
            JsonObject line = firstLine(o);
            boolean match = (blank(newStatus) || newStatus.equals(text(o, "newStatus")))
                    && (!"1".equals(objection) || objection(o))
                    && (blank(code) || text(o, "orderCode").toUpperCase().contains(code) || text(o, "entrustOrderCode").toUpperCase().contains(code))
                    && (blank(weight) || sameNumber(weight, text(o, "budgetWeight")) || sameNumber(weight, text(o, "pickOutWeight")))
                    && (blank(dateType) || createdTime(o).startsWith(day(-parseInt(dateType))))
                    && (blank(c.param("startTime")) || createdTime(o).compareTo(c.param("startTime")) >= 0)
                    && (blank(c.param("endTime")) || createdTime(o).compareTo(c.param("endTime")) <= 0)
                    && place(c.param("loadingProvince"), text(line, "loadingProvinceName"))
                    && place(c.param("loadingCity"), text(line, "loadingCityName"))
                    && place(c.param("loadingArea"), text(line, "loadingAreaName"))
                    && place(c.param("recipientProvince"), text(line, "recipientProvinceName"))
                    && place(c.param("recipientCity"), text(line, "recipientCityName"))
                    && place(c.param("recipientArea"), text(line, "recipientAreaName"));
            if (match) {
                found.add(o);
            }
        }
        found.sort((a, b) -> createdTime(b).compareTo(createdTime(a)));
        JsonArray rows = new JsonArray();
        for (JsonObject o : page(c, found)) {
            rows.add(orderDto(c, o));
        }
        int dispatch = 0;
        int pickUp = 0;
        int documents = 0;
        int exceptions = 0;
        for (JsonObject o : mine) {
            String status = text(o, "newStatus");
            if (objection(o)) {
                exceptions++;
            } else if ("2050".equals(status)) {
                dispatch++;
            } else if ("2200".equals(status)) {
                pickUp++;
            } else if ("2420".equals(status)) {
                documents++;
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("waitAssignVehicleCount", String.valueOf(dispatch));
        counts.addProperty("waitPickPpCount", String.valueOf(pickUp));
        counts.addProperty("waitUploadReceiptCount", String.valueOf(documents));
        counts.addProperty("errorHandleCount", String.valueOf(exceptions));
        JsonObject out = new JsonObject();
        out.add("carrierOrderDtoList", rows);
        out.add("orderStatusCountDto", counts);
        out.addProperty("total", String.valueOf(found.size()));
        return out;
    }

    static JsonObject getOrderDetail(Call c) {
        JsonObject o = order(c);
        JsonObject dto = orderDto(c, o);
        dto.add("orderImageTypeList", documents(c, o));
        JsonObject out = new JsonObject();
        out.add("carrierOrderDto", dto);
        return out;
    }

    // ---------------------------------------------------------------- dispatch

    /**
     * Puts a vehicle and its driver into the user's garage without the platform's checks (the
     * dispatch screens' inline "add"): an existing plate or phone is reused.
     */
    static JsonObject addVehicleDriver(Call c) {
        JsonObject user = c.user();
        String plate = c.param("vehicleNumber").toUpperCase();
        String phone = c.param("driverTelephone");
        c.check(!blank(plate), "1050", "请维护车牌号");
        c.check(!blank(c.param("driverName")), "1060", "请关联司机");
        c.check(AccountEndpoints.isPhone(phone), "1004", "请输入正确的手机号码");
        JsonObject v = FleetEndpoints.find(c, "vehicles", user, "vehicleNumber", plate);
        if (v == null) {
            v = new JsonObject();
            String id = c.store.nextId("V");
            v.addProperty("userVehicleId", id);
            v.addProperty("vehicleId", id);
            v.addProperty("ownerUserId", text(user, "userId"));
            v.addProperty("vehicleNumber", plate);
            v.addProperty("authenticationStatus", "10");
            c.store.table("vehicles").add(v);
        }
        if (!blank(c.param("vehicleType"))) {
            v.addProperty("vehicleType", c.param("vehicleType"));
        }
        JsonObject d = FleetEndpoints.find(c, "drivers", user, "mobilePhone", phone);
        if (d == null) {
            d = new JsonObject();
            d.addProperty("driverId", c.store.nextId("D"));
            d.addProperty("ownerUserId", text(user, "userId"));
            d.addProperty("name", c.param("driverName"));
            d.addProperty("mobilePhone", phone);
            d.addProperty("authenticationStatus", "10");
            d.addProperty("contractStatus", "0");
            d.addProperty("driverAuthStationPayeeStatus", "1");
            c.store.table("drivers").add(d);
        }
        v.addProperty("driverName", text(d, "name"));
        v.addProperty("driverTelephone", text(d, "mobilePhone"));
        JsonObject out = new JsonObject();
        out.addProperty("vehicleId", vehicleId(v));
        out.addProperty("driverId", FleetEndpoints.userDriverId(d));
        out.addProperty("relationId", vehicleId(v) + "-" + FleetEndpoints.userDriverId(d));
        return out;
    }

    /** Dispatches the garage's vehicles and drivers to an order waiting for them: it moves on to pick-up. */
    static JsonObject assignVehicle(Call c) {
        JsonObject o = order(c);
        c.check("2050".equals(text(o, "newStatus")) && !objection(o), "2001", "运单状态已变更，请刷新后重试");
        JsonArray pairs = garagePairs(c);
        c.check(!"1".equals(text(o, "individualOrder")) || pairs.size() == 1, "2004", "该运单只能调度一辆车");
        o.add("vehicleDriverDtoList", pairs);
        o.addProperty("newStatus", "2200");
        o.addProperty("status", "2200");
        o.addProperty("dispatchVehicleTime", BillEndpoints.now());
        return new JsonObject();
    }

    /** Replaces the vehicles of an order still to be picked up. */
    static JsonObject modifyVehicle(Call c) {
        JsonObject o = order(c);
        c.check("2200".equals(text(o, "newStatus")) && !objection(o), "2001", "运单状态已变更，请刷新后重试");
        c.check(!"1".equals(text(o, "publishChannel")), "2005", "该运单不能修改车辆");
        JsonArray pairs = garagePairs(c);
        c.check(!"1".equals(text(o, "individualOrder")) || pairs.size() == 1, "2004", "该运单只能调度一辆车");
        o.add("vehicleDriverDtoList", pairs);
        o.addProperty("hasModifyVehicle", "1");
        return new JsonObject();
    }

    /** The G7 platform's vehicles with their drivers for the order's user. */
    static JsonObject getVehicleListForG7(Call c) {
        c.user();
        JsonArray list = new JsonArray();
        for (JsonObject row : g7Rows(c, c.param("userId"))) {
            JsonObject dto = row.deepCopy();
            dto.remove("ownerUserId");
            list.add(dto);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /**
     * Dispatches G7 vehicles to a G7-channel order: at most 20 rows, each with at most 199 t,
     * together exactly the order's planned tonnage. A vehicle is named by its id or, on a copied
     * row (which carries no id), by its plate.
     */
    static JsonObject assignVehicleG7(Call c) {
        JsonObject o = order(c);
        c.check("1".equals(text(o, "publishChannel")), "2006", "该运单不是G7运单");
        c.check("2050".equals(text(o, "newStatus")) && !objection(o), "2001", "运单状态已变更，请刷新后重试");
        JsonArray sent = jsonList(c);
        c.check(sent.size() <= G7_MAX_VEHICLES, "2007", "已超过调度车辆数量上限 " + G7_MAX_VEHICLES);
        List<JsonObject> g7 = g7Rows(c, blank(text(o, "userId")) ? text(o, "ownerUserId") : text(o, "userId"));
        BigDecimal total = BigDecimal.ZERO;
        JsonArray pairs = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject p = e.getAsJsonObject();
            BigDecimal weight = number(c, text(p, "preWeight"));
            c.check(weight.signum() > 0, "2008", "预提吨位必须大于0");
            c.check(weight.compareTo(BigDecimal.valueOf(G7_MAX_WEIGHT)) <= 0, "2009", "单车预提吨位不能超过199吨");
            total = total.add(weight);
            JsonObject v = null;
            JsonObject d = null;
            for (JsonObject row : g7) {
                if (blank(text(p, "vehicleId")) ? text(p, "vehicleNumber").equals(text(row, "vehicleNumber"))
                        : text(p, "vehicleId").equals(text(row, "vehicleId"))) {
                    v = row;
                }
                if (text(p, "driverId").equals(text(row, "contactsDriverId"))) {
                    d = row;
                }
            }
            c.check(v != null, "2002", "车辆不存在");
            c.check(d != null, "2003", "司机不存在");
            JsonObject pair = pair(text(v, "vehicleId"), text(v, "vehicleNumber"), text(v, "vehicleType"),
                    text(d, "driverId"), text(d, "driverName"), text(d, "driverMobilePhone"), "");
            pair.addProperty("preWeight", weight.toPlainString());
            pair.addProperty("predictPickUpTime", text(p, "predictPickUpTime"));
            pair.addProperty("promiseArriveTime", text(p, "promiseArriveTime"));
            pairs.add(pair);
        }
        c.check(pairs.size() > 0, "2010", "请选择需要调度的车辆");
        c.check(total.compareTo(number(c, plannedWeight(o))) == 0, "2011", "预提总吨位与计划总吨位不一致");
        o.add("vehicleDriverDtoList", pairs);
        o.addProperty("newStatus", "2200");
        o.addProperty("status", "2200");
        o.addProperty("dispatchVehicleTime", BillEndpoints.now());
        return new JsonObject();
    }

    // ---------------------------------------------------------------- on the road

    /** The recorded track of one vehicle of the order: one JSON text per segment, points scaled by 600000. */
    static JsonObject getVehicleTrack(Call c) {
        JsonObject o = order(c);
        JsonArray trackData = new JsonArray();
        for (JsonElement e : c.store.table("tracks")) {
            JsonObject t = e.getAsJsonObject();
            if (text(o, "carrierOrderId").equals(text(t, "carrierOrderId")) && c.param("vehicleNumber").equals(text(t, "vehicleNumber"))) {
                for (JsonElement segment : Store.array(t, "segments")) {
                    JsonArray points = new JsonArray();
                    for (JsonElement point : segment.getAsJsonArray()) {
                        JsonObject gps = new JsonObject();
                        gps.addProperty("lat", String.valueOf(Math.round(point.getAsJsonArray().get(0).getAsDouble() * 600000)));
                        gps.addProperty("lon", String.valueOf(Math.round(point.getAsJsonArray().get(1).getAsDouble() * 600000)));
                        points.add(gps);
                    }
                    JsonObject result = new JsonObject();
                    result.add("result", points);
                    trackData.add(result.toString());
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("trackData", trackData);
        return out;
    }

    /** Confirms the pick-up: the order waits for its documents. */
    static JsonObject submitPickUp(Call c) {
        JsonObject o = order(c);
        c.check("2200".equals(text(o, "newStatus")) && !objection(o), "2001", "运单状态已变更，请刷新后重试");
        if (MyEndpoints.parse(text(o, "pickOutWeight")) <= 0) {
            o.addProperty("pickOutWeight", text(o, "budgetWeight"));
        }
        o.addProperty("newStatus", "2420");
        o.addProperty("status", "2420");
        o.addProperty("receiptStatus", "1");
        return new JsonObject();
    }

    /** Reports that the goods cannot be picked up: the order becomes an exception being handled. */
    static JsonObject submitObjection(Call c) {
        JsonObject o = order(c);
        c.check("2200".equals(text(o, "newStatus")) && !objection(o), "2001", "运单状态已变更，请刷新后重试");
        String type = c.param("objectionType");
        c.check("1".equals(type) || "2".equals(type) || "3".equals(type), "2012", "请选择无法提货原因");
        c.check(!"3".equals(type) || !blank(c.param("objectionInfo")), "2013", "请描述具体的问题");
        o.addProperty("objectionStatus", "1");
        o.addProperty("objectionType", type);
        o.addProperty("objectionInfo", c.param("objectionInfo"));
        return new JsonObject();
    }

    /**
     * The documents of a delivered order: measuring method, tonnage, price and the paths of the
     * uploaded photos of each kind (joined by ","); it then waits to be signed.
     */
    static JsonObject uploadSignPicture(Call c) {
        JsonObject o = order(c);
        c.check("2420".equals(text(o, "newStatus")) && !objection(o), "2001", "运单状态已变更，请刷新后重试");
        String type = c.param("measuringType");
        c.check("1".equals(type) || "2".equals(type) || "3".equals(type), "2014", "请选择计量方式");
        c.check(MyEndpoints.parse(c.param("pickOutWeight")) > 0, "2015", "吨位必须大于0！");
        c.check(MyEndpoints.parse(c.param("orderUnitPrice")) > 0, "2016", "报价必须大于0！");
        o.addProperty("measuringType", type);
        o.addProperty("pickOutWeight", c.param("pickOutWeight"));
        o.addProperty("orderUnitPrice", c.param("orderUnitPrice"));
        for (String[] kind : DOCUMENTS) {
            o.addProperty(kind[0], c.param(kind[0]));
        }
        o.addProperty("receiptStatus", "2");
        o.addProperty("backFillTime", BillEndpoints.now());
        o.addProperty("newStatus", "2440");
        o.addProperty("status", "2440");
        return new JsonObject();
    }

    // ---------------------------------------------------------------- rows and answers

    /** The orders the caller sees: his own, or for a driver (roleType 3) those his phone carries. */
    static List<JsonObject> visibleOrders(Call c) {
        JsonObject user = c.user();
        boolean driver = "3".equals(c.param("roleType"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : c.store.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (driver ? carries(o, text(user, "account")) : text(user, "userId").equals(text(o, "ownerUserId"))) {
                rows.add(o);
            }
        }
        return rows;
    }

    static boolean carries(JsonObject o, String phone) {
        for (JsonElement e : Store.array(o, "vehicleDriverDtoList")) {
            if (phone.equals(text(e.getAsJsonObject(), "driverTelephone"))) {
                return true;
            }
        }
        return false;
    }

    /** The order of carrierOrderId the caller sees; ends the call when there is none. */
    static JsonObject order(Call c) {
        JsonObject user = c.user();
        JsonObject o = c.store.find("orders", "carrierOrderId", c.param("carrierOrderId"));
        c.check(o != null && (text(user, "userId").equals(text(o, "ownerUserId")) || carries(o, text(user, "account"))),
                "2000", "运单不存在");
        return o;
    }

    /** The order as the app's beans read it. */
    static JsonObject orderDto(Call c, JsonObject o) {
        JsonObject dto = o.deepCopy();
        for (String[] d : DEFAULTS) {
            if (!dto.has(d[0])) {
                dto.addProperty(d[0], d[1]);
            }
        }
        dto.remove("ownerUserId");
        dto.remove("createdDaysAgo");
        Store.array(dto, "transLineDto");
        Store.array(dto, "vehicleDriverDtoList");
        Store.array(dto, "carrierOrderPayeeInfoList");
        if (!dto.has("userId")) {
            dto.addProperty("userId", text(o, "ownerUserId"));
        }
        if (!dto.has("status")) {
            dto.addProperty("status", text(o, "newStatus"));
        }
        if (!dto.has("carrierOrderCode")) {
            dto.addProperty("carrierOrderCode", text(o, "orderCode"));
        }
        dto.addProperty("companyName", text(c.store.find("companies", "companyId", text(o, "companyId")), "companyName"));
        dto.addProperty("customerServiceName", "客服");
        dto.addProperty("customerServiceMobilePhone", text(c.store.app(), "serviceTelephone"));
        String created = createdTime(o);
        dto.addProperty("createdTime", created);
        if (!dto.has("dispatchVehicleTimeStr")) {
            dto.addProperty("dispatchVehicleTimeStr", plusDays(created, 1));
        }
        if (!dto.has("predictPickUpTime")) {
            dto.addProperty("predictPickUpTime", plusDays(created, 1).substring(0, 10) + " 08:00:00");
        }
        if (!dto.has("promiseArriveTime")) {
            dto.addProperty("promiseArriveTime", plusDays(created, 2).substring(0, 10) + " 18:00:00");
        }
        BigDecimal weight = BigDecimal.valueOf(MyEndpoints.parse(plannedWeight(o)));
        BigDecimal price = BigDecimal.valueOf(MyEndpoints.parse(text(dto, "orderUnitPrice")));
        if ("1".equals(text(dto, "orderType")) && MyEndpoints.parse(text(dto, "carrierExpenses")) <= 0) {
            dto.addProperty("carrierExpenses", weight.multiply(price).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        }
        return dto;
    }

    /** The uploaded documents (uploadSignPicture), one group per kind that has pictures, as URLs. */
    static JsonArray documents(Call c, JsonObject o) {
        JsonArray groups = new JsonArray();
        for (String[] kind : DOCUMENTS) {
            JsonArray urls = new JsonArray();
            for (String path : text(o, kind[0]).split(",")) {
                if (!blank(path)) {
                    urls.add(c.baseUrl() + path);
                }
            }
            if (urls.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("type", kind[0]);
                group.addProperty("typeName", kind[1]);
                group.add("imagePathList", urls);
                groups.add(group);
            }
        }
        return groups;
    }

    /** The sent vehicleDriverDtoList resolved against the user's garage: vehicle and driver once each. */
    static JsonArray garagePairs(Call c) {
        JsonArray pairs = new JsonArray();
        Set<String> vehicles = new HashSet<>();
        Set<String> drivers = new HashSet<>();
        List<JsonObject> garageVehicles = FleetEndpoints.rows(c, "vehicles", c.user());
        List<JsonObject> garageDrivers = FleetEndpoints.rows(c, "drivers", c.user());
        for (JsonElement e : jsonList(c)) {
            JsonObject p = e.getAsJsonObject();
            JsonObject v = null;
            for (JsonObject row : garageVehicles) {
                if (text(p, "vehicleId").equals(vehicleId(row))) {
                    v = row;
                }
            }
            JsonObject d = null;
            for (JsonObject row : garageDrivers) {
                if (text(p, "driverId").equals(FleetEndpoints.userDriverId(row))) {
                    d = row;
                }
            }
            c.check(v != null, "2002", "车辆不存在");
            c.check(d != null, "2003", "司机不存在");
            c.check(vehicles.add(vehicleId(v)), "2017", "车辆" + text(v, "vehicleNumber") + "重复调度");
            c.check(drivers.add(FleetEndpoints.userDriverId(d)), "2018", "司机" + text(d, "name") + "重复调度");
            pairs.add(pair(vehicleId(v), text(v, "vehicleNumber"), text(v, "vehicleType"), FleetEndpoints.userDriverId(d),
                    text(d, "name"), text(d, "mobilePhone"), text(d, "identityCard")));
        }
        c.check(pairs.size() > 0, "2010", "请选择需要调度的车辆");
        int max = parseInt(text(Store.object(c.store.app(), "configDto"), "addDriverMax"));
        c.check(max <= 0 || pairs.size() <= max, "2019", "最多允许添加" + max + "辆车");
        return pairs;
    }

    static JsonObject pair(String vehicleId, String plate, String type, String driverId, String name, String phone, String idCard) {
        JsonObject pair = new JsonObject();
        pair.addProperty("vehicleId", vehicleId);
        pair.addProperty("vehicleNumber", plate);
        pair.addProperty("vehicleType", type);
        pair.addProperty("driverId", driverId);
        pair.addProperty("driverName", name);
        pair.addProperty("driverTelephone", phone);
        pair.addProperty("driverIdentityCard", idCard);
        return pair;
    }

    /** The vehicleDriverDtoList parameter: a JSON array sent as text. */
    static JsonArray jsonList(Call c) {
        try {
            JsonElement list = c.params.get("vehicleDriverDtoList");
            return list != null && list.isJsonArray() ? list.getAsJsonArray() : JsonParser.parseString(c.param("vehicleDriverDtoList")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw c.fail("2010", "请选择需要调度的车辆");
        }
    }

    /** pageIndex from 1, pageSize rows a page. */
    static List<JsonObject> page(Call c, List<JsonObject> rows) {
        long size = Math.max(1, parseInt(c.param("pageSize")));
        long from = (Math.max(1, parseInt(c.param("pageIndex"))) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList((int) from, (int) Math.min(rows.size(), from + size));
    }

    static List<JsonObject> g7Rows(Call c, String userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : c.store.table("g7Vehicles")) {
            if (userId.equals(text(e.getAsJsonObject(), "ownerUserId"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    static String vehicleId(JsonObject v) {
        return blank(text(v, "vehicleId")) ? text(v, "userVehicleId") : text(v, "vehicleId");
    }

    static boolean objection(JsonObject o) {
        return "1".equals(text(o, "objectionStatus"));
    }

    /** The picked-up tonnage once there is one, else the budget. */
    static String plannedWeight(JsonObject o) {
        return MyEndpoints.parse(text(o, "pickOutWeight")) > 0 ? text(o, "pickOutWeight") : text(o, "budgetWeight");
    }

    static JsonObject firstLine(JsonObject o) {
        JsonArray lines = Store.array(o, "transLineDto");
        return lines.size() == 0 ? new JsonObject() : lines.get(0).getAsJsonObject();
    }

    /** A chosen place matches the row's name with or without its suffix (江苏 / 江苏省). */
    static boolean place(String chosen, String name) {
        return blank(chosen) || name.startsWith(chosen) || chosen.startsWith(name) && !blank(name);
    }

    static boolean sameNumber(String a, String b) {
        try {
            return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim())) == 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    static BigDecimal number(Call c, String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            throw c.fail("2008", "预提吨位必须大于0");
        }
    }

    /** "yyyy-MM-dd HH:mm:ss"; seeded rows are dated createdDaysAgo days before today. */
    static String createdTime(JsonObject o) {
        if (blank(text(o, "createdTime"))) {
            o.addProperty("createdTime", day(-parseInt(text(o, "createdDaysAgo"))) + " 09:30:00");
        }
        return text(o, "createdTime");
    }

    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    static String plusDays(String time, int days) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return f.format(new Date(f.parse(time).getTime() + days * 86400000L));
        } catch (java.text.ParseException e) {
            return time;
        }
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
