/*
 * Handles every broadcast for the app's widgets. Taps, list-item taps and refresh requests become
 * calls on a view built fresh for the widget's kind. Deletions remove the widget's row, and
 * updates redraw the widget. Each view is made by reflection from WidgetType's viewClass, then
 * bound, given its empty view and rendered before it goes to AppWidgetManager. No view object
 * lasts beyond one call, and per-widget state lives in the LitePal rows.
 */
package com.example.raccoon.dialogwidgetx.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

import org.litepal.LitePal;

import unnamed.WidgetCard;
import unnamed.WidgetItemView;
import unnamed.WidgetType;

/**
 * The provider of every widget of the app. Each app widget id has an AppWidget row that names its
 * kind; the kind's view draws it. An id with no row draws as the unset widget (ConfigView).
 */
public class FrameWorkWidget extends AppWidgetProvider {
    /**
     * These are the actions onReceive dispatches on and the extras it reads with them.
     */
    public static final String ACTION_CLICK = "com.example.raccoon.dialogwidget.WIDGET_CLICK";
    public static final String ACTION_ITEM_CLICK = "com.example.raccoon.dialogwidget.WIDGET_ITEM_CLICK";
    public static final String ACTION_REFRESH = "com.example.raccoon.dialogwidget.WIDGET_REFRESH";
    public static final String EXTRA_VIEW_ID = "WIDGET_VIEW_ID";
    public static final String EXTRA_ITEM_VIEW = "WIDGET_ITEM_VIEW";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A missing id extra reads as 0. findWidget never returns null, so the branches below
        // always get a widget.
        AppWidget widget = findWidget(intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        int viewId = intent.getIntExtra(EXTRA_VIEW_ID, 0);
        if (ACTION_CLICK.equals(action)) {
            // The view is not bound or rendered here; it is built only to handle the tap.
            createView(context, widget).onViewClick(viewId, intent);
        } else if (ACTION_ITEM_CLICK.equals(action)) {
            try {
                // The item view's class is named in the intent and needs a public (Context,
                // AppWidget) constructor. Any failure is rethrown unchecked.
                WidgetItemView<?> itemView = (WidgetItemView<?>) Class.forName(intent.getStringExtra(EXTRA_ITEM_VIEW))
                        .getConstructor(Context.class, AppWidget.class).newInstance(context, widget);
                itemView.onViewClick(viewId, intent);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // The widget's own view gets the item tap after the item view has handled it.
            createView(context, widget).onCollectionItemClick(viewId, intent);
        } else if (ACTION_REFRESH.equals(action)) {
            createView(context, widget).onRefresh(intent);
        } else if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
            // Deletes by the raw id extra, and no match is a no-op. Handling this action here
            // means AppWidgetProvider's onDeleted is not called.
            LitePal.deleteAll(AppWidget.class, "appWidgetId = ?",
                    String.valueOf(intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)));
        } else {
            // Other actions, including ACTION_APPWIDGET_UPDATE, go to AppWidgetProvider, which
            // calls onUpdate.
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The views get a bare update intent, without the system broadcast's extras.
        updateWidgets(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE), appWidgetIds);
    }

    /**
     * Draws each widget, then hands its view the event.
     */
    public static void updateWidgets(Context context, Intent event, int[] appWidgetIds) {
        // A null id array draws nothing.
        for (int i = 0; appWidgetIds != null && i < appWidgetIds.length; i++) {
            AppWidget widget = findWidget(appWidgetIds[i]);
            // The widget is drawn and pushed first; onUpdate then runs on that same view.
            updateWidget(context, widget).onUpdate(event, WidgetType.fromCode(widget.getCode()));
        }
    }

    /**
     * The row of an app widget id with its style and feature, or an unsaved unset widget.
     */
    public static AppWidget findWidget(int appWidgetId) {
        AppWidget widget = LitePal.where("appWidgetId = ?", String.valueOf(appWidgetId)).findFirst(AppWidget.class, true);
        // The new row is never saved, so each later lookup of this id yields a fresh unset row.
        if (widget == null) {
            widget = new AppWidget();
            widget.setAppWidgetId(appWidgetId);
        }
        return widget;
    }

    public static WidgetCard createView(Context context, AppWidget widget) {
        try {
            // viewClass must be a WidgetCard with a public (Context, AppWidget) constructor, as
            // every view shown here has. Any failure is rethrown unchecked.
            return (WidgetCard) WidgetType.fromCode(widget.getCode()).viewClass
                    .getConstructor(Context.class, AppWidget.class).newInstance(context, widget);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The widget's view, bound and drawn.
     */
    public static WidgetCard buildView(Context context, AppWidget widget) {
        WidgetCard view = createView(context, widget);
        // Events are bound before the empty view is set and before render fills the content.
        view.bindEvents();
        view.initEmptyView();
        view.render();
        return view;
    }

    /**
     * Redraws one widget.
     */
    public static WidgetCard updateWidget(Context context, AppWidget widget) {
        WidgetCard view = buildView(context, widget);
        // The view itself is passed to updateAppWidget, so WidgetCard is a RemoteViews.
        AppWidgetManager.getInstance(context).updateAppWidget(widget.getAppWidgetId(), view);
        // This runs after the push, so it acts on the layout the launcher now holds.
        view.notifyDataChanged();
        return view;
    }

    public static void showToast(final Context context, final String message) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        };
        // On the main thread the toast shows at once. Other threads post it to the main looper,
        // since a toast needs a looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /**
     * The widget's size in dp from its options: the portrait width and height.
     */
    public static int[] getSize(Bundle options) {
        // A missing option reads as 0.
        return new int[]{options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH),
                options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)};
    }

    /**
     * A size in dp as a point in pixels.
     */
    public static Point toPoint(int[] size) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Uses the system density. For example, {110, 40} at density 2.75 gives 302.5 and 110,
        // which round to Point(303, 110).
        return new Point(Math.round(size[0] * density), Math.round(size[1] * density));
    }
}
