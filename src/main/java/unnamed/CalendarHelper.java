package unnamed;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarHelper {

    /**
     * The days of a month (1-12), led by null cells so that the first day falls under its weekday
     * in a week that starts on Sunday (firstDay 0) or Monday (firstDay 1).
     */
    public List<CalendarDay> getMonthDays(int year, int month, int firstDay) {
        List<CalendarDay> days = new ArrayList<>();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int blanks = (first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY - firstDay + 7) % 7;
        for (int i = 0; i < blanks; i++) {
            days.add(null);
        }
        int count = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= count; day++) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month - 1, day);
            days.add(new CalendarDay(calendar, year, month, day));
        }
        return days;
    }

    /**
     * The lunar day of a date (month 1-12), such as 初五; on the first day of a lunar month its name,
     * such as 正月 or 闰二月.
     */
    public String getLunarText(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        if (lunar.getDay() == 1) {
            return lunar.getMonthInChinese() + "月";
        }
        return lunar.getDayInChinese();
    }
}
