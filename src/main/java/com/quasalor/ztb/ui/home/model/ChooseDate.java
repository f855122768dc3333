package com.quasalor.ztb.ui.home.model;

import java.util.Calendar;

/**
 * One cell of the date grid: year, month and day as unpadded strings. A cell made with the no-arg
 * constructor and left empty is a blank before the first day of the month.
 */
public class ChooseDate {
    private String year;
    private String month;
    private String day;
    /**
     * Holds a Calendar day-of-week constant (SUNDAY is 1, SATURDAY is 7). It stays 0 until set.
     */
    private int dayOfWeek;
    private boolean able;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public boolean isAble() {
        return able;
    }

    public void setAble(boolean able) {
        this.able = able;
    }

    /**
     * A blank cell never gets dayOfWeek set, so its 0 never counts as a weekend.
     */
    public boolean isWeekend() {
        return dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY;
    }
}
