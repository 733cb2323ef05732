package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

/**
 * A to-do entry of the calendar widget, kept under the widget's todo guid and a day.
 */
public class ToDoItem extends LitePalSupport {

    private long id;
    private String title;
    /** The day, in epoch milliseconds. */
    private long calendarTime;
    /** The owning widget's WidgetFeature.todoId. */
    private String guid;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCalendarTime(long calendarTime) {
        this.calendarTime = calendarTime;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
