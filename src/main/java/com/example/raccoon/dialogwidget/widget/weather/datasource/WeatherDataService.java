/*
 * Refreshes the weather a widget shows. It first looks up the stored Weather row for the widget's
 * city id. If that row exists and the last update was under ten minutes ago, it stops there.
 * Otherwise it picks one of two HTTP back ends from widgetFeature.getWeatherServer() and fetches
 * synchronously with Retrofit. On success it replaces the stored Weather rows for the city, copies
 * the city id and name back into widgetFeature, and stamps the widget's update time. Each outcome
 * is reported through showMessage or a toast, and the widget is redrawn before the lookup and
 * again after the fetch.
 */
package com.example.raccoon.dialogwidget.widget.weather.datasource;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.app.bean.SeniverseWeather;
import com.example.raccoon.dialogwidget.app.db.Weather;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.Date;

import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.SeniverseApi;
import unnamed.StringDecoder;
import unnamed.WeatherApi;

public class WeatherDataService extends DataSourceService {

    public WeatherDataService() {
        super(StringDecoder.decode(4088981547714095902L));
    }

    @Override
    public void fetchData(Intent intent) {
        FrameWorkWidget.updateWidget(this, widget);
        // Only a null city id falls back to the fixed default; an empty id is used as it is,
        // unlike the SeniverseApi branch, which also treats empty as missing.
        String cityid = null == widgetFeature.getCityId() ? StringDecoder.decode(4088981466109717278L) : widgetFeature.getCityId();
        Weather weather = LitePal.where(StringDecoder.decode(4088981461814749982L), cityid).findFirst(Weather.class, true);
        long currentTime = System.currentTimeMillis();
        // The window is 10 * 60 * 1000 = 600000 ms. A stored row with the last update 300000 ms
        // ago counts as cached, and the method returns here; at 700000 ms it refetches. With no
        // stored row it always refetches, whatever the timestamp.
        boolean weatherIsCached = weather != null && currentTime - widgetFeature.getWeatherUpdateTime() < 10 * 60 * 1000;
        if (weatherIsCached) {
            String message = StringDecoder.decode(4088981414570109726L);
            if (showToast) FrameWorkWidget.showToast(this, message);
            FrameWorkWidget.updateWidget(this, widget);
            return;
        }
        String weatherServer = widgetFeature.getWeatherServer();
        // Any server setting other than the one matched here goes through WeatherApi; the matching
        // value selects the SeniverseApi branch.
        if (!weatherServer.equals(StringDecoder.decode(4088981354440567582L))) {
            SystemClock.sleep(50);
            String firstArgument = StringDecoder.decode(4088980748850178846L);
            String secondArgument = StringDecoder.decode(4088980731670309662L);
            String thirdArgument = StringDecoder.decode(4088980693015603998L);
            // A new Retrofit instance is built on each fetch, with Gson mapping the JSON body
            // straight onto the Weather entity.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(StringDecoder.decode(4088980654360898334L)).addConverterFactory(GsonConverterFactory.create()).build();
            WeatherApi weatherApi = retrofit.create(WeatherApi.class);
            final Call<Weather> fetch = weatherApi.fetch(firstArgument, secondArgument, thirdArgument, widgetFeature.getCity(), widgetFeature.getCityId());
            try {
                // execute() is synchronous and blocks the calling thread until the response or an
                // exception arrives.
                Response<Weather> response = fetch.execute();
                Weather resultwb = response.body();
                // A non-200 status, a missing body, or a body without a city name all count as
                // failure, and the raw response text goes into the message.
                if (response.raw().code() != 200 || resultwb == null || TextUtils.isEmpty(resultwb.getCity())) {
                    showMessage(String.format(StringDecoder.decode(4088980435317566238L), widgetFeature.getCity(), response.toString()));
                } else {
                    // Deleting existing rows for the returned id before saving keeps the findFirst
                    // lookup above from returning an older row for the same city.
                    LitePal.deleteAll(Weather.class, StringDecoder.decode(4088980538396781342L), resultwb.getCityid());
                    resultwb.save();
                    // The server's id and name replace the configured ones, so later lookups and
                    // requests use the id the server returned.
                    widgetFeature.setCityId(resultwb.getCityid());
                    widgetFeature.setCity(resultwb.getCity());
                    widgetFeature.update(widgetFeature.getId());

                    // This timestamp is what the ten-minute cache check compares against on the
                    // next call.
                    widgetFeature.setWeatherUpdateTime(System.currentTimeMillis());
                    widget.setUpdateTime(new Date().getTime());
                    widget.update(widget.getId());
                    showMessage(String.format(StringDecoder.decode(4088980491152141086L), widgetFeature.getCity()));
                }
            } catch (Exception e) {
                // Any exception, whether network, parsing or database, ends up here and is
                // reported with its message instead of propagating.
                e.printStackTrace();
                showMessage(String.format(StringDecoder.decode(4088980362303122206L), widgetFeature.getCity(), e.getMessage()));
            }
        } else {
            SystemClock.sleep(50);
            SharedPreferences sp = getSharedPreferences("setting", MODE_PRIVATE);
            // The setting comes from the "setting" preferences, with a decoded default when it is
            // absent. If the result is empty, no request is made and only a toast is shown, when
            // showToast is set.
            String seniverseSetting = sp.getString(StringDecoder.decode(4088981311490894622L), StringDecoder.decode(4088981229886515998L));
            if (TextUtils.isEmpty(seniverseSetting)) {
                String message = StringDecoder.decode(4088981225591548702L);
                if (showToast) FrameWorkWidget.showToast(this, message);
            } else {
                Retrofit retrofit = new Retrofit.Builder().baseUrl(StringDecoder.decode(4088981122512333598L)).addConverterFactory(GsonConverterFactory.create()).build();
                SeniverseApi seniverseApi = retrofit.create(SeniverseApi.class);
                String cid = TextUtils.isEmpty(widgetFeature.getCityId()) ? StringDecoder.decode(4088981010843183902L) : widgetFeature.getCityId();
                final Call<SeniverseWeather> fetch = seniverseApi.fetch(seniverseSetting, cid);
                try {
                    Response<SeniverseWeather> response = fetch.execute();
                    SeniverseWeather result = response.body();
                    // Failure covers a non-200 status, a null body, and a null or empty results
                    // list. Only when all of these pass is results.get(0) read.
                    if (response.raw().code() != 200 || result == null || result.getResults() == null || result.getResults().size() <= 0) {
                        showMessage(String.format(StringDecoder.decode(4088980894879066910L), widgetFeature.getCity(), response.raw().message()));
                    } else {
                        SeniverseWeather.ResultsDTO resultsDTO = result.getResults().get(0);
                        LitePal.deleteAll(Weather.class, StringDecoder.decode(4088980997958282014L), resultsDTO.getLocation().getId());
                        // The stored row is built from the first result: its location gives id and
                        // name, and its now block gives temperature, text and condition code.
                        new Weather()
                                .setCityid(resultsDTO.getLocation().getId())
                                .setCity(resultsDTO.getLocation().getName())
                                .setTem(resultsDTO.getNow().getTemperature())
                                .setWea(resultsDTO.getNow().getText())
                                .setWea_img(resultsDTO.getNow().getCode())
                                .save();
                        widgetFeature.setCityId(resultsDTO.getLocation().getId());
                        widgetFeature.setCity(resultsDTO.getLocation().getName());
                        // The update time is set before widgetFeature.update so that the saved
                        // feature carries the new timestamp.
                        widgetFeature.setWeatherUpdateTime(System.currentTimeMillis());
                        widgetFeature.update(widgetFeature.getId());

                        widgetFeature.setWeatherUpdateTime(System.currentTimeMillis());
                        widget.setUpdateTime(new Date().getTime());
                        widget.update(widget.getId());
                        showMessage(String.format(StringDecoder.decode(4088980950713641758L), widgetFeature.getCity()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showMessage(String.format(StringDecoder.decode(4088980821864622878L), widgetFeature.getCity(), e.getMessage()));
                }
            }
        }
        // This final redraw runs on every path except the cache hit, which has already redrawn and
        // returned.
        FrameWorkWidget.updateWidget(this, widget);
    }


}
