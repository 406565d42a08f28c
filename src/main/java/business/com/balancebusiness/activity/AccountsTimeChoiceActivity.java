/*
 * Lets the user pick a year and month and returns the pick to the caller in a result extra named
 * "time", in year-dash-two-digit-month form. initViews binds the views, then setTitleView reads
 * the incoming "selectMonth" extra and adds the done action, then initTime builds the year list
 * from 2015 to the current year and the month list, wires both picker listeners and sets the first
 * text. The two listeners share tv_time, startSelectYear and startSelectMonth. The year listener
 * rebuilds the month list through monthChange and clamps the month, while the month listener only
 * rewrites the text. The done action sends back whatever tv_time shows.
 */
package business.com.balancebusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import business.com.balancebusiness.R;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.view.time.PickerViewNew2;
import com.zg.common.BaseActivity;
import com.zg.common.util.StringUtils;
import com.zg.common.view.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 账务时间选择
 * **/
@Route(path = "/accountModule/AccountsTimeChoiceActivity")
@NBSInstrumented
public class AccountsTimeChoiceActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    /**
     * Time in milliseconds of the last accepted done click; it starts at 0, so the first click
     * always passes the one-second check.
     */
    private long lastClickTime = 0;
    private TextView tv_time;
    private PickerViewNew2 year_start_pv,month_start_pv;
    /**
     * Backing lists for the two pickers; month is cleared and refilled in place by monthChange
     * each time the year changes.
     */
    private ArrayList<String> year,month;

    /**
     * The caller's year-month value, used to pre-select both pickers; getStringExtra gives null
     * when the extra is absent.
     */
    private String selectMonth = "";
    private Calendar startCalendar = Calendar.getInstance();
    private int startYear,endYear;
    /**
     * Upper bound of what can be picked: first from the device clock, then overridden by the
     * stored "systemtime" value in initTime.
     */
    private int nowYear,nowMonth;

    /**
     * Last values the user scrolled to in each picker; they stay null until that picker fires its
     * listener, and once set each listener prefers them over the text currently shown.
     */
    private String startSelectYear,startSelectMonth;
    private String selectYear = "";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_time_choice);
        tv_time = this.findViewById(R.id.tv_time);
        year_start_pv = this.findViewById(R.id.year_start_pv);
        month_start_pv = this.findViewById(R.id.month_start_pv);
        // setTitleView must run before initTime because it fills selectYear, which decides whether
        // initTime lists all twelve months.
        setTitleView();
        initTime();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private void setTitleView(){
        selectMonth = getIntent().getStringExtra("selectMonth");
        if(!StringUtils.isBlankStrict(selectMonth)){
          // Only the year part is kept here; the full selectMonth is applied to both pickers at
          // the end of initTime.
          selectYear = selectMonth.split("-")[0];
        }
        if(mTitleBar!=null){
            mTitleBar.setLeftImageResource(R.mipmap.back_grey);
            mTitleBar.setTitle("时间筛选");
            mTitleBar.addAction(new TitleBar.Action() {
                @Override
                public String getText() {
                    return "完成";
                }

                @Override
                public int getDrawable() {
                    return 0;
                }

                @Override
                public void performAction(View view) {

                }
            }).setOnClickListener(new View.OnClickListener(){
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    Calendar cly = Calendar.getInstance();
                    long timeNow = cly.getTimeInMillis();
                    if (timeNow - lastClickTime > 1000) // 执行间隔必须超过1秒
                    {
                        lastClickTime = timeNow;
                        Intent intent = new Intent();
                        // The displayed text is returned as is, trimmed, so it carries the
                        // two-digit month used throughout.
                        intent.putExtra("time",tv_time.getText().toString().trim());
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    private void initTime() {
        if (year == null) {
            year = new ArrayList<>();
        }
        if (month == null) {
            month = new ArrayList<>();
        }
        nowYear = startCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get 1 to 12.
        nowMonth = startCalendar.get(Calendar.MONTH) + 1;
        // The stored value, which defaults to the device year and month, is split on '-'; a month
        // part of 5 gives nowMonth 5.
        String sysTime = (String) SharedPreferencesHelper.get("systemtime",nowYear+"-"+nowMonth);
        if(!StringUtils.isBlankStrict(sysTime)){
            nowYear = Integer.parseInt(sysTime.split("-")[0]);
            nowMonth =Integer.parseInt(sysTime.split("-")[1]);
        }
        // Years run from 2015 up to nowYear inclusive, so the list holds nowYear - 2014 entries.
        startYear = 2015;
        endYear = nowYear;
        for (int i = startYear; i <= endYear; i++) {
            year.add(String.valueOf(i));
        }
        // A preselected year other than nowYear gets all twelve months. With no preselected year,
        // or with the current one, months stop at nowMonth, so with nowMonth 5 the list is 01 to
        // 05.
        if(StringUtils.parseInt(selectYear,0)!=nowYear&&!StringUtils.isBlankStrict(selectYear)){
            for (int i = 1; i < 13; i++) {
                month.add(fomatTimeUnit(i));
            }
        }else {
            //默认时间是当前系统时间
            for (int i = 1; i < (nowMonth+1); i++) {
                month.add(fomatTimeUnit(i));
            }
        }
        year_start_pv.setData(year);
        month_start_pv.setData(month);
        // The first selection is the current year and month; it is replaced below when selectMonth
        // was passed in.
        year_start_pv.setSelected(nowYear + "");
        month_start_pv.setSelected(fomatTimeUnit(nowMonth));
        // Both pickers can scroll only when the year list has more than one entry.
        excuteScroll();
        year_start_pv.setOnSelectListener(new PickerViewNew2.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // The month for the new text is chosen in this order: the month already shown,
                // else nowMonth, and a month the user has scrolled to overrides both.
                String old_select_tv_time = tv_time.getText().toString().trim();
                startSelectYear = text;
                try {
                    String datetime;
                    if(!StringUtils.isBlankStrict(old_select_tv_time)){
                        //沿用当前显示的月份
                        datetime = text + "-" +old_select_tv_time.split("-")[1];
                    }else {
                        //当前没有显示时间 就使用当前月份
                        datetime = text + "-" +fomatTimeUnit(nowMonth);
                    }
                    //如果已经选择过月份 就使用选择的月份
                    if(!StringUtils.isBlankStrict(startSelectMonth)){
                        datetime = text+ "-" + startSelectMonth;
                    }

                    // The month list is refilled for the new year before the clamp below, so the
                    // picker and the text agree on the capped month.
                    monthChange(startSelectYear, datetime.split("-")[1], month_start_pv);
                    //如果选择的年份和当前年份相等 并且选择的月份大于当前月份 就默认选择当前月份
                    if(startSelectYear.equals(nowYear+"") && Integer.parseInt(datetime.split("-")[1]) > nowMonth){
                        datetime = datetime.split("-")[0] + "-" + fomatTimeUnit(nowMonth);
                    }
                    tv_time.setText(datetime);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        //用户最后选择的 月份
        month_start_pv.setOnSelectListener(new PickerViewNew2.onSelectListener() {

            @Override
            public void onSelect(String text) {
                // Stored so that a later year change keeps this month.
                startSelectMonth = text;
                String old_select_tv_time = tv_time.getText().toString().trim();
                String datetime ;
                if(!StringUtils.isBlankStrict(old_select_tv_time)){
                    datetime = old_select_tv_time.split("-")[0] + "-" +text;
                }else {
                    datetime = nowYear + "-" +text;
                }
                // The year comes from the shown text, else nowYear, and a year the user has
                // scrolled to overrides both.
                if(!StringUtils.isBlankStrict(startSelectYear)){
                    datetime = startSelectYear + "-" +text;
                }

                tv_time.setText(datetime);
            }
        });

        //默认时间是当前时间而且是回显的需要加载已经选择的
        if (!StringUtils.isBlankStrict(selectMonth)) {
            // Echoes the caller's value: both pickers and the text take its year and month parts.
            year_start_pv.setSelected(selectMonth.split("-")[0]);
            month_start_pv.setSelected(selectMonth.split("-")[1]);
            tv_time.setText(selectMonth);
        }else {
            // Without a preselected value, the text starts at the current year and zero-padded
            // month.
            tv_time.setText(nowYear + "-" + fomatTimeUnit(nowMonth));
        }
    }

    /**
     * 用户每次选择年份改变的时候 月份改变
     * @param startSelectYear 开始选择的年份
     * @param tv_current_time 用于回显的月份
     * @param timePickerViewStart 选择月份的控件
     * **/
    private void monthChange(String startSelectYear, String tv_current_time, PickerViewNew2 timePickerViewStart) {
        // The same list object shared with the month picker is cleared, refilled and then handed
        // back through setData.
        month.clear();
        int selectYear = Integer.parseInt(startSelectYear);
        if(selectYear==nowYear){
            for (int i = 1; i < nowMonth+1; i++) {
                month.add(fomatTimeUnit(i));
            }
        }else {
            //如果选择的不是当前年份
            for (int i = 1; i <= 12; i++) {
                month.add(fomatTimeUnit(i));
            }
        }
        timePickerViewStart.setData(month);
        // For nowYear a month below nowMonth is kept, and nowMonth or later selects the last
        // entry, which is nowMonth; so 11 with nowMonth 5 selects 05. Other years keep the passed
        // month.
        if(selectYear == nowYear){
            if(Integer.parseInt(tv_current_time)<nowMonth){
                timePickerViewStart.setSelected(tv_current_time);
            }else {
                timePickerViewStart.setSelected(month.get(month.size() - 1));
            }
        }else {
            timePickerViewStart.setSelected(tv_current_time);
        }

    }

    private void excuteScroll() {
        year_start_pv.setCanScroll(year.size() > 1);
        month_start_pv.setCanScroll(year.size() > 1);
    }

    /**
     * 时间转换
     * @param timeUnit 传入的时间
     * @return 返回转换结果的String类型
     * **/
    private String fomatTimeUnit(int timeUnit){
        // Pads to two digits: 7 gives "07" and 12 gives "12"; the pickers and the returned text
        // all use this form.
        return timeUnit < 10 ? "0" + String.valueOf(timeUnit) : String.valueOf(timeUnit);
    }

    /**
     * Each lifecycle override wraps its super call with tracing calls and adds no behaviour of its
     * own.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
