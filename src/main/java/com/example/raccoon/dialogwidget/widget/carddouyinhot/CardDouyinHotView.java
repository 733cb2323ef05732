/*
 * Hosts the hot-search card. onUpdate, onRefresh and the refresh icon start DouyinHotDataService,
 * and bindEvents wires CardDouyinHotFactory as the list's adapter along with the click and refresh
 * pendings. render applies the widget style to the card, and notifyDataChanged tells the list to
 * reload its rows through the factory.
 */
package com.example.raccoon.dialogwidget.widget.carddouyinhot;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.carddouyinhot.datasource.DouyinHotDataService;

import unnamed.WidgetType;
import unnamed.WidgetCard;

/**
 * 描述：抖音热搜View
 */
public class CardDouyinHotView extends WidgetCard {

    public CardDouyinHotView(Context context, AppWidget appWidget) {
        super(context, R.layout.widget_card_douyin_hot, appWidget);
    }

    @Override
    public void onUpdate(Intent intent, WidgetType type) {
        // A scheduled update starts the fetch with false, while a manual refresh and the refresh
        // icon pass true. That flag is the only difference between these start paths.
        DataSourceService.start(context, DouyinHotDataService.class, widget, false);
    }

    @Override
    public void onRefresh(Intent intent) {
        DataSourceService.start(context, DouyinHotDataService.class, widget, true);
    }

    @Override
    public void bindEvents() {
        //绑定适配器
        setRemoteAdapter(R.id.widget_card_douyin_hot_lv, new Intent(), CardDouyinHotFactory.class);
        setPendingTemplate(R.id.widget_card_douyin_hot_lv, new Intent());
        //点击
        setClickPending(context, R.id.widget_card_douyin_hot_img_click, new Intent());
        //刷新
        setClickPending(context, R.id.widget_card_douyin_hot_img_refresh, new Intent());
    }

    @Override
    public void initEmptyView() {
        // Whenever the adapter reports zero rows, such as before any list has been cached, the
        // list area shows the empty text view instead.
        setEmptyView(R.id.widget_card_douyin_hot_lv, R.id.widget_card_douyin_hot_tv_empty);
    }

    @Override
    public void render() {
        WidgetStyle style = widget.getWidgetStyle();
        //绑定背景
        setBackgroundImage(style.getImgBgPath(), style.getRoundRadius());
        //气泡透明度
        setBubbleBackground(style.getBubbleColor(), style.getRoundRadius());
        //字体颜色
        setTextColor(R.id.itm_douyin_hot_tv_title, (style.getFontColor()));
        //绑定头部刷新图标
        setBadge(context, R.id.widget_card_douyin_hot_img_refresh,
                R.drawable.ic_widget_refresh, style.getFontColor());

        //形状
        if (style.getShape() != 0) {
            // Shape 0 removes the click view's padding. Any other shape positions the click view
            // with the style's shape gravity.
            setShapeGravity(R.id.widget_card_douyin_hot_img_click, style.getShapeGravity());
        } else {
            setViewPadding(R.id.widget_card_douyin_hot_img_click, 0, 0, 0, 0);
        }
    }

    @Override
    public void onCollectionItemClick(int viewId, Intent fillInIntent) {
        refresh();
    }

    @Override
    public void onViewClick(int viewId, Intent fillInIntent) {
        // Of the views bound in bindEvents, only the refresh icon is handled here. It starts a
        // fetch with the same true flag as onRefresh.
        if (viewId == R.id.widget_card_douyin_hot_img_refresh) {
            DataSourceService.start(context, DouyinHotDataService.class, widget, true);
        }
    }

    @Override
    public void notifyDataChanged() {
        // Notifying the list id makes the factory run onDataSetChanged and refresh the cached list.
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widget.getAppWidgetId(),
                R.id.widget_card_douyin_hot_lv);
    }
}
