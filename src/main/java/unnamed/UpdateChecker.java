/*
 * Fetches remote version data through RxJava and reports whether it is newer, and builds a dialog
 * offering the update. The network work runs on the io scheduler and results reach the callback on
 * the main thread; each successful result also stores the check time in shared preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.app.bean.VersionMeta;

import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UpdateChecker {
    /**
     * Created lazily on the first check and reused; each subscription runs VersionSource again.
     */
    public Observable<VersionMeta> versionObservable;
    /**
     * Holds the most recent subscription, replaced on every checkVersion call.
     */
    public Disposable disposable;

    public AlertDialog.Builder buildUpdateDialog(final Context context, final VersionMeta versionMeta) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("🎉 发现新版本");
        // The message compares a fixed current version string with the remote version name.
        builder.setMessage(String.format(Locale.getDefault(), "当前版本：%s\n最新版本：%s\n\n快来更新新版本，体验更多好玩实用的功能吧", "4.5.0_20220904", versionMeta.getName()));
        // The positive button's listener gets the version data and context to start the update.
        builder.setPositiveButton("去更新", new UpdateClickListener(versionMeta, context));
        return builder;
    }

    /**
     * 获取远程版本信息
     *
     * @param context         上下文
     * @param updateCallback: 查询的回调接口
     */
    public void checkVersion(final Context context, final UpdateCallback updateCallback) {
        if (versionObservable == null) {
            versionObservable = Observable.create(VersionSource.INSTANCE);
        }
        versionObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<VersionMeta>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(VersionMeta meta) {
                // Records the check time in the "config" preferences before any callback runs,
                // even when no callback was given.
                SharedPreferences.Editor editor = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
                editor.putLong("SP_KEY_VERSION_CHECK_DATE", System.currentTimeMillis()).apply();

                if (updateCallback != null) {
                    // A remote code of 145 or more counts as an update; 144 or less does not.
                    boolean hasUpdate = meta.getCode() > 144;
                    updateCallback.onResult(hasUpdate, meta);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are passed on only to a non-null callback and are otherwise dropped.
                if (updateCallback != null) {
                    updateCallback.onFailure(e);
                }
            }

            @Override
            public void onComplete() {
                // Do nothing.
            }
        });
    }

    /**
     * 外部检测的更新回调接口
     */
    public interface UpdateCallback {
        /**
         * @param hasUpdate: 是否有更新
         * @param meta:      更新版本信息
         */
        void onResult(boolean hasUpdate, VersionMeta meta);

        /**
         * 访问服务器失败
         */
        void onFailure(Throwable throwable);
    }

}
