/*
 * Tests widgets of several types once placed on Robolectric's widget host: each test picks a type
 * through WidgetPickerActivity, then drives it by taps, a battery broadcast or edits to its
 * WidgetFeature, and reads the host's views. Taps idle the main looper so posted work finishes
 * before the assertions. redraw saves the feature before updating the widget, because the update
 * reloads the widget record by id.
 */
package com.example.raccoon.dialogwidget.widget;

import static android.os.BatteryManager.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.example.raccoon.dialogwidgetx.appwidget.WidgetPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import unnamed.ChatSettingsActivity;
import unnamed.WidgetType;

@RunWith(RobolectricTestRunner.class)
public class PlacedWidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
    /**
     * The widget placed last; every helper reads it.
     */
    private int id;

    private void place(WidgetType type) {
        id = home.createWidget(FrameWorkWidget.class, R.layout.widget_config);
        Robolectric.buildActivity(WidgetPickerActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get().pick(type);
    }

    private <T extends View> T find(int viewId) {
        return home.getViewFor(id).findViewById(viewId);
    }

    private String text(View parent, int viewId) {
        return ((TextView) parent.findViewById(viewId)).getText().toString();
    }

    private String text(int viewId) {
        return text(home.getViewFor(id), viewId);
    }

    private void tap(int viewId) {
        find(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WidgetFeature feature() {
        return FrameWorkWidget.findWidget(id).getWidgetFeature();
    }

    private void redraw(WidgetFeature feature) {
        // The update loads the widget again by id, so an unsaved change would not show.
        feature.save();
        FrameWorkWidget.updateWidget(app, FrameWorkWidget.findWidget(id));
    }

    @Test
    public void batteryBroadcastRedrawsBatteryWidget() {
        place(WidgetType.CARD_BATTERY);
        Robolectric.buildService(CoreService.class).create();
        // Level 57 of scale 100 shows as "57", 312 tenths as 31.2℃, 4012 millivolts as 4.012V, and
        // the charging status shows the charging icon.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EXTRA_LEVEL, 57)
                .putExtra(EXTRA_SCALE, 100).putExtra(EXTRA_TEMPERATURE, 312)
                .putExtra(EXTRA_VOLTAGE, 4012).putExtra(EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(EXTRA_STATUS, BATTERY_STATUS_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        // Resets the static so the values do not reach later tests.
        CommonService.battery = new CommonService.Battery();

        assertEquals("57", text(R.id.tv_bat_percent));
        assertEquals("31.2℃/4.012V/Li-ion", text(R.id.tv_remaining_power));
        assertEquals(View.VISIBLE, find(R.id.iv_bat_charging).getVisibility());
    }

    @Test
    public void counterCountsByTapsAndKeepsCount() {
        place(WidgetType.BLOCK_COUNT_TOOL);
        // A tap on the block counts up to 1 and saves it; the later tap on the number brings it
        // back to 0.
        tap(R.id.ll_widget_block);
        assertEquals("1", text(R.id.tv_widget_count_down));
        assertEquals(1, feature().getCountNum());
        tap(R.id.tv_widget_count_down);
        assertEquals("0", text(R.id.tv_widget_count_down));
    }

    @Test
    public void clockTapToastsOrOpensChosenApp() {
        place(WidgetType.CARD_CLOCK);
        // With no app chosen the time tap only toasts.
        tap(R.id.tv_widget_hour_minute);
        assertEquals("未指定跳转APP，可双击进入编辑界面设置", ShadowToast.getTextOfLatestToast());

        WidgetFeature feature = feature();
        feature.setDateAppPkgName("com.example.calendar");
        redraw(feature);
        // With an app chosen, the date tap goes through DrawboardActivity.
        tap(R.id.ll_widget_date);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DrawboardActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void holidayWidgetShowsMonthLunarDaysAndHoliday() {
        place(WidgetType.CALENDAR_HOLIDAY);
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Blank leading cells (DAY_OF_WEEK minus 1, so 0 for a Sunday) plus the days in the month;
        // a 31-day month starting on a Wednesday gives 3 + 31 = 34.
        int cells = first.get(Calendar.DAY_OF_WEEK) - 1 + first.getActualMaximum(Calendar.DAY_OF_MONTH);
        ViewGroup grid = find(R.id.layout_day_content);
        assertEquals(cells, grid.getChildCount());
        // Either a holiday name with a day count, or the text for no holidays left this year.
        assertTrue(text(R.id.tv_holiday).matches("「.+」\\| \\d+天|今年已无假期"));

        WidgetFeature feature = feature();
        // First day 1 starts the week on Monday, so the header changes and February 2024 has 3
        // blanks.
        feature.setCalendarFirstDay(1);
        feature.setCalendarYear(2024);
        feature.setCalendarMonth(Calendar.FEBRUARY);
        redraw(feature);
        assertEquals("一", text(R.id.tv_day1));
        grid = find(R.id.layout_day_content);
        // 1 February 2024 is a Thursday: 3 blanks, 29 days; the 10th is the lunar new year.
        assertEquals(32, grid.getChildCount());
        // Child 12 is day 10 (3 blanks + 9) and child 16 is day 14, four lunar days later.
        assertEquals("正月", text(grid.getChildAt(12), R.id.tv_calendar_lunar));
        assertEquals("初五", text(grid.getChildAt(16), R.id.tv_calendar_lunar));
    }

    @Test
    public void chatShowsPlaceholderAndSettingsChangeIt() {
        place(WidgetType.CHAT);
        ViewGroup bubbles = find(R.id.chat_container);
        // With nothing saved, the first bubble shows the placeholder text.
        assertEquals("(对方未发送内容)", text(bubbles.getChildAt(0), R.id.widget_chat_content));

        tap(R.id.chat_container);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatSettingsActivity.class.getName(), started.getComponent().getClassName());
        ChatSettingsActivity settings = Robolectric.buildActivity(ChatSettingsActivity.class, started).setup().get();
        ((TextView) settings.findViewById(R.id.et_other_content)).setText("在吗");
        ((TextView) settings.findViewById(R.id.et_chat_content)).setText("在");
        // Saving writes both texts to the feature and redraws, so the bubbles are read again
        // afterwards.
        settings.findViewById(R.id.btn_chat_save).performClick();

        bubbles = find(R.id.chat_container);
        assertEquals("在吗", text(bubbles.getChildAt(0), R.id.widget_chat_content));
        assertEquals("在", text(bubbles.getChildAt(1), R.id.widget_chat_content));
        // The other side's text is stored in the feature as well as shown.
        assertEquals("在吗", feature().getOtherChatData().getContent());
    }
}
