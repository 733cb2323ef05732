/*
 * Starts a given activity, optionally with the widget's row under the AW_PROVIDER_WIDGET_DATA
 * extra.
 */
package com.example.raccoon.dialogwidget.app.widgetbase;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

/**
 * Opens the small screens a widget's tap leads to, from any context.
 */
public final class DialogActivity {

    public static void open(Context context, Class<?> activity, AppWidget widget) {
        // The new-task flag is needed because the context may be a service or receiver rather than
        // an activity, and such a start fails without it.
        context.startActivity(new Intent(context, activity)
                .putExtra("AW_PROVIDER_WIDGET_DATA", widget)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void start(Context context, Class<?> activity) {
        // The extra is still put, holding null.
        open(context, activity, null);
    }
}
