/*
 * Builds the calendar view's CalendarDate for a Joda LocalDate and fills its lunar fields from the
 * 6tail Lunar library.
 */
package unnamed;

import com.necer.entity.CalendarDate;
import com.nlf.calendar.Lunar;

import org.joda.time.LocalDate;

/**
 * Makes the calendar view's day (CalendarDate) of a date, with its lunar date.
 */
public final class CalendarConverter {

    private CalendarConverter() {
    }

    public static CalendarDate toCalendarDate(LocalDate localDate) {
        CalendarDate calendarDate = new CalendarDate();
        calendarDate.localDate = localDate;
        Lunar lunar = Lunar.fromDate(localDate.toDate());
        // A leap month comes back negative, so abs keeps the month number and drops the leap sign;
        // for example, a leap fourth month of -4 is stored as 4.
        calendarDate.lunar.lunarMonth = Math.abs(lunar.getMonth());
        // The year label is the ganzhi year, then its zodiac animal, then 年.
        calendarDate.lunar.lunarYearStr = lunar.getYearInGanZhi() + lunar.getYearShengXiao() + "年";
        calendarDate.lunar.lunarMonthStr = lunar.getMonthInChinese() + "月";
        calendarDate.lunar.lunarDayStr = lunar.getDayInChinese();
        return calendarDate;
    }
}
