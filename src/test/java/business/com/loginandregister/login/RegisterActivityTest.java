/*
 * Registers new accounts through the app's forms and checks the screens reached and the rows the
 * backend store ends with. Shared helpers log in with a password and image code, fill the register
 * form up to the SMS code, pick photos into upload slots, and wait past a one-second tap guard.
 * Tests needing the camera or storage grant those permissions first. Review outcomes are set
 * directly in the store with review, and a fresh launch shows where the account lands afterwards.
 */
package business.com.loginandregister.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.GridView;

import com.elririx.pangpanggou.module.main.MainActivity;
import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;
import com.google.gson.JsonObject;
import com.zg.router.utils.ElririxRoute;

import org.junit.Test;

import java.util.Arrays;

import standin.backend.Store;

/**
 * Registering as carrier, fleet captain or individual driver, the driver's own vehicle, and
 * following the review.
 */
public class RegisterActivityTest extends AppTestBase {

    private static Store store() {
        return AppDriver.BACKEND.store();
    }

    /**
     * Reads the pageType of the first role the store holds for the account, which tests compare
     * with the code expected after each flow.
     */
    private static String pageType(String account) {
        JsonObject role = store().userByAccount(account).getAsJsonArray("roles").get(0).getAsJsonObject();
        return role.get("pageType").getAsString();
    }

    private static AppDriver passwordLogin(String phone, String password) {
        AppDriver app = new AppDriver().launch().tap("同意并继续").tap("账号密码登录");
        app.type("et_phone", phone).type("et_password", password).type("et_img_code", store().lastImageCode());
        return app.tap("rl_check_agreement").tap("btn_login");
    }

    /** The register form of the role picked on the register role screen, filled up to the SMS code. */
    private static AppDriver registerForm(String role, String name, String phone) {
        // The SMS code is read from the store only after tv_vercode asks for it, so the field gets
        // the code just issued.
        AppDriver app = new AppDriver().launch().tap("同意并继续").tap("注册").tap(role);
        app.type("et_username", name).type("et_phone", phone).tap("tv_vercode");
        return app.type("et_vercode", store().smsCode(phone)).tap("rl_check_agreement");
    }

    /** Some screens take no second tap within a second of wall-clock time, as a hurried user finds. */
    private static AppDriver afterASecond(AppDriver app) {
        try {
            // Waiting 1.1 s rather than 1 s leaves a margin past the one-second guard. An
            // interrupt is restored on the thread rather than lost.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return app;
    }

    /** Picks a photo for each slot through the app's upload dialog (the picker stand-in hands one back). */
    private static void upload(AppDriver app, String... slots) {
        for (String slot : slots) {
            app.tap(slot).tap("从相册选择");
        }
    }

    @Test
    public void newCarrierRegistersUploadsItsLicencesAndSeesTheReviewPage() {
        AppDriver app = registerForm("rl_carrier", "张三丰", "13911112222");
        // Matching passwords and a company name of valid length get past the form to the licence
        // upload page.
        app.type("et_company", "新兴运输有限公司").type("et_password", "Abcd1234").type("et_repassword", "Abcd1234")
                .tap("btn_register");
        assertEquals(UploadThreeCardActivity.class, app.activity().getClass());
        upload(app, "iv_business_license_merge", "iv_road_certificate", "iv_author_certificate",
                "iv_identityCardFrontImage", "iv_identityCardBackImage");
        // After the five images and the ID number, submit leads to the review page, and the store
        // records pageType 2 for the new account.
        app.type("edt_idcard", "110101199003071234").tap("btn_commite");
        assertEquals(NewWaitAuditingActivity.class, app.activity().getClass());
        app.require("您注册的公司：新兴运输有限公司");
        assertEquals("2", pageType("13911112222"));
    }

    @Test
    public void registerFormsAreCheckedByTheAppAndTheServer() {
        AppDriver app = new AppDriver().launch().tap("同意并继续").tap("注册").tap("rl_carrier");
        // Asking for a code on a number already registered gives the first toast, and the short
        // company name then gives the second.
        app.type("et_company", "新兴运输").type("et_phone", "13800000001").tap("tv_vercode").tap("btn_register");
        app.type("et_company", "新兴运输有限公司").tap("btn_register");
        // tv_vercode is not tapped for the new number, so once every local check passes, the last
        // tap reaches the code check and gives the final toast.
        app.type("et_username", "张三丰").type("et_phone", "13911112222").type("et_vercode", "123456").type("et_password", "abcd1234").tap("btn_register");
        app.type("et_password", "Abcd1234").type("et_repassword", "Abcd1235").tap("btn_register");
        app.type("et_repassword", "Abcd1234").tap("btn_register");
        app.tap("rl_check_agreement").tap("btn_register");
        assertEquals(Arrays.asList("该手机号已注册", "请输入6-30位公司名称", "请输入2-16位姓名",
                "密码需包含大写字母、小写字母、数字、特殊字符中的至少三种", "两次密码输入不一致",
                "请先阅读并同意用户协议和隐私政策", "验证码错误或已过期"), app.newToasts());
        assertEquals(RegisterActivity.class, app.activity().getClass());
    }

    @Test
    public void uploadPageAsksForEachMissingDocument() {
        AppDriver app = registerForm("rl_carrier", "张三丰", "13911112222");
        app.type("et_company", "新兴运输有限公司").type("et_password", "Abcd1234").type("et_repassword", "Abcd1234")
                .tap("btn_register");
        // Submitting with nothing asks for the ID number first. After the one-second wait, the
        // next missing item is the front of the ID card.
        app.tap("btn_commite");
        app.type("edt_idcard", "110101199003071234");
        afterASecond(app).tap("btn_commite");
        assertEquals(Arrays.asList("身份证号不能为空", "请上传身份证人像面"), app.newToasts());
        // Once a document is in, the submit waits for every document the chosen tab lists.
        upload(app, "iv_identityCardFrontImage", "iv_identityCardBackImage", "iv_business_license_merge", "iv_road_certificate");
        assertFalse(app.require("btn_commite").isEnabled());
        app.tap("非三证合一");
        assertFalse(app.require("btn_commite").isEnabled());
        // The account is still absent from the store, since the upload page was never submitted.
        assertNull(store().userByAccount("13911112222"));
    }

    @Test
    public void newFleetCaptainRegistersAndWaitsForReview() {
        AppDriver app = registerForm("rl_captain", "刘备", "13922223333");
        app.type("et_password", "Abcd1234").type("et_repassword", "Abcd1234").tap("btn_register");
        assertEquals(RegisterCaptainActivity.class, app.activity().getClass());
        app.type("ed_idcard", "11010519800101001X");
        upload(app, "iv_idcard_front", "iv_idcard_reverse");
        app.tap("tv_next");
        assertEquals(RegisterAddBankActivity.class, app.activity().getClass());
        // Skipping the bank card still completes the captain registration, with pageType 6.
        app.tap("暂不添加，跳过");
        assertEquals(RegisterCaptainSuccessActivity.class, app.activity().getClass());
        assertEquals("6", pageType("13922223333"));
    }

    @Test
    public void visitorRegistersAsIndividualDriverWithPicturesThatAreRecognised() {
        // Grants storage and camera permissions up front, so the photo steps run without a
        // permission prompt.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AppDriver app = passwordLogin("13800000004", "Visitor2024");
        assertEquals(ChoiceRoleActivity.class, app.activity().getClass());
        app.tap("rl_driver").tap("确定");
        assertEquals(CompleteDriverInfoActivity.class, app.activity().getClass());
        // app.photo sets the image the next pick returns, so both the camera and album paths get a
        // known picture. The recognised driving licence fills its expiry date on screen.
        app.photo("stubs/data/photos/id-card-front.jpg").tap("rl_idcard_front").tap("拍照");
        app.photo("stubs/data/photos/id-card-back.jpg").tap("iv_idcard_reverse").tap("从相册选择");
        app.photo("stubs/data/photos/driving-licence.jpg").tap("iv").tap("从相册选择");
        app.require("2034-08-15");
        app.tap("btn");
        assertEquals(RegisterCompleteCarActivity.class, app.activity().getClass());
        // The driver row is found by the ID number read from the picture, not typed, and is stored
        // with authenticationStatus 20.
        JsonObject driver = store().find("drivers", "identityCard", "110105199208154214");
        assertEquals("赵小明", driver.get("name").getAsString());
        assertEquals("20", driver.get("authenticationStatus").getAsString());
        assertEquals("6", store().userByAccount("13800000004").getAsJsonArray("roles").get(0).getAsJsonObject()
                .get("roleType").getAsString());
    }

    @Test
    public void visitorWhoseDataDoNotAgreeRegistersAsIndividualDriverThroughTheFaceCheck() {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AppDriver app = passwordLogin("13800000020", "Visitor2025");
        // No app.photo call comes before these picks, and the fields are typed by hand. The data
        // then fail the real-name check, and the flow goes on through saving and the face check.
        app.tap("rl_driver").tap("确定");
        app.tap("rl_idcard_front").tap("从相册选择");
        app.tap("iv_idcard_reverse").tap("从相册选择");
        app.tap("iv").tap("从相册选择");
        app.type("et_username", "赵晓明").type("ed_idcard", "110105199003071239").type("et_certificatenumber", "110105199003071239");
        app.tap("rl_license_type").tap("A2").tap("确定");
        app.tap("rl_license_validTime").tap("确定");
        app.tap("btn");
        app.require("司机实名验证未通过");
        app.tap("确认保存");
        app.tap("开始人脸识别");
        assertEquals(RegisterCompleteCarActivity.class, app.activity().getClass());
        JsonObject driver = store().find("drivers", "identityCard", "110105199003071239");
        assertEquals("1", driver.get("authThreeStatus").getAsString());
    }

    @Test
    public void driverEntersItsOwnVehicle() {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AppDriver app = new AppDriver().launch().tap("同意并继续");
        app.type("et_phone", "13800000006").tap("获取验证码");
        app.type("et_vercode", store().smsCode("13800000006")).tap("rl_check_agreement").tap("btn_login");
        // Opens the vehicle page by its route path right after a plain SMS login, then pumps so
        // the page is started before the grids are read.
        new ElririxRoute<>(null).startActivity(app.activity(), "/login/RegisterCompleteCarActivity");
        app.pump();
        tapGridItem(app, "gv_vehicle_license");
        app.tap("从相册选择");
        // The second grid tap waits past the one-second guard set off by the first tap.
        tapGridItem(afterASecond(app), "gv_transport_license");
        app.tap("从相册选择");
        app.type("et_carno", "沪B54321").type("et_car_weight", "9000").type("et_vehicleMaxWeight", "31000")
                .type("et_tractionWeight", "40000").type("et_vehicle_license", "310101654321");
        app.tap("ll_car_type").tap("重型厢式货车").tap("确定");
        app.tap("ll_color").tap("黄色").tap("确定");
        app.tap("ll_energy").tap("柴油").tap("确定");
        app.tap("ll_effluent_standard").tap("国5").tap("确定");
        app.tap("ll_length").tap("13米").tap("确定");
        app.tap("tv_commit");
        // Unrecognised licence images lead to the failure page. Its save still stores the vehicle
        // and returns to the main screen.
        assertEquals(RegisterVehilceApplyFailActivity.class, app.activity().getClass());
        app.require("行驶证图片未识别");
        app.tap("tv_save");
        assertEquals(MainActivity.class, app.activity().getClass());
        JsonObject vehicle = store().find("vehicles", "vehicleNumber", "沪B54321");
        assertEquals("20", vehicle.get("authenticationStatus").getAsString());
        // The stored vehicleType is a code, not the label picked on screen.
        assertEquals("H12", vehicle.get("vehicleType").getAsString());
    }

    @Test
    public void rejectedCarrierSendsItsDocumentsAgainAndIsApproved() {
        AppDriver app = passwordLogin("13800000008", "Reject2024");
        assertEquals(RejectCardActivity.class, app.activity().getClass());
        app.tap("btn_use");
        upload(app, "iv_business_license_merge", "iv_road_certificate", "iv_author_certificate");
        app.tap("btn_commite");
        assertEquals(NewWaitAuditingActivity.class, app.activity().getClass());
        assertEquals("2", pageType("13800000008"));
        // A second tap of btn_use on the review page only shows a toast while the review is
        // pending.
        app.tap("btn_use");
        assertEquals(Arrays.asList("资质审核中，请稍候！"), app.newToasts());
        // Approving in the store and launching afresh sends the account to the guide.
        store().review("13800000008", "1", "", "10", "");
        assertEquals(GuideActivity.class, new AppDriver().launch().activity().getClass());
    }

    @Test
    public void rejectedCaptainCorrectsItsIdentityAndWaitsAgain() {
        // The rejection and its reason are set in the store before login, so the rejected page can
        // show that reason.
        store().review("13800000002", "2", "", "3", "身份证照片模糊");
        AppDriver app = passwordLogin("13800000002", "Captain2024");
        assertEquals(RegisterCaptainRejectedActivity.class, app.activity().getClass());
        app.require("身份证照片模糊");
        app.tap("重新修改");
        // The earlier ID number is shown again, so only the photos are replaced.
        app.require("320502198507223416");
        upload(app, "iv_idcard_front", "iv_idcard_reverse");
        app.tap("tv_next");
        assertEquals(RegisterCaptainSuccessActivity.class, app.activity().getClass());
        assertEquals("6", pageType("13800000002"));
    }

    /** Taps the grid's first cell (the add cell) as a finger would. */
    private static void tapGridItem(AppDriver app, String grid) {
        GridView view = (GridView) app.require(grid);
        // Calls the grid's item click for the first child at position 0, then pumps so the chooser
        // it opens is on screen.
        view.performItemClick(view.getChildAt(0), 0, 0);
        app.pump();
    }
}
