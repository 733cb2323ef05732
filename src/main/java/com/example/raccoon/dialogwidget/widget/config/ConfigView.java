/*
 * Draws the unset widget, a fixed layout showing its kind's title, where a tap leads to the picker
 * for that app widget id. The update, refresh, item-tap and data hooks are empty, so those events
 * change nothing. Subclasses that only call the constructor inherit all of this.
 */
package com.example.raccoon.dialogwidget.widget.config;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.WidgetPickerActivity;

import unnamed.WidgetCard;
import unnamed.WidgetType;

/**
 * The unset widget: its kind's title and a word to tap. A tap opens the widget picker.
 */
public class ConfigView extends WidgetCard {

    public ConfigView(Context context, AppWidget widget) {
        super(context, R.layout.widget_config, widget);
    }

    @Override
    public void onUpdate(Intent intent, WidgetType widgetType) {
    }

    @Override
    public void onRefresh(Intent intent) {
    }

    @Override
    public void bindEvents() {
        // The tap carries an empty intent, and onViewClick ignores both the view id and the
        // intent.
        setClickPending(context, R.id.widget_config, new Intent());
    }

    @Override
    public void initEmptyView() {
    }

    @Override
    public void render() {
        // The title follows the row's code, so each subclass shows its own kind's title.
        setTextViewText(R.id.widget_config_title, WidgetType.fromCode(widget.getCode()).title);
    }

    @Override
    public void onCollectionItemClick(int viewId, Intent intent) {
    }

    @Override
    public void onViewClick(int viewId, Intent intent) {
        // Uses only the app widget id, so this also works for an unsaved row from findWidget.
        WidgetPickerActivity.start(context, widget.getAppWidgetId());
    }

    @Override
    public void notifyDataChanged() {
    }
}
