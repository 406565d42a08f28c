// Stand-in for the Android-PickerView library's time selection listener (not served by any registry).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
