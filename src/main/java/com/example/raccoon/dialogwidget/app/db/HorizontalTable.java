/*
 * Is a LitePal key-value cache row. Its setters return this, so a row can be built in one chain
 * and then saved.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

import java.util.Date;

/**
 * A cached value under a category and key, e.g. a hot-search list stored as JSON.
 */
public class HorizontalTable extends LitePalSupport {

    private long id;
    private String category;
    private String key;
    private String value;
    /**
     * Records when the value was stored, so a reader can tell how old the cache is.
     */
    private Date createTime;

    /**
     * The category groups the keys, so the same key may appear under several categories.
     */
    public HorizontalTable setCategory(String category) {
        this.category = category;
        return this;
    }

    public HorizontalTable setKey(String key) {
        this.key = key;
        return this;
    }

    public String getValue() {
        return value;
    }

    public HorizontalTable setValue(String value) {
        this.value = value;
        return this;
    }

    public HorizontalTable setCreateTime(Date createTime) {
        this.createTime = createTime;
        return this;
    }
}
