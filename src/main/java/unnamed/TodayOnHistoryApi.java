/*
 * Retrofit interface for a single GET on the today-on-history path, with all query parameters
 * passed in at call time as a map.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.bean.TodayOnHistoryResp;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface TodayOnHistoryApi {

  /**
   * The leading slash makes Retrofit resolve this path from the host root, dropping any path part
   * of the base URL.
   */
  @GET("/dialogwidget/juhe/today_on_history")
  Call<TodayOnHistoryResp> getTodayOnHistory(
      @QueryMap Map<String, String> params
  );
}
