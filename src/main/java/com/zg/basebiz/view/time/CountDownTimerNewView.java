/*
 * Shows a countdown to an end time across day, hour, minute and second text views, redrawn about
 * once per second by a runnable that reposts itself on a Handler. setTime records the end time,
 * the server time and the local moment that server time was read. Each tick subtracts the local
 * time elapsed since that moment from the server-side gap, then dealTime splits the remaining
 * seconds for showDate. The ticker starts on attach and from setTime. It stops on detach, or when
 * the remainder reaches zero, and then the ClockListener is told. A settings observer is
 * registered only while the view is attached.
 */
package com.zg.basebiz.view.time;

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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zg.basebiz.R;
import com.zg.basebiz.utils.Util;

import java.util.Calendar;

/**
 * 新倒计时控件
 */
public class CountDownTimerNewView extends LinearLayout {

    private TextView tv_hour, tv_time_left, tv_hour_tag, tv_minute, tv_minute_tag, tv_second, tv_day;
    private Context context;
    /**
     * Recomputed on every tick as current local millis minus oldTime.
     */
    private long runTime;//总的走了的时间
    /**
     * Local epoch millis at which serverTime was valid; the zero point for runTime.
     */
    private long oldTime;//起始时间
    private long endTime;//本次秒杀结束时间
    /**
     * Seeded in initClock from the stored "systemtime" string and replaced by setTime; the
     * countdown length is endTime minus this value.
     */
    private long serverTime;//服务器时间

    private FormatChangeObserver mFormatChangeObserver;

    Calendar mCalendar;
    private final static String TIME_FORMAT_24 = "HH:mm:ss";
    private final static String TIME_FORMAT_12 = "HH:mm:ss";

    private String mFormat;

    private ClockListener mClockListener;//计时器监听事件

    /**
     * Set by stopTicker and checked first in each tick, so a run that is still queued returns
     * without reposting, which ends the loop.
     */
    private boolean mTickerStopped = false;

    private Runnable mTicker;
    private Handler mHandler;

    public CountDownTimerNewView(Context context) {
        super(context);
        this.context = context;
        initClockView(context);
        initClock(context);
    }

    public CountDownTimerNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflates the layout and binds the text views that showDate writes to.
        initClockView(context);
        initClock(context);

    }

    private void initClockView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.view_countdowntimer_new, this);

        tv_hour = view.findViewById(R.id.tv_hour);
        tv_time_left = view.findViewById(R.id.tv_time_left);
        tv_hour_tag = view.findViewById(R.id.tv_hour_tag);
        tv_minute = view.findViewById(R.id.tv_minute);
        tv_minute_tag = view.findViewById(R.id.tv_minute_tag);
        tv_second = view.findViewById(R.id.tv_second);
        tv_day = view.findViewById(R.id.tv_day);
    }

    private void initClock(Context context) {
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
        }

        serverTime = Util.timeStrToLong((String) SharedPreferencesHelper.get("systemtime", ""));

        mFormatChangeObserver = new FormatChangeObserver();

        setFormat();
    }

    /**
     * @param nowSystemTime           服务器时间
     * @param currentSeckillEndTime   本次秒杀结束时间
     * @param currentSystemTimeMillis 当前时间
     */
    public void setTime(long nowSystemTime, long currentSeckillEndTime, long currentSystemTimeMillis) {
        endTime = currentSeckillEndTime;
        serverTime = nowSystemTime;
        oldTime = currentSystemTimeMillis;
        runTime = System.currentTimeMillis() - currentSystemTimeMillis;
        long dex = currentSeckillEndTime - nowSystemTime;
        Log.e("sofier", "oldTime = " + oldTime + ",runTime = " + runTime + ",dex = " + dex);
        // Returns early when the countdown is already over, leaving the new fields in place.
        // Example: end 1,060,000 and server 1,000,000 give dex 60,000; if currentSystemTimeMillis
        // was taken 61,000 ms ago, runTime 61,000 returns here.
        if (runTime >= dex) {
            return;
        }
        // Only starts a loop when none exists or the last one stopped; a running loop reads the
        // new fields on its next tick. Attachment is not checked here.
        if (mTicker == null || mHandler == null || mTickerStopped) {
            startTicker();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Watches all of Settings.System, including descendant URIs, so any system-setting change
        // re-runs setFormat.
        getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, mFormatChangeObserver);
        startTicker();
    }

    private void startTicker() {
        mTickerStopped = false;
        // Removes the old runnable's pending post before both the handler and the runnable are
        // replaced, so two loops never tick together.
        if (mHandler != null) {
            mHandler.removeCallbacks(mTicker);
        }
        // The no-argument Handler binds to the calling thread's Looper, where every later tick
        // runs.
        mHandler = new Handler();

        mTicker = new Runnable() {
            public void run() {
                if (mTickerStopped) return;
                long gd = System.currentTimeMillis();
                runTime = gd - oldTime; //已走的时间  单位毫秒
                // Whole seconds left, truncated toward zero. Example: a gap of 90,500 ms with
                // runTime 500 gives 90. Any remainder from -999 to 999 ms gives 0, so the display
                // ends with under a second still left.
                long l = (endTime - serverTime - runTime) / 1000;//余下的时间
                // Zero and negative remainders are handled alike: all fields show zero, the ticker
                // stops and timeEnd is sent.
                if (l == 0) {
                    showDate(0, 0, 0, 0);
                    // 防止倒计时变负数
                    stopTicker();
                    if (mClockListener != null)
                        mClockListener.timeEnd(CountDownTimerNewView.this);
                } else if (l < 0) {
                    showDate(0, 0, 0, 0);
                    // 防止倒计时变负数
                    stopTicker();
                    if (mClockListener != null)
                        mClockListener.timeEnd(CountDownTimerNewView.this);
                } else {
                    dealTime(l);
                }
                invalidate();
                long now = SystemClock.uptimeMillis();
                // Aligns the next tick to the next whole uptime second. Example: now 12,345 gives
                // 13,000, and now 13,000 gives 14,000, so the delay is never zero.
                long next = now + (1000 - now % 1000);
                mHandler.postAtTime(mTicker, next);
            }
        };

        // The first tick runs synchronously, so text appears at once rather than a second later.
        mTicker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().getContentResolver().unregisterContentObserver(mFormatChangeObserver);
        stopTicker();
    }

    private void stopTicker() {
        mTickerStopped = true;
        if (mHandler != null) {
            mHandler.removeCallbacks(mTicker);
        }
    }


    /**
     * Changes only the target; a running ticker uses it on its next tick, and a stopped one is not
     * restarted.
     */
    public void setEndTime(long time) {
        this.endTime = time;
    }


    /**
     * Splits seconds by unit. Example: 93,784 gives 1 day, 2 hours, 3 minutes and 4 seconds.
     */
    public void dealTime(long diff) {
        long days = diff / (60 * 60 * 24);
        long hours = (diff % (60 * 60 * 24)) / (60 * 60);
        long minutes = (diff % (60 * 60)) / (60);
        long seconds = diff % 60;

        showDate(days, hours, minutes, seconds);

    }

    /**
     * Picks one of five layouts by the largest nonzero unit. tv_time_left always gets a combined
     * string, while the other views change only in the branches that use them.
     */
    public void showDate(long days, long hours, long minutes, long seconds) {
        String str = String.valueOf(days);
        if (days > 0) {
            String text = str + "天";
            tv_time_left.setText(text);
            tv_day.setText(str + "天 ");
            tv_hour.setText(timeStrFormat(String.valueOf(hours), true));
            tv_minute.setText(timeStrFormat(String.valueOf(minutes), true));
            tv_second.setText(timeStrFormat(String.valueOf(seconds), true));
        } else if (hours > 0) {
            String text = timeStrFormat(String.valueOf(hours), true) + ":"
                    + timeStrFormat(String.valueOf(minutes), true) + ":"
                    + timeStrFormat(String.valueOf(seconds), true);
            tv_time_left.setText(text);
            tv_day.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(tv_day, GONE);
            tv_hour.setText(timeStrFormat(String.valueOf(hours), true));
            tv_minute.setText(timeStrFormat(String.valueOf(minutes), true));
            tv_second.setText(timeStrFormat(String.valueOf(seconds), true));
        } else if (minutes > 0) {
            String text = "00:" + timeStrFormat(String.valueOf(minutes), true) + ":"
                    + timeStrFormat(String.valueOf(seconds), true);
            tv_time_left.setText(text);
            tv_day.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(tv_day, GONE);
            tv_hour.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(tv_hour, GONE);
            tv_hour_tag.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(tv_hour_tag, GONE);
            tv_minute.setText(timeStrFormat(String.valueOf(minutes), true));
            tv_second.setText(timeStrFormat(String.valueOf(seconds), true));
        } else if (seconds > 0) {
            tv_minute.setText("00");
            tv_time_left.setText("00:00:" + timeStrFormat(String.valueOf(seconds), true));
            tv_second.setText(timeStrFormat(String.valueOf(seconds), true));
        } else {
            tv_time_left.setText("00:00:00");
            tv_minute.setText("00");
            tv_second.setText("00");
        }

    }

    /**
     * Pads a one-character string with a leading zero: "5" becomes "05" and "12" stays. With
     * isTime false, the input is returned unchanged.
     */
    private static String timeStrFormat(String str, boolean isTime) {
        if (!isTime) return str;

        if (str.length() == 1) {
            return "0" + str;
        }
        return str;
    }


    private void setFormat() {
        if (get24HourMode()) {
            mFormat = TIME_FORMAT_24;
        } else {
            mFormat = TIME_FORMAT_12;
        }
    }

    /**
     * onChange runs on a handler bound to the constructing thread and refreshes mFormat.
     */
    private class FormatChangeObserver extends ContentObserver {
        public FormatChangeObserver() {
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            setFormat();
        }
    }

    private boolean get24HourMode() {
        return DateFormat.is24HourFormat(getContext());
    }

    public void setClockListener(ClockListener mListener) {
        mClockListener = mListener;
    }

    /**
     * timeEnd is called from the ticker when the remainder reaches zero or below.
     */
    public interface ClockListener {
        void timeEnd(CountDownTimerNewView view);

        void remainFiveMinutes();
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reports the CustomDigitalClock class name to accessibility services instead of this
        // class's own.
        event.setClassName(CustomDigitalClock.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(CustomDigitalClock.class.getName());
    }
}
