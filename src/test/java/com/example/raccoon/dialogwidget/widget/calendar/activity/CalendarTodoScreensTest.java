/*
 * Drives the calendar kind of the widget through its two to-do screens under Robolectric, with the
 * LitePal rows as the state the screens share. A widget is placed and picked as CALENDAR, which
 * gives it an AppWidget row whose feature holds a to-do id. The screens are then opened with that
 * row in the intent under "AW_PROVIDER_WIDGET_DATA". One test adds entries through the add dialog
 * and counts them for the day, in the database and across all days. The other opens the day screen
 * with no widget and checks that its prompt dialog closes the screen.
 */
package com.example.raccoon.dialogwidget.widget.calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.ToDoItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.example.raccoon.dialogwidgetx.appwidget.WidgetPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.WidgetType;

@RunWith(RobolectricTestRunner.class)
public class CalendarTodoScreensTest {
    /**
     * A fixed instant in epoch milliseconds, passed as "CALENDAR_DAY_INTENT". The seeded item sits
     * 86400000 ms (one day) earlier, so it belongs to another day.
     */
    private static final long DAY = 1700000000000L;

    /**
     * Types into the first child of the AppCompat dialog's custom view slot, cast to EditText,
     * then presses the positive button. Every call works on the same dialog object.
     */
    private static void enter(AlertDialog dialog, String text) {
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void addedTodosAreListedForTheDayAndInAllTodos() {
        int id = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidget(FrameWorkWidget.class, R.layout.widget_config);
        Robolectric.buildActivity(WidgetPickerActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get().pick(WidgetType.CALENDAR);
        AppWidget widget = FrameWorkWidget.findWidget(id);
        ToDoItem otherDay = new ToDoItem();
        otherDay.setGuid(widget.getWidgetFeature().getTodoId());
        otherDay.setCalendarTime(DAY - 86400000L);
        otherDay.save();

        CalendarTodoActivity day = Robolectric.buildActivity(CalendarTodoActivity.class, new Intent()
                .putExtra("AW_PROVIDER_WIDGET_DATA", widget).putExtra("CALENDAR_DAY_INTENT", DAY)).setup().visible().get();
        day.findViewById(R.id.menu_add).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        enter(dialog, "买菜");
        enter(dialog, "跑步");
        // An empty entry only raises the toast and saves no row.
        enter(dialog, "");
        assertEquals("请填写输入内容", ShadowToast.getTextOfLatestToast());

        // Two, not three: the previous-day item is left out and the empty entry added nothing,
        // while the database below holds all three rows.
        assertEquals(2, day.todoListView.getAdapter().getCount());
        assertEquals(3, LitePal.where().find(ToDoItem.class).size());
        CalendarAllTodoActivity all = Robolectric.buildActivity(CalendarAllTodoActivity.class,
                new Intent().putExtra("AW_PROVIDER_WIDGET_DATA", widget)).setup().get();
        assertEquals(3, all.todoListView.getAdapter().getCount());
    }

    @Test
    public void withoutTheWidgetTheTipDialogExitsTheScreen() {
        Activity screen = Robolectric.buildActivity(CalendarTodoActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("提示", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs the work the click posted, so the finish has happened before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
