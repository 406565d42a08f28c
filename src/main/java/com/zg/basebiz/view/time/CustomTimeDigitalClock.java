/*
 * Shows how much time has passed since startTime, refreshed once per second on a Handler, using a
 * server/local clock pairing. setTime supplies a server time, an end time, the local wall-clock
 * moment (oldTime) matching that server time, and a start time. Each tick computes the remaining
 * time to endTime, turns it into time elapsed since startTime, formats it through dealTime and
 * showDate, and reschedules itself. Reaching the end notifies the ClockListener but does not stop
 * the loop, so the count keeps rising past endTime. Attaching registers a settings observer and
 * starts ticking; detaching unregisters it and stops.
 */
package com.zg.basebiz.view.time;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.AppCompatTextView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.zg.basebiz.bean.GrabItem;
import com.zg.basebiz.utils.Util;

import java.util.Calendar;
import java.util.List;

@SuppressLint("NewApi")
public class CustomTimeDigitalClock extends AppCompatTextView {
    Calendar mCalendar;
    private final static String format12 = "HH:mm:ss";
    private final static String format24 = "HH:mm:ss";
    private FormatChangeObserver mFormatChangeObserver;
    private Runnable mTicker;
    private Handler mHandler;
    private List<GrabItem> mItems;
    private long endTime;
    /**
     * Start of the counted span, on the same clock as serverTime and endTime; the displayed time
     * is measured from it.
     */
    private long startTime;
    private long runTime;
    private long timedistance;
    private long serverTime;
    /**
     * Local System.currentTimeMillis value paired with serverTime; local time elapsed since it
     * stands in for server time passing.
     */
    private long oldTime;
    /**
     * Static, so setType on any instance changes every instance and the static showDate, which
     * returns null for any value other than 0.
     */
    public static int type = 0;

    /**
     * Checked at the start of each tick, so a Runnable that runs after detach does nothing.
     */
    private boolean mTickerStopped = false;
    private String mFormat;

    public CustomTimeDigitalClock(Context context) {
        super(context);
        initClock(context);
    }

    public CustomTimeDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClock(context);
    }

    private void initClock(Context context) {
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
        }
        // The starting server time is the stored "systemtime" string parsed by Util.timeStrToLong;
        // setTime or setServerTime replace it.
        serverTime = Util.timeStrToLong((String) SharedPreferencesHelper.get("systemtime", ""));
        mFormatChangeObserver = new FormatChangeObserver();
        setFormat();

    }

    public List<GrabItem> getmItems() {
        return mItems;
    }

    public void setmItems(List<GrabItem> mItems) {
        this.mItems = mItems;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Stores all four times; a loop may start only while time remains. For example, serverTime
     * 1,000,000, endTime 1,060,000 and oldTime 5 s ago leave 55 s.
     */
    public void setTime(long serverTime, long endTime, long oldTime, long startTime) {
        this.endTime = endTime;
        this.serverTime = serverTime;
        this.startTime = startTime;
        this.oldTime = oldTime;
        runTime = System.currentTimeMillis() - oldTime;
        Log.e("clockdev", "oldTime = " + this.oldTime + ",runTime = " + runTime + ",dex = " + (this.endTime - this.serverTime));
        if (runTime < endTime - serverTime) {
            // startTicker clears the stop flag and starts a new tick loop; the guard keeps a
            // second loop from starting while one still runs. A detached view starts it on attach.
            if (isAttachedToWindow() && (null == mTicker || null == mHandler || mTickerStopped)) {
                //重启handler
                startTicker();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Observes all of Settings.System and its descendants, so a 12/24-hour change re-runs
        // setFormat.
        getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, mFormatChangeObserver);
        // Starts a fresh loop on every attach, including after endTime has passed.
        startTicker();
    }

    /**
     * Cancels any tick pending on the old handler before replacing it, so only one loop posts at a
     * time. It then runs the first tick immediately.
     */
    private void startTicker() {
        mTickerStopped = false;
        if (mHandler != null) {
            mHandler.removeCallbacks(mTicker);
        }
        // new Handler() binds to the calling thread's Looper; ticks call setText, so this must be
        // the view's UI thread.
        mHandler = new Handler();

        /**
         * requests a tick on the next hard-second boundary
         */
        mTicker = new Runnable() {
            public void run() {
                if (mTickerStopped) return;
                long tempTime = System.currentTimeMillis();
                runTime = tempTime - oldTime;
                // Remaining milliseconds: the server-side gap to endTime minus the local time
                // elapsed since oldTime.
                long dex = endTime - serverTime - runTime;
                // Elapsed time since startTime plus one second. For example, startTime 0, endTime
                // 10,000 and dex 7,500 give 3,500, shown as 00:03. After endTime, dex turns
                // negative and this keeps growing.
                long millisUsed = endTime - startTime - dex + 1000;
                // Whole seconds, truncated toward zero, so 0 covers dex from -999 to 999 ms;
                // timeEnd is called on each tick that falls in that span.
                long millis = dex / 1000;
                // All three branches show the same elapsed text; only the zero branch differs, by
                // calling the listener, and none stops the loop.
                if (millis == 0) {
                    setText(dealTime(millisUsed / 1000));
                    if (mClockListener != null) {
                        mClockListener.timeEnd(CustomTimeDigitalClock.this);
                    }
                } else if (millis < 0) {
                    setText(dealTime(millisUsed / 1000));
                } else {
                    setText(dealTime(millisUsed / 1000));
                }
                invalidate();
                long now = SystemClock.uptimeMillis();
                // Aligns the next tick to the next whole second of uptime: now 12,345 gives
                // 13,000, and now 13,000 gives 14,000.
                long next = now + (1000 - now % 1000);
                mHandler.postAtTime(mTicker, next);
            }
        };
        mTicker.run();
    }

    public void setType(int type) {
        CustomTimeDigitalClock.type = type;
    }

    public static Spanned dealTime(long time) {

        // Takes whole seconds: 3,725 gives 0 days, 1 hour, 2 minutes, 5 seconds, shown as
        // 01:02:05.
        long days = time / (24 * 3600);
        long hours = time % (24 * 3600) / 3600;
        long minutes = time % (24 * 3600) % 3600 / 60;
        long second = time % (24 * 3600) % 3600 % 60;
        return showDate(days, hours, minutes, second);
    }

    /**
     * Picks the layout by the largest non-zero unit, as days, HH:mm:ss, mm:ss or 00:ss; all zero
     * gives 00:00 in a different colour. Returns null when type is not 0.
     */
    public static Spanned showDate(long days, long hours, long minutes, long second) {


        String day = String.valueOf(days);
        if (days > 0) {
            if (type == 0) {

                return Html.fromHtml("<html>" + "<font size=\"14\" color=\"#FF6B30\">" + day + "天 " + timeStrFormat(String.valueOf(hours), true) + ":" + timeStrFormat(String.valueOf(minutes), true)
                        + ":" + timeStrFormat(String.valueOf(second), true) + "</font>" + "</html>");
            }
        } else if (hours > 0) {
            if (type == 0) {
                return Html.fromHtml("<html>" + "<font size=\"14\" color=\"#FF6B30\">" + timeStrFormat(String.valueOf(hours), true) + ":" + timeStrFormat(String.valueOf(minutes), true)
                        + ":" + timeStrFormat(String.valueOf(second), true) + "</font>" + "</html>");
            }
        } else if (minutes > 0) {
            if (type == 0) {

                return Html.fromHtml("<html>" + "<font size=\"14\" color=\"#FF6B30\">" + timeStrFormat(String.valueOf(minutes), true)
                        + ":" + timeStrFormat(String.valueOf(second), true) + "</font>" + "</html>");
            }
        } else if (second > 0) {
            if (type == 0) {

                return Html.fromHtml("<html>" + "<font size=\"14\" color=\"#FF6B30\">" + "00" + ":" + timeStrFormat(String.valueOf(second), true) + "</font>" + "</html>");
            }
        } else {
            if (type == 0) {
                return Html.fromHtml("<html>" + "<font size=\"14\" color=\"#999999\">" + "00:00" + "</html>");
            }
        }
        return null;
    }

    /**
     * Left-pads a one-character value with 0 when isHour is true; every caller passes true, so
     * each unit prints at least two digits.
     */
    private static String timeStrFormat(String time, boolean isHour) {
        if (isHour) {
            if (time.length() == 1) {
                time = "0" + time;
            }
        }
        return time;
    }

    /**
     * Unregisters the settings observer and stops the ticker; it starts again on the next attach.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().getContentResolver().unregisterContentObserver(mFormatChangeObserver);
        // The flag makes any tick that still runs return at once, and removeCallbacks drops the
        // queued one.
        mTickerStopped = true;
        if (mHandler != null) {
            mHandler.removeCallbacks(mTicker);
        }
    }

    /**
     * Takes effect on the next tick of a running loop; it neither starts nor restarts one.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setTimedistance(long timedistance) {
        this.timedistance = timedistance;
    }

    /**
     * Pulls 12/24 mode from system settings
     */
    private boolean get24HourMode() {
        return android.text.format.DateFormat.is24HourFormat(getContext());
    }

    /**
     * Both format constants hold the same pattern, so mFormat ends up the same in either mode.
     */
    private void setFormat() {
        if (get24HourMode()) {
            mFormat = format24;
        } else {
            mFormat = format12;
        }
    }


    /**
     * Its Handler is bound to the thread that constructs the view, so onChange runs on that
     * thread.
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

    private ClockListener mClockListener;

    /**
     * timeEnd receives this view and is called from a tick whenever under one second remains, on
     * either side of endTime.
     */
    public interface ClockListener {
        void remainFiveMinutes();

        void timeEnd(CustomTimeDigitalClock view);
    }

    public void setClockListener(ClockListener listener) {
        mClockListener = listener;
    }

    /**
     * Both accessibility overrides report this class name in place of the inherited text view
     * name.
     */
    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(CustomTimeDigitalClock.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(CustomTimeDigitalClock.class.getName());
    }
}
