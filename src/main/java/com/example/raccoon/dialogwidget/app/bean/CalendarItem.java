package com.example.raccoon.dialogwidget.app.bean;

/**
 * One cell of the holiday calendar's grid. A blank cell (isDay false) has empty texts and time 0.
 */
public class CalendarItem {
    public String dayText;
    public String lunarText;
    public long timeInMillis;
    public int type;
    public boolean isDay;

    public CalendarItem(String dayText, String lunarText, long timeInMillis, int type, boolean isDay) {
        this.dayText = dayText;
        this.lunarText = lunarText;
        this.timeInMillis = timeInMillis;
        this.type = type;
        this.isDay = isDay;
    }
}
