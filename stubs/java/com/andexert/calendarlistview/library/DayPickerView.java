// Stand-in for the CalendarListview library's DayPickerView (not served by any registry): a vertical RecyclerView
// of months from the start date through December of the controller's max year.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

public class DayPickerView extends RecyclerView {
    private final Calendar startMonth = Calendar.getInstance();
    private SimpleMonthAdapter mAdapter;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        startMonth.set(Calendar.DAY_OF_MONTH, 1);
    }

    /** month is 0-based (values past 11 roll into the next year); the list starts at that month. */
    public void setDefaultStartDate(int year, int month, int day) {
        startMonth.clear();
        startMonth.set(year, month, 1);
    }

    public void setController(DatePickerController controller) {
        mAdapter = new SimpleMonthAdapter(getContext(), controller, startMonth.get(Calendar.YEAR), startMonth.get(Calendar.MONTH));
        setAdapter(mAdapter);
    }

    public SimpleMonthAdapter getmAdapter() {
        return mAdapter;
    }
}
