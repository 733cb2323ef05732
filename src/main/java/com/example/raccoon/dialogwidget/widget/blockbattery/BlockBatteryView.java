/*
 * Shows the shared battery readings from CommonService.battery as a styled widget block. render
 * fills in the percentage, a fixed caption and a temperature/voltage/technology line, and gives
 * every text view the widget's font colour. Updates, refreshes and view clicks all just ask
 * FrameWorkWidget to redraw this widget, so the block shows whatever the battery object holds at
 * that moment. The two-argument constructor picks the block layout, while the layoutId constructor
 * lets subclasses reuse these handlers with another layout.
 */
package com.example.raccoon.dialogwidget.widget.blockbattery;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.WidgetCard;
import unnamed.WidgetType;

public class BlockBatteryView extends WidgetCard {

    public BlockBatteryView(Context context, int layoutId, AppWidget widget) {
        super(context, layoutId, widget);
    }

    public BlockBatteryView(Context context, AppWidget widget) {
        this(context, R.layout.remote_widget_add_battery_block, widget);
    }

    @Override
    public void onUpdate(Intent intent, WidgetType widgetType) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onRefresh(Intent intent) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void bindEvents() {
        // The empty intent carries nothing, so a tap only reaches onViewClick, which redraws.
        setClickPending(context, R.id.ll_widget_block, new Intent());
    }

    @Override
    public void initEmptyView() {

    }

    @Override
    public void render() {
        WidgetStyle style = widget.getWidgetStyle();
        setBubbleBackground(style.getBubbleColor(), style.getRoundRadius());
        setTextViewText(R.id.tv_bat_percent, CommonService.battery.getBatCapacity());
        setTextViewText(R.id.tv_bat_operate_tips, "电池信息");
        // Joined as temperature℃/voltageV/technology, with each value inserted as returned and no
        // unit conversion.
        String msg = String.format("%s℃/%sV/%s", CommonService.battery.getTemperature(), CommonService.battery.getVoltage(), CommonService.battery.getTechnology());
        setTextViewText(R.id.tv_remaining_power, msg);
        setTextColor(R.id.tv_bat_percent, style.getFontColor());
        setTextColor(R.id.tv_remaining_power, style.getFontColor());
        setTextColor(R.id.tv_bat_operate_tips, style.getFontColor());
        // This view only gets a colour here, because render sets no text on it.
        setTextColor(R.id.tv_percent_notice, style.getFontColor());
    }

    @Override
    public void onCollectionItemClick(int viewId, Intent intent) {
        // Taps on collection items go to the inherited refresh instead of the direct redraw used
        // by the other handlers.
        refresh();
    }

    @Override
    public void onViewClick(int viewId, Intent intent) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void notifyDataChanged() {

    }
}
