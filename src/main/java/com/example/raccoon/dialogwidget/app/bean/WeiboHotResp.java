package com.example.raccoon.dialogwidget.app.bean;

import java.util.List;

/**
 * The app server's Weibo hot-search answer: code 0 means data holds the list.
 */
public class WeiboHotResp {
    private int code;
    private String msg;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One hot word, its count as text and its tag (新, 沸, 热 or empty).
     */
    public static class DataDTO {
        private String hotword;
        private String hotwordnum;
        private String hottag;

        public String getHotword() {
            return hotword;
        }

        public String getHotwordnum() {
            return hotwordnum;
        }

        public String getHottag() {
            return hottag;
        }
    }
}
