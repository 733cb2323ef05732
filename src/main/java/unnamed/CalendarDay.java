package unnamed;

import java.util.Calendar;

/**
 * One day of a month grid. The month is 1-12; calendar is that day's midnight.
 */
public class CalendarDay {
    public Calendar calendar;
    public int year;
    public int month;
    public int day;

    public CalendarDay(Calendar calendar, int year, int month, int day) {
        this.calendar = calendar;
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
