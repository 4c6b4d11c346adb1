/*
 * Stand-in for NCalendar's com.necer.entity.CalendarDate (no registry serves NCalendar): a day of
 * the calendar with its lunar date. Only the members the app calls.
 */
package com.necer.entity;

import org.joda.time.LocalDate;

public class CalendarDate {

    public LocalDate localDate;

    public Lunar lunar = new Lunar();
}
