package unnamed;

import com.example.raccoon.dialogwidget.app.bean.TodayOnHistoryResp;

import java.util.Map;

public interface TodayOnHistoryApi {

  /**
   * The path is fixed; every value sent comes from the caller's params map.
   */
  @RequestPath("/dialogwidget/juhe/today_on_history")
  ApiCall<TodayOnHistoryResp> getTodayOnHistory(
      @ParamMap Map<String, String> params
  );
}
