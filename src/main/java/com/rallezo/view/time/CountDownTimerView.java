/*
 * Shows a countdown as day, hour, minute and second text fields, refreshed on a Handler at each
 * whole uptime second. setTime supplies an end time and a reference server time, plus a local
 * start time, and the remaining seconds are computed as ((endTime - serverTime) - (now - oldTime))
 * / 1000. startTicker builds a Runnable that recomputes this, renders it through dealTime and
 * showDate, and reposts itself. When the result reaches zero or below, it shows zeros, sets
 * mTickerStopped and calls ClockListener.timeEnd. Attaching to a window registers a settings
 * observer and starts the ticker; detaching stops it and unregisters the observer.
 */
package com.rallezo.view.time;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.rallezo.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.view.time.CustomDigitalClock;

import java.util.Calendar;

public class CountDownTimerView extends LinearLayout{
    private ClockListener mClockListener;
    private boolean mTickerStopped = false;
    private Runnable mTicker;
    private Handler mHandler;
    private long runTime;//已经运行的时间
    private long oldTime;//开始的时间
    private Context context;
    /**
     * Only endTime minus serverTime is used, so both must be on the same clock.
     */
    private long endTime;
    /**
     * Starts from the stored "systemtime" string in initClock; setTime replaces it.
     */
    private long serverTime;

    private TextView tv_day;
    private TextView tv_hour;
    private TextView tv_hour_tag;
    private TextView tv_minute;
    private TextView tv_minute_tag;
    private TextView tv_second;

    Calendar mCalendar;
    //24小时格式
    private final static String FORMAT_24_HOUR = "HH:mm:ss";
    //12小时格式
    private final static String FORMAT_12_HOUR = "HH:mm:ss";

    private FormatChangeObserver mFormatChangeObserver;
    private String mFormat;

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initClockView(context);
        initClock(context);
    }

    /**
     * This constructor builds the view without attributes.
     */
    public CountDownTimerView(Context context) {
        super(context);
        this.context = context;
        initClockView(context);
        initClock(context);
    }
    
    private void initClockView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mInflater.inflate(R.layout.view_countdowntimer, this);
        tv_hour = mView.findViewById(R.id.tv_hour);
        tv_hour_tag = mView.findViewById(R.id.tv_hour_tag);
        tv_minute = mView.findViewById(R.id.tv_minute);
        tv_minute_tag = mView.findViewById(R.id.tv_minute_tag);
        tv_second = mView.findViewById(R.id.tv_second);
        tv_day = mView.findViewById(R.id.tv_day);
    }

    private void initClock(Context context) {
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
        }
        String systemTime = (String) SharedPreferencesHelper.get("systemtime", "");
        serverTime = Util.timeStrToLong(systemTime);
        mFormatChangeObserver = new FormatChangeObserver();
        setFormat();
    }

    /**    *设置计时控件的开始和结束时间   */
    public void setTime(long sTime, long eTime,long ooldTime) {
        // oldTime must be in System.currentTimeMillis terms because each tick takes elapsed time
        // as now minus oldTime; for example, if endTime - serverTime is 90000 and oldTime was 5000
        // ms ago, the first tick shows 01:25.
        endTime = eTime;
        serverTime = sTime;
        oldTime = ooldTime;
        runTime = System.currentTimeMillis() - oldTime;
        Log.e("countdown","oldTime = "+oldTime+",runTime = "+runTime+","+"dex = "+(endTime - serverTime));
        // An already expired countdown runs one tick, which shows zero and calls timeEnd.
        if(runTime >= (endTime - serverTime)){
            startTicker();
            return;
        }
        // The ticker restarts only when none exists or it was stopped.
        if(mTicker == null || mHandler == null || mTickerStopped) {
            startTicker();
        }
        return;
    }

    /**    *当前控件被加载到window上时在super方法中系统自动调用此方法   */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered for all Settings.System changes, including descendants; onDetachedFromWindow
        // unregisters it, so each attach must be paired with a detach.
        getContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, mFormatChangeObserver);
        // If setTime has not run yet, this tick computes with endTime and oldTime still 0.
        startTicker();
    }

    private void startTicker() {
        // Removing the pending callback keeps two Runnables from both reposting and ticking twice
        // per second.
        mTickerStopped = false;
        if (mHandler != null && mTicker != null) {
            mHandler.removeCallbacks(mTicker);
        }
        // Each start creates a new Handler and Runnable, and runs the first tick at once.
        mHandler = new Handler();
        mTicker = new Runnable() {
            @Override
            public void run() {
                if (mTickerStopped) return;//用户可以通过让mTickerStopped为true的方式来停止计时
                final long startTime = System.currentTimeMillis();
                runTime = startTime - oldTime;
                long remainTime = (endTime - serverTime) - runTime;
                // Integer division truncates toward zero, so 1999 ms gives 1 s and -500 ms gives
                // 0, which takes the first branch.
                remainTime /= 1000;
                // Both this branch and the negative one show zeros, stop, and notify, so a
                // remainder under one second also ends the countdown.
                if(remainTime == 0){
                    showDate(0,0,0,0);
                    mTickerStopped = true;
                    if (mClockListener != null) {
                        mClockListener.timeEnd(CountDownTimerView.this);
                    }
                }else if (remainTime< 0) {
                    showDate(0,0,0,0);
                    mTickerStopped = true;
                    if (mClockListener != null) {
                        mClockListener.timeEnd(CountDownTimerView.this);
                    }
                }  else {
                    dealTime(remainTime);
                }
                invalidate();
                //在下一个整秒更新计时器
                final long nextTime = SystemClock.uptimeMillis();
                // Aligns to the next whole uptime second; at uptime 12345 the next run is at
                // 13000, so the first interval can be shorter than a second.
                final long nextTenthSeconds = nextTime + 1000 - nextTime % 1000;
                // A stopped tick still posts once more; that run returns at the mTickerStopped
                // check without reposting, which ends the chain.
                mHandler.postAtTime(mTicker, nextTenthSeconds);
            }
        };
        mTicker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the flag is set; any pending post runs once and returns, and a later attach
        // restarts through startTicker, which clears the flag.
        mTickerStopped = true;
        getContext().getContentResolver().unregisterContentObserver(mFormatChangeObserver);
    }

    /**
     * remainTime is in seconds; for example, 93784 splits into 1 day, 2 hours, 3 minutes and 4
     * seconds.
     */
    public void dealTime(long remainTime) {
        long day = remainTime / 86400;
        remainTime = remainTime % 86400;
        long hour = remainTime / 3600;
        remainTime = remainTime % 3600;
        long min = remainTime / 60;
        remainTime = remainTime % 60;
        long second = remainTime;
        showDate(day,hour,min,second);
    }

    public void showDate(long day, long hour, long min, long second){
        String dDay = String.valueOf(day);
        // Views hidden in the branches below are made visible again when a longer countdown
        // needs them.
        if (day > 0) {
            tv_day.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(tv_day, VISIBLE);
            tv_hour.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(tv_hour, VISIBLE);
            tv_hour_tag.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(tv_hour_tag, VISIBLE);
            tv_day.setText(dDay + "天 ");
            tv_hour.setText(timeStrFormat(hour == 0 ? "0" + "" : hour + "", true));
            tv_minute.setText(timeStrFormat(min == 0 ? "0" + "" : min + "", true));
            tv_second.setText(timeStrFormat(second == 0 ? "0" + "" : second + "", true));
        } else {
            // With no days left, the day field is hidden and hours are shown again.
            if (hour > 0) {
                tv_day.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(tv_day, GONE);
                tv_hour.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(tv_hour, VISIBLE);
                tv_hour_tag.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(tv_hour_tag, VISIBLE);
                tv_hour.setText(timeStrFormat(hour == 0 ? "0" + "" : hour + "", true));
                tv_minute.setText(timeStrFormat(min == 0 ? "0" + "" : min + "", true));
                tv_second.setText(timeStrFormat(second == 0 ? "0" + "" : second + "", true));
            } else {
                // Under an hour, the day and hour fields and the hour tag are hidden, leaving
                // minutes and seconds.
                if (min > 0) {
                    tv_day.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(tv_day, GONE);
                    tv_hour.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(tv_hour, GONE);
                    tv_hour_tag.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(tv_hour_tag, GONE);
                    tv_minute.setText(timeStrFormat(min == 0 ? "0" + "" : min + "", true));
                    tv_second.setText(timeStrFormat(second == 0 ? "0" + "" : second + "", true));
                } else {
                    // Under a minute, the minute field shows "00"; the visibility of the day and
                    // hour fields is not changed here.
                    if (second > 0) {
                        tv_minute.setText("00");
                        tv_second.setText(timeStrFormat(second == 0 ? "0" + "" : second + "", true));
                    } else {
                        tv_minute.setText("00");
                        tv_second.setText("00");
                    }
                }
            }
        }
    }

    /**
     * Pads a one-character string with a leading zero, for example "7" becomes "07"; longer
     * strings and calls with isAddZero false are returned unchanged.
     */
    private static String timeStrFormat(String time,boolean isAddZero){
        if(!isAddZero)
            return time;
        if(time.length() == 1){
            time = "0"+time;
        }
        return time;
    }

    /**
     * Runs once from initClock and again each time the settings observer fires.
     */
    private void setFormat() {
        if (get24HourMode()) {
            mFormat = FORMAT_24_HOUR;
        } else {
            mFormat = FORMAT_12_HOUR;
        }
    }

    /**
     * Changes the end time without restarting the ticker; the next tick uses the new value.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    private boolean get24HourMode() {
        return DateFormat.is24HourFormat(getContext());
    }

    public void setClockListener(ClockListener listener) {
        mClockListener = listener;
    }

    private class FormatChangeObserver extends ContentObserver {
        public FormatChangeObserver() {
            // The Handler binds to the looper of the thread that builds the view, so onChange is
            // delivered there.
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            setFormat();
        }
    }

    /**
     * The ticker calls timeEnd on its Handler thread when the remaining time reaches zero or
     * below; the accessibility overrides report CustomDigitalClock as the class name for this
     * view.
     */
    public interface ClockListener{        void timeEnd(CountDownTimerView view);        void remainFiveMinutes();    }    @Override    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {        super.onInitializeAccessibilityEvent(event);        event.setClassName(CustomDigitalClock.class.getName());    }    @Override    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {        super.onInitializeAccessibilityNodeInfo(info);        info.setClassName(CustomDigitalClock.class.getName());    }
}
