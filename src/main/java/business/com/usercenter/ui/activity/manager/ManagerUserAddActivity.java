/*
 * Screen for creating one of three account kinds, chosen by the "type" intent extra: 1 a manager
 * account with name and account only, 2 a normal account with name, phone, password and a
 * certificate image, 3 a driver account with name, phone and password. initViews binds the views
 * and text watchers, and initData then hides the fields the chosen type does not use. The right
 * action validates the form for mType and sends a request through DataManagementCenter with code
 * 51, 52 or 53, and apiSuccessResp and showErrorMsg route every reply by that code. The
 * certificate flow runs from a tap, to the upload screen, to an EventSelectImage event, to an
 * upload with code 31, and stores the returned URL in author_mergeImage. Typing in the name or
 * account field, on any type but 2, starts a fuzzy lookup with code 59; its results drop down in a
 * popup, and a pick fills both fields.
 */
package business.com.usercenter.ui.activity.manager;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.JsonObject;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.FileBean;
import com.zg.basebiz.bean.accounts.AccountDto;
import com.zg.basebiz.bean.manager.ResponseAccountListBean;
import com.zg.basebiz.event.EventLoginState;
import com.zg.basebiz.event.EventManageType;
import com.zg.basebiz.event.EventSelectImage;
import com.zg.basebiz.ui.UploadDialogNewActivity;
import com.zg.basebiz.utils.AES128;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.FileByteToString;
import com.zg.basebiz.utils.PermissionHelper;
import com.zg.basebiz.view.popmenu.PopoSelectUserDialog;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.provider.IUserInfoService;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.router.utils.ElririxRoute;
import com.elririx.utils.MD5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 管理账号添加(账号、车库租户管理员)添加管理员账号
 */
@NBSInstrumented
public class ManagerUserAddActivity extends BaseActivity implements View.OnFocusChangeListener, IBaseView, PopoSelectUserDialog.OnItemClickCallBack, View.OnClickListener {
    private LinearLayout ll_sqmb, ll_author_certificate, ll_password, ll_reset_password;//授权委托书
    private EditText edt_user_name, edt_account, edt_password, edt_reset_password;//个人资料内容:姓名、账号、密码、重置密码
    private ImageView iv_user_clear, iv_account_clear, iv_password_clear, iv_reset_password_clear, iv_author_certificate, iv_author_certificate_delete;
    private TextView tv_normal_notice, tv_left_action, tv_right_action;
    private ImageButton ib_password_eye, ib_reset_password_eye;//显示密码EDT
    /**
     * Read from the "type" intent extra in initData, defaulting to 1; onClick, the text watchers
     * and getNormalAccountVagueData all branch on it.
     */
    private int mType = 1;//1:添加管理员账号 2：添加普通账号 3：添加司机账号
    private View vw_account, vw_pass, vw_reset_pass;
    /**
     * Empty means no certificate. It is set to the local path when a type-18 image is picked, then
     * replaced by the uploaded URL on success or cleared on failure; normalAccountAddData refuses
     * to submit while it is empty.
     */
    private String author_mergeImage = "";//授权委托合并图，之后该照片最终上传的照片
    /**
     * mImgType and imgPath record the image being uploaded, so the code-31 success branch can key
     * mapfile by type and keep the local path.
     */
    private int mImgType = 0;
    private String imgPath = "";
    /**
     * Written only in the EventSelectImage handler; the submit and lookup methods read their own
     * local userId from SharedPreferencesHelper.getUserId instead.
     */
    private String userId = "";
    private boolean isShowPassEye = false;
    private boolean isReShowPassEye = false;
    private DataManagementCenter dataManagementCenter;
    /**
     * Maps image type to its upload result, with the result's filepath replaced by the local path;
     * addImage and kanDaTU read that local path back.
     */
    private Map<Integer, FileBean> mapfile = new HashMap<>();
    private View vw_username;
    /**
     * Set by the watcher that starts a lookup, so the code-59 result is anchored under vw_username
     * for 1 or vw_account for 2.
     */
    private int mEditType;//1=用户名 2=账号
    /**
     * Checked by afterTextChanged; it is true only between the two setText calls in
     * onItemClickBack.
     */
    private boolean isFillingPick = false;
    private PopoSelectUserDialog popoSelectUserDialog;
    /**
     * Holds the latest lookup results; onItemClickBack indexes into it by popup position, so it
     * must be the same list the popup was given.
     */
    private ArrayList<AccountDto> accountList = new ArrayList<>();//返回账号列表数据
    /**
     * Service number shown in the type-2 notice; initData swaps it when the stored role type is
     * "5".
     */
    private String mSevicePhone = "13800001234";

    /**
     * Filled by the ARouter injector and used when a forced logout event arrives.
     */
    @Autowired
    IUserInfoService userInfoService;

    /**
     * Request codes 100, 101 and 102; the storage permission request uses 103.
     */
    private static final int REQUEST_CODE_ONE = 100;
    private static final int REQUEST_CODE_TWO = REQUEST_CODE_ONE + 1;
    private static final int REQUEST_CODE_THREE = REQUEST_CODE_TWO + 1;

    private final int REQUEST_IMAGE_PERMISSION = REQUEST_CODE_THREE + 1;

    @Override
    @Instrumented
    public void onClick(View v) {
        // Instrumentation enter and exit hooks bracket the whole dispatch, so every branch falls
        // through to the exit call at the end instead of returning early.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.tv_left_action) {
            finish();
        } else if (id == R.id.tv_right_action) {
            // Submit goes to the validator for the current mType; any other mType value does
            // nothing.
            if (mType == 1) {
                manageAccountAddData();
            } else if (mType == 2) {
                normalAccountAddData();
            } else if (mType == 3) {
                driverAccountAddData();
            }
        } else if (id == R.id.ll_sqmb) {
            // The template preview opens only when write-storage permission is held; otherwise a
            // permission request goes out with code 103, and this tap opens nothing.
            String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            boolean isContainPermission = PermissionHelper.checkPermission(this, permissions);
            if (isContainPermission) {
                ElririxRoute<Object> mRoute = new ElririxRoute<>(null);
                mRoute.startActivity(ManagerUserAddActivity.this, "/common/PdfPreviewActivity");
            } else {
                EasyPermissions.requestPermissions(this, getResources().getString(business.com.loginandregister.R.string.permissions_store), REQUEST_IMAGE_PERMISSION, permissions);
            }
        } else if (id == R.id.iv_author_certificate) {//实名认证授权书
            // With no certificate yet, a tap starts picking image type 18; once one is set, the
            // tap opens it full-size instead.
            if (StringUtils.isBlankStrict(author_mergeImage)) {
                addImage(18);
            } else {
                kanDaTU(author_mergeImage, 18);
            }
        } else if (id == R.id.iv_author_certificate_delete) {//实名认证授权书删除
            // Clearing resets the preview and hides the delete button, but the mapfile entry for
            // type 18 stays, so a later pick still passes the previous local path.
            author_mergeImage = "";
            iv_author_certificate.setImageResource(R.mipmap.img_default_add);
            iv_author_certificate_delete.setVisibility(View.GONE);
        } else if (id == R.id.ib_password_eye) {
            // Toggles between visible and hidden password input; setSelection after setInputType
            // puts the cursor back at the end of the text.
            isShowPassEye = !isShowPassEye;
            if (isShowPassEye) {
                edt_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD); //设置为可见的文本密码
                edt_password.setSelection(edt_password.getText().toString().length());
                ib_password_eye.setImageResource(R.mipmap.btn_show);
            } else {
                edt_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); //设置为不可见的密码
                edt_password.setSelection(edt_password.getText().toString().length());
                ib_password_eye.setImageResource(R.mipmap.btn_eye_off);
            }
        } else if (id == R.id.ib_reset_password_eye) {
            // Same toggle for the confirmation field, driven by its own flag.
            isReShowPassEye = !isReShowPassEye;
            if (isReShowPassEye) {
                edt_reset_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD); //设置为可见的文本密码
                edt_reset_password.setSelection(edt_reset_password.getText().toString().length());
                ib_reset_password_eye.setImageResource(R.mipmap.btn_show);
            } else {
                edt_reset_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); //设置为不可见的密码
                edt_reset_password.setSelection(edt_reset_password.getText().toString().length());
                ib_reset_password_eye.setImageResource(R.mipmap.btn_eye_off);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * @Describe 添加司机账号
     */

    private void driverAccountAddData() {
        //账号
        String account = edt_account.getText().toString().trim();
        // Checks run in order, and the first failure toasts and returns: non-empty name, account
        // and password, then name length via lengthLimi(userName, 16, 2), then the account as a
        // phone number, then password format, password strength and finally a matching
        // confirmation.
        String userName = edt_user_name.getText().toString().trim();
        //密码
        String password = edt_password.getText().toString().trim();
        String repeatPassword = edt_reset_password.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtils.toast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.toast("请输入密码");
            return;
        }
        if (!StringUtils.lengthLimi(userName, 16, 2)) {
            ToastUtils.toast(getString(R.string.nikename_error));
            return;
        }
        if (!StringUtils.checkPhoneNumber(account)) {
            ToastUtils.toast(getString(R.string.phone_error));
            return;
        }
        if (!StringUtils.checkPassword(password)) {
            ToastUtils.toast(getString(R.string.password_error));
            return;
        } else {
            // Counts the character classes present: upper case, lower case, digit and special.
            // Fewer than 3 rejects the password; for example, lower-case letters plus digits score
            // 2 and fail, and adding one upper-case letter scores 3 and passes this step.
            int type = 0;
            if (StringUtils.isHaveUpperCase(password)) {
                type += 1;
            }
            if (StringUtils.isHaveLowerCase(password)) {
                type += 1;
            }
            if (StringUtils.isContainNumber(password)) {
                type += 1;
            }
            if (StringUtils.isContainSpecialCharacters(password)) {
                type += 1;
            }
            if (type < 3) {
                ToastUtils.toast(getString(R.string.check_password));
                return;
            }
        }
        // The confirmation is compared only after the strength check and is never sent itself; the
        // request carries the encoded password twice.
        if (!password.equals(repeatPassword)) {
            ToastUtils.toast("两次输入的密码不一致，请重新输入");
            return;
        }
        showDefaultLoadingDialog();
        String userId = SharedPreferencesHelper.getUserId();
        // The password is first turned into its SHA-1 code by MD5.getSHA1Code, then passed through
        // AES128.aesEncrypt; the same value fills both password and repeatPassword.
        String aesPas = AES128.aesEncrypt(MD5.getSHA1Code(password));
        // par and val are parallel arrays, so each parameter name lines up with the value at the
        // same index.
        String[] par = {"userId", "mobilePhone", "userName", "password", "repeatPassword"};
        String[] val = {userId, account, userName, aesPas, aesPas};
        // Request code 51 routes the reply to the driver branch of apiSuccessResp or showErrorMsg.
        dataManagementCenter.getData(Api.driverAccountAdd(par, val), DataType.net, 51, true);
    }

    /**
     * @Describe 添加管理账号
     */
    private void manageAccountAddData() {
        //账号
        String account = edt_account.getText().toString().trim();
        // Manager accounts need only a name and an account. initData hides the password fields for
        // type 1, so no password is read, and the account is not checked as a phone number here.
        String userName = edt_user_name.getText().toString().trim();
        String userId = SharedPreferencesHelper.getUserId();
        // Role type and company id come from stored preferences and default to empty strings.
        String roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        String companyId = (String) SharedPreferencesHelper.get("companyId", "");
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtils.toast("请输入账号");
            return;
        }
        if (!StringUtils.lengthLimi(userName, 16, 2)) {
            ToastUtils.toast(getString(R.string.nikename_error));
            return;
        }
        // The loading dialog shown here is dismissed in the code-52 branch of either result
        // callback.
        showDefaultLoadingDialog();
        String par[] = {"userId", "mobilePhone", "userName", "companyId", "roleType"};
        String val[] = {userId, account, userName, companyId, roleType};
        dataManagementCenter.getData(Api.manageAccountAdd(par, val), DataType.net, 52, true);

    }

    /**
     * @Describe 添加普通账号
     */
    private void normalAccountAddData() {
        //账号
        String account = edt_account.getText().toString().trim();
        // Same checks as the driver path, plus a required certificate: author_mergeImage must be
        // non-empty, which holds once an image has been picked (local path) or uploaded (URL).
        String userName = edt_user_name.getText().toString().trim();
        //密码
        String password = edt_password.getText().toString().trim();
        String repeatPassword = edt_reset_password.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtils.toast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.toast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(author_mergeImage)) {
            ToastUtils.toast("请上传实名认证授权书");
            return;
        }
        if (!StringUtils.lengthLimi(userName, 16, 2)) {
            ToastUtils.toast(getString(R.string.nikename_error));
            return;
        }
        if (!StringUtils.checkPhoneNumber(account)) {
            ToastUtils.toast(getString(R.string.phone_error));
            return;
        }
        if (!StringUtils.checkPassword(password)) {
            ToastUtils.toast(getString(R.string.password_error));
            return;
        } else {
            int type = 0;
            if (StringUtils.isHaveUpperCase(password)) {
                type += 1;
            }
            if (StringUtils.isHaveLowerCase(password)) {
                type += 1;
            }
            if (StringUtils.isContainNumber(password)) {
                type += 1;
            }
            if (StringUtils.isContainSpecialCharacters(password)) {
                type += 1;
            }
            if (type < 3) {
                ToastUtils.toast(getString(R.string.check_password));
                return;
            }
        }
        if (!password.equals(repeatPassword)) {
            ToastUtils.toast("两次输入的密码不一致，请重新输入");
            return;
        }
        String roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        String companyId = (String) SharedPreferencesHelper.get("companyId", "");
        showDefaultLoadingDialog();
        String userId = SharedPreferencesHelper.getUserId();
        String aesPass = AES128.aesEncrypt(MD5.getSHA1Code(password));
        // Eight parallel names and values; certificatePath carries author_mergeImage alongside
        // roleType and companyId from preferences, and the reply returns under request code 53.
        String par[] = {"userId", "mobilePhone", "userName", "password", "repeatPassword", "roleType", "certificatePath", "companyId"};
        String val[] = {userId, account, userName, aesPass, aesPass, roleType, author_mergeImage, companyId};
        dataManagementCenter.getData(Api.normalAccountAdd(par, val), DataType.net, 53, true);
    }

    /**
     * 选择上传图片
     *
     * @param id 图片类型，18实名认证授权书
     */
    public void addImage(int id) {
        // Opens the upload screen with the image type as both imgType and certificateType, plus
        // the local path of any earlier upload of that type, or an empty string if there was none.
        Intent intent = new Intent(this, UploadDialogNewActivity.class);
        intent.putExtra("imgType", id);
        intent.putExtra("certificateType", id);
        if (mapfile.containsKey(id)) {
            intent.putExtra("imgPath", mapfile.get(id).getFilepath());
        } else {
            intent.putExtra("imgPath", "");
        }
        startActivity(intent);
    }

    /**
     * 看大图,传进来一个URL
     */
    public void kanDaTU(String url, int imgType) {
        // Opens the gallery route on a one-item list holding url, at position 0. imgType is always
        // sent as "20", and the caller's type goes in certificateType unless it is -1.
        ArrayList<String> list = new ArrayList<>();
        list.add(url);
        // The local path comes from mapfile and stays empty when that type was never uploaded.
        String filepath = "";
        if (mapfile.containsKey(imgType)) {
            FileBean bean = mapfile.get(imgType);
            filepath = bean.getFilepath();
        }
        ElririxRoute<Object> mRoute = new ElririxRoute<>(null);
        Map<String, String> map = new HashMap<>();
        map.put("imgType", "20");//图片类型
        if (imgType != -1) {
            map.put("certificateType", imgType + "");
        }
        map.put("imgPath", filepath);//图片的地址
        map.put("position", "0");//位置
        mRoute.startActivity(this, "/common/ImageGalleryActivity", map, list);
    }


    /**
     * Acts only on type-18 picks: stores the local path in author_mergeImage, mImgType and
     * imgPath, then uploads the file with type "10" under request code 31.
     */
    public void onEventMainThread(EventSelectImage event) {
        Log.i("error", "---" + event.getImageType() + "/" + event.getImagePath());
        if (event.getImageType() == 18) {
            author_mergeImage = event.getImagePath();
            mImgType = event.getImageType();
            imgPath = event.getImagePath();
            // Reads the current user id stored under the key "userId" into the field before
            // building the upload body.
            userId = (String) SharedPreferencesHelper.get("userId", "");
            uploadFile(uploadToJson(userId, event.getImageName(), event.getImagePath(), "10"));
        }
    }

    /**
     * A login-state event of type 1111 logs the user out through the injected service and closes
     * this screen.
     */
    public void onEventMainThread(EventLoginState event) {
        if (event.getLoginType() == 1111) {
            userInfoService.userLogout();
            finish();
        }
    }

    /**
     * 上传图片文件服务器
     */
    public void uploadFile(JsonObject jsonObject) {
        // The dialog is dismissed in the code-31 branch of apiSuccessResp or showErrorMsg.
        showDefaultLoadingDialog();
        dataManagementCenter.getData(Api.getFileUpload(jsonObject), DataType.net, 31, true);
    }

    /**
     * Builds the upload body from the user id, the stored account name, the file name, the file
     * content turned into a string by FileByteToString.getFileString, and the type code.
     */
    public JsonObject uploadToJson(String userId, String name, String path, String type) {
        String account = (String) SharedPreferencesHelper.get("useraccount", "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("userAccount", account);
        jsonObject.addProperty("fileName", name);
        jsonObject.addProperty("fileStream", FileByteToString.getFileString(path));
        jsonObject.addProperty("type", type);
        return jsonObject;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manager_admin_add);
        // Registers for bus events before any view is bound; onDestroy unregisters.
        EventBusUtils.register(this);
        edt_user_name = (EditText) findViewById(R.id.edt_user_name);
        edt_account = (EditText) findViewById(R.id.edt_account);
        edt_password = (EditText) findViewById(R.id.edt_password);
        edt_reset_password = (EditText) findViewById(R.id.edt_reset_password);
        ll_password = (LinearLayout) findViewById(R.id.ll_password);//密码
        ll_reset_password = (LinearLayout) findViewById(R.id.ll_reset_password);//确认密码
        ll_author_certificate = (LinearLayout) findViewById(R.id.ll_author_certificate);//实名认证授权书
        vw_pass = findViewById(R.id.vw_pass);//密码底部线
        vw_reset_pass = findViewById(R.id.vw_reset_pass);//确认密码底部线
        iv_author_certificate = (ImageView) findViewById(R.id.iv_author_certificate);//实名认证授权书图片
        iv_author_certificate_delete = (ImageView) findViewById(R.id.iv_author_certificate_delete);//实名认证授权书删除
        tv_normal_notice = (TextView) findViewById(R.id.tv_normal_notice);//提醒
        ll_sqmb = (LinearLayout) findViewById(R.id.ll_sqmb);//授权委托书模板
        ll_sqmb.setOnClickListener(this);
        tv_left_action = (TextView) findViewById(R.id.tv_left_action);//取消
        tv_right_action = (TextView) findViewById(R.id.tv_right_action);//下一步
        vw_username = findViewById(R.id.vw_username);//用户名底部线
        vw_account = findViewById(R.id.vw_account);//账号底部线
        tv_left_action.setOnClickListener(this);
        tv_right_action.setOnClickListener(this);
        edt_user_name.setOnFocusChangeListener(this);
        edt_account.setOnFocusChangeListener(this);
        edt_password.setOnFocusChangeListener(this);
        edt_reset_password.setOnFocusChangeListener(this);
        iv_user_clear = (ImageView) findViewById(R.id.iv_user_clear);//清空用户名
        iv_account_clear = (ImageView) findViewById(R.id.iv_account_clear);//清空账号
        iv_password_clear = (ImageView) findViewById(R.id.iv_password_clear);//清空密码
        iv_reset_password_clear = (ImageView) findViewById(R.id.iv_reset_password_clear);//清空确认密码
        ib_password_eye = (ImageButton) findViewById(R.id.ib_password_eye);//显示密码
        ib_reset_password_eye = (ImageButton) findViewById(R.id.ib_reset_password_eye);//显示确认密码

        // Indexes 1 and 2 mark the name and account fields, which trigger lookups, while the
        // password fields 3 and 4 do not; spaces are stripped from every field except the name.
        replaceWhiteSpace(1, edt_user_name, iv_user_clear, false);
        replaceWhiteSpace(2, edt_account, iv_account_clear, true);
        replaceWhiteSpace(3, edt_password, iv_password_clear, true);
        replaceWhiteSpace(4, edt_reset_password, iv_reset_password_clear, true);

        iv_author_certificate.setOnClickListener(this);
        iv_author_certificate_delete.setOnClickListener(this);
        ib_password_eye.setOnClickListener(this);
        ib_reset_password_eye.setOnClickListener(this);
        // Created last; every submit, upload and lookup goes through it.
        dataManagementCenter = new DataManagementCenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra defaults to a manager account (1).
        mType = getIntent().getIntExtra("type", 1);  //1=添加管理账号 2=添加普通账号 3=添加司机账号
        String userRoleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        // Role type "5" switches the service number used in the type-2 notice.
        if (userRoleType.equals("5")) {
            mSevicePhone = "400 000 0000";
        }
        // Type 1 hides the password, confirmation, certificate, template and notice views along
        // with their dividers; each setVisibility is paired with a matching instrumentation call.
        if (mType == 1) {
            ll_password.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_password, View.GONE);
            ll_reset_password.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_reset_password, View.GONE);
            ll_author_certificate.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_author_certificate, View.GONE);
            ll_sqmb.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_sqmb, View.GONE);
            tv_normal_notice.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_normal_notice, View.GONE);
            vw_pass.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(vw_pass, View.GONE);
            vw_reset_pass.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(vw_reset_pass, View.GONE);
            mTitleBar.setTitle("添加管理员账号");
        } else if (mType == 2) {
            mTitleBar.setTitle("添加普通账号");
            // Each space in the service number becomes a hyphen in the notice text.
            tv_normal_notice.setText("提醒：点击下方下载授权书模板，或致电" + (mSevicePhone.replace(" ", "-")) + "协助上传");
        } else if (mType == 3) {
            mTitleBar.setTitle("添加司机账号");
            // Driver accounts keep the password fields but hide the certificate, template and
            // notice, and take the account as a phone number.
            edt_account.setHint("请输入车库中司机手机号码");//EditText提示信息
            edt_account.setInputType(InputType.TYPE_CLASS_PHONE);
            ll_author_certificate.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_author_certificate, View.GONE);
            ll_sqmb.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_sqmb, View.GONE);
            tv_normal_notice.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_normal_notice, View.GONE);
        }

        // The popup is built once and reused for every lookup result.
        popoSelectUserDialog = new PopoSelectUserDialog(ManagerUserAddActivity.this, this);

    }

    /**
     * 获取 普通账号 模糊查询
     */
    private void getNormalAccountVagueData(String content, String contentType) {
        // Type 1 sends accountType "1", while types 2 and 3 both send "2". contentType is "0" for
        // a name search and "1" for an account search, as set by the calling watcher, and the
        // reply arrives as request code 59.
        String accountType = mType == 1 ? "1" : "2"; //1=添加管理账号 2=添加普通账号 3=添加司机账号
        String companyId = (String) SharedPreferencesHelper.get("companyId", "");
        String userId = SharedPreferencesHelper.getUserId();
        String roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        String[] par = {"userId", "accountType", "roleType", "companyId", "content", "contentType"};
        String[] val = {userId, accountType, roleType, companyId, content, contentType};
        dataManagementCenter.getData(Api.getNormalAccountVague(par, val), DataType.net, 59, true);
    }

    @Override
    @Instrumented
    public void onFocusChange(View v, boolean hasFocus) {
        VdsAgent.onFocusChange(this, v, hasFocus);
        int id = v.getId();
        // Both eye buttons are hidden first, and then only a focused password field shows its own;
        // for the field losing focus, hasFocus is false, so only the hiding takes effect.
        ib_password_eye.setVisibility(View.GONE);
        ib_reset_password_eye.setVisibility(View.GONE);
        if (id == R.id.edt_user_name) {
            setFocusDrawable(hasFocus, edt_user_name, iv_user_clear);
        } else if (id == R.id.edt_account) {
            setFocusDrawable(hasFocus, edt_account, iv_account_clear);
        } else if (id == R.id.edt_password) {
            setFocusDrawable(hasFocus, edt_password, iv_password_clear);//清空密码
            if (hasFocus) {
                ib_password_eye.setVisibility(View.VISIBLE);
            } else {
                ib_password_eye.setVisibility(View.GONE);
            }
        } else if (id == R.id.edt_reset_password) {
            setFocusDrawable(hasFocus, edt_reset_password, iv_reset_password_clear);//清空确认密码
            if (hasFocus) {
                ib_reset_password_eye.setVisibility(View.VISIBLE);
            } else {
                ib_reset_password_eye.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Attaches a text watcher and a clear-button handler to one field; type selects the lookup
     * behaviour, and isWhite decides whether spaces are removed.
     */
    public void replaceWhiteSpace(int type, final EditText editText, final ImageView imageView, final boolean isWhite) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are removed by splitting on single spaces and joining the pieces, so "138
                // 12" becomes "13812". setText then re-enters this watcher, which finds no space
                // and stops, and the cursor is moved to the end.
                if (isWhite) {
                    if (s.toString().contains(" ")) {
                        String[] str = s.toString().split(" ");
                        String str2 = "";
                        for (int i = 0; i < str.length; i++) {
                            str2 += str[i];
                        }
                        editText.setText(str2);
                        editText.setSelection(str2.length());
                    }
                }

                // The clear icon shows whenever the field has non-blank text, regardless of focus.
                if (!StringUtils.isBlankStrict(editText.getText().toString().trim())) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lookups run for non-blank text on every screen type but 2, and not while a
                // picked account is being filled in. Only the name (1) and account (2) fields have
                // lookups, and mEditType records which one started the latest.
                if (!StringUtils.isBlankStrict(s.toString().trim())
                        && mType != 2 && !isFillingPick) {//非普通账号添加
                    if (type == 1) {
                        mEditType = type;
                        getNormalAccountVagueData(s.toString().trim(), "0");
                    } else if (type == 2) {
                        mEditType = type;
                        getNormalAccountVagueData(s.toString().trim(), "1");
                    }
                }
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Clearing the text runs the watcher, which hides this icon again.
                editText.setText("");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void setFocusDrawable(boolean hasFocus, EditText editText, final ImageView imageView) {
        // Hides all four clear icons, then shows the given one only if its field has focus and
        // non-blank text.
        iv_user_clear.setVisibility(View.GONE);
        iv_account_clear.setVisibility(View.GONE);
        iv_password_clear.setVisibility(View.GONE);
        iv_reset_password_clear.setVisibility(View.GONE);
        if (hasFocus && editText != null && imageView != null) {
            if (!StringUtils.isBlankStrict(editText.getText().toString().trim())) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register in initViews; detachView is skipped if the data
        // center was never created.
        EventBusUtils.unregister(this);
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
    }

    @Override
    public void showErrorMsg(int requestCode, String code, String msg) {
        // Failures dismiss the dialog for the upload and submit codes. A failed upload (31) also
        // clears the certificate and its preview, while a failed submit (51 to 53) shows the
        // server message and keeps the form as entered.
        switch (requestCode) {
            case 31:
                dismissLoadingDialog();
                updateUI("", iv_author_certificate, iv_author_certificate_delete);
                ToastUtils.toast("图片上传失败，请重新上传！");
                break;
            case 51:
                dismissLoadingDialog();
                ToastUtils.toast(msg);
                break;
            case 52:
                dismissLoadingDialog();
                ToastUtils.toast(msg);
                break;
            case 53:
                dismissLoadingDialog();
                ToastUtils.toast(msg);
                break;
        }
    }

    public void updateUI(String url, ImageView iv, ImageView iv_delete) {
        // author_mergeImage always follows url. A non-blank url is loaded centre-cropped with a
        // failure image and shows the delete button, and an empty one restores the default image.
        author_mergeImage = url;
        if (!StringUtils.isBlankStrict(url)) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(url).centerCrop()).error(R.mipmap.img_fail_add)).into(iv);
            iv_delete.setVisibility(View.VISIBLE);
        } else {
            iv_delete.setVisibility(View.GONE);
            iv.setImageResource(R.mipmap.img_default_add);
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse baseResponse, int requestCode) {
        switch (requestCode) {
            case 31:
                dismissLoadingDialog();
                // Upload success requires getSuccess() equal to "1". The response is then read as
                // a FileBean, its filepath is overwritten with the local path, it is stored under
                // the picked image type, and the returned image URL replaces author_mergeImage.
                if ("1".equals(baseResponse.getSuccess())) {
                    FileBean bean = (FileBean) baseResponse;
                    bean.setFilepath(imgPath);
                    mapfile.put(mImgType, bean);
                    updateUI(bean.getImageUrl(), iv_author_certificate, iv_author_certificate_delete);
                } else {
                    updateUI("", iv_author_certificate, iv_author_certificate_delete);
                    ToastUtils.toast(baseResponse.getMessage());
                }
                break;
            case 51:
                // Each successful submit posts EventManageType with its own request code and
                // closes the screen.
                dismissLoadingDialog();
                EventBusUtils.post(new EventManageType(51));
                finish();
                break;
            case 52:
                dismissLoadingDialog();
                EventBusUtils.post(new EventManageType(52));
                finish();
                break;
            case 53:
                dismissLoadingDialog();
                EventBusUtils.post(new EventManageType(53));
                finish();
                break;
            case 59:
                // Lookup results replace accountList. An empty list shows nothing; otherwise the
                // popup drops down under the divider of the field that started the search.
                ResponseAccountListBean responseAccountListBean = (ResponseAccountListBean) baseResponse;
                accountList = (ArrayList<AccountDto>) responseAccountListBean.getAccountList();
                if (CollectionUtils.isNotEmpty(accountList)) {
                    popoSelectUserDialog.setmAccountList(accountList);
                    if (mEditType == 1) {//用户名
                        popoSelectUserDialog.showAsDropDown(vw_username);
                    } else if (mEditType == 2) {//账号
                        popoSelectUserDialog.showAsDropDown(vw_account);
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClickBack(View view, int position) {
        // Reads the picked entry before the list is rebuilt, then marks only that position as
        // chosen; with three results and position 1, the flags become false, true, false.
        AccountDto accountDto = accountList.get(position);
        String userName = accountDto.getUserName();
        String mobilePhone = accountDto.getMobilePhone();
        ArrayList<AccountDto> newSelectList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(accountList)) {
            for (int i = 0; i < accountList.size(); i++) {
                AccountDto accountDto1 = accountList.get(i);
                if (i == position) {
                    accountDto1.setChoice(true);
                } else {
                    accountDto1.setChoice(false);
                }
                newSelectList.add(accountDto1);
            }
        }
        // The rebuilt list holds the same objects in the same order.
        accountList = newSelectList;
        // Setting these fields fires their text watchers, but no new lookup starts for the pick.
        isFillingPick = true;
        edt_user_name.setText(userName);
        edt_account.setText(mobilePhone);
        isFillingPick = false;
        // Handing the updated list back lets the popup show the new choice.
        popoSelectUserDialog.setmAccountList(accountList);
    }

    @Override
    public void cancleBack() {

    }

    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create-end hook runs after it, so the
        // traced span covers the base activity's creation.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * This and the remaining lifecycle overrides wrap the super call with tracing hooks keyed by
     * the class name.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    public void onStop() {
        // On stop, only the state monitor is told, before super runs; no end hook follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
