// Stand-in for the CalendarListview library's SimpleMonthAdapter (not served by any registry): one row per month,
// a grid of day cells; the first tap picks a day, the second closes a range, the next starts over.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Locale;

public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.ViewHolder> {
    private final Context context;
    private final DatePickerController controller;
    private final int startYear;
    private final int startMonth;
    private final SelectedDays<CalendarDay> selectedDays = new SelectedDays<>();

    public SimpleMonthAdapter(Context context, DatePickerController controller, int startYear, int startMonth) {
        this.context = context;
        this.controller = controller;
        this.startYear = startYear;
        this.startMonth = startMonth;
    }

    /** Marks one day as the whole current selection; the next tap starts a new one. */
    public void setSelectedDay(CalendarDay calendarDay) {
        selectedDays.setFirst(calendarDay);
        selectedDays.setLast(calendarDay);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return Math.max(0, (controller.getMaxYear() - startYear) * 12 + 12 - startMonth);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each month is built here from plain TextViews in a GridLayout, whereas the library
        // builds each month as a SimpleMonthView.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int year = startYear + (startMonth + position) / 12;
        int month = (startMonth + position) % 12;
        holder.row.removeAllViews();
        TextView title = new TextView(context);
        title.setText(String.format(Locale.ROOT, "%d-%02d", year, month + 1));
        title.setGravity(Gravity.CENTER);
        holder.row.addView(title);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(7);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int cellWidth = context.getResources().getDisplayMetrics().widthPixels / 7;
        for (int i = 0; i < offset + days; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setMinWidth(cellWidth);
            if (i >= offset) {
                CalendarDay day = new CalendarDay(year, month, i - offset + 1);
                cell.setText(String.valueOf(day.day));
                if (isSelected(day)) {
                    cell.setBackgroundColor(Color.rgb(0x3F, 0x83, 0xF8));
                    cell.setTextColor(Color.WHITE);
                }
                cell.setOnClickListener(v -> onDayClick(day));
            }
            grid.addView(cell);
        }
        holder.row.addView(grid);
    }

    private boolean isSelected(CalendarDay day) {
        CalendarDay first = selectedDays.getFirst();
        CalendarDay last = selectedDays.getLast();
        if (first == null) {
            return false;
        }
        if (last == null) {
            return day.compareTo(first) == 0;
        }
        CalendarDay low = first.compareTo(last) <= 0 ? first : last;
        CalendarDay high = low == first ? last : first;
        return day.compareTo(low) >= 0 && day.compareTo(high) <= 0;
    }

    private void onDayClick(CalendarDay day) {
        if (selectedDays.getFirst() != null && selectedDays.getLast() == null) {
            selectedDays.setLast(day);
            controller.onDateRangeSelected(selectedDays);
        } else {
            selectedDays.setFirst(day);
            selectedDays.setLast(null);
            controller.onDayOfMonthSelected(day.year, day.month, day.day);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;

        ViewHolder(LinearLayout row) {
            super(row);
            this.row = row;
        }
    }

    /** A day; month is 0-based. toString() is JSON with the keys year, month and day. */
    public static class CalendarDay implements Comparable<CalendarDay> {
        int year;
        int month;
        int day;

        /** Today. */
        public CalendarDay() {
            Calendar now = Calendar.getInstance();
            year = now.get(Calendar.YEAR);
            month = now.get(Calendar.MONTH);
            day = now.get(Calendar.DAY_OF_MONTH);
        }

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        @Override
        public int compareTo(CalendarDay other) {
            return Integer.compare((year * 12 + month) * 32 + day, (other.year * 12 + other.month) * 32 + other.day);
        }

        @Override
        public String toString() {
            return "{\"year\":" + year + ",\"month\":" + month + ",\"day\":" + day + "}";
        }
    }

    public static class SelectedDays<K> {
        private K first;
        private K last;

        public K getFirst() {
            return first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }
}
