/*
 * Builds a dialog in code with a title, a date picker bounded by the start and end dates, a
 * 24-hour time picker added only when showTime is set, and cancel and confirm buttons. The
 * constructor does all the building, and setTitle and show act on the result. Confirm reads the
 * pickers, closes the dialog, then passes the choice to the handler formatted to minutes.
 */
package com.zg.common.view.timeview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zg.common.util.DateUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog to pick a date (and, when asked, a time) between two bounds; the choice is handed back
 * as "yyyy-MM-dd HH:mm".
 */
public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String MINUTES = "yyyy-MM-dd HH:mm";

    private final Dialog dialog;
    private final TextView title;

    /**
     * @param startDate earliest date, "yyyy-MM-dd HH:mm:ss"
     * @param endDate   latest date, "yyyy-MM-dd HH:mm:ss"
     * @param selected  the date shown first, "yyyy-MM-dd HH:mm" (blank for now)
     * @param showTime  whether hours and minutes are picked too
     */
    public TimeSelector(Context context, ResultHandler handler, String startDate, String endDate,
                        String selected, boolean showTime) {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        title = new TextView(context);
        title.setTextSize(17);
        title.setPadding(0, 24, 0, 8);
        root.addView(title);

        // A selected value that DateUtil.parse turns into null falls back to the current moment,
        // so the pickers open on now.
        Calendar initial = parse(selected, MINUTES, Calendar.getInstance());
        DatePicker datePicker = new DatePicker(context);
        // A bound that does not parse gets null as its fallback here, which leaves that side of
        // the date picker unlimited.
        Calendar min = parse(startDate, FULL, null);
        if (min != null) {
            datePicker.setMinDate(min.getTimeInMillis());
        }
        Calendar max = parse(endDate, FULL, null);
        if (max != null) {
            datePicker.setMaxDate(max.getTimeInMillis());
        }
        datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        root.addView(datePicker);
        // The time picker is built and seeded even when showTime is false. Confirm then uses zeros
        // instead of reading it.
        TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(initial.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(initial.get(Calendar.MINUTE));
        if (showTime) {
            root.addView(timePicker);
        }

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            Calendar chosen = Calendar.getInstance();
            // Without showTime the result is the picked day at 00:00. Seconds are zeroed, and the
            // MINUTES pattern drops them anyway.
            chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    showTime ? timePicker.getHour() : 0, showTime ? timePicker.getMinute() : 0, 0);
            // The dialog is dismissed before the handler runs, so the handler sees it already
            // closed.
            dialog.dismiss();
            handler.handle(DateUtil.format(chosen.getTime(), MINUTES));
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Turns text into a Calendar through DateUtil.parse, or returns the fallback when parsing
     * gives null. The fallback is null for the bounds and the current time for the initial value.
     */
    private static Calendar parse(String text, String pattern, Calendar fallback) {
        Date date = DateUtil.parse(text, pattern);
        if (date == null) {
            return fallback;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
