/*
 * A date-selection screen that lets the user pick one day or a range in a scrollable calendar and
 * returns the choice as yyyy-MM-dd strings. initViews sets both startTime and endTime to today,
 * sets up the title bar and the DayPickerView, and registers this activity as the picker's
 * controller. The picker then calls onDayOfMonthSelected or onDateRangeSelected, and each of these
 * overwrites the two strings. Tapping the title bar action runs backAction. When a billType extra
 * was passed, backAction limits the range to 186 days and posts an EventBillType before returning
 * the strings with result code 100.
 */
package com.privelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import business.com.orderbusiness.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.andexert.calendarlistview.library.DatePickerController;
import com.andexert.calendarlistview.library.DayPickerView;
import com.andexert.calendarlistview.library.SimpleMonthAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zg.basebiz.event.EventBillType;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.TitleBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

@Route(path = "/orderModule/DayPickerActivity")
public class DayPickerActivity extends BaseActivity implements DatePickerController {

  String date=null;
  private     DayPickerView dayPickerView;
  private String startTime="";
  private String endTime="";

  private boolean isSingle = true;
  /**
   * Read once in initViews for today's year, month and day, so those values reflect the moment the
   * activity was created.
   */
  private Calendar startCalendar = Calendar.getInstance();

  private int nowYear ;
  /**
   * One-based month, because initViews adds 1 to Calendar.MONTH.
   */
  private int nowMonth ;
  private int nowDay ;
  private String billType="";

  @Override
  protected void initViews(Bundle savedInstanceState) {
    setContentView(R.layout.activity_daypicker);
    billType=getIntent().getStringExtra("billType");

    nowYear =  startCalendar.get(Calendar.YEAR);
    nowMonth = startCalendar.get(Calendar.MONTH) + 1;
    nowDay = startCalendar.get(Calendar.DAY_OF_MONTH);

    // Default result when nothing is picked is today in both fields. For example, month 3 and day
    // 7 give "-03-07" after the year.
    startTime = nowYear + "-" + fomatTimeUnit(nowMonth) + "-" + fomatTimeUnit(nowDay);
    endTime =   nowYear + "-" + fomatTimeUnit((nowMonth )) + "-" + fomatTimeUnit(nowDay);

    mTitleBar.setTitle("按日期查找");
    // performAction is empty. The tap is handled by the click listener set on the view that
    // addAction returns, and that listener calls backAction.
    mTitleBar.addAction(new TitleBar.Action() {

      @Override
      public String getText() {
        return "确定";
      }

      @Override
      public int getDrawable() {
        return 0;
      }

      @Override
      public void performAction(View view) {

      }
    }).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        backAction();
      }
    });

    dayPickerView = (DayPickerView) findViewById(R.id.pickerView);
    // With a billType, the picker starts one year back and scrolls to position 11. Without one, it
    // starts eight years back and scrolls to the index from getPosition.
    if (!Util.checkNull(billType)){
      dayPickerView.setDefaultStartDate(startCalendar.get(Calendar.YEAR) - 1, startCalendar.get(Calendar.MONTH) + 1, 1);
      dayPickerView.setController(this);
      dayPickerView.scrollToPosition(11);
    }else {
      dayPickerView.setDefaultStartDate(startCalendar.get(Calendar.YEAR) - 8,startCalendar.get(Calendar.MONTH), 1);
      dayPickerView.setController(this);
      dayPickerView.scrollToPosition(getPosition(nowMonth));
    }
    // 初始化 点击时间 为空
    dayPickerView.getmAdapter().setSelectedDay(new SimpleMonthAdapter.CalendarDay());
  }

  /**
   * Pads to two digits, so 5 gives "05" and 12 stays "12".
   */
  private  String fomatTimeUnit(int unit){
    return unit < 10 ? "0" + String.valueOf(unit) : String.valueOf(unit);
  }
  @Override
  protected void initData(Bundle savedInstanceState) {

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returns true without adding any menu items.
    return true;
  }

  @Override
  public int getMaxYear() {
    return nowYear;
  }
  @Override
  public void onDayOfMonthSelected(int year, int month, int day) {
    isSingle = true;
    Log.e("Day Selected", day + " / " + month + " / " + year);
    // The picker's month is treated as zero-based, so adding 1 and padding turns 0 into "01" and
    // 11 into "12".
    month = month + 1;
    String monthStr="";
    String dayStr="";
    if (month <= 9) {
      monthStr = "0" + month;
    } else {
      monthStr = "" + month;
    }

    if (day <= 9) {
      dayStr = "0" + day;
    } else {
      dayStr = "" + day;
    }
    // A single day is stored as a one-day range, so both bounds get the same string.
    startTime = year + "-" + monthStr + "-" + dayStr;
    endTime = year + "-" + monthStr + "-" + dayStr;

  }

  @Override
  public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
    Gson gson = new GsonBuilder()
            .serializeNulls()
            .create();
    selectDate  selectStartDate = null;
    selectDate  selectEndDate = null;
    try {
      // The CalendarDay's toString text is parsed as JSON into selectDate. On any failure the
      // bound stays null, and its month and day strings stay empty.
      selectStartDate = gson.fromJson(selectedDays.getFirst().toString(), selectDate.class);
    } catch (Exception e) {
      e.printStackTrace();
      selectStartDate = null;
    }
    try {
      selectEndDate = gson.fromJson(selectedDays.getLast().toString(), selectDate.class);
    } catch (Exception e) {
      e.printStackTrace();
      selectEndDate = null;
    }

    Log.e("Date range selected", selectedDays.getFirst().toString() + " --> " + selectedDays.getLast().toString());
    isSingle = false;
    String startMonthStr="";
    String startDayStr="";
    String endMonthStr= "";
    String endDayStr="";
     if (selectStartDate != null) {
      // month is zero-based, so a value below 9 means a one-digit month after adding 1. For
      // example, 8 becomes "09" and 9 becomes "10".
      if (selectStartDate.getMonth() < 9) {
        startMonthStr = "0" + (selectStartDate.getMonth() + 1);
      }else {
        startMonthStr = "" + (selectStartDate.getMonth() + 1);
      }
      if (selectStartDate.getDay() <= 9) {
        startDayStr = "0" + selectStartDate.getDay();
      } else {
        startDayStr = "" + selectStartDate.getDay();
      }
    }
    if (selectEndDate != null ) {
      if (selectEndDate.getMonth() < 9) {
        endMonthStr = "0" + (selectEndDate.getMonth() + 1);
      }else {
        endMonthStr = "" + (selectEndDate.getMonth() + 1);
      }
      if (selectEndDate.getDay() <= 9) {
        endDayStr = "0" + selectEndDate.getDay();
      } else {
        endDayStr = "" + selectEndDate.getDay();
      }
    }

    // The bounds are first assigned crossed, with the first day going into endTime and the last
    // into startTime. If the parsed times show end before start, they are reassigned straight.
    // Either selection order therefore leaves the earlier date in startTime.
    endTime = selectStartDate.getYear() + "-" + startMonthStr + "-" + startDayStr;
    startTime = selectEndDate.getYear() + "-" + endMonthStr + "-" + endDayStr;
    // keep startTime no later than endTime
    long end = Util.timeStrToLong(endTime,"yyyy-MM-dd");
    long start = Util.timeStrToLong(startTime,"yyyy-MM-dd");
    if (end<start){
      startTime = selectStartDate.getYear() + "-" + startMonthStr + "-" + startDayStr;
      endTime = selectEndDate.getYear() + "-" + endMonthStr + "-" + endDayStr;
    }
  }

  private void backAction(){
    Calendar calendar = Calendar.getInstance();
    // toDay and hopeDay, which is 186 days earlier, are only used to build the toast text.
    String toDay = (calendar.get(Calendar.YEAR) + "-" + fomatTimeUnit((calendar.get(Calendar.MONTH) + 1)) + "-" + fomatTimeUnit((calendar.get(Calendar.DAY_OF_MONTH))));
    calendar.add(Calendar.DATE, -186);
    String hopeDay = (calendar.get(Calendar.YEAR) + "-" + fomatTimeUnit((calendar.get(Calendar.MONTH) + 1)) + "-" + fomatTimeUnit((calendar.get(Calendar.DAY_OF_MONTH))));
    if (!Util.checkNull(billType)){
      // Only ranges longer than 186 days are refused. In that case the method returns without
      // setting a result or finishing, so the user stays on the picker.
      if (daysBetween(startTime ,endTime )>186){
        ToastUtils.toast("可选日期范围:"+hopeDay+"-"+toDay);
        return;
      }else {
       // billType "1" or "2" posts an event of type 1 or 2 carrying the same dates. Any other
       // non-empty value posts nothing but still returns the result.
       if (billType.equals("1")){
         // 发布事件
         EventBillType eventBillType = new EventBillType(1,startTime,endTime);
         EventBusUtils.post(eventBillType);
       }else if (billType.equals("2")){
         // 发布事件
         EventBillType eventBillType = new EventBillType(2,startTime,endTime);
         EventBusUtils.post(eventBillType);
       }
      }

    }
    Intent intent = new Intent();
    intent.putExtra("startTime", startTime);
    intent.putExtra("endTime", endTime);
    // Result code 100 with both date strings goes back to the caller, whether or not billType was
    // set.
    setResult(100, intent);
    finish();
  }


  /**
   * Gson target for a picked CalendarDay. Fields are filled by name, so only the keys year, month
   * and day are read, and any missing key leaves its field at 0. month keeps the picker's
   * zero-based value.
   */
  class selectDate{
    private int year;
    private int month;
    private int day;

    public int getYear() {
      return year;
    }

    public void setYear(int year) {
      this.year = year;
    }

    public int getMonth() {
      return month;
    }

    public void setMonth(int month) {
      this.month = month;
    }

    public int getDay() {
      return day;
    }

    public void setDay(int day) {
      this.day = day;
    }
  }

  /**
   * Parses both yyyy-MM-dd strings with the default time zone and divides the millisecond
   * difference by 86,400,000, truncating toward zero. For example, dates 31 days apart give 31,
   * and a reversed pair gives a negative count. If either string fails to parse, both times reset
   * to 0 and the result is 0.
   */
  public  static int daysBetween(String startTime,String endTime)  {
    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
    Calendar cal = Calendar.getInstance();
    long time1 = 0;
    long time2 = 0;
    try {
      cal.setTime(sdf.parse(startTime));
      time1 = cal.getTimeInMillis();
      cal.setTime(sdf.parse(endTime));
      time2 = cal.getTimeInMillis();
    } catch (ParseException e) {
      e.printStackTrace();
      time1 = 0;
      time2 = 0;
    }
    long between_days=(time2-time1)/(1000*3600*24);
    return Integer.parseInt(String.valueOf(between_days));
  }

  /**
   * The result is the list index passed to scrollToPosition when no billType is given.
   */
  private int getPosition(int postion){
    // Months 2 to 12 map to 94 plus the month, for example 5 gives 99. January and any other value
    // fall back to 95.
    switch (postion){
      case 2:
        return 96;
      case 3:
        return 97;
      case 4:
        return 98;
      case 5:
        return 99;
      case 6:
        return 100;
      case 7:
        return 101;
      case 8:
        return 102;
      case 9:
        return 103;
      case 10:
        return 104;
      case 11:
        return 105;
      case 12:
        return 106;
        default:
          return 95;
    }
  }
}
