/*
 * Turns a Joda LocalDate into a CalendarBean of solar, lunar and GanZhi display values and posts
 * it through a LiveData exposed by the getter. setCalendarBeanLiveData takes lunar text from
 * CalendarConverter, month and day GanZhi from CalendarUtils, and year, month, day and week
 * numbers from the LocalDate itself. The days and months arrays supply text looked up by weekday
 * and lunar month.
 */
package com.obraren.calendar.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.necer.entity.CalendarDate;
import com.obraren.weather.model.bean.CalendarBean;

import org.joda.time.LocalDate;

import unnamed.CalendarConverter;
import unnamed.CalendarUtils;
import unnamed.StringDecoder;

@Keep
public class CalendarViewModel extends ViewModel {

    /**
     * Created at declaration, so setCalendarBeanLiveData can post to it even before
     * getCalendarBeanLiveData has been called.
     */
    private MutableLiveData<CalendarBean> calendarBeanLiveData = new MutableLiveData<>();

    private Activity container;


    /**
     * Seven entries looked up by Joda day-of-week minus one; Joda numbers Monday 1 through Sunday
     * 7, so index 0 is Monday and index 6 is Sunday.
     */
    public String[] days = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode("")};


    /**
     * Twelve entries looked up by lunarMonth - 1, so lunarMonth must be 1 to 12 or the lookup
     * throws ArrayIndexOutOfBoundsException.
     */
    public String[] months = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode("")};

    public CalendarViewModel(@NonNull Application application) {
    }

    public MutableLiveData<CalendarBean> getCalendarBeanLiveData() {
        if (calendarBeanLiveData == null) {
            calendarBeanLiveData = new MutableLiveData<>();
        }
        MutableLiveData<CalendarBean> liveData = calendarBeanLiveData;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return liveData;
    }

    public void setCalendarBeanLiveData(LocalDate localDate) {
        // A null date returns without posting, so observers keep the last bean they received.
        if (localDate == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        CalendarDate calendarDate = CalendarConverter.toCalendarDate(localDate);
        CalendarBean bean = new CalendarBean();
        bean.setLunarDay(calendarDate.lunar.lunarDayStr);


        // Text from months is appended only when lunarMonthStr equals this decoded value;
        // otherwise lunarMonthStr is used as it is. A null lunarMonthStr would throw here.
        if (calendarDate.lunar.lunarMonthStr.equals(StringDecoder.decode("")))
            bean.setLunarMonth(calendarDate.lunar.lunarMonthStr + months[calendarDate.lunar.lunarMonth - 1]);
        else
            bean.setLunarMonth(calendarDate.lunar.lunarMonthStr);

        CalendarUtils calendarUtils = CalendarUtils.fromDate(calendarDate.localDate.toDate());
        String monthGz = calendarUtils.getMonthGanZhi() + StringDecoder.decode("");
        String dayGz = calendarUtils.getDayGanZhi() + StringDecoder.decode("");

        bean.setMonthInGanZhi(monthGz);
        bean.setDayInGanZhi(dayGz);

        bean.setLunarYear(calendarDate.lunar.lunarYearStr);


        int day = localDate.getDayOfMonth();
        int month = localDate.getMonthOfYear();
        int year = localDate.getYear();

        bean.setDay(day);
        bean.setMonth(month);
        bean.setYear(year);


        // Joda's day name depends on the default locale; this value is overwritten below by the
        // days entry, so only the days text reaches observers.
        bean.setDayWeek(localDate.dayOfWeek().getAsString());
        // ISO week number: a day in early January can report week 52 or 53 of the previous
        // week-year.
        bean.setWeekOfYear(localDate.getWeekOfWeekyear());

        // Joda returns 1 to 7 here, so days[weekInt - 1] stays within the seven-entry array.
        int weekInt = calendarDate.localDate.getDayOfWeek();

        bean.setDayWeek(days[weekInt - 1]);
        calendarBeanLiveData.postValue(bean);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }



    public void setContainer(Activity container) {
        this.container = container;
        for (int i = 0; i < 10; i++) {
        }
    }
}
