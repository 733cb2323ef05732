package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * How a widget looks. Colours are strings such as "#66000000"; roundRadius and imgPadding are in
 * dp, fontSize in sp. A new style draws white text on a translucent dark bubble.
 */
public class WidgetStyle extends LitePalSupport implements Serializable {

    private long id;
    private String bubbleColor = "#66000000";
    private int roundRadius = 8;
    private String fontColor = "#ffffff";
    private String imgBgPath;
    /** 0 clears the content padding; any other shape places the content by shapeGravity. */
    private int shape;
    private int shapeGravity;
    /** 0 shows the chat nick, any other value hides it. */
    private int chatNickShow;
    private int fontSize = 14;
    private String fontType;
    private String imgPath;
    private int imgPadding;

    public long getId() {
        return id;
    }

    public String getBubbleColor() {
        return bubbleColor;
    }

    public void setBubbleColor(String bubbleColor) {
        this.bubbleColor = bubbleColor;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getImgBgPath() {
        return imgBgPath;
    }

    public int getShape() {
        return shape;
    }

    public int getShapeGravity() {
        return shapeGravity;
    }

    public void setShapeGravity(int shapeGravity) {
        this.shapeGravity = shapeGravity;
    }

    public int getChatNickShow() {
        return chatNickShow;
    }

    public int getFontSize() {
        return fontSize;
    }

    public String getFontType() {
        return fontType;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getImgPadding() {
        return imgPadding;
    }
}
