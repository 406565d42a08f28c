// Stand-in for the CalendarListview library's DatePickerController (not served by any registry).
package com.andexert.calendarlistview.library;

public interface DatePickerController {
    /** The last year the list shows, through its December. */
    int getMaxYear();

    /** month is 0-based, as in java.util.Calendar. */
    void onDayOfMonthSelected(int year, int month, int day);

    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);
}
