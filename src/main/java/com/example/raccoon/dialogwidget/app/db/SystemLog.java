package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

/**
 * One app log line. App only loads this class.
 */
public class SystemLog extends LitePalSupport {

    private long id;
    private String message;
    private long createTime;
}
