/*
 * Shows a snapshot of a web page on a widget. render reads the bitmap cached in ImageCache under
 * "<appWidgetId>_web_widget_img_key" and shows it, or shows a progress bar while none exists.
 * Updates, refreshes and clicks all start WebDataSource through DataSourceService.start, and that
 * service produces the bitmap. Updates pass false as the last argument, while refreshes and clicks
 * pass true.
 */
package com.example.raccoon.dialogwidget.widget.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.web.service.WebDataSource;

import unnamed.WidgetCard;
import unnamed.ImageCache;
import unnamed.WidgetType;

public class WebVView extends WidgetCard {
    public WebVView(Context context, AppWidget widget) {
        super(context, R.layout.layout_web_view, widget);
    }


    @Override
    public void onUpdate(Intent intent, WidgetType capability) {
        DataSourceService.start(context, WebDataSource.class, widget, false);
    }

    @Override
    public void onRefresh(Intent intent) {
        DataSourceService.start(context, WebDataSource.class, widget, true);
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initEmptyView() {

    }

    @Override
    public void render() {
        // This key format must match the one WebDataSource uses when it stores the capture.
        String key = widget.getAppWidgetId() + "_web_widget_img_key";
        Bitmap bitmap = ImageCache.get(key);
        if (bitmap != null) {
            setViewVisibility(R.id.image, View.VISIBLE);
            setViewVisibility(R.id.progressBar, View.GONE);
            setImageViewBitmap(R.id.image, bitmap);
        } else {
            setViewVisibility(R.id.image, View.GONE);
            setViewVisibility(R.id.progressBar, View.VISIBLE);
        }
        // Both click targets carry the card's extras, so onViewClick can tell them apart only by
        // view id.
        setClickPending(context, R.id.container, new Intent().putExtras(extras));
        setClickPending(context, R.id.config, new Intent().putExtras(extras));
    }

    @Override
    public void onCollectionItemClick(int containerId, Intent intent) {
        refresh();
    }

    @Override
    public void onViewClick(int id, Intent intent) {
        // Dropping the cached WebView makes WebDataSource build a new one and reload the URL. A
        // config click keeps the existing view and only recaptures it at the current size.
        if (id == R.id.container) {
            WebDataSource.webViews.remove(widget.getAppWidgetId());
        }
        DataSourceService.start(context, WebDataSource.class, widget, true);
    }

    @Override
    public void notifyDataChanged() {

    }
}
