/*
 * Combines the two chat bubbles into one widget. On each render it clears chat_container, then
 * adds a freshly rendered left bubble followed by a right bubble, so the other party's message
 * always sits above the user's own. A tap on the container opens ChatSettingsActivity through
 * DialogActivity for this widget. Update and refresh only redraw the widget.
 */
package com.example.raccoon.dialogwidget.widget.chat;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.widgetbase.DialogActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.ChatSettingsActivity;
import unnamed.WidgetCard;
import unnamed.WidgetType;

public class ChatView extends WidgetCard {

    public ChatView(Context context, AppWidget widget) {
        super(context, R.layout.widget_chat, widget);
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

    }

    @Override
    public void initEmptyView() {

    }

    @Override
    public void render() {
        // Clearing the container first stops bubbles from piling up, since every render appends
        // both of them again.
        removeAllViews(R.id.chat_container);

        ChatLeftView chatLeftView = new ChatLeftView(context, widget);
        chatLeftView.render();
        addView(R.id.chat_container, chatLeftView);

        ChatRightView chatRightView = new ChatRightView(context, widget);
        chatRightView.render();
        addView(R.id.chat_container, chatRightView);

        // The container itself is the click target. Taps on either bubble reach onViewClick here.
        setClickPending(context, R.id.chat_container, new Intent());
    }

    @Override
    public void onCollectionItemClick(int action, Intent data) {
        refresh();
    }

    @Override
    public void onViewClick(int action, Intent data) {
        // Every view click opens the settings screen, whatever the action id.
        DialogActivity.open(context, ChatSettingsActivity.class, widget);
    }

    @Override
    public void notifyDataChanged() {

    }

}
