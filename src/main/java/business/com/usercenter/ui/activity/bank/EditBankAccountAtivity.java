/*
 * Screen for entering or editing a bank account name and card number, attaching an account-opening
 * proof image, and submitting them. The intent extra "hasData" decides the mode: "1" prefills the
 * form from a UserAccountDto, and the submit then sends an update (request type 7); any other
 * value sends a save (type 6). The proof image is picked in UploadDialogActivity and comes back as
 * an EventSelectImage event. It is uploaded as request type 31, and the server URL is kept in
 * imageUrl, which validation requires. All network results return through apiSuccessResp and
 * showErrorMsg, keyed by those request-type numbers, and lifecycle overrides wrap the superclass
 * calls in tracing hooks.
 */
package business.com.usercenter.ui.activity.bank;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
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
import com.zg.basebiz.bean.UserAccountDto;
import com.zg.basebiz.event.EventGradeChange;
import com.zg.basebiz.event.EventSelectImage;
import com.zg.basebiz.ui.UploadDialogActivity;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.FileByteToString;
import com.zg.basebiz.utils.PermissionHelper;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.view.ContentWithSpaceEditText;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.dialog.biz.SimpleMsgDialog;
import com.zg.common.dialog.core.BaseBindingDialogFragment;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * ClassName:个人认证-选择银行
 * */
@Route(path = "/myAccount/EditBankAccountActivity")
@NBSInstrumented
public class EditBankAccountAtivity extends BaseActivity implements IBaseView, View.OnClickListener {

    public NBSTraceUnit _nbs_trace;

    /**
     * Created in initData and used for every network request; the request type passed to getData
     * is what apiSuccessResp and showErrorMsg use to tell results apart.
     */
    private DataManagementCenter dataManagementCenter;

    private TextView tv_blank_close;//银行账户 清除按钮
    private TextView tv_account_close;//银行卡号 清除按钮

    private EditText et_accountbank;//账户
    private ContentWithSpaceEditText et_bankcard;
    private ImageView iv_kpzm;
    /**
     * Set by setPicture and the upload callback; true makes a tap on iv_kpzm preview the image,
     * false opens the picker.
     */
    private boolean hasImage = false;
    private String imagePath = "";//图片选择器 顶部选择的图片的存储路劲
    private ImageView iv_delete;//删除
    /**
     * Empty means no proof is attached, and validData then rejects the form; otherwise it is sent
     * as bankImgUrl on save or update.
     */
    private String imageUrl = "";//图片在服务器的地址

    private String userId = "";
    private TextView tv_addbill;
    private TextView tv_cancel;

    private RelativeLayout rl_ones;
    private RelativeLayout rl_twos;

    private View v_one;
    private View v_two;

    /**
     * Record id of the existing account, read from the intent in edit mode and sent only with the
     * update request.
     */
    private String id_2 = "";

    private String bankName = "" ;
    private String bankAccount = "";
    /**
     * Time in milliseconds of the last accepted submit tap; starting at 0 lets the first tap
     * always pass.
     */
    private long lastClickTime = 0 ;

    /**
     * Only the first grant result is checked; if it is granted, the picker opens with the same
     * extras that onClick uses.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //判断是否用户点击了事件
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(EditBankAccountAtivity.this, UploadDialogActivity.class);
            // Value 11 must match the check in onEventMainThread, or the chosen image is never
            // uploaded.
            intent.putExtra("imgType", 11);
            intent.putExtra("certificateType", 1);
            intent.putExtra("imgPath", "");
            startActivity(intent);

        } else {
            //如果是一个权限，一个权限处理
            if (permissions.length > 0 && permissions.length == 1) {
                // On denial, the CAMERA cases match but take no action, so nothing is shown to the
                // user.
                switch (permissions[0]) {
                    case Manifest.permission.CAMERA:
                        break;
                }
                //如果是多个权限，多个权限处理
            } else if (permissions.length > 0) {
                for (String permission : permissions) {
                    switch (permission) {
                        case Manifest.permission.CAMERA:
                            break;
                    }
                }
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.layout_editbankaccount);
        //初始化EventBus
        EventBusUtils.register(this);

        mTitleBar.setTitle("银行账户");
        mTitleBar.setLeftClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            finish();
        });
        tv_blank_close = findViewById(R.id.tv_blank_close);
        tv_account_close = findViewById(R.id.tv_account_close);

        tv_blank_close.setOnClickListener(this);
        tv_account_close.setOnClickListener(this);
        et_accountbank = findViewById(R.id.et_accountbank);
        Util.replaceWhiteSpace(et_accountbank);
        // Touching the name field shows its clear button and hides the card number's; returning
        // false lets the EditText still take focus and place the cursor.
        et_accountbank.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // v_two is assigned further down, which works because this listener only runs on a
                // later touch, after initViews has finished.
                v_two.setBackgroundColor(getResources().getColor(R.color.line));
                tv_blank_close.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_blank_close, View.VISIBLE);
                tv_account_close.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_account_close, View.GONE);
                return false;
            }
        });
        et_bankcard =  findViewById(R.id.et_bankcard);
        // Mirror of the name-field listener: touching the card field shows only the card's clear
        // button.
        et_bankcard.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v_one.setBackgroundColor(getResources().getColor(R.color.line));
                tv_blank_close.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_blank_close, View.GONE);
                tv_account_close.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_account_close, View.VISIBLE);
                return false;
            }
        });
        iv_kpzm =  findViewById(R.id.iv_kpzm);
        iv_kpzm.setOnClickListener(this);
        iv_delete =  findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);
        tv_addbill =  findViewById(R.id.tv_addbill);
        tv_addbill.setOnClickListener(this);
        tv_cancel =  findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);

        // The touch listeners above dereference these dividers, so both must be found here in
        // initViews.
        v_one = findViewById(R.id.v_one);
        v_two = findViewById(R.id.v_two);



    }

    /**
     * "1" means an existing account is being edited; addAccountBank reads this again to choose
     * update or save.
     */
    String hasData ;
    @Override
    protected void initData(Bundle savedInstanceState) {

        dataManagementCenter = new DataManagementCenter(this);
        userId = (String) SharedPreferencesHelper.get("userId", "");
        //填充银行帐号认证信息
        hasData = getIntent().getStringExtra("hasData");
        UserAccountDto bankAccountInfo;
        if("1".equals(hasData)){

            // If the extra is missing or a getter fails, the catch below swallows the exception
            // and the form keeps whatever was filled before the failure.
            bankAccountInfo = (UserAccountDto) getIntent().getSerializableExtra("bankAccountInfo");
            try {
                id_2 = bankAccountInfo.getId();
                bankName = bankAccountInfo.getBankName();
                bankAccount = bankAccountInfo.getBankAccount();
                if (bankName != null && (!"".equals(bankName))){
                    et_accountbank.setText(bankName);
                    et_accountbank.setSelection(bankName.length());
                }
                // Shown through Util.getBankAccountStr; addAccountBank removes every space when it
                // reads the number back.
                et_bankcard.setText(Util.getBankAccountStr(bankAccountInfo.getBankAccount()));
                imageUrl = bankAccountInfo.getBankImgUrl() ;
                setPicture(imageUrl);
            }catch(Exception e){

            }
        }else{
            // New-account mode starts with no image, so the delete icon is hidden and hasImage
            // stays false.
            iv_delete.setVisibility(View.GONE);
        }
    }

    //调用一个图片适配器将图片显示
    public void kanDaTU(String path, int type) {
        ArrayList<String> imagePath = new ArrayList<>();
        imagePath.add(path);
        ElririxRoute elririxRoute=new ElririxRoute(null);
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("position", "0");
        hashMap.put("imgType", type + "");
        hashMap.put("certificateType", type + "");
        hashMap.put("imgPath", path + "");
        elririxRoute.startActivity(this,"/common/ImageGalleryActivity",hashMap,imagePath);
    }

    //加载
    public void setPicture(String path) {
        // A non-empty path loads into iv_kpzm, falling back to the add-picture icon on error, and
        // shows delete; an empty path resets to the icon and hides delete.
        if (!"".equals(path)) {
            hasImage = true;
            Glide.with(this).load(path).centerCrop().error(R.mipmap.add_picture_icon).into(iv_kpzm);
            iv_delete.setVisibility(View.VISIBLE);
        } else {
            hasImage = false;
            iv_kpzm.setImageResource(R.mipmap.add_picture_icon);
            iv_delete.setVisibility(View.GONE);
        }


    }

    /**
     * Only type-11 events, the type this screen sends to the picker, are handled; the file is read
     * into a string and uploaded as request type 31.
     */
    public void onEventMainThread(EventSelectImage event) {
        Log.i("error", "---" + event.getImageType() + "/" + event.getImagePath());
        if (event.getImageType() == 11) {
            imagePath = event.getImagePath();
            String userId = (String) SharedPreferencesHelper.get("userId", "");
            String userAccount = (String) SharedPreferencesHelper.get("useraccount", "");
            // Names and values are paired by index, so both arrays must keep the same order and
            // length.
            String[] fieldSt = {"userId", "fileName", "fileStream", "userAccount", "type"};
            String[] valSt = {userId, event.getImageName(), FileByteToString.getFileString(event.getImagePath()), userAccount, event.getImageType() + ""};
            // The loading dialog opened here is dismissed in both the success and the error
            // callback for type 31.
            showDefaultLoadingDialog();
            dataManagementCenter.getData(Api.getFileUpload(fieldSt, valSt), DataType.net, 31, true);
        }
    }

    /**
     * Checks run in order: account name, then account number via lengthLimi with 1000 and 6, then
     * the proof URL; the first failure shows its own toast and returns false, and any exception
     * also gives false.
     */
    public boolean validData( String bankName ,String bankAccount ){
        try {
            if(!StringUtils.isBankName(bankName)){//银行户名
                ToastUtils.toast(getString(R.string.bankname_error));
                return  false;
            }

            if(!StringUtils.lengthLimi(bankAccount,1000,6)){//银行账号
                ToastUtils.toast(getString(R.string.bankaccount_error));
                return false ;
            }


            if(imageUrl == null || "".equals(imageUrl)){
                ToastUtils.toast("开户证明为必填项");
                return  false ;
            }


            return true ;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false ;
    }

    /**
     * Taps within 1000 ms of the last accepted one are dropped: with lastClickTime 5000, a tap at
     * 5800 gives 800 and returns, and a tap at 6200 is accepted and stores 6200. Dropped taps do
     * not move lastClickTime.
     */
    private void addAccountBank(){
        //增加防重复点击
        long time = Calendar.getInstance().getTimeInMillis();
        if ( time - lastClickTime > 1000 ){//防止两次点击时间间隔太短
            lastClickTime = time ;
        }else{
            return ;
        }
        // These overwrite the fields that initData prefilled, so the submitted values are always
        // what is currently on screen.
        bankName = et_accountbank.getText().toString().trim();//开户行
        bankAccount = et_bankcard.getTextWithoutSpace().toString().trim();//账户

        // This also removes inner spaces, not just the ends: "6222 0000 1234" becomes
        // "622200001234".
        bankName = bankName.replaceAll(" ", "") ;
        bankAccount = bankAccount.replaceAll(" ","");
        if (validData( bankName ,bankAccount)) {
            // Edit mode sends the update with id_2 as request type 7; otherwise it sends a save
            // without an id as type 6.
            if("1".equals(hasData)){
                String[] fieldSt3 = {"userId", "bankName", "bankAccount","bankImgUrl","id"};//基本信息
                Object[] valSt3 = {userId, bankName, bankAccount,imageUrl,id_2};
                dataManagementCenter.getData(Api.updateBankAccount(fieldSt3, valSt3), DataType.net, 7, true);
            }else{
                String[] fieldSt3 = {"userId", "bankName", "bankAccount","bankImgUrl"};//基本信息
                Object[] valSt3 = {userId, bankName, bankAccount,imageUrl};
                dataManagementCenter.getData(Api.saveBankAccount(fieldSt3, valSt3), DataType.net, 6, true);
            }


        }
    }

    @Override
    protected void onDestroy() {
        //反注册EventBus
        EventBusUtils.unregister(this);

        // The guard covers destruction before initData has created the data center.
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showErrorMsg(int requestType, String errorCode, String errorMessage) {
        // Both branches close the loading dialog; an upload failure gets a fixed retry message,
        // and any other request shows the server's message.
        if (requestType == 31) {//图片上传失败，弹出提示，重新上传
            dismissLoadingDialog();
            ToastUtils.toast("图片上传失败，请重新上传！");

        }else{
            dismissLoadingDialog();

            ToastUtils.toast(errorMessage);

        }

    }

    @Override
    public void apiSuccessResp(BaseResponse baseResponse,int requestType) {

        // Success is the string "1"; if a save or update fails, nothing is shown here and the
        // screen stays open.
        if(requestType == 6 || requestType == 7){
            if("1".equals(baseResponse.getSuccess())){
                // Stores a flag marking the bank account as filled in and posts
                // EventGradeChange(12) for listeners elsewhere before closing.
                SharedPreferencesHelper.put("isBankAccount", "1");
                EventBusUtils.post(new EventGradeChange(12));
                finish();
            }
        }else{
            if (requestType == 31) {//开户证明上传
                dismissLoadingDialog();
                if ("1".equals(baseResponse.getSuccess())) {//回显图片
                    // Assumes every upload response is a FileBean; the returned URL then drives
                    // the preview and the later submit.
                    FileBean fileBean = (FileBean) baseResponse;
                    imageUrl = fileBean.getImageUrl();
                    setPicture(imageUrl);
                    hasImage = true;
                } else {

                    ToastUtils.toast("图片上传失败，请重新上传！");

                }
            }
        }

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The entry and exit hooks bracket the whole body, so no branch may return before
        // onClickEventExit runs.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.iv_kpzm) {//开户证明
            // With an image attached, a tap previews it; without one, it starts the picker, which
            // needs both camera and storage permissions.
            if (hasImage) {//预览大图
                kanDaTU(imageUrl, 20);
            } else {//拍照或从相册选择
                if (PermissionHelper.checkPermission(EditBankAccountAtivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})) {//有权限
                    Intent intent = new Intent(EditBankAccountAtivity.this, UploadDialogActivity.class);
                    intent.putExtra("imgType", 11);
                    intent.putExtra("certificateType", 1);
                    intent.putExtra("imgPath", "");
                    startActivity(intent);
                } else {//无权限，申请
                    // The user's answer arrives in onRequestPermissionsResult, which opens the
                    // picker if the first permission was granted.
                    PermissionHelper.requestPermissions(this);
                }
            }

        }else if (id == R.id.iv_delete) {
            // Confirming clears imageUrl and resets the preview, so validData fails until a new
            // image is uploaded; cancelling leaves everything as it was.
            new SimpleMsgDialog()
                    .setMessage("确定删除吗")
                    .setPositive("确定", new BaseBindingDialogFragment.IClickListener() {
                        @Override
                        public void onClick(SimpleMsgDialog myAlterDialog) {
                            myAlterDialog.dismiss();
                            imageUrl = "";
                            setPicture("");
                        }
                    })
                    .setNegative("取消", null)
                    .show(getSupportFragmentManager());




        } else if (id == R.id.tv_addbill) {//确定
            addAccountBank();
        } else if (id == R.id.tv_cancel) {//取消
            finish();
        } else if (id == R.id.rl_ones) {
            v_one.setBackgroundColor(getResources().getColor(R.color.bc42));
            v_two.setBackgroundColor(getResources().getColor(R.color.line));
        } else if (id == R.id.rl_twos) {
            v_one.setBackgroundColor(getResources().getColor(R.color.line));
            v_two.setBackgroundColor(getResources().getColor(R.color.bc4));
        }else if (id == R.id.tv_blank_close) {//银行户名清除
            et_accountbank.setText("");
        } else if (id == R.id.tv_account_close) {//银行账户清除
            et_bankcard.setText("");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and its end hook runs after it, so the superclass
        // work falls inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing, then defers to the superclass for the actual
        // handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin and end hooks wrap super.onRestart so its duration is measured.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // The begin and end hooks wrap super.onResume the same way.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The app-state monitor is told that the screen started before the superclass runs, and
        // the end hook follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop is reported to the app-state monitor before the superclass handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
