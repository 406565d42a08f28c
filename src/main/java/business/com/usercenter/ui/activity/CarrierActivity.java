/*
 * Lists carrier company names taken from a stored preference string and shows a tappable
 * customer-service phone number. initViews sets up the title bar and the phone line, using the
 * "customerphone" preference when it is non-empty. initData then parses "companyInfoList" into
 * carrList and attaches HomeAdapter only when that list has entries. The adapter reads carrList
 * directly from the enclosing activity, so the list must be filled before the adapter is set.
 */
package business.com.usercenter.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;

import com.alibaba.android.arouter.facade.annotation.Route;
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

import java.util.ArrayList;
import java.util.List;

@Route(path = "/myAccount/CarrierActivity")
@NBSInstrumented
public class CarrierActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    private RecyclerView mRecyclerView;
    private HomeAdapter mAdapter;

    private String infor = "";
    private TextView tv_cust_tel;
    /**
     * Fallback number that is shown and dialled when the "customerphone" preference is empty.
     */
    private String cus_tel = "400-000-0000";
    private List<String> carrList;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.layout_carriers);
        mRecyclerView = (RecyclerView) getView(R.id.id_recyclerview);

        mTitleBar.setTitle(getResources().getString(R.string.my_chengyunren));
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tv_cust_tel = (TextView) getView(R.id.tv_cust_tel);
        // The preference replaces the fallback only when it is a non-empty string.
        String cus_tel_temp = (String) SharedPreferencesHelper.get("customerphone", "");
        if(!"".equals(cus_tel_temp)){
            cus_tel = cus_tel_temp;
        }
        tv_cust_tel.setText("客服电话: " + cus_tel);
        tv_cust_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Dials whatever cus_tel holds at tap time, which initViews has already resolved
                // to the stored or fallback number.
                TelCall telCall = new TelCall(CarrierActivity.this, cus_tel, "", 0);
                telCall.showTelDialog(getSupportFragmentManager());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String companysStr = (String) SharedPreferencesHelper.get("companyInfoList","");
        Log.i("error",companysStr);
        // Entries are separated by ";" and fields by ",", and only the second field of each entry
        // is kept as the display name. Example: "a,North;b,South;c" yields [North, South], with
        // the "c" entry skipped because it has fewer than two fields.
        String[] companys = companysStr.split(";");
        carrList = new ArrayList<String>();
        // An empty stored string skips parsing and leaves carrList empty.
        if(companysStr == null || "".equals(companysStr)){

        }else {
            for(int i = 0; i < companys.length; i++){
                String[] entity = companys[i].split(",");
                if(entity != null && entity.length > 1){
                    carrList.add(entity[1]);
                }
            }
        }
        // With an empty list no layout manager or adapter is set, so the RecyclerView shows
        // nothing.
        if(carrList.size() > 0) {
            mRecyclerView = (RecyclerView) findViewById(R.id.id_recyclerview);
            //设置布局管理器
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            //设置adapter
            mRecyclerView.setAdapter(mAdapter = new HomeAdapter());
        }
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    /**
     * The lifecycle overrides from here on only bracket the superclass call with
     * performance-tracing hooks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i,getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns((getClass().getName()));
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns((getClass().getName()));
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted((getClass().getName()));
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped((getClass().getName()));
        super.onStop();
    }

    /**
     * The adapter is an inner, non-static class so it can read the enclosing activity's carrList.
     * Both the item count and the row text come from that list, so changing the list afterwards
     * needs a notify call on the adapter.
     */
    class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated with the parent for layout params but with attachToRoot false,
            // because RecyclerView attaches them itself.
            MyViewHolder holder = new MyViewHolder(LayoutInflater.from(
                    CarrierActivity.this).inflate(R.layout.layout_carrier_item, parent, false));
            return holder;
        }


        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // Each row shows the name at the same index in carrList.
            holder.tv.setText(carrList.get(position));
        }

        @Override
        public int getItemCount() {
           return carrList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tv;

            /**
             * Caches the tv_carrier text view once per holder so that binding does not look it up
             * again.
             */
            public MyViewHolder(View view) {
                super(view);
                tv = (TextView) view.findViewById(R.id.tv_carrier);
            }
        }

    }

}
