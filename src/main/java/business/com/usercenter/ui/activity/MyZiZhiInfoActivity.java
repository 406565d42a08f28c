/*
 * Shows up to five company certificate images whose URLs arrive as Intent extras, and lets the
 * user open any loaded one in a full-screen gallery. initViews binds the five image views, each
 * with this activity as click listener, plus a lower content block. initData copies the extras
 * into fields, shows or hides that block according to the certificateType extra, and loads each
 * image. onClick maps the tapped view to its field and opens the gallery only when that field
 * holds a non-empty URL. The remaining overrides wrap superclass lifecycle calls with performance
 * tracing hooks.
 */
package business.com.usercenter.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.zg.common.BaseActivity;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的资质
 */
@Route(path = "/myAccount/MyZiZhiInfoActivity")
@NBSInstrumented
public class MyZiZhiInfoActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    /**
     * Each view is paired with one URL field below: zhizhao with trading, xukezheng with road
     * transport, shiming with authorization, shuiwu with tax, zuzhijiegou with organization code.
     */
    private ImageView img_zhizhao, img_xukezheng, img_shiming, img_shuiwu, img_zuzhijiegou;
    /**
     * 工商营业执照
     */
    String tradingCertificateImage = "";
    /**
     * 道路运输经营许可证
     */
    String roadTransportCertificateImage = "";
    /**
     * 企业实名认证授权证书
     */
    String authorizationCertificateImage = "";
    /**
     * 国税税务登记证
     */
    String taxRegistrationCertificateImage = "";
    /**
     * 组织机构代码证
     */
    String organizationCodeCertificateImage = "";
    /**
     * Compared only with "1" in initData; any other value, including null for a missing extra,
     * hides ll_belowcontent.
     */
    String certificateType = "";
    /**
     * Content block below the certificate images; its visibility is decided once, in initData.
     */
    private LinearLayout ll_belowcontent;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.layout_my_zizhi_info);
        mTitleBar.setTitle("我的资质");
        img_zhizhao = findViewById(R.id.img_zhizhao);
        img_zhizhao.setOnClickListener(this);
        img_xukezheng = findViewById(R.id.img_xukezheng);
        img_xukezheng.setOnClickListener(this);
        img_shiming = findViewById(R.id.img_shiming);
        img_shiming.setOnClickListener(this);
        img_shuiwu = findViewById(R.id.img_shuiwu);
        img_shuiwu.setOnClickListener(this);
        img_zuzhijiegou = findViewById(R.id.img_zuzhijiegou);
        img_zuzhijiegou.setOnClickListener(this);
        ll_belowcontent = findViewById(R.id.ll_belowcontent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A failure part-way leaves earlier fields set from the Intent and later ones at their
        // empty defaults; the visibility choice and image loading still run afterwards.
        try {
            certificateType = getIntent().getStringExtra("certificateType");
            tradingCertificateImage = getIntent().getStringExtra("tradingCertificateImage");
            roadTransportCertificateImage = getIntent().getStringExtra("roadTransportCertificateImage");
            authorizationCertificateImage = getIntent().getStringExtra("authorizationCertificateImage");
            taxRegistrationCertificateImage = getIntent().getStringExtra("taxRegistrationCertificateImage");
            organizationCodeCertificateImage = getIntent().getStringExtra("organizationCodeCertificateImage");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // 类型为 "1" 时显示下方内容
        if ("1".equals(certificateType)) {
            ll_belowcontent.setVisibility(View.VISIBLE);
            // Each visibility change is reported to the analytics agent right after it is applied,
            // keeping the two in step.
            VdsAgent.onSetViewVisibility(ll_belowcontent, View.VISIBLE);
        } else {
            ll_belowcontent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_belowcontent, View.GONE);
        }
        // Relies on the views bound in initViews; each call starts its own asynchronous load, so
        // the five images may appear in any order.
        refreshView(tradingCertificateImage, img_zhizhao);
        refreshView(roadTransportCertificateImage, img_xukezheng);
        refreshView(authorizationCertificateImage, img_shiming);
        refreshView(taxRegistrationCertificateImage, img_shuiwu);
        refreshView(organizationCodeCertificateImage, img_zuzhijiegou);
    }

    /**
     * Loads imageUrl into iv, cropped to fill, with a shared add-picture placeholder while loading
     * and a shared failure image on error.
     */
    private void refreshView(String imageUrl, ImageView iv) {
        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.mipmap.add_picture_icon)
                .error(R.mipmap.img_fail_add)
                .centerCrop().into(iv);
    }

    /**
     * Builds a single-item list with position "0" and opens the gallery on it; the number passed
     * is written as text into both imgType and certificateType, e.g. 20 gives "20".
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
        ArrayList<String> list = new ArrayList<>();
        // The else-if chain stops at the first matching id; views not listed here do nothing
        // beyond the instrumentation calls.
        int i = v.getId();
        if (i == R.id.img_zhizhao) {//工商营业执照
            // Both null and the empty string are skipped, so a certificate that was never sent
            // does not open the gallery; every certificate uses type 20.
            if (tradingCertificateImage != null && !"".equals(tradingCertificateImage)) {
                kanDaTU(tradingCertificateImage, 20);
            }
        } else if (i == R.id.img_xukezheng) {//道路运输经营许可证
            if (roadTransportCertificateImage != null && !"".equals(roadTransportCertificateImage)) {
                kanDaTU(roadTransportCertificateImage, 20);
            }
        } else if (i == R.id.img_shiming) {//企业实名认证授权证书
            if (authorizationCertificateImage != null && !"".equals(authorizationCertificateImage)) {
                kanDaTU(authorizationCertificateImage, 20);
            }
        } else if (i == R.id.img_shuiwu) {//国税税务登记证
            if (taxRegistrationCertificateImage != null && !"".equals(taxRegistrationCertificateImage)) {
                kanDaTU(taxRegistrationCertificateImage, 20);
            }
        } else if (i == R.id.img_zuzhijiegou) {//组织机构代码证
            if (organizationCodeCertificateImage != null && !"".equals(organizationCodeCertificateImage)) {
                kanDaTU(organizationCodeCertificateImage, 20);
            }
        }
        // No branch returns early, so the exit hook is reached on every path after the enter hook.
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate so the superclass's creation work falls inside the
        // trace.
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
        // Start and stop are reported to the app-state monitor before the superclass call; start
        // also gets an end mark after it.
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
