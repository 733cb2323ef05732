/*
 * Exercises the framework widget through Robolectric's AppWidgetManager shadow, which plays the
 * home screen: it places widgets, renders their RemoteViews and replays taps on them. Each test
 * starts from one freshly placed widget with the unset layout. Kinds are chosen through
 * WidgetPickerActivity.pick, which writes the AppWidget row that the widget then renders. The
 * tests cover the unset view, saving a pick, the tap that opens the picker, taps kept apart
 * between two widgets, and the picker's previews leaving a placed widget's taps intact.
 */
package com.example.raccoon.dialogwidgetx.appwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.PermissionActivity;
import unnamed.WidgetType;

@RunWith(RobolectricTestRunner.class)
public class FrameWorkWidgetTest {
    private Application app;
    /**
     * getViewFor on this shadow returns the view the widget last rendered, so reads after a pick
     * or a tap see the update.
     */
    private ShadowAppWidgetManager home;
    private int appWidgetId;

    @Before
    public void placeWidget() {
        app = RuntimeEnvironment.getApplication();
        home = shadowOf(AppWidgetManager.getInstance(app));
        // Placed before every test, so each test starts with a widget id that has no AppWidget row
        // yet.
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

        // Loaded eagerly, so the associated rows come back with the widget row.
        AppWidget row = LitePal.where("appWidgetId = ?", String.valueOf(appWidgetId)).findFirst(AppWidget.class, true);
        assertEquals(WidgetType.CARD_COUNT_TOOL.code, row.getCode());
        // RESULT_OK is the answer a widget host expects from a configure activity before it keeps
        // the widget.
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());
        TextView count = home.getViewFor(appWidgetId).findViewById(R.id.tv_widget_count_down);
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void tapOnTheUnsetWidgetReachesItsViewAndOpensThePicker() {
        home.getViewFor(appWidgetId).findViewById(R.id.widget_config).performClick();
        // Idling the main looper runs the work the click posted, so the started activity is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetPickerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(appWidgetId, started.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    /**
     * Runs only create(), not setup(), so pick is called on an activity that has been created but
     * not started or resumed.
     */
    private void pick(int id, WidgetType type) {
        Robolectric.buildActivity(WidgetPickerActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).create().get().pick(type);
    }

    private void tap(int id, int viewId) {
        home.getViewFor(id).findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void widgetsSideBySideEachGetTheirOwnTaps() {
        int counter = home.createWidget(FrameWorkWidget.class, R.layout.widget_config);
        pick(appWidgetId, WidgetType.CARD_MUSIC);
        pick(counter, WidgetType.CARD_COUNT_TOOL);
        // Ids 1 and 2 with these two views give the same Objects.hash request code.
        tap(appWidgetId, R.id.widget_music_img_poster);
        // The music widget's poster tap opens PermissionActivity, and the counter below still
        // reads 0 afterwards, so that tap did not reach the other widget.
        assertEquals(PermissionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        TextView count = home.getViewFor(counter).findViewById(R.id.tv_widget_count_down);
        assertEquals("0", count.getText().toString());
        tap(counter, R.id.ll_widget_block);
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void pickerShowsEachKindsPreviewAndLeavesThePlacedWidgetsTaps() throws InterruptedException {
        pick(appWidgetId, WidgetType.CARD_CLOCK);
        WidgetFeature feature = FrameWorkWidget.findWidget(appWidgetId).getWidgetFeature();
        feature.setDateAppPkgName("com.example.calendar");
        feature.save();
        FrameWorkWidget.updateWidget(app, FrameWorkWidget.findWidget(appWidgetId));

        WidgetPickerActivity picker = Robolectric.buildActivity(WidgetPickerActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)).setup().get();
        // The steps walk the list down and back up. With last = 3 the positions are 0, 1, 2, 3, 2,
        // 1, 0, so rows come back into view after being scrolled past.
        int last = picker.widgets.size() - 1;
        for (int step = 0; step <= 2 * last; step++) {
            int position = step <= last ? step : 2 * last - step;
            picker.recyclerView.scrollToPosition(position);
            RecyclerView.ViewHolder row = null;
            ViewGroup container = null;
            // Polls at most 500 times with 5 ms sleeps, about 2.5 s, until the row exists and its
            // preview container has a child. The loop waits because the preview may be filled
            // later than the scroll.
            for (int i = 0; i < 500 && (container == null || container.getChildCount() == 0); i++) {
                Thread.sleep(5);
                shadowOf(Looper.getMainLooper()).idle();
                row = picker.recyclerView.findViewHolderForAdapterPosition(position);
                container = row == null ? null : (ViewGroup) row.itemView.findViewById(R.id.preview_container);
            }
            AppWidget kind = picker.widgets.get(position);
            // RemoteViews tags the view it inflates with its layout.
            assertEquals(WidgetType.fromCode(kind.getCode()).title,
                    FrameWorkWidget.createView(app, kind).getLayoutId(),
                    container.getChildAt(0).getTag(android.R.id.widget_frame));
        }

        // After every preview has been shown, the placed clock widget's date tap still opens
        // DrawboardActivity, so the previews left the placed widget's taps as they were.
        tap(appWidgetId, R.id.ll_widget_date);
        assertEquals(DrawboardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
