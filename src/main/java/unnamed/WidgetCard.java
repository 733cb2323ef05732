package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.example.raccoon.dialogwidgetx.appwidget.WidgetService;

import java.util.Objects;

/**
 * The view of one placed widget. FrameWorkWidget builds it for the widget's kind, runs bindEvents,
 * initEmptyView and render, and hands it to AppWidgetManager; taps come back to onViewClick.
 */
public abstract class WidgetCard extends RemoteViews {
    public Context context;
    public AppWidget widget;
    /**
     * Put into every click intent.
     */
    public Bundle extras = new Bundle();

    public WidgetCard(Context context, int layoutId, AppWidget widget) {
        super(context.getPackageName(), layoutId);
        this.context = context;
        this.widget = widget;
        extras.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, widget.getAppWidgetId());
    }

    /**
     * A routine update, with the event that caused it.
     */
    public abstract void onUpdate(Intent intent, WidgetType widgetType);

    /**
     * An update the user asked for.
     */
    public abstract void onRefresh(Intent intent);

    public abstract void bindEvents();

    public abstract void initEmptyView();

    public abstract void render();

    public abstract void onCollectionItemClick(int viewId, Intent intent);

    /**
     * A view bound with setClickPending was tapped.
     */
    public abstract void onViewClick(int viewId, Intent intent);

    public abstract void notifyDataChanged();

    /**
     * Redraws this widget.
     */
    public void refresh() {
        FrameWorkWidget.updateWidget(context, widget);
    }

    public void setClickPending(Context context, int viewId, Intent intent) {
        Intent click = new Intent(context, FrameWorkWidget.class)
                .setAction(FrameWorkWidget.ACTION_CLICK)
                .putExtras(intent)
                .putExtras(extras)
                .putExtra(FrameWorkWidget.EXTRA_VIEW_ID, viewId)
                .setData(Uri.parse("widget://" + widget.getAppWidgetId() + "/" + viewId));
        setOnClickPendingIntent(viewId, PendingIntent.getBroadcast(context,
                Objects.hash(widget.getAppWidgetId(), viewId), click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * The list's rows come from a factory of the given class, built by WidgetService.
     */
    public void setRemoteAdapter(int viewId, Intent intent, Class<?> factoryClass) {
        intent.setClass(context, WidgetService.class)
                .putExtras(extras)
                .putExtra(WidgetService.EXTRA_FACTORY, factoryClass.getName());
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        setRemoteAdapter(viewId, intent);
    }

    /**
     * Row taps fill this template with the row's intent (see WidgetItemView.setClickIntent).
     */
    public void setPendingTemplate(int viewId, Intent intent) {
        Intent template = new Intent(context, FrameWorkWidget.class)
                .setAction(FrameWorkWidget.ACTION_ITEM_CLICK)
                .putExtras(intent)
                .putExtras(extras)
                .setData(Uri.parse("widget://" + widget.getAppWidgetId() + "/" + viewId));
        setPendingIntentTemplate(viewId, PendingIntent.getBroadcast(context,
                Objects.hash(widget.getAppWidgetId(), viewId), template,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
    }

    /**
     * Colours the layout's widget_bubble with rounded corners of radius dp.
     */
    public void setBubbleBackground(String color, int radius) {
        setInt(R.id.widget_bubble, "setBackgroundColor", parseColor(color));
        setViewOutlinePreferredRadius(R.id.widget_bubble, radius, TypedValue.COMPLEX_UNIT_DIP);
    }

    /**
     * Colours the bubble's tail.
     */
    public void setBubbleTint(String color) {
        setInt(R.id.widget_bubble_tail, "setColorFilter", parseColor(color));
    }

    public void setTextColor(int viewId, String color) {
        setTextColor(viewId, parseColor(color));
    }

    /**
     * The picture at path fills widget_background; with no path it is hidden.
     */
    public void setBackgroundImage(String path, int radius) {
        Bitmap bitmap = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            setViewVisibility(R.id.widget_background, View.GONE);
        } else {
            setViewVisibility(R.id.widget_background, View.VISIBLE);
            setImageViewBitmap(R.id.widget_background, bitmap);
            setViewOutlinePreferredRadius(R.id.widget_background, radius, TypedValue.COMPLEX_UNIT_DIP);
        }
    }

    public void setShapeGravity(int viewId, int gravity) {
        setInt(viewId, "setGravity", gravity);
    }

    /**
     * The drawable in the given colour.
     */
    public void setBadge(Context context, int viewId, int drawableId, String color) {
        setImageViewResource(viewId, drawableId);
        setInt(viewId, "setColorFilter", parseColor(color));
    }

    /**
     * The text in the font family named by fontType; an empty type keeps the default font.
     */
    public void setTextWithFont(int viewId, String text, String fontType) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (!TextUtils.isEmpty(fontType)) {
            span.setSpan(new TypefaceSpan(fontType), 0, span.length(), 0);
        }
        setTextViewText(viewId, span);
    }

    /**
     * The picture at path; with no path the view is hidden.
     */
    public void setImage(Context context, int viewId, String path) {
        Bitmap bitmap = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            setViewVisibility(viewId, View.GONE);
        } else {
            setViewVisibility(viewId, View.VISIBLE);
            setImageViewBitmap(viewId, bitmap);
        }
    }

    /**
     * The art in its own colours: a transparent colour filter takes the place of one set before,
     * which RemoteViews cannot clear. With no art, the default drawable keeps that filter.
     */
    public void setAlbumArt(Context context, int viewId, Bitmap bitmap, int defaultDrawableId) {
        if (bitmap != null) {
            setImageViewBitmap(viewId, bitmap);
            setInt(viewId, "setColorFilter", Color.TRANSPARENT);
        } else {
            setImageViewResource(viewId, defaultDrawableId);
        }
    }

    /**
     * For a TextClock; null is the device's zone.
     */
    public void setTimeZone(int viewId, String timeZone) {
        setString(viewId, "setTimeZone", timeZone);
    }

    public static int parseColor(String color) {
        return TextUtils.isEmpty(color) ? Color.WHITE : Color.parseColor(color);
    }
}
