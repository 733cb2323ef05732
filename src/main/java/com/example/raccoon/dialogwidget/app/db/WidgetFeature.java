package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;
import java.util.Calendar;
import java.util.UUID;

/**
 * What a widget shows and does: texts, counters, linked apps, calendar month, music, web and
 * weather settings. Each widget kind reads only the fields it needs.
 */
public class WidgetFeature extends LitePalSupport implements Serializable {

    private long id;
    /** Tally shown by the count widget; it may go below zero. */
    private int countNum;
    private String summaryText;
    private String chatContent;
    private String nick;
    /** Stored as otherChatData_id, so save it before the feature. Null after a non-eager load. */
    private LeftChatData otherChatData;
    /** A time zone id for the clock views; null means the system zone. */
    private String timeZone;
    private String timeAppPkgName;
    private String dateAppPkgName;
    private int calendarYear;
    /** Zero-based, as Calendar.MONTH. */
    private int calendarMonth;
    /** 0 starts the week on Sunday, 1 on Monday. */
    private int calendarFirstDay;
    private String musicAppPkgName;
    private String musicTitle;
    /** 0 shows the album art, any other value hides it. */
    private int showAlbum;
    private String webViewUrl;
    private String city;
    private String cityId;
    /** Never null: WeatherDataService compares it to pick a server. */
    private String weatherServer = "";
    /** Epoch milliseconds of the last weather fetch. */
    private long weatherUpdateTime;
    /** The guid that this widget's ToDoItem rows carry. */
    private String todoId;
    /** A format such as "还有%d天过生日", where %d takes a day count. */
    private String displayRule;

    public WidgetFeature() {
        // A new feature gets its own to-do guid, the current month and an empty other-chat bubble.
        todoId = UUID.randomUUID().toString();
        Calendar calendar = Calendar.getInstance();
        calendarYear = calendar.get(Calendar.YEAR);
        calendarMonth = calendar.get(Calendar.MONTH);
        otherChatData = new LeftChatData();
    }

    public long getId() {
        return id;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public String getSummaryText() {
        return summaryText;
    }

    public String getChatContent() {
        return chatContent;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public LeftChatData getOtherChatData() {
        return otherChatData;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getTimeAppPkgName() {
        return timeAppPkgName;
    }

    public String getDateAppPkgName() {
        return dateAppPkgName;
    }

    public void setDateAppPkgName(String dateAppPkgName) {
        this.dateAppPkgName = dateAppPkgName;
    }

    public int getCalendarYear() {
        return calendarYear;
    }

    public void setCalendarYear(int calendarYear) {
        this.calendarYear = calendarYear;
    }

    public int getCalendarMonth() {
        return calendarMonth;
    }

    public void setCalendarMonth(int calendarMonth) {
        this.calendarMonth = calendarMonth;
    }

    public int getCalendarFirstDay() {
        return calendarFirstDay;
    }

    public void setCalendarFirstDay(int calendarFirstDay) {
        this.calendarFirstDay = calendarFirstDay;
    }

    public String getMusicAppPkgName() {
        return musicAppPkgName;
    }

    public void setMusicAppPkgName(String musicAppPkgName) {
        this.musicAppPkgName = musicAppPkgName;
    }

    public String getMusicTitle() {
        return musicTitle;
    }

    public void setMusicTitle(String musicTitle) {
        this.musicTitle = musicTitle;
    }

    public int getShowAlbum() {
        return showAlbum;
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getWeatherServer() {
        return weatherServer;
    }

    public long getWeatherUpdateTime() {
        return weatherUpdateTime;
    }

    public void setWeatherUpdateTime(long weatherUpdateTime) {
        this.weatherUpdateTime = weatherUpdateTime;
    }

    public String getTodoId() {
        return todoId;
    }

    public String getDisplayRule() {
        return displayRule;
    }

    public void setDisplayRule(String displayRule) {
        this.displayRule = displayRule;
    }
}
