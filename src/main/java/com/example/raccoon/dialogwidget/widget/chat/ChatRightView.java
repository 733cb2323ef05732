/*
 * Draws the right-hand chat bubble, which shows the user's own message. Unlike the left bubble,
 * colours and the image come from the widget's style, and the nickname and content come from its
 * feature. render does not reload the widget, so the feature must already be loaded when it runs.
 * A click on the collection item triggers a refresh. update and refresh only redraw the widget.
 */
package com.example.raccoon.dialogwidget.widget.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.DensityUtils;
import unnamed.WidgetCard;
import unnamed.WidgetType;

public class ChatRightView extends WidgetCard {

    public ChatRightView(Context context, AppWidget widget) {
        super(context, R.layout.widget_chat_right, widget);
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
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        WidgetFeature widgetFeature = widget.getWidgetFeature();
        setBubbleBackground(widgetStyle.getBubbleColor(), 4);
        setBubbleTint(widgetStyle.getBubbleColor());

        // A null or empty nickname hides the nickname view and leaves its text unset.
        if (TextUtils.isEmpty(widgetFeature.getNick())) {
            setViewVisibility(R.id.widget_chat_nick, View.GONE);
        } else {
            setViewVisibility(R.id.widget_chat_nick, View.VISIBLE);
            setTextViewText(R.id.widget_chat_nick, widgetFeature.getNick());
        }

        // Runs after the nickname check, so chatNickShow decides the final visibility: 0 shows the
        // nickname and any other value hides it.
        if (widgetStyle.getChatNickShow() == 0) {
            setViewVisibility(R.id.widget_chat_nick, View.VISIBLE);
        } else {
            setViewVisibility(R.id.widget_chat_nick, View.GONE);
        }

        setTextColor(R.id.widget_chat_content, widgetStyle.getFontColor());
        // Chat content is passed as it is, with no placeholder for an empty message as the left
        // bubble has.
        setTextWithFont(R.id.widget_chat_content, widgetFeature.getChatContent(), widgetStyle.getFontType());
        setTextViewTextSize(R.id.widget_chat_content, TypedValue.COMPLEX_UNIT_SP, widgetStyle.getFontSize());

        setImage(context, R.id.widget_chat_img, widgetStyle.getImgPath());
        // The image padding in dp from the style is converted to pixels and applied equally on all
        // four sides.
        int imgPadding = DensityUtils.dp2px(context, widgetStyle.getImgPadding());
        setViewPadding(R.id.widget_chat_img, imgPadding, imgPadding, imgPadding, imgPadding);

    }

    @Override
    public void onCollectionItemClick(int action, Intent data) {
        refresh();
    }

    @Override
    public void onViewClick(int action, Intent data) {

    }

    @Override
    public void notifyDataChanged() {

    }

}
