package unnamed;

import com.example.raccoon.dialogwidget.app.bean.SeniverseWeather;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Seniverse's weather server, used with the user's own key.
 */
public interface SeniverseApi {

    /**
     * The weather now at the given location (a city id).
     */
    @GET("v3/weather/now.json")
    Call<SeniverseWeather> fetch(@Query("key") String key, @Query("location") String location);
}
