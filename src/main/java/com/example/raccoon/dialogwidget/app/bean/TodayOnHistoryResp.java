package com.example.raccoon.dialogwidget.app.bean;

import java.util.List;

/**
 * The reply of TodayOnHistoryApi, filled by Gson: a status and the events of the day.
 */
public class TodayOnHistoryResp {

    public int error_code;
    public String reason;
    public List<ResultDTO> result;

    public static class ResultDTO {
        public String day;
        public String date;
        public String title;
        public String e_id;
    }
}
