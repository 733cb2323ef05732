package com.example.raccoon.dialogwidget.app.bean;

import java.util.List;

/**
 * The app server's Douyin hot-search answer: code 0 means data holds the list.
 */
public class DouyinResp {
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
     * One hot word with its heat and its label (0 none, 1 新, 2 荐, 3 热, 5 首, 8 独).
     */
    public static class DataDTO {
        private String word;
        private long hotindex;
        private int label;

        public String getWord() {
            return word;
        }

        public long getHotindex() {
            return hotindex;
        }

        public int getLabel() {
            return label;
        }
    }
}
