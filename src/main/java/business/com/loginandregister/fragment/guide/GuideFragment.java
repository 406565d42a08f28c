/*
 * Shows one page of a four-image onboarding sequence, with the page index and a destination flag
 * read from the fragment arguments. Tapping an earlier page posts an EventGuide carrying the next
 * index. On the last page, the ok button or any touch on the image leaves the guide. Leaving saves
 * the current app version name under "oidversion" and finishes the host activity;
 * ChoiceCompanyActivity.isShowGuideActivity compares against that saved value.
 */
package business.com.loginandregister.fragment.guide;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.loginandregister.R;
import business.com.loginandregister.event.EventGuide;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zg.basebiz.utils.AppUpgradeManager;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.BaseFragment;
import com.zg.router.utils.ElririxRoute;

@NBSInstrumented
public class GuideFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Zero-based page index from "TABPOSITION"; it must lie in 0..3 or indexing pics in initViews
     * throws.
     */
    private int position;
    /**
     * Static, so it is shared by every instance and reassigned on each initViews; onClick reads
     * its length to find the last page.
     */
    private static int[] pics;
    /**
     * Stays "" when "act_type" is absent, which counts as not "myline", so the ok button still
     * routes to the main screen.
     */
    private String activityTo = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.guidefragment_layout;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        RelativeLayout content = findViewById(R.id.content);
        TextView ok = findViewById(R.id.ok);
        pics = new int[]{R.mipmap.guide_01, R.mipmap.guide_02, R.mipmap.guide_04, R.mipmap.guide_05};

        Bundle arguments = getArguments();
        // Without arguments the page gets no background and no listeners, so it is inert.
        if (arguments == null) {
            return;
        }
        // Bundle.getInt returns 0 for a missing key, so a missing index shows the first image.
        position = arguments.getInt("TABPOSITION");
        activityTo = arguments.getString("act_type");
        content.setBackgroundResource(pics[position]);
        content.setOnClickListener(this);
        // Only the last page routes onward and shows the ok button. With four images that is
        // position 3. Earlier pages hide the ok button and keep it without a listener.
        if (position == pics.length - 1) {
            ok.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ok, View.VISIBLE);
            ok.setOnClickListener(this);
            // Returning true on ACTION_DOWN consumes the gesture, so the last page leaves on the
            // first touch instead of waiting for a click.
            content.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    rejectToOther();
                    return true;
                }
                return false;
            });
        } else {
            ok.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ok, View.GONE);
            ok.setOnClickListener(null);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.ok) {
            // With "myline" no screen is started, but the version is still saved and the host
            // still finishes.
            if (!"myline".equals(activityTo)) {
                ElririxRoute elririxRoute = new ElririxRoute(null);
                elririxRoute.startActivity(getActivity(), "/app/MainActivity");
            }
            // Once this matches the running version, the guide is skipped after the next company
            // login.
            SharedPreferencesHelper.put("oidversion", AppUpgradeManager.getVersionName());
            mBaseActivity.finish();
        } else if (id == R.id.content) {
            // Example: on page 1 a tap posts EventGuide(2); on page 3 it leaves the guide instead.
            if (position < pics.length - 1) {
                EventBusUtils.post(new EventGuide(position + 1));
            } else {
                rejectToOther();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Unlike the ok button, this ignores activityTo and always starts the main screen.
     */
    public void rejectToOther() {
        ElririxRoute elririxRoute = new ElririxRoute(null);
        elririxRoute.startActivity(getActivity(), "/app/MainActivity");
        SharedPreferencesHelper.put("oidversion", AppUpgradeManager.getVersionName());
        mBaseActivity.finish();
    }
}
