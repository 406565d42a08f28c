/*
 * Shows the groups of a boutique line passed in the "lineDto" extra as a selectable list, and
 * opens the quote screen for the tapped group. A tap marks only that row as selected, then starts
 * LineQuotePriceActivity with the group and its index. When that screen saves, it posts an
 * EventRoutePriceChange, which this activity receives through EventBus and writes back into the
 * same list slot. Registering in initViews and unregistering in onDestroy limits when events can
 * arrive. The lifecycle overrides wrap the base calls with the NBS agent's trace hooks.
 */
package business.com.usercenter.ui.activity.highline;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.usercenter.R;
import business.com.usercenter.adapter.GoodsGroupAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.bean.highroute.CarrierBoutiqueLinesDto;
import com.zg.basebiz.bean.highroute.ClassSecondDto;
import com.zg.basebiz.event.EventRoutePriceChange;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.BaseActivity;
import com.zg.common.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class LineGoodsGroupActivity extends BaseActivity implements View.OnClickListener {

    public NBSTraceUnit _nbs_trace;

    /**
     * Starts empty so the adapter has a list even when there is no "lineDto" extra. Otherwise it
     * is replaced by the DTO's own list, so edits here change that list.
     */
    private List<ClassSecondDto> mList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private GoodsGroupAdapter mGroupAdapter;
    private CarrierBoutiqueLinesDto linesDto;
    /**
     * Index of the last tapped row, -1 until a tap. It is sent to the quote screen so that
     * screen's reply can target the same row.
     */
    private int mSelectedPostion = -1;

    private RelativeLayout rl_notice_top;
    private TextView tv_notice_top;
    private ImageView iv_close_notice;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_line_goods_group);
        // Registered here so price-change events posted by the quote screen reach
        // onEventMainThread. It is paired with the unregister call in onDestroy.
        EventBusUtils.register(this);
        mTitleBar.setTitle("线路报价");
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        rl_notice_top = findViewById(R.id.rl_notice_top);
        tv_notice_top = findViewById(R.id.tv_notice_top);
        iv_close_notice = findViewById(R.id.iv_close_notice);

        tv_notice_top.setText("该报价将作为线路的履约价，请认真填写");

        iv_close_notice.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        linesDto = (CarrierBoutiqueLinesDto) getIntent().getSerializableExtra("lineDto");
        if (linesDto != null) {
            mList = linesDto.getBoutiqueLinelist();
        }

        mGroupAdapter = new GoodsGroupAdapter(this, mList);
        mRecyclerView.setAdapter(mGroupAdapter);

        // Each tap clears the selection on every other row, sets it on the tapped row and then
        // redraws all rows. For example, tapping index 2 of 4 leaves only index 2 selected.
        mGroupAdapter.setOnItemClickListener(position -> {

            mSelectedPostion = position;

            for (int i = 0; i < mList.size(); i++) {
                ClassSecondDto secondDto = mList.get(i);
                secondDto.setSelected(i == position);
                mList.set(i, secondDto);
            }

            mGroupAdapter.notifyDataSetChanged();

            Intent intent = new Intent(mAty, LineQuotePriceActivity.class);
            Bundle bundle = new Bundle();
            // The group travels as a Serializable extra. The edited group comes back through the
            // event, which is why onEventMainThread replaces the slot instead of relying on shared
            // objects.
            bundle.putSerializable("groupItem", mList.get(position));
            bundle.putInt("changeGroupPostion", mSelectedPostion);
            intent.putExtras(bundle);
            startActivity(intent);

        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Handles only events of type 1. A negative position, such as the -1 default when the quote
     * screen got no index, is ignored. Otherwise the returned group replaces the entry at that
     * index and the whole list is handed back to the adapter. An index past the end of the list
     * makes set throw.
     */
    public void onEventMainThread(EventRoutePriceChange change){
        if (change.getType() == 1){
            int postion = change.getPostion();
            ClassSecondDto classSecondDto = change.getSecondDto();
            if (postion >= 0){
                mList.set(postion, classSecondDto);
                mGroupAdapter.setData(mList);
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // Hides the notice banner for this screen instance only; nothing records that it was
        // closed.
        if (v.getId() == R.id.iv_close_notice){
            rl_notice_top.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) rl_notice_top, View.GONE);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
