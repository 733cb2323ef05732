/*
 * Renders each widget's configured URL in an offscreen WebView and captures it to a bitmap in
 * ImageCache, where WebVView reads it. The static webViews map keeps one WebView per appWidgetId
 * across start commands. The first start for a widget creates the view, loads the page and
 * captures it when onPageFinished fires. Later starts lay the stored view out at the widget's
 * current size and capture it at once. The widget size comes from AppWidgetManager options.
 */
package com.example.raccoon.dialogwidget.widget.web.service;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import unnamed.ImageCache;

public class WebDataSource extends Service {

    /**
     * This map is shared with WebVView, which removes an entry to force a reload; this service
     * only adds entries.
     */
    public static ConcurrentMap<Integer, WebView> webViews = new ConcurrentHashMap<>();


    public boolean showUpdateToast;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a sticky restart, or one without widget data is ignored while the
        // service stays sticky.
        if (intent == null) return START_STICKY;
        showUpdateToast = intent.getBooleanExtra("INTENT_SHOE_UPDATE_TOAST", false);
        final AppWidget appWidget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        if (appWidget == null) return START_STICKY;
        final WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        final String url = widgetFeature.getWebViewUrl();
        if (TextUtils.isEmpty(url)) {
            // The toast asks the user to configure a URL first and appears only when the start
            // requested update toasts.
            if (showUpdateToast) FrameWorkWidget.showToast(this, "请先配置url地址");
            return START_STICKY;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        Bundle options = appWidgetManager.getAppWidgetOptions(appWidget.getAppWidgetId());
        Point point = FrameWorkWidget.toPoint(FrameWorkWidget.getSize(options));
        if (webViews.containsKey(appWidget.getAppWidgetId())) {
            // Each zero dimension becomes 1. For example, a size of 0 by 200 is laid out as 1 by
            // 200, so captureBitmap never sees a zero width or height.
            int width = point.x == 0 ? 1 : point.x;
            int height = point.y == 0 ? 1 : point.y;
            final WebView webView = webViews.get(appWidget.getAppWidgetId());
            // Laying the view out again picks up any resize of the widget since the page was first
            // loaded.
            webView.layout(0, 0, width, height);
            final String key = appWidget.getAppWidgetId() + "_web_widget_img_key";
            ImageCache.put(key, captureBitmap(webView));
            FrameWorkWidget.updateWidget(this, appWidget);
        } else {
            // A zero-sized view cannot be captured into a bitmap
            int width = point.x == 0 ? 1 : point.x;
            int height = point.y == 0 ? 1 : point.y;
            final WebView webView = new WebView(this);
            final WebSettings webSettings = webView.getSettings();
            // Wide viewport plus overview mode fit the page's full width into the small offscreen
            // view.
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.setVerticalScrollBarEnabled(false);
            // Loading is asynchronous; the capture waits for onPageFinished below instead of
            // happening here.
            webView.loadUrl(widgetFeature.getWebViewUrl());
            webView.layout(0, 0, width, height);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    String key = appWidget.getAppWidgetId() + "_web_widget_img_key";
                    // Each finished page load overwrites the cached bitmap and redraws the widget.
                    ImageCache.put(key, captureBitmap(webView));
                    FrameWorkWidget.updateWidget(WebDataSource.this, appWidget);
                }
            });
            // Storing the view lets later starts recapture it without reloading the URL.
            webViews.put(appWidget.getAppWidgetId(), webView);
        }
        return Service.START_STICKY;
    }

    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap. Bitmap.createBitmap
     * rejects a zero width or height, which is why callers lay the view out at least 1 by 1 first.
     */
    public final Bitmap captureBitmap(WebView webView) {
        int h = webView.getHeight();
        int w = webView.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);
        return bitmap;
    }
}
