/*
 * Stand-in for NCalendar's com.necer.listener.OnCalendarChangedListener: told the shown year and
 * month and the selected day each time the selection changes.
 */
package com.necer.listener;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {

    void onCalendarChange(int year, int month, LocalDate localDate);
}
