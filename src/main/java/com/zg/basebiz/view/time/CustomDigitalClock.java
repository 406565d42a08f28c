/*
 * Renders a countdown to an end time as HTML-styled text in this TextView, refreshed about once
 * per second by a runnable that reposts itself on a Handler. setTime records the end time, the
 * server time and the local moment that server time was read. Each tick turns the elapsed local
 * time into remaining whole seconds, which dealTime splits and showDate formats according to the
 * static type. When the remainder reaches zero or below, the zero text is set, the ticker stops
 * and the ClockListener's timeEnd is called. Ticking and the settings observer both follow window
 * attachment.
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

import com.zg.basebiz.utils.Util;

import java.util.Calendar;

/**
 * 倒计时文本控件
 */
@SuppressLint("NewApi")
public class CustomDigitalClock extends AppCompatTextView {
    private long endTime;
    private long timedistance;
    private long serverTime;
    /**
     * Local epoch millis at which serverTime was valid; each tick measures runTime from it.
     */
    private long oldTime;
    private long runTime;


    private FormatChangeObserver mFormatChangeObserver;

    Calendar mCalendar;
    private final static String TIME_FORMAT_24 = "HH:mm:ss";
    private final static String TIME_FORMAT_12 = "HH:mm:ss";

    private String mFormat;

    private ClockListener mClockListener;

    private boolean mTickerStopped = false;

    private Runnable mTicker;
    private Handler mHandler;

    public CustomDigitalClock(Context context) {
        super(context);
        initClock(context);
    }

    public CustomDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClock(context);

    }

    private void initClock(Context context) {
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
        }

        // Only a seed from the stored "systemtime" string; setServerTime and setTime replace it.
        serverTime = Util.timeStrToLong((String) SharedPreferencesHelper.get("systemtime", ""));

        mFormatChangeObserver = new FormatChangeObserver();

        setFormat();
    }

    /**
     * Replaces only the server time; a running ticker uses it on its next tick.
     */
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setTime(long nowSystemTime, long currentSeckillEndTime,
                        long currentSystemTimeMillis) {
        endTime = currentSeckillEndTime;
        serverTime = nowSystemTime;
        oldTime = currentSystemTimeMillis;
        runTime = System.currentTimeMillis() - currentSystemTimeMillis;
        long dex = currentSeckillEndTime - nowSystemTime;
        Log.e("sofier", "oldTime = " + oldTime + ",runTime = " + runTime + ",dex = " + dex);
        // Skips starting when the local time elapsed already covers the server-side gap. Example:
        // dex 60,000 and a capture made 61,000 ms ago give runTime 61,000, so no ticker starts.
        if (runTime >= dex) {
            return;
        }
        // Starts the ticker when there is none or it was stopped. A detached view starts it on
        // attach.
        if (isAttachedToWindow() && (mTicker == null || mHandler == null || mTickerStopped)) {
            startTicker();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Watches every Settings.System URI, including descendants; the observer is removed again
        // on detach.
        getContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true,
                mFormatChangeObserver);
        startTicker();
    }

    private void startTicker() {
        mTickerStopped = false;
        // Clears the previous runnable's pending post so that replacing the handler cannot leave a
        // second loop running.
        if (mHandler != null) {
            mHandler.removeCallbacks(mTicker);
        }
        mHandler = new Handler();

        mTicker = new Runnable() {
            public void run() {
                // The early return ends the loop after stopTicker, since the runnable reposts
                // itself at its end even on the final tick.
                if (mTickerStopped) return;
                long gd = System.currentTimeMillis();
                runTime = gd - oldTime; //已走的时间  单位毫秒
                // Whole seconds left, truncated toward zero. Example: a gap of 90,500 ms with
                // runTime 500 gives 90, and 999 ms left gives 0.
                long l = (endTime - serverTime - runTime) / 1000;
                if (l == 0) {
                    setText(showDate(0, 0, 0, 0));
                    // 防止倒计时变负数
                    stopTicker();
                    if (mClockListener != null)
                        mClockListener.timeEnd(CustomDigitalClock.this);
                } else if (l < 0) {
                    setText(showDate(0, 0, 0, 0));
                    // 防止倒计时变负数
                    stopTicker();
                    if (mClockListener != null)
                        mClockListener.timeEnd(CustomDigitalClock.this);
                } else {
                    // dealTime can return null for some types, and that value is passed straight
                    // to setText.
                    setText(dealTime(l));
                }
                invalidate();
                long now = SystemClock.uptimeMillis();
                // Schedules the next tick on the next whole uptime second. Example: 12,345 gives
                // 13,000.
                long next = now + (1000 - now % 1000);
                mHandler.postAtTime(mTicker, next);
            }
        };

        // Runs the first tick synchronously, so the text is set before the first second passes.
        mTicker.run();
    }

    /**
     * Static, so one value is shared by every instance and by the static formatters. Calling
     * setType on any clock changes the format of all clocks from their next tick. Only 0 and 2
     * produce text.
     */
    public static int type;

    public void setType(int type) {
        CustomDigitalClock.type = type;

    }

    /**
     * Splits seconds by unit before formatting. Example: 93,784 gives 1 day, 2 hours, 3 minutes
     * and 4 seconds.
     */
    public static Spanned dealTime(long diff) {

        long days = diff / (60 * 60 * 24);
        long hours = (diff % (60 * 60 * 24)) / (60 * 60);
        long minutes = (diff % (60 * 60)) / (60);
        long seconds = diff % 60;
        Spanned span = null;

        span = showDate(days, hours, minutes, seconds);

        return span;
    }

    /**
     * Type 0 gives colon-separated fields in one font color. Type 2 gives a "剩余" prefix with unit
     * words in another color, and drops seconds while days or hours remain. Other types, and type
     * 2 at zero, return null.
     */
    public static Spanned showDate(long days, long hours, long minutes,
                                   long seconds) {
        String str = String.valueOf(days);
        Spanned span = null;
        // Example for 1 day 2 h 3 min 4 s: type 0 gives "1天 02:03:04" and type 2 gives "剩余1天
        // 02小时03分".
        if (days > 0) {
            if (type == 0) {
                span = Html
                        .fromHtml("<html><font size=\"14\" color=\"#FF6B30\">" + str + "天 "
                                + timeStrFormat(String.valueOf(hours), true) + ":"
                                + timeStrFormat(String.valueOf(minutes), true) + ":"
                                + timeStrFormat(String.valueOf(seconds), true)
                                + "</font></html>");
            } else if (type == 2) {
                span = Html
                        .fromHtml("<html><font size=\"14\" color=\"#A5ACBC\">" + "剩余" + str + "天 "
                                + timeStrFormat(String.valueOf(hours), true) + "小时"
                                + timeStrFormat(String.valueOf(minutes), true) + "分"
                                + "</font></html>");
            }
        } else if (hours > 0) {
            if (type == 0) {
                span = Html.fromHtml("<html><font size=\"14\" color=\"#FF6B30\">"
                        + timeStrFormat(String.valueOf(hours), true) + ":"
                        + timeStrFormat(String.valueOf(minutes), true) + ":"
                        + timeStrFormat(String.valueOf(seconds), true)
                        + "</font></html>");
            } else if (type == 2) {
                span = Html
                        .fromHtml("<html><font size=\"14\" color=\"#A5ACBC\">" + "剩余" + timeStrFormat(String.valueOf(hours), true) + "小时"
                                + timeStrFormat(String.valueOf(minutes), true) + "分"
                                + "</font></html>");
            }
        } else if (minutes > 0) {
            // Type 0 omits the hour field here; 3 min 4 s shows "03:04".
            if (type == 0) {
                span = Html.fromHtml("<html><font size=\"14\" color=\"#FF6B30\">"
                        + timeStrFormat(String.valueOf(minutes), true) + ":"
                        + timeStrFormat(String.valueOf(seconds), true)
                        + "</font></html>");
            } else if (type == 2) {
                span = Html
                        .fromHtml("<html><font size=\"14\" color=\"#A5ACBC\">" + "剩余" + timeStrFormat(String.valueOf(minutes), true) + "分"
                                + timeStrFormat(String.valueOf(seconds), true) + "秒"
                                + "</font></html>");
            }
        } else if (seconds > 0) {
            // Type 0 shows a sub-minute remainder as "00:" plus seconds, for example "00:07".
            if (type == 0) {
                span = Html.fromHtml("<html><font size=\"14\" color=\"#FF6B30\">00:"
                        + timeStrFormat(String.valueOf(seconds), true)
                        + "</font></html>");
            } else if (type == 2) {
                span = Html
                        .fromHtml("<html><font size=\"14\" color=\"#A5ACBC\">" + "剩余" + timeStrFormat(String.valueOf(seconds), true) + "秒"
                                + "</font></html>");
            }
        } else {
            // Reached when every unit is zero, which is what the ticker passes on its final tick.
            if (type == 0) {
                span = Html
                        .fromHtml("<html><font size=\"14\" color=\"#FF6B30\">00:00</html>");
            }
        }
        return span;
    }

    /**
     * Pads a one-character string with a leading zero, so "7" becomes "07". Longer strings, and
     * any string when isTime is false, come back unchanged.
     */
    private static String timeStrFormat(String str, boolean isTime) {
        if (!isTime) return str;

        if (str.length() == 1) {
            return "0" + str;
        }
        return str;
    }

    /**
     * Unregisters the settings observer and stops the ticker; it starts again on the next attach.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().getContentResolver().unregisterContentObserver(mFormatChangeObserver);
        stopTicker();
    }

    private void stopTicker() {
        // The flag goes first so that any run already queued returns; removeCallbacks then drops
        // the pending post.
        mTickerStopped = true;
        if (mHandler != null) {
            mHandler.removeCallbacks(mTicker);
        }
    }

    private boolean get24HourMode() {
        return DateFormat.is24HourFormat(getContext());
    }

    /**
     * Chooses the pattern from the system 24-hour setting; the observer calls this again whenever
     * the settings change.
     */
    private void setFormat() {
        if (get24HourMode()) {
            mFormat = TIME_FORMAT_24;
        } else {
            mFormat = TIME_FORMAT_12;
        }
    }

    /**
     * @param endTime the endTime to set
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * @param timedistance the timedistance to set
     */
    public void setTimedistance(long timedistance) {
        this.timedistance = timedistance;
    }

    public void setClockListener(ClockListener mListener) {
        mClockListener = mListener;
    }

    /**
     * Its Handler binds to the constructing thread, so onChange runs there.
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

    /**
     * timeEnd is sent from the ticker once the remainder reaches zero or below.
     */
    public interface ClockListener {
        void timeEnd(CustomDigitalClock view);

        void remainFiveMinutes();
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Both accessibility hooks report this class's name as the view's class.
        event.setClassName(CustomDigitalClock.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(CustomDigitalClock.class.getName());
    }
}
