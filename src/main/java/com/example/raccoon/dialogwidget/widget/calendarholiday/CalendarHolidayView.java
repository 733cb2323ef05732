/*
 * Builds a month calendar widget card with a weekday header, an icon for today's weekday, a
 * countdown to the nearest holiday and a grid of day cells with lunar text. The year and month on
 * display live in the widget's WidgetFeature. onUpdate and onRefresh reset them to the current
 * month, save the feature and ask FrameWorkWidget to update the widget. render reads the style and
 * feature, paints colours, background and text, then rebuilds the day grid from the stored month.
 */
package com.example.raccoon.dialogwidget.widget.calendarholiday;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.CalendarItem;
import com.example.raccoon.dialogwidget.app.bean.HolidayCountDown;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.WidgetCard;
import unnamed.CalendarDay;
import unnamed.CalendarDayView;
import unnamed.CalendarHelper;
import unnamed.HolidayHelper;
import unnamed.TextUtil;
import unnamed.WidgetType;
import unnamed.ZoneConstants;

public class CalendarHolidayView extends WidgetCard {

    /**
     * Eight names so a seven-day header can start at index 0 (Sunday first) or at index 1 (Monday
     * first, ending on the repeated Sunday at index 7); a first-day value above 1 would run past
     * the end.
     */
    public static String[] weekDayNames = {"日", "一", "二", "三", "四", "五", "六", "日"};
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0 and Saturday (7)
     * maps to index 6.
     */
    public static int[] dayIconIds = {
            R.drawable.ic_calendar_sun, R.drawable.ic_calendar_mon,
            R.drawable.ic_calendar_tue, R.drawable.ic_calendar_wed,
            R.drawable.ic_calendar_thu, R.drawable.ic_calendar_fri,
            R.drawable.ic_calendar_sat
    };
    public static int[] dayTextViewIds = {
            R.id.tv_day1, R.id.tv_day2, R.id.tv_day3, R.id.tv_day4,
            R.id.tv_day5, R.id.tv_day6, R.id.tv_day7
    };


    public CalendarHolidayView(Context context, AppWidget widget) {
        super(context, R.layout.widget_calender_holiday, widget);
    }

    @Override
    public void onUpdate(Intent intent, WidgetType widgetType) {
        Calendar calendar = Calendar.getInstance();
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        // Calendar.MONTH is zero-based, so January is stored as 0; initCalendar adds one before
        // asking for the month's days.
        widgetFeature.setCalendarYear(calendar.get(Calendar.YEAR));
        widgetFeature.setCalendarMonth(calendar.get(Calendar.MONTH));
        widgetFeature.update(widgetFeature.getId());

        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onRefresh(Intent intent) {
        Calendar calendar = Calendar.getInstance();
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        // Same reset as onUpdate.
        widgetFeature.setCalendarYear(calendar.get(Calendar.YEAR));
        widgetFeature.setCalendarMonth(calendar.get(Calendar.MONTH));
        widgetFeature.update(widgetFeature.getId());

        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void bindEvents() {
        Intent intent = new Intent();
        setClickPending(context, R.id.view_content, intent);
    }

    @Override
    public void onCollectionItemClick(int requestCode, Intent data) {
        refresh();
    }

    @Override
    public void onViewClick(int requestCode, Intent data) {
    }

    @Override
    public void initEmptyView() {

    }

    @Override
    public void render() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();

        setBackgroundImage(style.getImgBgPath(), style.getRoundRadius());

        for (int i = 0; i < 7; i++) {
            // With getCalendarFirstDay returning 1, i from 0 to 6 picks names 1 through 7, Monday
            // through Sunday.
            setTextWithFont(dayTextViewIds[i], weekDayNames[feature.getCalendarFirstDay() + i], "");
            setTextColor(dayTextViewIds[i], style.getFontColor());
        }

        initCalendar(dayIconIds);
        int res = R.id.tv_holiday;

        //设置文字颜色
        setTextColor(R.id.tv_date, style.getFontColor());
        setTextColor(R.id.tv_holiday, style.getFontColor());

        //寻找未来距最近节假日。
        HolidayHelper holidayHelper = new HolidayHelper();
        List<HolidayCountDown> list = holidayHelper.getCountDowns();

        //有假期
        if (!list.isEmpty()) {
            // Only the first countdown is shown, as the nearest holiday; for example, a countdown
            // of 12 renders as 「name」| 12天.
            HolidayCountDown countDown = list.get(0);
            String content = String.format(Locale.getDefault(), "「%s」| %d天", countDown.getHoliday().name, countDown.getCountDown());

            setTextViewText(res, content);
        } else {
            setTextViewText(res, "今年已无假期");
        }

        setBubbleBackground(style.getBubbleColor(), style.getRoundRadius());

        // A non-zero shape places the content by the style's gravity; shape 0 clears its padding
        // instead.
        if (style.getShape() != 0) {
            setShapeGravity(R.id.view_content, style.getShapeGravity());
        } else {
            setViewPadding(R.id.view_content, 0, 0, 0, 0);
        }

        //初始化日历
        initCalendar(feature);
    }

    private void initCalendar(int[] dayIconIds) {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance(ZoneConstants.TIME_ZONE);
        calendar.setTime(date);
        calendar.set(Calendar.MILLISECOND, 0);

        // 按今天是星期几显示对应图标
        setImageViewResource(R.id.img_w, dayIconIds[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    private void initCalendar(WidgetFeature feature) {
        // The old cells are removed first so that each render rebuilds the grid instead of adding
        // to the previous one.
        removeAllViews(R.id.layout_day_content);

        List<CalendarItem> list = new ArrayList<>();
        int calendarYear = feature.getCalendarYear();
        int calendarMonth = feature.getCalendarMonth();
        CalendarHelper helper = new CalendarHelper();

        //每天小部件数据
        List<CalendarDay> dayList = helper.getMonthDays(calendarYear, calendarMonth + 1,
                feature.getCalendarFirstDay());

        // getMonthDays takes a one-based month, so a stored month of 2 (March) is passed as 3.
        // Null entries in its result become items with empty text, zero time and a false flag,
        // which keeps each day cell in its grid position.
        for (int i = 0; i < dayList.size(); i++) {
            CalendarItem calendarItem;
            CalendarDay calendarDay = dayList.get(i);

            if (calendarDay != null) {
                Calendar calendar = calendarDay.calendar;
                // The day's millisecond time is stored in the item, alongside its day label and
                // the lunar text for the same year, month and day.
                long timeInMillis = calendar.getTime().getTime();

                String str1 = TextUtil.buildDayLabel(new StringBuilder(), calendarDay.day, "");
                String str2 = helper.getLunarText(calendarDay.year, calendarDay.month, calendarDay.day);

                calendarItem = new CalendarItem(str1, str2, timeInMillis, 0, true);
            } else {
                calendarItem = new CalendarItem("", "", 0, 0, false);
            }

            list.add(calendarItem);
        }

        // Each item is bound to its own CalendarDayView and appended to the day container in list
        // order.
        for (CalendarItem calendarItem : list) {
            CalendarDayView dayView = new CalendarDayView(context, widget);
            dayView.calendarItem = calendarItem;
            dayView.bind();

            addView(R.id.layout_day_content, dayView);
        }
    }

    @Override
    public void notifyDataChanged() {
    }
}
