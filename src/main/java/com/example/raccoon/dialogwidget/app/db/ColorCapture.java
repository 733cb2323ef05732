package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

/**
 * A saved palette: a name and its colours as a JSON array text, e.g. ["#112233","#445566",...].
 */
public class ColorCapture extends LitePalSupport {

    private long id;
    private String name;
    private String colors;

    public String getName() {
        return name;
    }

    public ColorCapture setName(String name) {
        this.name = name;
        return this;
    }

    public String getColors() {
        return colors;
    }

    public ColorCapture setColors(String colors) {
        this.colors = colors;
        return this;
    }
}
