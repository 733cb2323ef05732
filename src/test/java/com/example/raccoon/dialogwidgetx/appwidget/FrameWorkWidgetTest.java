package com.example.raccoon.dialogwidgetx.appwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.WidgetType;

@RunWith(RobolectricTestRunner.class)
public class FrameWorkWidgetTest {
    private Application app;
    private ShadowAppWidgetManager home;
    private int appWidgetId;

    @Before
    public void placeWidget() {
        app = RuntimeEnvironment.getApplication();
        home = shadowOf(AppWidgetManager.getInstance(app));
        appWidgetId = home.createWidget(FrameWorkWidget.class, R.layout.widget_config);
    }

    @Test
    public void idWithNoRowShowsTheUnsetWidget() {
        TextView title = home.getViewFor(appWidgetId).findViewById(R.id.widget_config_title);
        assertEquals("未设置", title.getText().toString());
    }

    @Test
    public void pickingAKindSavesItsRowAndShowsItsView() {
        ActivityController<WidgetPickerActivity> picker = Robolectric.buildActivity(WidgetPickerActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)).setup();
        picker.get().pick(WidgetType.CARD_COUNT_TOOL);

        AppWidget row = LitePal.where("appWidgetId = ?", String.valueOf(appWidgetId)).findFirst(AppWidget.class, true);
        assertEquals(WidgetType.CARD_COUNT_TOOL.code, row.getCode());
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());
        TextView count = home.getViewFor(appWidgetId).findViewById(R.id.tv_widget_count_down);
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void tapOnTheUnsetWidgetReachesItsViewAndOpensThePicker() {
        home.getViewFor(appWidgetId).findViewById(R.id.widget_config).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetPickerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(appWidgetId, started.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }
}
