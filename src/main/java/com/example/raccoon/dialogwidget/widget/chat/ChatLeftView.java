/*
 * Draws the left-hand chat bubble, which shows the other party's message. render takes the other
 * party's chat data from the widget's feature for bubble colour, nickname, text colour, content
 * and image. Font size, font type, nickname visibility and image padding come from the widget's
 * style. If the widget arrived without its feature loaded, render first reloads it from LitePal.
 * This view handles no clicks; update and refresh only redraw the widget.
 */
package com.example.raccoon.dialogwidget.widget.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.LeftChatData;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import org.litepal.LitePal;

import unnamed.DensityUtils;
import unnamed.WidgetCard;
import unnamed.WidgetType;

public class ChatLeftView extends WidgetCard {

    /**
     * Set on every render from the widget's feature. It holds the other party's bubble colour,
     * nickname, font colour, content and image path.
     */
    public LeftChatData otherChatData;

    public ChatLeftView(Context context, AppWidget widget) {
        super(context, R.layout.widget_chat_left, widget);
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
        if (widget.getWidgetFeature() == null) {
            // The true argument loads associated records eagerly, so getWidgetFeature() below
            // returns data. The reloaded object replaces this view's widget field.
            widget = LitePal.find(AppWidget.class, widget.getId(), true);
        }
        WidgetStyle widgetStyle = widget.getWidgetStyle();

        otherChatData = widget.getWidgetFeature().getOtherChatData();
        // The bubble corner radius is fixed at 4 here instead of using the style's round radius.
        setBubbleBackground(otherChatData.getBubbleColor(), 4);
        setBubbleTint(otherChatData.getBubbleColor());

        if (TextUtils.isEmpty(otherChatData.getNick())) {
            setViewVisibility(R.id.widget_chat_nick, View.GONE);
        } else {
            setTextViewText(R.id.widget_chat_nick, otherChatData.getNick());
            setViewVisibility(R.id.widget_chat_nick, View.VISIBLE);
        }

        // This runs after the nickname check above, so the nickname's final visibility depends
        // only on chatNickShow: 0 shows it and any other value hides it.
        if (widgetStyle.getChatNickShow() == 0) {
            setViewVisibility(R.id.widget_chat_nick, View.VISIBLE);
        } else {
            setViewVisibility(R.id.widget_chat_nick, View.GONE);
        }

        setTextColor(R.id.widget_chat_content, otherChatData.getFontColor());
        setTextViewTextSize(R.id.widget_chat_content, TypedValue.COMPLEX_UNIT_SP, widgetStyle.getFontSize());
        // A null or empty message is shown as the placeholder (对方未发送内容).
        setTextWithFont(R.id.widget_chat_content, TextUtils.isEmpty(otherChatData.getContent()) ? "(对方未发送内容)" : otherChatData.getContent(), widgetStyle.getFontType());

        setImage(context, R.id.widget_chat_img, otherChatData.getImgPath());
        // The style's image padding goes through DensityUtils.dp2px and is applied equally on all
        // four sides.
        int imgPadding = DensityUtils.dp2px(context, widget.getWidgetStyle().getImgPadding());
        setViewPadding(R.id.widget_chat_img, imgPadding, imgPadding, imgPadding, imgPadding);

    }

    @Override
    public void onCollectionItemClick(int action, Intent data) {

    }

    @Override
    public void onViewClick(int action, Intent data) {

    }

    @Override
    public void notifyDataChanged() {

    }

}
