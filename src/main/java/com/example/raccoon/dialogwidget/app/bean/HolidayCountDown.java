package com.example.raccoon.dialogwidget.app.bean;

/**
 * A public holiday and the days left until it (0 on the day itself).
 */
public class HolidayCountDown {
    private Holiday holiday;
    private int countDown;

    public HolidayCountDown(Holiday holiday, int countDown) {
        this.holiday = holiday;
        this.countDown = countDown;
    }

    public Holiday getHoliday() {
        return holiday;
    }

    public int getCountDown() {
        return countDown;
    }

    public static class Holiday {
        public String name;

        public Holiday(String name) {
            this.name = name;
        }
    }
}
