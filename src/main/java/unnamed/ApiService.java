package unnamed;

import com.example.raccoon.dialogwidget.app.bean.DouyinResp;
import com.example.raccoon.dialogwidget.app.bean.WeiboHotResp;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The app's server (UserSession.baseUrl). Every call carries the session's parameters.
 */
public interface ApiService {

    /**
     * The Douyin hot-search list.
     */
    @GET("dialogwidget/hot/douyin")
    Call<DouyinResp> getHotSearch(@QueryMap Map<String, String> params);

    /**
     * The Weibo hot-search list.
     */
    @GET("dialogwidget/hot/weibo")
    Call<WeiboHotResp> getWeiboHot(@QueryMap Map<String, String> params);
}
