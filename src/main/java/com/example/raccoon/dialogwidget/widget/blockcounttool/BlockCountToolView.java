/*
 * Implements a tap counter: tapping the counter text lowers the stored count, and tapping the
 * block raises it. Each click saves the feature by its id and asks FrameWorkWidget to redraw.
 * render then shows the count, the chat content and an optional summary in the style's font
 * colour. Updates and refreshes only trigger that redraw.
 */
package com.example.raccoon.dialogwidget.widget.blockcounttool;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.WidgetCard;
import unnamed.WidgetType;

public class BlockCountToolView extends WidgetCard {
    public BlockCountToolView(Context context, int layoutId, AppWidget widget) {
        super(context, layoutId, widget);
    }

    public BlockCountToolView(Context context, AppWidget widget) {
        this(context, R.layout.remote_widget_add_count_block, widget);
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
        setClickPending(context, R.id.tv_widget_count_down, new Intent());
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
        // An empty or null summary hides its view entirely rather than leaving a blank line.
        if(TextUtils.isEmpty(feature.getSummaryText())){
            setViewVisibility(R.id.tv_widget_summary, View.GONE);
        }else{
            setViewVisibility(R.id.tv_widget_summary, View.VISIBLE);
            setTextViewText(R.id.tv_widget_summary, feature.getSummaryText());
        }
        setTextViewText(R.id.tv_widget_content, feature.getChatContent());
        // Concatenating with an empty string turns the int count into text, so -3 shows as "-3".
        setTextViewText(R.id.tv_widget_count_down, ""+feature.getCountNum());
        setTextColor(R.id.tv_widget_content, style.getFontColor());
        setTextColor(R.id.tv_widget_summary, style.getFontColor());
        setTextColor(R.id.tv_widget_count_down, style.getFontColor());
    }

    @Override
    public void onCollectionItemClick(int viewId, Intent intent) {
        refresh();
    }

    @Override
    public void onViewClick(int viewId, Intent intent) {
        WidgetFeature feature = widget.getWidgetFeature();
        // Nothing bounds the count in either direction, so repeated taps here can take it below
        // zero.
        if(viewId == R.id.tv_widget_count_down){
            int countNum = feature.getCountNum();
            countNum--;
            feature.setCountNum(countNum);
        }else if(viewId == R.id.ll_widget_block){
            int countNum = feature.getCountNum();
            countNum++;
            feature.setCountNum(countNum);
        }
        // The save and redraw run for every click id, so a click from an unmatched view just
        // rewrites the unchanged count and redraws.
        feature.update(feature.getId());
        FrameWorkWidget.updateWidget(context, widget);
    }

    @Override
    public void notifyDataChanged() {
    }
}
