/*
 * Is a LitePal row that is also Serializable, so it can travel inside a WidgetFeature when an
 * AppWidget is parcelled. A new bubble starts with the same colours as a new WidgetStyle: white
 * text on a translucent black fill.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * The other party's bubble in the chat widget, linked from WidgetFeature.otherChatData.
 */
public class LeftChatData extends LitePalSupport implements Serializable {

    private long id;
    private String nick;
    private String content;
    /**
     * An #AARRGGBB string: alpha 0x66 (about 40% opaque) over black.
     */
    private String bubbleColor = "#66000000";
    private String fontColor = "#ffffff";
    /**
     * Stays null until a path is set; a new bubble has no image.
     */
    private String imgPath;

    /**
     * Only LitePal sets the id; this class has no setter for it.
     */
    public long getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBubbleColor() {
        return bubbleColor;
    }

    public void setBubbleColor(String bubbleColor) {
        this.bubbleColor = bubbleColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
