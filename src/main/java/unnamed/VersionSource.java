package unnamed;

import com.example.raccoon.dialogwidget.app.bean.VersionMeta;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * Fetches the latest version from the app's server at UserSession.baseUrl, once per subscription.
 */
public enum VersionSource implements ObservableOnSubscribe<VersionMeta> {
    INSTANCE;

    /**
     * A failed request, or a body Gson cannot read, reaches the subscriber through onError.
     */
    @Override
    public void subscribe(ObservableEmitter<VersionMeta> emitter) throws Exception {
        VersionApi api = new Retrofit.Builder()
                .baseUrl(UserSession.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VersionApi.class);
        Response<VersionMeta> response = api.latest().execute();
        if (response.isSuccessful()) {
            emitter.onNext(response.body());
            emitter.onComplete();
        } else {
            emitter.onError(new HttpException(response));
        }
    }

    interface VersionApi {
        @GET("dialogwidget/version/latest")
        Call<VersionMeta> latest();
    }
}
