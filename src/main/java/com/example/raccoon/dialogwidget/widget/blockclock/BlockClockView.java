/*
 * Renders a clock block whose hour-minute, month-day and week text views follow the widget's font
 * colour and configured time zone. bindEvents puts the time and date app package names into the
 * click intents. onViewClick reads that extra back and launches the chosen app, or shows a toast
 * telling the user to set one from the edit screen when none is set. Updates and refreshes only
 * ask FrameWorkWidget to redraw the widget.
 */
package com.example.raccoon.dialogwidget.widget.blockclock;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.WidgetCard;
import unnamed.WidgetType;

public class BlockClockView extends WidgetCard {
    public BlockClockView(Context context, int layoutId, AppWidget widget) {
        super(context, layoutId, widget);
    }

    public BlockClockView(Context context, AppWidget widget) {
        this(context, R.layout.remote_widget_add_clock_block, widget);
    }

    @Override
    public void onUpdate(Intent intent, WidgetType type) {
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void onRefresh(Intent intent) {
        FrameWorkWidget.updateWidget(context, widget);
    }


    @Override
    public void bindEvents() {
        WidgetFeature feature = widget.getWidgetFeature();
        // The package name rides in the click intent and is read back in onViewClick.
        setClickPending(context, R.id.tv_widget_hour_minute, new Intent().putExtra("pkg",feature.getTimeAppPkgName()));
        setClickPending(context, R.id.ll_widget_date, new Intent().putExtra("pkg",feature.getDateAppPkgName()));
        // onViewClick has no branch for this id, so a tap here only reaches the shared click
        // handling.
        setClickPending(context, R.id.ll_widget_block, new Intent());
    }

    @Override
    public void initEmptyView() {

    }

    @Override
    public void render() {
        WidgetStyle style = widget.getWidgetStyle();
        WidgetFeature feature = widget.getWidgetFeature();
        setBubbleBackground(style.getBubbleColor(), style.getRoundRadius());
        setTextColor(R.id.tv_widget_hour_minute, style.getFontColor());
        setTextColor(R.id.tv_widget_month_day, style.getFontColor());
        setTextColor(R.id.tv_widget_week, style.getFontColor());

        // 设置时区
        String timeZone = feature.getTimeZone();
        // The same zone goes to all three views so that the time, date and weekday agree.
        setTimeZone(R.id.tv_widget_hour_minute,timeZone);
        setTimeZone(R.id.tv_widget_month_day,timeZone);
        setTimeZone(R.id.tv_widget_week,timeZone);
    }

    @Override
    public void onCollectionItemClick(int viewId, Intent intent) {
        // Taps on collection items go to the inherited refresh.
        refresh();
    }

    @Override
    public void onViewClick(int viewId, Intent intent) {
        if(viewId == R.id.tv_widget_hour_minute || viewId == R.id.ll_widget_date){
            String pkg = intent.getStringExtra("pkg");
            // isEmpty covers both a missing extra (null) and an empty package name, so either case
            // leads to the toast.
            if(TextUtils.isEmpty(pkg)){
                FrameWorkWidget.showToast(context,"未指定跳转APP，可双击进入编辑界面设置");
            }else{
                DrawboardActivity.openPackage(context, pkg);
            }
        }
    }

    @Override
    public void notifyDataChanged() {
    }
}
