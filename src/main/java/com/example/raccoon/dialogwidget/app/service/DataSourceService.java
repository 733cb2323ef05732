package com.example.raccoon.dialogwidget.app.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Fetches a widget's data off the main thread: start() hands it the widget, and fetchData runs
 * with widget, widgetFeature and showToast set.
 */
public abstract class DataSourceService extends IntentService {
    public AppWidget widget;
    public WidgetFeature widgetFeature;
    /**
     * Whether the user asked for this update, so messages are shown.
     */
    public boolean showToast;

    public DataSourceService(String name) {
        super(name);
    }

    public static void start(Context context, Class<?> service, AppWidget widget, boolean showToast) {
        context.startService(new Intent(context, service)
                .putExtra("AW_PROVIDER_WIDGET_DATA", widget)
                .putExtra("INTENT_SHOE_UPDATE_TOAST", showToast));
    }

    @Override
    public void onHandleIntent(Intent intent) {
        widget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        widgetFeature = widget.getWidgetFeature();
        showToast = intent.getBooleanExtra("INTENT_SHOE_UPDATE_TOAST", false);
        fetchData(intent);
    }

    public abstract void fetchData(Intent intent);

    public void showMessage(String message) {
        if (showToast) {
            FrameWorkWidget.showToast(this, message);
        }
    }

    public void showError(String format, String detail) {
        showMessage(String.format(format, detail));
    }
}
