package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

/**
 * Current weather of one city, as a weather server returns it (the field names are its JSON
 * names) and as the weather widgets read it back.
 */
public class Weather extends LitePalSupport {

    private long id;
    private String cityid;
    private String city;
    /** Temperature. */
    private String tem;
    /** Weather text, e.g. "晴". */
    private String wea;
    /** Weather icon code. */
    private String wea_img;

    public String getCityid() {
        return cityid;
    }

    public Weather setCityid(String cityid) {
        this.cityid = cityid;
        return this;
    }

    public String getCity() {
        return city;
    }

    public Weather setCity(String city) {
        this.city = city;
        return this;
    }

    public Weather setTem(String tem) {
        this.tem = tem;
        return this;
    }

    public Weather setWea(String wea) {
        this.wea = wea;
        return this;
    }

    public Weather setWea_img(String wea_img) {
        this.wea_img = wea_img;
        return this;
    }
}
