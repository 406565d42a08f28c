/*
 * Shows one person's identity card photos, name and card number, all passed in as Intent extras,
 * and offers a support call. initViews binds the views and click listener, and initData copies the
 * extras into fields and fills the views. onClick reads those same fields to open a full-screen
 * gallery for a tapped card image, or opens a call dialog for the support row. The lifecycle
 * overrides only wrap the superclass calls with performance tracing hooks.
 */
package business.com.usercenter.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zg.basebiz.utils.uiutil.TelCall;
import com.zg.common.BaseActivity;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 船长资质信息
 */
@Route(path = "/myAccount/MyCaptainZiZhiActivity")
@NBSInstrumented
public class MyCaptainZiZhiActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;

    /**
     * Bound in initViews; the two images also serve as click targets for the enlarged view.
     */
    private ImageView iv_idcard_front, iv_idcard_reverse;
    private TextView tv_username;// 用户名
    private TextView tv_idcard;// 身份证
    private LinearLayout ll_service_phone;

    /**
     * These start as empty strings but are replaced by whatever getStringExtra returns, which is
     * null when the extra is absent.
     */
    String identityCardFrontImageUrl = "";
    String identityCardBackImageUrl = "";
    String userName = "";
    String userIdentityCard = "";
    /**
     * Fallback support number, replaced on a click by the stored transport personnel phone when
     * that is non-empty; once replaced, it stays for later clicks.
     */
    private String cus_tel = "400-000-0000";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_captain_zizhi);
        mTitleBar.setTitle("我的资质");
        iv_idcard_front = findViewById(R.id.iv_idcard_front);
        iv_idcard_reverse = findViewById(R.id.iv_idcard_reverse);
        tv_username = findViewById(R.id.tv_username);
        tv_idcard = findViewById(R.id.tv_idcard);
        ll_service_phone = findViewById(R.id.ll_service_phone);


        ll_service_phone.setOnClickListener(this);
        iv_idcard_front.setOnClickListener(this);
        iv_idcard_reverse.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // If reading an extra throws, the fields already assigned keep their new values and the
        // rest keep their empty defaults; the views are still filled below.
        try {
            identityCardFrontImageUrl = getIntent().getStringExtra("identityCardFrontImageUrl");
            identityCardBackImageUrl = getIntent().getStringExtra("identityCardBackImageUrl");
            userName = getIntent().getStringExtra("userName");
            userIdentityCard = getIntent().getStringExtra("userIdentityCard");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Writes into views bound in initViews, so that must have run first; each image gets its
        // own card-side drawable as placeholder while loading.
        refreshView(identityCardFrontImageUrl, iv_idcard_front, R.mipmap.idcard_front);
        refreshView(identityCardBackImageUrl, iv_idcard_reverse, R.mipmap.idcard_reverse);

        tv_username.setText(userName);
        tv_idcard.setText(userIdentityCard);
    }

    /**
     * Loads the image at imageUrl into iv, cropped to fill the view, showing the given placeholder
     * resource while loading and a shared failure image if loading fails.
     */
    private void refreshView(String imageUrl, ImageView iv, int idcard) {
        Glide.with(this)
                .load(imageUrl)
                .placeholder(idcard)
                .error(R.mipmap.img_fail_add)
                .centerCrop().into(iv);
    }

    /**
     * Opens the gallery screen on a one-item list, so position "0" points at imgPath; imgType and
     * certificateType both carry the same number as text, e.g. 20 becomes "20".
     */
    public void kanDaTU(String imgPath, int certificateType) {
        ArrayList<String> list = new ArrayList<>();
        list.add(imgPath);
        ElririxRoute route = new ElririxRoute<>(null);
        HashMap map = new HashMap<>();
        map.put("position", "0");
        map.put("imgType", "" + certificateType);
        map.put("certificateType", "" + certificateType);
        map.put("imgPath", "" + imgPath);
        route.startActivity(this, "/common/ImageGalleryActivity", map, list);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.ll_service_phone) {// 联系客服
            // Reads the stored number fresh on each tap, so a value saved after the screen opened
            // is still used.
            String transportTelephone = (String) SharedPreferencesHelper.get("transportPersonnelTelephone", "");
            if (!"".equals(transportTelephone)) {
                cus_tel = transportTelephone;
            }
            TelCall call = new TelCall(this, cus_tel, "", 0);
            call.showTelDialog(getSupportFragmentManager());
        }
        if (id == R.id.iv_idcard_front) {// 身份证正面
            // Only the empty string is skipped here, and the gallery opens for any other value;
            // both card sides pass type 20.
            if (!"".equals(identityCardFrontImageUrl)) {
                kanDaTU(identityCardFrontImageUrl, 20);
            }
        }
        if (id == R.id.iv_idcard_reverse) {// 身份证反面
            if (!"".equals(identityCardBackImageUrl)) {
                kanDaTU(identityCardBackImageUrl, 20);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the superclass's creation work falls inside the
        // trace, and the end mark follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the app-state monitor before the superclass call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
