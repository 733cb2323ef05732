package com.example.raccoon.dialogwidget.app.bean;

/**
 * The latest version as the app's server gives it: its code, its name and the page to download it
 * from.
 */
public class VersionMeta {
    private int code;
    private String name;
    private String url;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
