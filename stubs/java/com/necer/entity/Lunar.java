/*
 * Stand-in for NCalendar's com.necer.entity.Lunar: the lunar date of a CalendarDate, as texts and
 * numbers. Only the members the app calls.
 */
package com.necer.entity;

public class Lunar {

    /** The lunar month, 1 to 12 (a leap month has its plain number). */
    public int lunarMonth;

    public String lunarYearStr;

    public String lunarMonthStr;

    public String lunarDayStr;
}
