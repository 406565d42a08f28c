// Stand-in for the Android-PickerView library's TimePickerBuilder (not served by any registry).
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Only the submit button is built, so the size from setSubCalSize applies to it alone, while in
 * the library it sizes the cancel button as well.
 */
public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};
    private String title = "";
    private String submitText = "OK";
    private int submitSize = 17;
    private int titleSize = 18;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute, second are shown. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /** The platform pickers used here show no unit labels. */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public TimePickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    /**
     * The library applies this size to both the submit and cancel buttons; this stub has no cancel
     * button.
     */
    public TimePickerBuilder setSubCalSize(int size) {
        this.submitSize = size;
        return this;
    }

    public TimePickerBuilder setTitleSize(int size) {
        this.titleSize = size;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, title, titleSize, submitText, submitSize);
    }
}
