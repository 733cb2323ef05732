/*
 * Fetches the hot-search list from the backend and caches it for the list widget. fetchData
 * redraws the widget first. If a token exists, it then makes one blocking Retrofit call. On an
 * HTTP 200 with a body whose code is 0, it replaces the cached HorizontalTable row and records the
 * widget's update time. Every failure path ends in showError. The widget is redrawn again at the
 * end in all cases, so it reflects whatever the cache now holds.
 */
package com.example.raccoon.dialogwidget.widget.cardweibohot.datasource;

import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.app.bean.WeiboHotResp;
import com.example.raccoon.dialogwidget.app.db.HorizontalTable;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.gson.Gson;

import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.ApiService;
import unnamed.UserSession;

public class WeiboHotDataService extends DataSourceService {

    public WeiboHotDataService() {
        super("WeiboHotDataService");
    }

    @Override
    public void fetchData(Intent intent) {
        FrameWorkWidget.updateWidget(this, widget);
        // With a null or empty token no request is made. The toast appears only when showToast is
        // set.
        if (TextUtils.isEmpty(UserSession.getToken())) {
            if (showToast)
                FrameWorkWidget.showToast(this, "请登录账户");
        } else {

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(UserSession.baseUrl);
            builder.addConverterFactory(GsonConverterFactory.create());
            Call<WeiboHotResp> call = builder.build().create(ApiService.class)
                    .getWeiboHot(UserSession.getSession());

            try {
                // execute() runs the request synchronously on the calling thread and blocks until
                // the response or an exception arrives.
                Response<WeiboHotResp> apiResponse = call.execute();
                WeiboHotResp resp = apiResponse.body();
                okhttp3.Response meta = apiResponse.raw();
                // Both conditions must hold: HTTP status 200 and a body that parsed to non-null.
                // After that, the API's own code must be 0, otherwise its msg goes to showError.
                if (meta.code() == 200 && resp != null) {
                    if (resp.getCode() == 0) {
                        List<WeiboHotResp.DataDTO> items = resp.getData();

                        // Deleting before saving keeps a single row for this category and key,
                        // which findFirst in CardWeiboHotFactory reads. If save then fails, no row
                        // remains and the factory shows an empty list.
                        LitePal.deleteAll(HorizontalTable.class,
                                "category = ? and key = ?", "weibohot", "newlist");
                        new HorizontalTable()
                                .setCategory("weibohot")
                                .setKey("newlist")
                                .setValue(new Gson().toJson(items))
                                .setCreateTime(new Date())
                                .save();
                        // The update time is stored as epoch milliseconds and persisted with the
                        // widget's id.
                        widget.setUpdateTime(new Date().getTime());
                        widget.update(widget.getId());
                        if (showToast)
                            FrameWorkWidget.showToast(this, "微博热搜数据更新成功");

                    } else {
                        showError("获取微博热搜数据失败（%s）", resp.getMsg());
                    }
                } else {
                    showError("获取微博热搜数据失败（%s）", meta.message());
                }
            } catch (Exception e) {
                e.printStackTrace();
                showError("获取微博热搜数据失败（%s）", e.getMessage());
            }
        }
        FrameWorkWidget.updateWidget(this, widget);
    }

}
