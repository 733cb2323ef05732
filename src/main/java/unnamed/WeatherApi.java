package unnamed;

import com.example.raccoon.dialogwidget.app.db.Weather;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The default weather server. Its address is the base url the caller gives, so the request goes
 * to that address itself with the query below.
 */
public interface WeatherApi {

    /**
     * The current weather of a city, by name or by id.
     */
    @GET(".")
    Call<Weather> fetch(@Query("version") String version,
                        @Query("appid") String appId,
                        @Query("appsecret") String appSecret,
                        @Query("city") String city,
                        @Query("cityid") String cityId);
}
