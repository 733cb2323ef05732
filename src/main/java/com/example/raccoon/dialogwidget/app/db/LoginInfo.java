package com.example.raccoon.dialogwidget.app.db;

import org.litepal.crud.LitePalSupport;

/**
 * The signed-in account. App only loads this class.
 */
public class LoginInfo extends LitePalSupport {

    private long id;
    private String userId;
    private String token;
}
