// Part of the stand-in backend (see BackendServer): the endpoints of one area of the app.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.backend.Store.blank;
import static standin.backend.Store.text;

/**
 * Vehicles and drivers of a fleet. A row of "vehicles" or "drivers" is one vehicle or driver in
 * the garage of the user ownerUserId (the captain, or the individual driver himself). The same
 * vehicle (vehicleId) or driver (driverId) may sit in several garages, each row with its own
 * userVehicleId / userDriverId; a row whose ownerUserId is blank was unbound and is still known
 * to the platform. Rows carry the authentication state (10 to apply, 20 under review, 30
 * rejected, 40 authenticated) and, for drivers, the contract state with the fleet (contractStatus
 * 0/1 invited/2 signed, driverAuthStationPayeeStatus 1/2 invited/3 authorised, smsStatus).
 */
final class FleetEndpoints {

    static final String P = AccountEndpoints.P;

    private FleetEndpoints() {
    }

    static void register(BackendServer s) {
        s.on(P + "/carrierContactsVehicle/queryVehicleList", true, FleetEndpoints::queryVehicleList);
        s.on(P + "/carrierContractsDriver/queryDriverList", true, FleetEndpoints::queryDriverList);
        s.on(P + "/carrierContracts/queryVehicleDetail", true, FleetEndpoints::queryVehicleDetail);
        s.on(P + "/carrierContracts/queryDriverDetail", true, FleetEndpoints::getDriverDetailInfo);
        s.on(P + "/carrierContactsVehicle/vehicleIsExist", true, FleetEndpoints::vehicleIsExist);
        s.on(P + "/carrierContactsVehicle/bindContractWithExistVehicle", true, FleetEndpoints::bindContractWithExistVehicle);
        s.on(P + "//vehicle/deleteVehicle/V2160", true, FleetEndpoints::delCar);
        s.on(P + "/carrierContacts/unbindVehicle", true, FleetEndpoints::vehicleUnbunding);
        s.on(P + "//carrierContracts/vehicleApplyAuth", true, FleetEndpoints::vehicleApplyAuth);
        s.on(P + "/carrierContacts/cancelVehicleAuth", true, FleetEndpoints::cancelVehicleAuth);
        s.on(P + "/carrierContactsDriver/driverIsExists", true, FleetEndpoints::driverIsExists);
        s.on(P + "/carrierContactsDriver/bindContractWithExistDriver", true, FleetEndpoints::bindContractWithExistDriver);
        s.on(P + "//driver/deleteDriver/V2160", true, FleetEndpoints::delDriver);
        s.on(P + "/carrierContacts/unbindDriver", true, FleetEndpoints::unbindDriver);
        s.on(P + "/carrierContracts/driverApplyAuth", true, FleetEndpoints::driverApplyAuth);
        s.on(P + "/carrierContacts/cancelDriverAuth", true, FleetEndpoints::cancelDriverAuth);
        s.on(P + "//driver/updateDriver/V2300", true, FleetEndpoints::updateDriverV2300);
        s.on(P + "//carrierContacts/queryNotSignedAuthedDriverList", true, FleetEndpoints::queryNotSigned);
        s.on(P + "//carrierContacts/inviteDriverSignAuth", true, FleetEndpoints::inviteSignauth);
        s.on(P + "//userDriver/confirmDriver", true, FleetEndpoints::confirmDriver);
        s.on(P + "/userDriver/updateDriverV1", true, FleetEndpoints::updateDriver);
        s.on(P + "//userDriver/submitAudit", true, FleetEndpoints::submitAudit);
    }

    // ---------------------------------------------------------------- lists

    /** The garage's vehicles whose plate, or the driver bound to it, matches the keyword; paged. */
    static JsonObject queryVehicleList(Call c) {
        JsonObject user = c.user();
        String keyword = c.param("keyword").toUpperCase();
        String status = c.param("authenticationStatus");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : rows(c, "vehicles", user)) {
            boolean match = blank(keyword) || text(v, "vehicleNumber").toUpperCase().contains(keyword)
                    || text(v, "driverName").contains(keyword) || text(v, "driverTelephone").contains(keyword);
            if (match && (blank(status) || status.equals(text(v, "authenticationStatus")))) {
                found.add(v);
            }
        }
        JsonArray vehicles = new JsonArray();
        for (JsonObject v : page(c, found)) {
            vehicles.add(vehicleDto(v));
        }
        JsonObject out = new JsonObject();
        out.add("vehicles", vehicles);
        out.addProperty("vehicleTotal", String.valueOf(rows(c, "vehicles", user).size()));
        out.addProperty("driverTotal", String.valueOf(rows(c, "drivers", user).size()));
        return out;
    }

    /** The garage's drivers whose name or phone matches the keyword; paged. */
    static JsonObject queryDriverList(Call c) {
        JsonObject user = c.user();
        String keyword = c.param("keyword");
        List<JsonObject> found = new ArrayList<>();
        int notSigned = 0;
        for (JsonObject d : rows(c, "drivers", user)) {
            if (blank(keyword) || text(d, "name").contains(keyword) || text(d, "mobilePhone").contains(keyword)) {
                found.add(d);
            }
            notSigned += authedNotSigned(d) ? 1 : 0;
        }
        JsonArray drivers = new JsonArray();
        for (JsonObject d : page(c, found)) {
            drivers.add(driverDto(d));
        }
        JsonObject out = new JsonObject();
        out.add("drivers", drivers);
        out.addProperty("driverTotal", String.valueOf(rows(c, "drivers", user).size()));
        out.addProperty("vehicleTotal", String.valueOf(rows(c, "vehicles", user).size()));
        out.addProperty("isShowDriverAuthStatus", "1");
        out.addProperty("isShowDriverContractStatus", "1");
        out.addProperty("notSignedAuthedDriverListText", notSigned == 0 ? "" : "有" + notSigned + "位已认证未签约的司机，点击查看");
        return out;
    }

    static JsonObject queryVehicleDetail(Call c) {
        JsonObject v = vehicle(c, c.param("userVehicleId"));
        JsonObject out = vehicleDto(v);
        out.addProperty("vehicleLicenseValidDate", text(v, "vehicleLicenseValidTime"));
        out.addProperty("vehicleLicenseIssuingDate", text(v, "vehicleLicenseIssuingTime"));
        out.addProperty("vehicleLicenseRegistrationDate", text(v, "vehicleLicenseRegistrationTime"));
        out.addProperty("vehicleLicenseScrapDate", text(v, "vehicleLicenseScrapTime"));
        return out;
    }

    static JsonObject getDriverDetailInfo(Call c) {
        JsonObject d = driver(c, c.param("userDriverId"));
        JsonObject out = d.deepCopy();
        out.remove("ownerUserId");
        out.addProperty("userDriverId", userDriverId(d));
        out.addProperty("licenseValidDate", text(d, "licenseValidTime"));
        out.addProperty("authenticationStatus", text(d, "authenticationStatus"));
        out.addProperty("faceRecognitionStatus", blank(text(d, "faceRecognitionStatus")) ? "0" : text(d, "faceRecognitionStatus"));
        return out;
    }

    // ---------------------------------------------------------------- vehicles

    /** Whether the plate is known to the platform; an already bound one is refused. */
    static JsonObject vehicleIsExist(Call c) {
        JsonObject user = c.user();
        String plate = c.param("vehicleNumber").toUpperCase();
        c.check(!blank(plate), "1050", "请输入车牌号");
        c.check(find(c, "vehicles", user, "vehicleNumber", plate) == null, "1051", "该车辆已添加");
        JsonObject known = known(c, "vehicles", "vehicleNumber", plate);
        JsonObject out = new JsonObject();
        out.addProperty("vehicleIsExists", known == null ? "N" : "Y");
        out.addProperty("vehicleNumber", plate);
        if (known != null) {
            out.addProperty("userVehicleId", text(known, "userVehicleId"));
            out.addProperty("vehicleType", text(known, "vehicleType"));
            out.addProperty("authenticationStatus", text(known, "authenticationStatus"));
            out.addProperty("ownerShipType", text(known, "ownerShipType"));
            out.addProperty("length", text(known, "length"));
            out.addProperty("weight", text(known, "loadWeight"));
        }
        return out;
    }

    /** Puts a vehicle the platform knows into this garage, with the ownership chosen. */
    static JsonObject bindContractWithExistVehicle(Call c) {
        JsonObject user = c.user();
        JsonObject known = c.store.find("vehicles", "userVehicleId", c.param("userVehicleId"));
        c.check(known != null, "1052", "车辆不存在");
        c.check(find(c, "vehicles", user, "vehicleNumber", text(known, "vehicleNumber")) == null, "1051", "该车辆已添加");
        JsonObject v = known.deepCopy();
        v.addProperty("userVehicleId", c.store.nextId("V"));
        v.addProperty("ownerUserId", text(user, "userId"));
        if (!blank(c.param("ownerShipType"))) {
            v.addProperty("ownerShipType", c.param("ownerShipType"));
        }
        c.store.table("vehicles").add(v);
        return message("绑定成功");
    }

    static JsonObject delCar(Call c) {
        JsonObject v = vehicle(c, c.param("vehicleId"));
        c.check(!"20".equals(text(v, "authenticationStatus")), "1053", "审核中的车辆不能删除");
        c.store.table("vehicles").remove(v);
        return message("删除成功");
    }

    /** Takes the vehicle out of this garage; the platform still knows it. */
    static JsonObject vehicleUnbunding(Call c) {
        JsonObject v = vehicle(c, c.param("userVehicleId"));
        c.check(!"20".equals(text(v, "authenticationStatus")), "1054", "审核中的车辆不能解绑");
        v.addProperty("ownerUserId", "");
        return message("解绑成功");
    }

    /** A vehicle to apply for (10) or rejected (30) goes under review (20). */
    static JsonObject vehicleApplyAuth(Call c) {
        JsonObject v = vehicle(c, c.param("userVehicleId"));
        String status = text(v, "authenticationStatus");
        c.check("10".equals(status) || "30".equals(status), "1055", "当前状态不能申请认证");
        v.addProperty("authenticationStatus", "20");
        v.addProperty("rejectReason", "");
        return message("申请成功");
    }

    static JsonObject cancelVehicleAuth(Call c) {
        JsonObject v = vehicle(c, c.param("userVehicleId"));
        c.check("20".equals(text(v, "authenticationStatus")), "1056", "车辆不在审核中，不能撤回");
        v.addProperty("authenticationStatus", "10");
        return message("撤回成功");
    }

    // ---------------------------------------------------------------- drivers

    /**
     * Whether a driver with this phone is known to the platform (name must agree); one already in
     * this garage is refused.
     */
    static JsonObject driverIsExists(Call c) {
        JsonObject user = c.user();
        String phone = c.param("mobilePhone");
        c.check(AccountEndpoints.isPhone(phone), "1004", "请输入正确的手机号");
        c.check(find(c, "drivers", user, "mobilePhone", phone) == null, "1032", "该司机已添加");
        JsonObject known = known(c, "drivers", "mobilePhone", phone);
        c.check(known == null || c.param("name").equals(text(known, "name")), "1033", "司机姓名与手机号不匹配");
        JsonObject out = new JsonObject();
        out.addProperty("isExists", known == null ? "N" : "Y");
        out.addProperty("name", c.param("name"));
        out.addProperty("mobilePhone", phone);
        if (known != null) {
            out.addProperty("userDriverId", userDriverId(known));
            out.addProperty("authenticationStatus", text(known, "authenticationStatus"));
            out.addProperty("signStatus", "2".equals(text(known, "contractStatus")) ? "已签约" : "未签约");
            out.addProperty("driverRelation", "1");
        }
        return out;
    }

    /** Puts a driver the platform knows into this garage, not yet signed with this fleet. */
    static JsonObject bindContractWithExistDriver(Call c) {
        JsonObject user = c.user();
        JsonObject known = null;
        for (JsonElement e : c.store.table("drivers")) {
            if (c.param("userDriverId").equals(userDriverId(e.getAsJsonObject()))) {
                known = e.getAsJsonObject();
            }
        }
        c.check(known != null, "1034", "司机不存在");
        c.check(find(c, "drivers", user, "mobilePhone", text(known, "mobilePhone")) == null, "1032", "该司机已添加");
        JsonObject d = known.deepCopy();
        d.addProperty("userDriverId", c.store.nextId("D"));
        d.addProperty("ownerUserId", text(user, "userId"));
        d.addProperty("contractStatus", "0");
        d.addProperty("driverAuthStationPayeeStatus", "1");
        d.addProperty("smsStatus", "1");
        c.store.table("drivers").add(d);
        return message("绑定成功");
    }

    static JsonObject delDriver(Call c) {
        JsonObject d = driver(c, c.param("driverId"));
        c.check(!"20".equals(text(d, "authenticationStatus")), "1035", "审核中的司机不能删除");
        c.store.table("drivers").remove(d);
        return message("删除成功");
    }

    static JsonObject unbindDriver(Call c) {
        JsonObject d = driver(c, c.param("userDriverId"));
        c.check(!"20".equals(text(d, "authenticationStatus")), "1036", "审核中的司机不能解绑");
        d.addProperty("ownerUserId", "");
        return message("解绑成功");
    }

    /** A driver who passed the real-name check and is to apply for (10) or rejected (30) goes under review. */
    static JsonObject driverApplyAuth(Call c) {
        JsonObject d = driver(c, c.param("userDriverId"));
        String status = text(d, "authenticationStatus");
        c.check("10".equals(status) || "30".equals(status), "1037", "当前状态不能申请认证");
        c.check("1".equals(text(d, "authThreeStatus")), "1038", "司机实名认证未通过，不能申请认证");
        d.addProperty("authenticationStatus", "20");
        d.addProperty("rejectReason", "");
        return message("申请成功");
    }

    static JsonObject cancelDriverAuth(Call c) {
        JsonObject d = driver(c, c.param("userDriverId"));
        c.check("20".equals(text(d, "authenticationStatus")), "1039", "司机不在审核中，不能撤回");
        d.addProperty("authenticationStatus", "10");
        return message("撤回成功");
    }

    /**
     * The driver form's edit: name, ID number, licence expiry and the three pictures, then the
     * checks of checkDriver: all passed: under review (20), else to apply for (10).
     */
    static JsonObject updateDriverV2300(Call c) {
        JsonObject d = driver(c, c.param("driverId"));
        c.check(!"20".equals(text(d, "authenticationStatus")) && !"40".equals(text(d, "authenticationStatus")),
                "1041", "审核中或已认证的司机不能修改");
        JsonObject fields = new JsonObject();
        fields.addProperty("name", c.param("driverName"));
        fields.addProperty("identityCard", c.param("driverIdentityCard"));
        fields.addProperty("licenseValidTime", c.param("drivingLicenseValidTime"));
        fields.addProperty("identityCardImage", c.param("driverIdentityCardFrontImage"));
        fields.addProperty("identityCardBackImage", c.param("driverIdentityCardBackImage"));
        fields.addProperty("licenseImage", c.param("drivingLicenseImage"));
        saveDriver(c, d, fields);
        return message("修改成功");
    }

    /** The driver form saved after its checks failed (ApplicationFailActivity): kept to apply for later. */
    static JsonObject confirmDriver(Call c) {
        JsonObject user = c.user();
        JsonObject d = find(c, "drivers", user, "mobilePhone", c.param("mobilePhone"));
        if (d == null) {
            d = new JsonObject();
            d.addProperty("driverId", c.store.nextId("D"));
            d.addProperty("ownerUserId", text(user, "userId"));
            d.addProperty("mobilePhone", c.param("mobilePhone"));
            c.store.table("drivers").add(d);
        }
        c.check(!"20".equals(text(d, "authenticationStatus")) && !"40".equals(text(d, "authenticationStatus")), "1032", "该司机已添加");
        saveDriver(c, d, driverFields(c));
        JsonObject out = statuses(d);
        out.addProperty("message", "保存成功");
        return out;
    }

    /**
     * Edits a driver's data (userDriverId). isConfirm "N" saves only when every check passes (then
     * under review) and otherwise just reports them; "Y" saves anyway (to apply for). An
     * authenticated driver sent unchanged is refused.
     */
    static JsonObject updateDriver(Call c) {
        JsonObject d = driver(c, c.param("userDriverId"));
        String status = text(d, "authenticationStatus");
        c.check(!"20".equals(status), "1040", "审核中的司机不能修改");
        JsonObject fields = driverFields(c);
        boolean changed = false;
        for (String field : fields.keySet()) {
            changed |= !text(fields, field).equalsIgnoreCase(text(d, field));
        }
        c.check(changed || !"40".equals(status), "1043", "资料未修改，无需提交");
        boolean[] checks = checkDriver(c, d, fields);
        if ("Y".equals(c.param("isConfirm")) || checks[0] && checks[1] && checks[2]) {
            saveDriver(c, d, fields);
        }
        JsonObject out = statuses(d);
        for (int i = 0; i < 3; i++) {
            out.addProperty(new String[]{"authThreeStatus", "ocrIdentityStatus", "ocrDriverLicenseStatus"}[i], checks[i] ? "1" : "2");
        }
        out.addProperty("message", "提交成功");
        return out;
    }

    /** A driver's own data sent for review: saved; all checks passed: under review, else to apply for. */
    static JsonObject submitAudit(Call c) {
        JsonObject user = c.user();
        JsonObject d = find(c, "drivers", user, "mobilePhone", c.param("mobilePhone"));
        c.check(d != null, "1034", "司机不存在");
        c.check(!"20".equals(text(d, "authenticationStatus")) && !"40".equals(text(d, "authenticationStatus")),
                "1041", "审核中或已认证的司机不能修改");
        saveDriver(c, d, driverFields(c));
        JsonObject out = statuses(d);
        out.addProperty("faceRecognitionStatus", blank(text(d, "faceRecognitionStatus")) ? "0" : text(d, "faceRecognitionStatus"));
        out.addProperty("message", "提交成功");
        return out;
    }

    static final String[] DRIVER_FIELDS = {"name", "identityCard", "identityCardImage", "identityCardBackImage", "licenseImage",
            "licenseBackImage", "licenseValidTime", "carModel", "certificateNumber", "certificateImg"};

    /** The driver's data among the request's parameters (absent ones left out). */
    static JsonObject driverFields(Call c) {
        JsonObject fields = new JsonObject();
        for (String field : DRIVER_FIELDS) {
            if (c.has(field)) {
                fields.addProperty(field, c.param(field));
            }
        }
        return fields;
    }

    /** Stores the fields and the checks' results; the state: all passed, under review, else to apply for. */
    static void saveDriver(Call c, JsonObject d, JsonObject fields) {
        c.check(!blank(text(fields, "name")), "1030", "请输入司机姓名");
        c.check(text(fields, "identityCard").length() == 18, "1031", "请输入正确的身份证号");
        boolean[] checks = checkDriver(c, d, fields);
        for (String field : fields.keySet()) {
            d.addProperty(field, text(fields, field));
        }
        d.addProperty("identityCard", text(d, "identityCard").toUpperCase());
        d.addProperty("authThreeStatus", checks[0] ? "1" : "2");
        d.addProperty("ocrIdentityStatus", checks[1] ? "1" : "2");
        d.addProperty("ocrDriverLicenseStatus", checks[2] ? "1" : "2");
        d.addProperty("authenticationStatus", checks[0] && checks[1] && checks[2] ? "20" : "10");
        d.addProperty("rejectReason", "");
    }

    /**
     * The three checks of a driver: name/ID/phone agree (ID check character, and the account of
     * that phone if any); the ID picture reads the typed number; the licence picture reads the
     * typed number and the licence has not expired.
     */
    static boolean[] checkDriver(Call c, JsonObject d, JsonObject fields) {
        String name = text(fields, "name");
        String id = text(fields, "identityCard").toUpperCase();
        boolean three = AccountEndpoints.realNameAgrees(c.store, name, id, text(d, "mobilePhone"));
        Map<String, String> idCard = read(c, text(fields, "identityCardImage"));
        Map<String, String> license = read(c, text(fields, "licenseImage"));
        boolean ocrId = id.equalsIgnoreCase(idCard.get("number")) && name.equals(idCard.get("name"));
        boolean ocrLicense = id.equalsIgnoreCase(license.get("number")) && !expired(text(fields, "licenseValidTime"));
        return new boolean[]{three, ocrId, ocrLicense};
    }

    /** A date "yyyy-MM-dd..." before today; a blank or unreadable one counts as expired. */
    static boolean expired(String date) {
        try {
            return LocalDate.parse(date.trim().split(" ")[0]).isBefore(LocalDate.now());
        } catch (RuntimeException e) {
            return true;
        }
    }

    /** What an uploaded or a seeded picture (a URL the server issued) says about itself; empty otherwise. */
    static Map<String, String> read(Call c, String url) {
        int at = url.indexOf("/files/");
        Store.StoredFile file = at < 0 ? null : c.store.file(url.substring(at + 7).split("/")[0]);
        try {
            return Pictures.texts(file != null ? file.bytes
                    : url.startsWith("/download/") ? c.store.download(url.substring(10)) : null);
        } catch (IOException e) {
            return Pictures.texts(null);
        }
    }

    static JsonObject message(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("message", message);
        return out;
    }

    static JsonObject statuses(JsonObject d) {
        JsonObject out = new JsonObject();
        for (String field : new String[]{"authThreeStatus", "ocrIdentityStatus", "ocrDriverLicenseStatus", "authenticationStatus"}) {
            out.addProperty(field, text(d, field));
        }
        out.addProperty("userDriverId", userDriverId(d));
        return out;
    }

    // ---------------------------------------------------------------- contracts

    /** Authenticated drivers of this garage who have not signed with the fleet. */
    static JsonObject queryNotSigned(Call c) {
        JsonArray drivers = new JsonArray();
        for (JsonObject d : rows(c, "drivers", c.user())) {
            if (authedNotSigned(d)) {
                JsonObject dto = new JsonObject();
                for (String field : new String[]{"name", "authThreeStatus", "authenticationStatus", "contractStatus",
                        "driverAuthStationPayeeStatus", "ocrDriverLicenseStatus", "ocrIdentityStatus", "rejectReason"}) {
                    dto.addProperty(field, text(d, field));
                }
                dto.addProperty("driverId", userDriverId(d));
                dto.addProperty("userDriverId", userDriverId(d));
                dto.addProperty("mobilePhone", AccountEndpoints.encrypt(text(d, "mobilePhone")));
                dto.addProperty("smsStatus", blank(text(d, "smsStatus")) ? "1" : text(d, "smsStatus"));
                drivers.add(dto);
            }
        }
        JsonObject out = new JsonObject();
        out.add("drivers", drivers);
        out.addProperty("driverSignAuthTip", "以下司机已认证，尚未与您签约授权");
        return out;
    }

    /** Sends the invitation to sign to each listed driver: contract and authorisation invited. */
    static JsonObject inviteSignauth(Call c) {
        List<JsonObject> invited = new ArrayList<>();
        for (String id : c.param("driverIds").split(",")) {
            JsonObject d = driver(c, id.trim());
            c.check(authedNotSigned(d), "1042", "司机" + text(d, "name") + "无需邀约");
            invited.add(d);
        }
        for (JsonObject d : invited) {
            d.addProperty("contractStatus", "1");
            d.addProperty("driverAuthStationPayeeStatus", "2");
            d.addProperty("smsStatus", "2");
        }
        JsonObject out = new JsonObject();
        out.addProperty("message", "已向" + invited.size() + "位司机发送邀约短信");
        return out;
    }

    // ---------------------------------------------------------------- rows and answers

    static boolean authedNotSigned(JsonObject d) {
        return "40".equals(text(d, "authenticationStatus")) && !"2".equals(text(d, "contractStatus"));
    }

    /** The rows of the user's garage, in the order they were added. */
    static List<JsonObject> rows(Call c, String table, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : c.store.table(table)) {
            if (text(user, "userId").equals(text(e.getAsJsonObject(), "ownerUserId"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    static JsonObject find(Call c, String table, JsonObject user, String field, String value) {
        for (JsonObject row : rows(c, table, user)) {
            if (value.equalsIgnoreCase(text(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** A row of any garage (or unbound) with that value; the last one added. */
    static JsonObject known(Call c, String table, String field, String value) {
        JsonObject found = null;
        for (JsonElement e : c.store.table(table)) {
            if (value.equalsIgnoreCase(text(e.getAsJsonObject(), field))) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    /** pageIndex from 1, pageSize rows a page (any size, "2147483647" included). */
    static List<JsonObject> page(Call c, List<JsonObject> rows) {
        long size = Math.max(1, parseLong(c.param("pageSize"), 10));
        long index = Math.max(1, parseLong(c.param("pageIndex"), 1));
        long from = (index - 1) * size;
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return rows.subList((int) from, (int) Math.min(rows.size(), from + size));
    }

    static long parseLong(String s, long otherwise) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** The garage's vehicle of that userVehicleId; ends the call when there is none. */
    static JsonObject vehicle(Call c, String userVehicleId) {
        JsonObject v = blank(userVehicleId) ? null : find(c, "vehicles", c.user(), "userVehicleId", userVehicleId);
        c.check(v != null, "1052", "车辆不存在");
        return v;
    }

    /** The garage's driver of that userDriverId; ends the call when there is none. */
    static JsonObject driver(Call c, String userDriverId) {
        for (JsonObject d : rows(c, "drivers", c.user())) {
            if (!blank(userDriverId) && userDriverId.equals(userDriverId(d))) {
                return d;
            }
        }
        throw c.fail("1034", "司机不存在");
    }

    /** Rows added through addDriverV1 carry only driverId, which then names the garage's row too. */
    static String userDriverId(JsonObject d) {
        return blank(text(d, "userDriverId")) ? text(d, "driverId") : text(d, "userDriverId");
    }

    /** A Vehicle as the lists show it: the row's own fields, plus the names the beans read. */
    static JsonObject vehicleDto(JsonObject v) {
        JsonObject dto = v.deepCopy();
        dto.remove("ownerUserId");
        if (blank(text(v, "vehicleId"))) {
            dto.addProperty("vehicleId", text(v, "userVehicleId"));
        }
        dto.addProperty("authenticationStatus", text(v, "authenticationStatus"));
        dto.addProperty("vehicleMaxWeight", text(v, "loadWeight"));
        dto.addProperty("vehicleMaxLength", text(v, "length"));
        dto.addProperty("vehicleAuthenticationStatus", text(v, "authenticationStatus"));
        return dto;
    }

    /**
     * A DriverItem: the list reads name/mobilePhone (encrypted), the driver form
     * driverName/driverTelephone (encrypted)/driverIdentityCard/driving...Image/...ValidTime, the
     * dispatch screens driverId and the status pairs.
     */
    static JsonObject driverDto(JsonObject d) {
        JsonObject dto = new JsonObject();
        String phone = AccountEndpoints.encrypt(text(d, "mobilePhone"));
        dto.addProperty("userDriverId", userDriverId(d));
        dto.addProperty("driverId", userDriverId(d));
        dto.addProperty("name", text(d, "name"));
        dto.addProperty("mobilePhone", phone);
        dto.addProperty("driverName", text(d, "name"));
        dto.addProperty("driverTelephone", phone);
        dto.addProperty("driverIdentityCard", text(d, "identityCard"));
        dto.addProperty("drivingIdentityCardFrontImage", text(d, "identityCardImage"));
        dto.addProperty("drivingIdentityCardBackImage", text(d, "identityCardBackImage"));
        dto.addProperty("drivingLicenseImage", text(d, "licenseImage"));
        dto.addProperty("drivingLicenseValidTime", text(d, "licenseValidTime"));
        dto.addProperty("enabled", blank(text(d, "enabled")) ? "1" : text(d, "enabled"));
        dto.addProperty("vehicleId", text(d, "vehicleId"));
        dto.addProperty("vehicleNumber", text(d, "vehicleNumber"));
        for (String field : new String[]{"authenticationStatus", "authThreeStatus", "ocrIdentityStatus", "ocrDriverLicenseStatus",
                "rejectReason", "contractStatus", "driverAuthStationPayeeStatus"}) {
            dto.addProperty(field, text(d, field));
        }
        dto.addProperty("driverAuthenticationStatus", text(d, "authenticationStatus"));
        dto.addProperty("driverContractStatus", text(d, "contractStatus"));
        return dto;
    }
}
