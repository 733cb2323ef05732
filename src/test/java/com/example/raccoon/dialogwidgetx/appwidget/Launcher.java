/*
 * Runs as a JUnit test under Robolectric, so the app starts inside the emulated runtime without a
 * device. The kind comes from the "kind" system property, and the output is the text found in the
 * rendered widget view.
 */
package com.example.raccoon.dialogwidgetx.appwidget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.WidgetType;

/**
 * The start command's launcher (see README): boots the app, places a widget, picks its kind in the
 * widget picker and prints what the widget shows. It checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
        int appWidgetId = home.createWidget(FrameWorkWidget.class, R.layout.widget_config);
        WidgetPickerActivity picker = Robolectric.buildActivity(WidgetPickerActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)).setup().get();
        // The property must be an exact WidgetType constant name, since Enum.valueOf throws
        // IllegalArgumentException for any other. With no property set, CARD_COUNT_TOOL is used.
        picker.pick(WidgetType.valueOf(System.getProperty("kind", "CARD_COUNT_TOOL")));
        System.out.println("widget " + appWidgetId + " shows:");
        print(home.getViewFor(appWidgetId));
    }

    /**
     * Walks the view tree depth-first, printing each visible TextView's text in layout order,
     * indented two spaces. Visibility is checked on the TextView alone, not on the groups above
     * it.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
