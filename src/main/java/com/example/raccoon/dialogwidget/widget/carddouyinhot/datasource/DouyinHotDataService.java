/*
 * Fetches the hot-search list and caches it for the list widget. With a non-empty session token it
 * calls getHotSearch through Retrofit, replaces the HorizontalTable row that CardDouyinHotFactory
 * reads, and records the widget's update time. HTTP errors, API errors and exceptions are reported
 * through showError, and the widget is redrawn both before and after the attempt.
 */
package com.example.raccoon.dialogwidget.widget.carddouyinhot.datasource;

import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.app.bean.DouyinResp;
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

/**
 * 描述：抖音热搜
 */
public class DouyinHotDataService extends DataSourceService {
    public DouyinHotDataService() {
        super("DouyinHotDataService");
    }

    @Override
    public void fetchData(Intent intent) {
        FrameWorkWidget.updateWidget(this, widget);
        String token = UserSession.getToken();
        // Without a token no request is made. The login prompt appears only when showToast is set.
        if (!TextUtils.isEmpty(token)) {

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(UserSession.baseUrl);
            builder.addConverterFactory(GsonConverterFactory.create());
            // A new Retrofit client is built on every fetch, using the session base URL and Gson
            // to parse the body into DouyinResp.
            Call<DouyinResp> call = builder.build()
                    .create(ApiService.class).getHotSearch(UserSession.getSession());

            try {
                // execute is synchronous, so it blocks the calling thread until a response arrives
                // or an exception is thrown.
                Response<DouyinResp> response = call.execute();
                DouyinResp body = response.body();
                okhttp3.Response info = response.raw();
                // Both checks must pass. A status other than 200, or a body that did not parse,
                // reports the HTTP message. A parsed body with a nonzero code reports the server's
                // msg instead.
                if (info.code() == 200 && body != null) {
                    if (body.getCode() == 0) {
                        // Deleting the old row before saving leaves only the new row for findFirst
                        // in CardDouyinHotFactory.loadCachedList to read.
                        List<DouyinResp.DataDTO> list = body.getData();
                        //删除数据
                        LitePal.deleteAll(HorizontalTable.class, "category = ? and key = ?", "douyinhot", "newlist");
                        //重新保存
                        new HorizontalTable()
                                .setCategory("douyinhot")
                                .setKey("newlist")
                                .setValue(new Gson().toJson(list))
                                .setCreateTime(new Date())
                                .save();
                        //更新
                        widget.setUpdateTime(new Date().getTime());
                        // The new update time is stored on the widget record by its id, so it
                        // survives beyond this run.
                        widget.update(widget.getId());

                        if (showToast) {
                            FrameWorkWidget.showToast(this, "抖音热搜数据更新成功");
                        }
                    } else {
                        showError("获取抖音热搜数据失败（%s）", body.getMsg());
                    }
                } else {
                    showError("获取抖音热搜数据失败（%s）", info.message());
                }
            } catch (Exception e) {
                // Any exception from the call, the parsing or the database save ends here, with
                // its message in the error text.
                e.printStackTrace();
                showError("获取抖音热搜数据失败（%s）", e.getMessage());
            }
        } else {
            if (showToast) {
                FrameWorkWidget.showToast(this, "请登录账户");
            }
        }
        // This runs on every path, whether the fetch succeeded, failed or had no token, so the
        // widget is always redrawn after the attempt.
        FrameWorkWidget.updateWidget(this, widget);
    }
}
