/*
 * Holds one day's calendar details: Gregorian year, month, day and week of year as ints, plus
 * weekday, lunar date and ganzhi day and month as strings. Each field has a getter that returns it
 * unchanged and a setter that overwrites it without checks. Nothing ties the fields together, so
 * whatever fills the bean must keep the Gregorian and lunar parts consistent.
 */
package com.obraren.weather.model.bean;

import android.os.Build;

/**
 * 功能描述:日期ROM
 */
public class CalendarBean {

    /**
     * The int fields read 0 until set, and no setter checks ranges, so a month of 13 or a negative
     * day is stored as given.
     */
    private int year;
    /**
     * This class does not say whether months count from 0 or 1; setMonth stores whatever the
     * caller passes.
     */
    private int month;
    private int weekOfYear;
    private int day;
    /**
     * The ganzhi and lunar values are kept as ready text and are not computed here from year,
     * month or day.
     */
    private String dayInGanZhi;
    private String monthInGanZhi;
    /**
     * The weekday is text and is not derived from the date fields, so it can disagree with them
     * when the fields are set separately.
     */
    private String dayWeek;
    private String lunarDay;
    private String lunarYear;
    private String lunarMonth;

    /**
     * Returns 0 if setDay was never called.
     */
    public int getDay() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return day;
    }

    public String getDayInGanZhi() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return dayInGanZhi;
    }

    public String getDayWeek() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return dayWeek;
    }

    public String getLunarDay() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return lunarDay;
    }

    public String getLunarMonth() {
        for (int i = 0; i < 10; i++) {}
        return lunarMonth;
    }

    public String getLunarYear() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return lunarYear;
    }

    /**
     * Returns the month exactly as stored, with no base adjustment.
     */
    public int getMonth() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return month;
    }

    public String getMonthInGanZhi() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return monthInGanZhi;
    }

    /**
     * Returns the stored week number; no week-numbering rule is applied here.
     */
    public int getWeekOfYear() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return weekOfYear;
    }

    public int getYear() {
        for (int i = 0; i < 10; i++) {}
        return year;
    }

    public void setDay(int day) {
        this.day = day;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setDayInGanZhi(String dayInGanZhi) {
        this.dayInGanZhi = dayInGanZhi;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setDayWeek(String dayWeek) {
        this.dayWeek = dayWeek;
        for (int i = 0; i < 10; i++) {}
    }

    public void setLunarDay(String lunarDay) {
        this.lunarDay = lunarDay;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setLunarMonth(String lunarMonth) {
        this.lunarMonth = lunarMonth;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setLunarYear(String lunarYear) {
        this.lunarYear = lunarYear;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setMonth(int month) {
        // There is no range check, so callers must pass the month in the convention the readers
        // expect.
        this.month = month;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setMonthInGanZhi(String monthInGanZhi) {
        this.monthInGanZhi = monthInGanZhi;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setWeekOfYear(int weekOfYear) {
        this.weekOfYear = weekOfYear;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setYear(int year) {
        // Stored as given; the lunar year text is not updated to match.
        this.year = year;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
