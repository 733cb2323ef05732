/*
 * Defines the hot-search card: a remote list backed by CardWeiboHotFactory, plus a click area and
 * a refresh button. Updates, explicit refreshes and refresh taps all start WeiboHotDataService to
 * fetch data. onUpdate passes false as the last argument, while onRefresh and the refresh tap pass
 * true. notifyDataChanged tells the AppWidgetManager that the list data changed, so the factory
 * rereads the cache and the rows show the new data.
 */
package com.example.raccoon.dialogwidget.widget.cardweibohot;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.cardweibohot.datasource.WeiboHotDataService;

import unnamed.WidgetCard;
import unnamed.WidgetType;

public class CardWeiboHotView extends WidgetCard {

    public CardWeiboHotView(Context context, AppWidget widget) {
        super(context, R.layout.widget_card_weibo_hot, widget);
    }

    @Override
    public void onUpdate(Intent intent, WidgetType widgetType) {
        DataSourceService.start(context, WeiboHotDataService.class, widget, false);
    }

    @Override
    public void onRefresh(Intent intent) {
        DataSourceService.start(context, WeiboHotDataService.class, widget, true);
    }

    @Override
    public void bindEvents() {
        // Row views come from CardWeiboHotFactory. The pending template lets each row's fill-in
        // intent, set in CardWeiboHotItemView, be merged into a click on that row.
        setRemoteAdapter(R.id.card_weibo_hot_list, new Intent(), CardWeiboHotFactory.class);
        setPendingTemplate(R.id.card_weibo_hot_list, new Intent());
        setClickPending(context, R.id.widget_click_action, new Intent());
        setClickPending(context, R.id.widget_refresh, new Intent());
    }

    @Override
    public void initEmptyView() {
        // When the factory reports zero rows, widget_empty_body is shown in place of the list.
        setEmptyView(R.id.card_weibo_hot_list, R.id.widget_empty_body);
    }

    @Override
    public void render() {
        WidgetStyle style = widget.getWidgetStyle();

        setBackgroundImage(style.getImgBgPath(), style.getRoundRadius());
        setBubbleBackground(style.getBubbleColor(), style.getRoundRadius());
        setTextColor(R.id.widget_title, style.getFontColor());

        // The refresh button's background is tinted with the font colour, so it stays legible
        // against the bubble colour.
        setBadge(context, R.id.widget_refresh, R.drawable.shape_item_selector, style.getFontColor());

        // A shape value of 0 removes all padding from the click area. Any other value positions it
        // with the style's shape gravity instead.
        if (style.getShape() != 0) {
            setShapeGravity(R.id.widget_click_action, style.getShapeGravity());
        } else {
            setViewPadding(R.id.widget_click_action, 0, 0, 0, 0);
        }
    }

    @Override
    public void onCollectionItemClick(int action, Intent data) {
        refresh();
    }

    @Override
    public void onViewClick(int action, Intent data) {
        // Only the refresh button starts a fetch. Other view clicks reaching this method are
        // ignored.
        if (action == R.id.widget_refresh) {
            DataSourceService.start(context, WeiboHotDataService.class, widget, true);
        }
    }

    @Override
    public void notifyDataChanged() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // This causes the factory's onDataSetChanged to run, which reloads the cached list written
        // by the data service.
        appWidgetManager.notifyAppWidgetViewDataChanged(widget.getAppWidgetId(), R.id.card_weibo_hot_list);
    }
}
