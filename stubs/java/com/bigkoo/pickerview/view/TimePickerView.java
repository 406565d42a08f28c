// Stand-in for the Android-PickerView library's TimePickerView (not served by any registry): a dialog with the
// platform DatePicker/TimePicker; its submit button hands the chosen date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Unlike the library's wheel picker, this dialog has no cancel button, and pressing submit does
 * not close it.
 */
public class TimePickerView {
    private final Dialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String title, int titleSize,
                          String submitText, int submitSize) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        content.addView(titleView);
        DatePicker datePicker = new DatePicker(context);
        if (type[0] || type[1] || type[2]) {
            content.addView(datePicker);
        }
        TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        if (type[3] || type[4]) {
            content.addView(timePicker);
        }
        Button submit = new Button(context);
        submit.setText(submitText);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, submitSize);
        content.addView(submit);
        dialog = new Dialog(context);
        dialog.setContentView(content);
        submit.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            // type[5] is ignored, so seconds are always 0 here, while the library can show a
            // seconds column.
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    type[3] ? timePicker.getHour() : 0, type[4] ? timePicker.getMinute() : 0, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            listener.onTimeSelect(calendar.getTime(), v);
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
