// Stand-in for the app's backend server: the start and account endpoints (common info, image and
// SMS codes, logins, registrations, qualification review, file upload, driver/vehicle onboarding).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static standin.backend.Store.blank;
import static standin.backend.Store.text;

public class AccountEndpoints {

    static final String P = "/logistics.pmcarrier.app.service";
    /** Request fields of the protocol itself, never stored as data. */
    static final String[] PROTOCOL = {"appId", "eventTime", "sign", "token", "requestSource"};
    static final String[] CERT_FIELDS = {"certificateType", "tradingCertificateImage", "taxRegistrationCertificateImage",
            "organizationCodeCertificateImage", "roadTransportCertificateImage", "authorizationCertificateImage",
            "drivingLicenseImage", "identityCardFrontImage", "identityCardBackImage"};
    static final String[] OCR_FIELDS = {"name", "number", "validEndDate", "vehicleType", "plateNum", "owner", "vin",
            "useCharacter", "tractionMass", "unladenMass", "approvedLoad", "fileNum", "issueDate", "registerDate"};

    public static void register(BackendServer s) {
        s.on(P + "//common/getCommonInfoSecurity/V2160", false, AccountEndpoints::getCommon);
        s.on(P + "//user/getValidateCodeUrl", false, AccountEndpoints::validateCode);
        s.on(P + "/account/loginSecurity/V241", false, AccountEndpoints::loginNew);
        s.on(P + "//common/sendVerificationCode/V2160", false, AccountEndpoints::getPhoneCode);
        s.on(P + "//account/loginByVerifyCode/V241", false, AccountEndpoints::loginPhoneCodeNew);
        s.on(P + "//account/detailInfo/V241", true, AccountEndpoints::accountDetailInfo);
        s.on(P + "//user/findPasswordSecurity/V2160", false, AccountEndpoints::findPassword);
        s.on(P + "//user/registerPre/V2160", false, AccountEndpoints::register);
        s.on(P + "//account/registerSecurity/V241", false, AccountEndpoints::registerSecurityNew);
        s.on(P + "//account/registerChiefDriverPre", false, AccountEndpoints::registerChiefDriverPre);
        s.on(P + "//account/registerChiefDriver", false, AccountEndpoints::registerChiefDriver);
        s.on(P + "//account/individualDriverRegister/V241", true, AccountEndpoints::individualDriverRegister);
        s.on(P + "//common/uploadFile/V2160", false, AccountEndpoints::getFileUpload);
        s.on(P + "//user/updateCertificate/V2160", false, AccountEndpoints::updateCret);
        s.on(P + "//user/getUserInfoSecurity/V2160", true, AccountEndpoints::myInfo);
        s.on(P + "/userDriver/addDriverV1", true, AccountEndpoints::addDriverV1);
        s.on(P + "/individualDriver/DescribeVerifyToken", true, AccountEndpoints::getDescribeVerifyToken);
        s.on(P + "/individualDriver/pushFaceRecognitionResult", true, AccountEndpoints::pushFaceRecognitionResult);
        s.on(P + "/userVehicle/addVehicleV1", true, AccountEndpoints::addVehicle);
        s.on(P + "/userVehicle/confirmVehicle", true, AccountEndpoints::confirmVehicle);
        s.on(P + "/userVehicle/updateVehicleV1", true, AccountEndpoints::updateVehicle);
        Store store = s.store();
        s.onGet("/captcha/", rest -> {
            String code = store.imageCode(rest.replaceFirst("\\.png$", ""));
            return code == null ? null : Pictures.imageCode(code);
        });
        s.onGet("/apk/", rest -> apk(store, rest));
    }

    // ---------------------------------------------------------------- start, codes, logins

    static JsonObject getCommon(Call c) {
        JsonObject app = c.store.app();
        JsonObject out = new JsonObject();
        JsonObject user = null;
        JsonObject role = null;
        Store.Session session = c.session();
        if (session != null && c.store.user(session.userId) != null) {
            user = c.store.user(session.userId);
            role = role(user, session.roleType, session.companyId);
        } else if (!blank(c.param("account")) && !blank(c.param("password"))) {
            JsonObject found = c.store.userByAccount(c.param("account"));
            if (found != null && c.store.checkPassword(found, c.param("password"))) {
                user = found;
                role = primaryRole(user);
            }
        }
        boolean credentialsRefused = user == null && !blank(c.param("password"));
        out.addProperty("isNeedLogin", credentialsRefused ? "1" : "0");
        String current = c.param("currentVersion");
        boolean update = !blank(current) && compareVersions(current, text(app, "newVersion")) < 0;
        out.addProperty("isUpdate", update ? "1" : "0");
        out.addProperty("isForceUpdate", update && compareVersions(current, text(app, "minVersion")) < 0 ? "1" : "0");
        out.addProperty("newVersion", text(app, "newVersion"));
        out.addProperty("updateInfo", text(app, "updateInfo"));
        if (update) {
            out.addProperty("updateUrl", c.baseUrl() + "/apk/" + text(app, "newVersion") + ".apk");
        }
        out.addProperty("serviceTelephone", encrypt(text(app, "serviceTelephone")));
        out.addProperty("objectionTelephone", text(app, "objectionTelephone"));
        out.addProperty("pickupWeightLimit", text(app, "pickupWeightLimit"));
        out.addProperty("businessFlag", text(app, "businessFlag"));
        if (!blank(text(app, "authorizationCertificateLink"))) {
            out.addProperty("authorizationCertificateLink", c.baseUrl() + text(app, "authorizationCertificateLink"));
        }
        out.add("configDto", Store.object(app, "configDto"));
        if (user != null) {
            out.add("userBaseDto", userBaseDto(c.store, user, role, null));
        }
        return out;
    }

    /**
     * The package getCommon offers, built when asked: a zip (as an APK is) for the version on
     * offer, holding its version name and release notes. Other versions are not found.
     */
    static byte[] apk(Store store, String name) throws IOException {
        JsonObject app = store.app();
        if (!(text(app, "newVersion") + ".apk").equals(name)) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("assets/release.properties"));
            zip.write(("versionName=" + text(app, "newVersion") + "\nupdateInfo=" + text(app, "updateInfo") + "\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    static JsonObject validateCode(Call c) {
        String uuid = c.param("uuid");
        c.check(!blank(uuid), "1000", "获取验证码失败");
        c.store.issueImageCode(uuid);
        JsonObject out = new JsonObject();
        out.addProperty("codeUrl", c.baseUrl() + "/captcha/" + encode(uuid) + ".png");
        return out;
    }

    static JsonObject loginNew(Call c) {
        if (!"false".equals(c.param("needValidPictureCode"))) {
            c.check(!blank(c.param("pictureCode")), "1003", "请输入图形验证码");
            c.check(c.store.checkImageCode(c.param("uuid"), c.param("pictureCode")), "1003", "图形验证码错误或已过期");
        }
        JsonObject user = c.store.userByAccount(c.param("account"));
        c.check(user != null, "1001", "该账号未注册");
        c.check(c.store.checkPassword(user, c.param("password")), "1002", "账号或密码错误");
        c.store.dropImageCode(c.param("uuid"));
        return loginAnswer(c, user);
    }

    static JsonObject getPhoneCode(Call c) {
        String phone = c.param("mobilePhone");
        c.check(isPhone(phone), "1004", "请输入正确的手机号");
        String op = c.param("operateType");
        boolean known = c.store.userByAccount(phone) != null;
        c.check(!"1".equals(op) || !known, "1005", "该手机号已注册");
        c.check(!("2".equals(op) || "3".equals(op)) || known, "1001", "该手机号未注册");
        c.store.issueSmsCode(phone);
        JsonObject out = new JsonObject();
        out.addProperty("message", "验证码已发送");
        return out;
    }

    static JsonObject loginPhoneCodeNew(Call c) {
        JsonObject user = c.store.userByAccount(c.param("account"));
        c.check(user != null, "1001", "该手机号未注册");
        c.check(c.store.checkSmsCode(c.param("account"), c.param("verifyCode"), true), "1006", "验证码错误或已过期");
        return loginAnswer(c, user);
    }

    static JsonObject loginAnswer(Call c, JsonObject user) {
        JsonObject role = primaryRole(user);
        String token = c.store.openSession(text(user, "userId"));
        Store.Session session = c.store.session(token);
        session.roleType = text(role, "roleType");
        session.companyId = text(role, "companyId");
        JsonObject out = new JsonObject();
        out.add("userBaseDto", userBaseDto(c.store, user, role, token));
        out.addProperty("message", "登录成功");
        return out;
    }

    static JsonObject accountDetailInfo(Call c) {
        JsonObject user = c.user();
        JsonObject role = role(user, c.param("roleType"), c.param("companyId"));
        c.check(role != null && (blank(c.param("companyId")) || c.param("companyId").equals(text(role, "companyId"))),
                "1010", "未找到该公司的账号信息");
        c.session().roleType = text(role, "roleType");
        c.session().companyId = text(role, "companyId");
        JsonObject out = new JsonObject();
        out.add("userBaseDto", userBaseDto(c.store, user, role, null));
        return out;
    }

    static JsonObject findPassword(Call c) {
        JsonObject user = c.store.userByAccount(c.param("account"));
        c.check(user != null, "1001", "该手机号未注册");
        c.check(c.param("newPassword").equals(c.param("newPasswordAgain")), "1007", "两次密码输入不一致");
        String sha1 = sentPasswordSha1(c, c.param("newPassword"));
        c.check(c.store.checkSmsCode(c.param("account"), c.param("verificationCode"), true), "1006", "验证码错误或已过期");
        c.store.setPasswordSha1(user, sha1);
        JsonObject out = new JsonObject();
        out.addProperty("message", "密码修改成功，请重新登录");
        return out;
    }

    // ---------------------------------------------------------------- registration and review

    static JsonObject register(Call c) {
        checkNewAccount(c, c.param("account"), c.param("verifyCode"), false);
        return new JsonObject();
    }

    static JsonObject registerSecurityNew(Call c) {
        String sha1 = checkNewPassword(c);
        c.check(!blank(c.param("userName")), "1012", "请输入联系人姓名");
        c.check(!blank(c.param("companyName")), "1013", "请输入公司名称");
        checkNewAccount(c, c.param("account"), c.param("verifyCode"), true);
        String roleType = blank(c.param("roleType")) ? "1" : c.param("roleType");
        JsonObject company = newCompany(c, c.param("companyName"), "1");
        JsonObject user = newUser(c, c.param("account"), sha1, c.param("userName"), c.param("identityCard"));
        JsonObject role = addRole(user, roleType, text(company, "companyId"), "2");
        JsonObject out = new JsonObject();
        out.add("userBaseDto", userBaseDto(c.store, user, role, null));
        out.addProperty("message", "提交成功，请等待审核");
        return out;
    }

    static JsonObject registerChiefDriverPre(Call c) {
        checkNewPassword(c);
        checkNewAccount(c, c.param("account"), c.param("verifyCode"), false);
        return new JsonObject();
    }

    static JsonObject registerChiefDriver(Call c) {
        String sha1 = checkNewPassword(c);
        c.check(!blank(c.param("userName")), "1012", "请输入姓名");
        c.check(c.param("identityCard").length() == 18, "1014", "请输入正确的身份证号");
        boolean withBank = "1".equals(c.param("existBankFlag"));
        c.check(!withBank || !blank(c.param("bankCardNumber")) && !blank(c.param("bankName")), "1015", "请完善银行卡信息");
        checkNewAccount(c, c.param("mobilePhone"), c.param("verifyCode"), true);
        JsonObject company = newCompany(c, c.param("userName"), "2");
        JsonObject user = newUser(c, c.param("mobilePhone"), sha1, c.param("userName"), c.param("identityCard"));
        JsonObject role = addRole(user, "2", text(company, "companyId"), "6");
        if (withBank) {
            JsonObject bank = new JsonObject();
            bank.addProperty("id", c.store.nextId("B"));
            bank.addProperty("userId", text(user, "userId"));
            bank.addProperty("bank", c.param("bankName"));
            bank.addProperty("bankId", c.param("bankId"));
            bank.addProperty("bankCardNumber", c.param("bankCardNumber"));
            bank.addProperty("contactsName", c.param("accountName"));
            bank.addProperty("contactsIdentityCard", c.param("accountIdentityCard"));
            bank.addProperty("mobilePhone", c.param("mobilePhone"));
            bank.addProperty("enabled", "1");
            bank.addProperty("auditStatus", "2");
            c.store.table("bankAccounts").add(bank);
            user.addProperty("isBankAccount", "1");
            user.addProperty("bankAccountId", text(bank, "id"));
            user.addProperty("bankAccountAuditStatus", "2");
        }
        JsonObject out = new JsonObject();
        out.add("userBaseDto", userBaseDto(c.store, user, role, null));
        out.addProperty("message", "注册成功，请等待审核");
        return out;
    }

    /**
     * Documents sent again after a rejection (or added later): stored on the company; the review
     * state moves from "rejected" to the matching "under review" (captains to 6).
     */
    static JsonObject updateCret(Call c) {
        JsonObject user = c.session() != null ? c.user() : c.store.user(c.param("userId"));
        c.check(user != null, "1011", "用户不存在");
        JsonObject role = role(user, c.param("roleType"), c.param("companyId"));
        c.check(role != null, "1010", "未找到该公司的账号信息");
        JsonObject company = c.store.find("companies", "companyId", text(role, "companyId"));
        c.check(company != null, "1010", "未找到该公司的账号信息");
        for (String field : CERT_FIELDS) {
            if (!blank(c.param(field))) {
                company.addProperty(field, c.param(field));
            }
        }
        if (!blank(c.param("companyName"))) {
            company.addProperty("companyName", c.param("companyName"));
        }
        if (!blank(c.param("userName"))) {
            user.addProperty("userName", c.param("userName"));
        }
        if (!blank(c.param("identityCard"))) {
            user.addProperty("identityCard", c.param("identityCard"));
        }
        int pageType = parseInt(text(role, "pageType"));
        if (pageType != 10) {
            if ("2".equals(text(role, "roleType"))) {
                pageType = 6;
            } else {
                pageType = pageType == 3 || pageType == 5 || pageType == 7 ? pageType - 1 : 2;
            }
            role.addProperty("pageType", String.valueOf(pageType));
            role.addProperty("rejectReason", "");
        }
        JsonObject out = new JsonObject();
        out.add("userBaseDto", userBaseDto(c.store, user, role, null));
        out.addProperty("message", "提交成功，请等待审核");
        return out;
    }

    static JsonObject myInfo(Call c) {
        JsonObject user = c.user();
        JsonObject role = role(user, c.param("roleType"), c.param("companyId"));
        JsonObject company = role == null ? null : c.store.find("companies", "companyId", text(role, "companyId"));
        int pageType = parseInt(text(role, "pageType"));
        JsonObject dto = new JsonObject();
        dto.addProperty("id", text(user, "userId"));
        dto.addProperty("userId", text(user, "userId"));
        dto.addProperty("userName", text(user, "userName"));
        dto.addProperty("userTelephone", encrypt(text(user, "account")));
        dto.addProperty("userIdentityCard", text(user, "identityCard"));
        dto.addProperty("companyName", text(company, "companyName"));
        for (String field : CERT_FIELDS) {
            dto.addProperty(field, text(company, field));
        }
        dto.addProperty("identityCardFrontImageUrl", text(company, "identityCardFrontImage"));
        dto.addProperty("identityCardBackImageUrl", text(company, "identityCardBackImage"));
        dto.addProperty("auditStatus", pageType == 10 ? "3" : pageType == 3 || pageType == 5 || pageType == 7 ? "1" : "2");
        dto.addProperty("isUploadCertificate", pageType == 1 ? "1" : "0");
        dto.addProperty("pageType", text(role, "pageType"));
        dto.addProperty("roleType", text(role, "roleType"));
        dto.add("companyInfoList", companyInfoList(c.store, user));
        dto.addProperty("hasGrade", blank(text(user, "level")) ? "0" : "1");
        dto.addProperty("level", text(user, "level"));
        dto.addProperty("isUpgrading", "0");
        dto.addProperty("transportPersonnelTelephone", encrypt(text(company, "transportPersonnelTelephone")));
        dto.addProperty("isBankAccount", blank(text(user, "isBankAccount")) ? "0" : text(user, "isBankAccount"));
        dto.addProperty("bankAccountId", text(user, "bankAccountId"));
        dto.addProperty("bankAccountAuditStatus", text(user, "bankAccountAuditStatus"));
        JsonObject out = new JsonObject();
        out.add("userDto", dto);
        return out;
    }

    // ---------------------------------------------------------------- files

    /**
     * fileStream is the file's bytes in Base64. The answer carries the URL the server serves the
     * bytes under; when bizType asks for recognition, ocrJson holds what the picture says about
     * itself (see Pictures.texts), or is left out when it says nothing.
     */
    static JsonObject getFileUpload(Call c) {
        c.check(!blank(c.param("fileStream")), "1020", "文件内容为空，请重新上传");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(c.param("fileStream"));
        } catch (IllegalArgumentException e) {
            throw c.fail("1021", "文件格式错误，请重新上传");
        }
        String name = blank(c.param("fileName")) ? "file" : c.param("fileName").replaceAll("[/\\\\]", "_");
        String id = c.store.putFile(name, bytes);
        String path = "/files/" + id + "/" + encode(name);
        JsonObject out = new JsonObject();
        out.addProperty("fileName", name);
        out.addProperty("type", c.param("type"));
        out.addProperty("bizType", c.param("bizType"));
        out.addProperty("filepath", path);
        out.addProperty("imageUrl", c.baseUrl() + path);
        if (!blank(c.param("bizType"))) {
            Map<String, String> texts = Pictures.texts(bytes);
            JsonObject ocr = new JsonObject();
            for (String field : OCR_FIELDS) {
                if (!blank(texts.get(field))) {
                    ocr.addProperty(field, texts.get(field).trim());
                }
            }
            JsonObject size = new JsonObject();
            for (String field : new String[]{"length", "width", "height"}) {
                if (!blank(texts.get(field))) {
                    size.addProperty(field, texts.get(field).trim());
                }
            }
            if (size.size() > 0) {
                ocr.add("overallDimension", size);
            }
            if (ocr.size() > 0) {
                out.addProperty("ocrJson", ocr.toString());
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- individual driver

    /** Makes the logged-in visitor an individual driver (role 6) with a company of their own. */
    static JsonObject individualDriverRegister(Call c) {
        JsonObject user = c.user();
        JsonObject role = role(user, "6", "");
        if (role == null) {
            String name = blank(c.param("name")) ? text(user, "userName") : c.param("name");
            if (blank(text(user, "userName"))) {
                user.addProperty("userName", name);
            }
            JsonArray roles = Store.array(user, "roles");
            for (int i = roles.size() - 1; i >= 0; i--) {
                if ("4".equals(text(roles.get(i).getAsJsonObject(), "roleType"))) {
                    roles.remove(i);
                }
            }
            JsonObject company = newCompany(c, blank(name) ? text(user, "account") : name, "2");
            role = addRole(user, "6", text(company, "companyId"), "10");
        }
        JsonObject info = Store.object(user, "individualDriverBaseInfo");
        for (String field : new String[]{"userDriverId", "userVehicleId"}) {
            if (!info.has(field)) {
                info.addProperty(field, "");
            }
        }
        c.session().roleType = "6";
        c.session().companyId = text(role, "companyId");
        JsonObject out = new JsonObject();
        out.add("userBaseDto", userBaseDto(c.store, user, role, null));
        return out;
    }

    /**
     * Adds a driver to the logged-in user's drivers. Checks: name/ID/phone agree (ID checksum, and
     * the account of that phone, if any), and the ID and licence pictures' recognised name and
     * number match what was typed. All passed: under review (20); otherwise saved as not yet
     * applied (10).
     */
    static JsonObject addDriverV1(Call c) {
        JsonObject user = c.user();
        String name = c.param("name");
        String id = c.param("identityCard").toUpperCase();
        String phone = c.param("mobilePhone");
        c.check(!blank(name), "1030", "请输入司机姓名");
        c.check(id.length() == 18, "1031", "请输入正确的身份证号");
        c.check(isPhone(phone), "1004", "请输入正确的手机号");
        JsonObject driver = null;
        for (JsonElement e : c.store.table("drivers")) {
            JsonObject d = e.getAsJsonObject();
            if (text(user, "userId").equals(text(d, "ownerUserId")) && id.equalsIgnoreCase(text(d, "identityCard"))) {
                driver = d;
            }
        }
        String status = text(driver, "authenticationStatus");
        c.check(driver == null || !("20".equals(status) || "40".equals(status)), "1032", "该司机已添加");
        boolean three = realNameAgrees(c.store, name, id, phone);
        boolean ocrId = id.equalsIgnoreCase(c.param("ocrIdentityCard")) && name.equals(c.param("ocrIdentityName"));
        boolean ocrLicense = id.equalsIgnoreCase(c.param("ocrDriverNo")) && name.equals(c.param("ocrDriverName"));
        if (driver == null) {
            driver = new JsonObject();
            driver.addProperty("driverId", c.store.nextId("D"));
            driver.addProperty("ownerUserId", text(user, "userId"));
            c.store.table("drivers").add(driver);
        }
        copyParams(c, driver, "userId");
        driver.addProperty("identityCard", id);
        driver.addProperty("authThreeStatus", three ? "1" : "2");
        driver.addProperty("ocrIdentityStatus", ocrId ? "1" : "2");
        driver.addProperty("ocrDriverLicenseStatus", ocrLicense ? "1" : "2");
        driver.addProperty("authenticationStatus", three && ocrId && ocrLicense ? "20" : "10");
        if (phone.equals(text(user, "account")) && role(user, "6", "") != null) {
            JsonObject info = Store.object(user, "individualDriverBaseInfo");
            info.addProperty("userDriverId", text(driver, "driverId"));
            if (three) {
                user.addProperty("userName", name);
                user.addProperty("identityCard", id);
            }
        }
        JsonObject out = new JsonObject();
        for (String field : new String[]{"authThreeStatus", "ocrIdentityStatus", "ocrDriverLicenseStatus", "authenticationStatus", "driverId"}) {
            out.addProperty(field, text(driver, field));
        }
        out.addProperty("userDriverId", text(driver, "driverId"));
        out.addProperty("message", "添加成功");
        return out;
    }

    /** Name, ID and phone agree: the ID's check character, and the account of that phone (if any) names the same person. */
    static boolean realNameAgrees(Store store, String name, String id, String phone) {
        JsonObject account = store.userByAccount(phone);
        return validIdentityCard(id) && (account == null
                || (blank(text(account, "userName")) || name.equals(text(account, "userName")))
                && (blank(text(account, "identityCard")) || id.equalsIgnoreCase(text(account, "identityCard"))));
    }

    static JsonObject getDescribeVerifyToken(Call c) {
        JsonObject user = c.user();
        c.check(!blank(c.param("name")), "1030", "请输入姓名");
        c.check(c.param("idCardNo").length() == 18, "1031", "请输入正确的身份证号");
        JsonObject face = new JsonObject();
        face.addProperty("token", UUID.randomUUID().toString());
        face.addProperty("idCardNo", c.param("idCardNo").toUpperCase());
        face.addProperty("name", c.param("name"));
        user.add("faceVerify", face);
        JsonObject out = new JsonObject();
        out.addProperty("describeVerifyToken", text(face, "token"));
        return out;
    }

    /**
     * The face check's result (faceRecognitionResult 1 passed, 2 failed; absent = passed), taken
     * only after a verify token was issued to this user. A pass stands in for the name/ID/phone
     * check of the user's own driver record.
     */
    static JsonObject pushFaceRecognitionResult(Call c) {
        JsonObject user = c.user();
        c.check(user.has("faceVerify"), "1040", "请先进行人脸识别");
        JsonObject face = user.getAsJsonObject("faceVerify");
        user.remove("faceVerify");
        boolean passed = !"2".equals(c.param("faceRecognitionResult"));
        JsonObject out = new JsonObject();
        if (passed) {
            for (JsonElement e : c.store.table("drivers")) {
                JsonObject d = e.getAsJsonObject();
                if (text(user, "userId").equals(text(d, "ownerUserId")) && text(face, "idCardNo").equalsIgnoreCase(text(d, "identityCard"))) {
                    d.addProperty("authThreeStatus", "1");
                    d.addProperty("faceRecognitionStatus", "1");
                    if ("10".equals(text(d, "authenticationStatus"))) {
                        d.addProperty("authenticationStatus", "20");
                    }
                }
            }
            out.addProperty("message", "人脸识别成功");
        } else {
            out.addProperty("message", "人脸识别未通过");
        }
        out.addProperty("driverAuthStatus", driverAuthStatus(c.store, user));
        return out;
    }

    // ---------------------------------------------------------------- vehicles

    static JsonObject addVehicle(Call c) {
        JsonObject user = c.user();
        c.check(!blank(c.param("vehicleNumber")), "1050", "请输入车牌号");
        JsonObject vehicle = ownVehicle(c, user, "vehicleNumber", c.param("vehicleNumber"));
        String status = text(vehicle, "authenticationStatus");
        c.check(vehicle == null || !("20".equals(status) || "40".equals(status)), "1051", "该车辆已添加");
        return saveVehicle(c, user, vehicle, false);
    }

    /** Submits a vehicle whose checks failed for manual review. */
    static JsonObject confirmVehicle(Call c) {
        JsonObject user = c.user();
        c.check(!blank(c.param("vehicleNumber")), "1050", "请输入车牌号");
        return saveVehicle(c, user, ownVehicle(c, user, "vehicleNumber", c.param("vehicleNumber")), true);
    }

    static JsonObject updateVehicle(Call c) {
        JsonObject user = c.user();
        JsonObject vehicle = ownVehicle(c, user, "userVehicleId", c.param("userVehicleId"));
        c.check(vehicle != null, "1052", "车辆不存在");
        return saveVehicle(c, user, vehicle, "Y".equals(c.param("isConfirm")));
    }

    static JsonObject ownVehicle(Call c, JsonObject user, String field, String value) {
        return blank(value) ? null : FleetEndpoints.find(c, "vehicles", user, field, value);
    }

    /**
     * Vehicle licence check: the plate recognised on the licence equals the plate typed (1, else
     * 2). Road transport check: a picture and a certificate number were sent (1, else 3: no such
     * certificate). Both passed (or confirm): under review (20); otherwise saved as not yet
     * applied (10).
     */
    static JsonObject saveVehicle(Call c, JsonObject user, JsonObject vehicle, boolean confirm) {
        if (vehicle == null) {
            vehicle = new JsonObject();
            String id = c.store.nextId("V");
            vehicle.addProperty("userVehicleId", id);
            vehicle.addProperty("vehicleId", id);
            vehicle.addProperty("ownerUserId", text(user, "userId"));
            c.store.table("vehicles").add(vehicle);
        }
        copyParams(c, vehicle, "userId", "isConfirm", "roadTransportValidStatus", "vehicleLicenseOcrStatus", "operateUserName");
        vehicle.addProperty("vehicleNumber", text(vehicle, "vehicleNumber").toUpperCase());
        boolean license = !blank(text(vehicle, "vehicleLicenseImage"))
                && text(vehicle, "vehicleNumber").equalsIgnoreCase(text(vehicle, "ocrVehicleNumber"));
        boolean road = !blank(text(vehicle, "roadTransportImage"))
                && (!blank(text(vehicle, "roadTransportNumber")) || !blank(text(vehicle, "roadTransportLicenseNumber")));
        vehicle.addProperty("vehicleLicenseOcrStatus", license ? "1" : "2");
        vehicle.addProperty("roadTransportValidStatus", road ? "1" : "3");
        vehicle.addProperty("authenticationStatus", confirm || license && road ? "20" : "10");
        if (role(user, "6", "") != null) {
            JsonObject info = Store.object(user, "individualDriverBaseInfo");
            if (blank(text(info, "userVehicleId"))) {
                info.addProperty("userVehicleId", text(vehicle, "userVehicleId"));
            }
        }
        JsonObject out = new JsonObject();
        for (String field : new String[]{"userVehicleId", "vehicleId", "vehicleLicenseOcrStatus", "roadTransportValidStatus", "authenticationStatus"}) {
            out.addProperty(field, text(vehicle, field));
        }
        out.addProperty("message", "提交成功");
        return out;
    }

    // ---------------------------------------------------------------- users, roles, answers

    /**
     * UserBaseDto for the user in one role membership (roles[]: roleType, companyId, pageType,
     * accountType, rejectReason). companyInfoList lists the entrust (5) companies when the user has
     * any, else every company of the user.
     */
    public static JsonObject userBaseDto(Store store, JsonObject user, JsonObject role, String token) {
        JsonObject company = role == null ? null : store.find("companies", "companyId", text(role, "companyId"));
        JsonObject dto = new JsonObject();
        dto.addProperty("userId", text(user, "userId"));
        dto.addProperty("userName", text(user, "userName"));
        dto.addProperty("identityCard", text(user, "identityCard"));
        dto.addProperty("roleType", text(role, "roleType"));
        dto.addProperty("accountType", text(role, "accountType"));
        dto.addProperty("pageType", text(role, "pageType"));
        dto.addProperty("rejectReason", text(role, "rejectReason"));
        dto.addProperty("companyId", text(role, "companyId"));
        dto.addProperty("companyName", text(company, "companyName"));
        dto.addProperty("companyType", text(company, "companyType"));
        dto.addProperty("transportName", text(company, "transportName"));
        dto.addProperty("transportTelephone", text(company, "transportTelephone"));
        dto.addProperty("transportPersonnelTelephone", encrypt(text(company, "transportPersonnelTelephone")));
        dto.addProperty("isSetLine", blank(text(user, "isSetLine")) ? "0" : text(user, "isSetLine"));
        dto.addProperty("enabled", blank(text(user, "enabled")) ? "1" : text(user, "enabled"));
        dto.addProperty("isBankAccount", blank(text(user, "isBankAccount")) ? "0" : text(user, "isBankAccount"));
        dto.addProperty("bankAccountId", text(user, "bankAccountId"));
        dto.addProperty("bankAccountAuditStatus", text(user, "bankAccountAuditStatus"));
        JsonArray companies = companyInfoList(store, user);
        dto.add("companyInfoList", companies);
        dto.addProperty("moreCompany", companies.size() > 1 ? "1" : "0");
        JsonArray roleTypes = new JsonArray();
        for (JsonElement e : Store.array(user, "roles")) {
            String r = text(e.getAsJsonObject(), "roleType");
            if (!roleTypes.contains(new JsonPrimitive(r))) {
                roleTypes.add(r);
            }
        }
        dto.add("roleTypes", roleTypes);
        if (user.has("individualDriverBaseInfo")) {
            JsonObject info = user.getAsJsonObject("individualDriverBaseInfo").deepCopy();
            info.addProperty("driverAuthStatus", driverAuthStatus(store, user));
            dto.add("individualDriverBaseInfo", info);
        }
        if (token != null) {
            dto.addProperty("token", token);
        }
        return dto;
    }

    /** The user's own driver record's authenticationStatus (10/20/30/40); "0" while there is none. */
    static String driverAuthStatus(Store store, JsonObject user) {
        String driverId = text(Store.object(user, "individualDriverBaseInfo"), "userDriverId");
        JsonObject driver = blank(driverId) ? null : store.find("drivers", "driverId", driverId);
        return driver == null || blank(text(driver, "authenticationStatus")) ? "0" : text(driver, "authenticationStatus");
    }

    static JsonArray companyInfoList(Store store, JsonObject user) {
        boolean entrust = role(user, "5", "") != null;
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.array(user, "roles")) {
            JsonObject role = e.getAsJsonObject();
            JsonObject company = store.find("companies", "companyId", text(role, "companyId"));
            if (company != null && (!entrust || "5".equals(text(role, "roleType")))) {
                JsonObject item = new JsonObject();
                item.addProperty("companyId", text(company, "companyId"));
                item.addProperty("companyName", text(company, "companyName"));
                list.add(item);
            }
        }
        return list;
    }

    /** The first membership that is not entrust (5), else the first one; null when none. */
    public static JsonObject primaryRole(JsonObject user) {
        JsonArray roles = Store.array(user, "roles");
        for (JsonElement e : roles) {
            if (!"5".equals(text(e.getAsJsonObject(), "roleType"))) {
                return e.getAsJsonObject();
            }
        }
        return roles.size() > 0 ? roles.get(0).getAsJsonObject() : null;
    }

    /** The membership of that role (and company, unless blank); without a role, the primary one. */
    public static JsonObject role(JsonObject user, String roleType, String companyId) {
        if (blank(roleType)) {
            return primaryRole(user);
        }
        JsonObject first = null;
        for (JsonElement e : Store.array(user, "roles")) {
            JsonObject role = e.getAsJsonObject();
            if (roleType.equals(text(role, "roleType"))) {
                if (!blank(companyId) && companyId.equals(text(role, "companyId"))) {
                    return role;
                }
                first = first == null ? role : first;
            }
        }
        return first;
    }

    static JsonObject addRole(JsonObject user, String roleType, String companyId, String pageType) {
        JsonObject role = new JsonObject();
        role.addProperty("roleType", roleType);
        role.addProperty("companyId", companyId);
        role.addProperty("pageType", pageType);
        role.addProperty("accountType", "1");
        role.addProperty("rejectReason", "");
        Store.array(user, "roles").add(role);
        return role;
    }

    static JsonObject newCompany(Call c, String name, String companyType) {
        JsonObject company = new JsonObject();
        company.addProperty("companyId", c.store.nextId("C"));
        company.addProperty("companyName", name);
        company.addProperty("companyType", companyType);
        for (String field : CERT_FIELDS) {
            if (!blank(c.param(field))) {
                company.addProperty(field, c.param(field));
            }
        }
        c.store.table("companies").add(company);
        return company;
    }

    static JsonObject newUser(Call c, String account, String passwordSha1, String userName, String identityCard) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", c.store.nextId("U"));
        user.addProperty("account", account);
        user.addProperty("passwordSha1", passwordSha1);
        user.addProperty("userName", userName);
        user.addProperty("identityCard", identityCard.toUpperCase());
        user.add("roles", new JsonArray());
        c.store.table("users").add(user);
        return user;
    }

    /** Phone free, SMS code issued for it right; use = the code is spent. */
    static void checkNewAccount(Call c, String phone, String code, boolean use) {
        c.check(isPhone(phone), "1004", "请输入正确的手机号");
        c.check(c.store.userByAccount(phone) == null, "1005", "该手机号已注册");
        c.check(c.store.checkSmsCode(phone, code, use), "1006", "验证码错误或已过期");
    }

    /** password and passwordAgain equal and of the app's form; returns the SHA-1 hex. */
    static String checkNewPassword(Call c) {
        c.check(c.param("password").equals(c.param("passwordAgain")), "1007", "两次密码输入不一致");
        return sentPasswordSha1(c, c.param("password"));
    }

    static String sentPasswordSha1(Call c, String sent) {
        String sha1 = Codec.aesDecrypt(sent);
        c.check(sha1 != null && sha1.matches("[0-9a-fA-F]{40}"), "1008", "密码格式错误");
        return sha1.toLowerCase();
    }

    /** Copies the request's data fields (not the protocol ones nor the named ones) as text. */
    static void copyParams(Call c, JsonObject target, String... skip) {
        outer:
        for (String key : c.params.keySet()) {
            for (String s : PROTOCOL) {
                if (s.equals(key)) {
                    continue outer;
                }
            }
            for (String s : skip) {
                if (s.equals(key)) {
                    continue outer;
                }
            }
            target.addProperty(key, c.param(key));
        }
    }

    // ---------------------------------------------------------------- small helpers

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** 18-character resident ID with the ISO 7064 MOD 11-2 check character. */
    static boolean validIdentityCard(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    static String encrypt(String plain) {
        return blank(plain) ? "" : Codec.aesEncrypt(plain);
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Compares dotted version numbers part by part; missing or non-numeric parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Math.max(0, parseInt(i < x.length ? x[i] : "0")) - Math.max(0, parseInt(i < y.length ? y[i] : "0"));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
