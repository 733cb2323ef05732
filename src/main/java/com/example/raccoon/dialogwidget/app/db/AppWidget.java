/*
 * Is both a LitePal row and a Parcelable, so one object is stored in the database and carried in
 * intents. writeToParcel and the private constructor must handle the fields in the same order: id,
 * appWidgetId, code, updateTime, style, feature. The style and the feature travel as Serializable,
 * so the LeftChatData inside the feature travels with them. The receiver gets new objects rather
 * than the stored rows.
 */
package com.example.raccoon.dialogwidget.app.db;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * One placed home-screen widget: its app widget id, its WidgetType code, and its style and feature
 * rows (stored as widgetStyle_id and widgetFeature_id). Intents carry it under
 * "AW_PROVIDER_WIDGET_DATA"; the parcel holds the style and feature too, with their ids.
 */
public class AppWidget extends LitePalSupport implements Parcelable {

    private long id;
    private int appWidgetId;
    private int code;
    private long updateTime;
    private WidgetStyle widgetStyle;
    private WidgetFeature widgetFeature;

    public AppWidget() {
    }

    /**
     * The readSerializable overload without a class argument is deprecated on newer Android
     * versions.
     */
    @SuppressWarnings("deprecation")
    private AppWidget(Parcel in) {
        // Reads in the same order as writeToParcel. If two lines are swapped, every value read
        // after them is wrong.
        id = in.readLong();
        appWidgetId = in.readInt();
        code = in.readInt();
        updateTime = in.readLong();
        // A null style or feature that was written comes back as null.
        widgetStyle = (WidgetStyle) in.readSerializable();
        widgetFeature = (WidgetFeature) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(appWidgetId);
        dest.writeInt(code);
        dest.writeLong(updateTime);
        dest.writeSerializable(widgetStyle);
        dest.writeSerializable(widgetFeature);
    }

    @Override
    public int describeContents() {
        // The parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android uses this to rebuild the object when an intent extra such as AW_PROVIDER_WIDGET_DATA
     * is read.
     */
    public static final Creator<AppWidget> CREATOR = new Creator<AppWidget>() {
        @Override
        public AppWidget createFromParcel(Parcel in) {
            return new AppWidget(in);
        }

        @Override
        public AppWidget[] newArray(int size) {
            return new AppWidget[size];
        }
    };

    public long getId() {
        return id;
    }

    public int getAppWidgetId() {
        return appWidgetId;
    }

    public void setAppWidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    /** The WidgetType code. */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public WidgetStyle getWidgetStyle() {
        return widgetStyle;
    }

    public void setWidgetStyle(WidgetStyle widgetStyle) {
        this.widgetStyle = widgetStyle;
    }

    public WidgetFeature getWidgetFeature() {
        return widgetFeature;
    }

    public void setWidgetFeature(WidgetFeature widgetFeature) {
        this.widgetFeature = widgetFeature;
    }
}
