package unnamed;

import com.example.raccoon.dialogwidget.app.bean.HolidayCountDown;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This year's public holidays, worked out through the lunar calendar: 元旦, 春节 (lunar 1-1), 清明
 * (the solar term), 劳动节, 端午 (lunar 5-5), 中秋 (lunar 8-15) and 国庆.
 */
public class HolidayHelper {

    /**
     * The holidays from today to the end of the year, nearest first; empty after the last one.
     */
    public List<HolidayCountDown> getCountDowns() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        Solar today = Solar.fromYmd(year, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        String[] names = {"元旦节", "春节", "清明节", "劳动节", "端午节", "中秋节", "国庆节"};
        Solar[] days = {
                Solar.fromYmd(year, 1, 1),
                Lunar.fromYmd(year, 1, 1).getSolar(),
                Lunar.fromYmd(year, 1, 1).getJieQiTable().get("清明"),
                Solar.fromYmd(year, 5, 1),
                Lunar.fromYmd(year, 5, 5).getSolar(),
                Lunar.fromYmd(year, 8, 15).getSolar(),
                Solar.fromYmd(year, 10, 1)
        };
        List<HolidayCountDown> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            int countDown = days[i].subtract(today);
            if (countDown >= 0) {
                list.add(new HolidayCountDown(new HolidayCountDown.Holiday(names[i]), countDown));
            }
        }
        Collections.sort(list, new Comparator<HolidayCountDown>() {
            @Override
            public int compare(HolidayCountDown a, HolidayCountDown b) {
                return a.getCountDown() - b.getCountDown();
            }
        });
        return list;
    }
}
