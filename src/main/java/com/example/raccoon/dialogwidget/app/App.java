/*
 * Runs application startup in a fixed order. It first initialises the LitePal database and logs a
 * run of decoded messages. It then fills shared static settings from resources and the "setting"
 * preferences: theme colours, night mode, a feature flag, and cache and picture directories. Next
 * it initialises MobSDK through a CondomContext wrapper and SignValid, forces three database model
 * classes to load, and starts App Center analytics and crash reporting when the decoded key is
 * non-empty. Finally it launches CoreService with a decoded action and runs a StartupTask on a new
 * thread, after every static above has been assigned.
 */
package com.example.raccoon.dialogwidget.app;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Environment;
import android.util.Log;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.LoginInfo;
import com.example.raccoon.dialogwidget.app.db.SystemLog;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;
import com.example.raccoon.dialogwidget.app.service.widget.CoreService;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.microsoft.appcenter.utils.AppCenterLog;
import com.mob.MobSDK;
import com.oasisfeng.condom.CondomContext;
import com.raccoon.jni.SignValid;

import org.litepal.LitePal;

import java.io.File;

import unnamed.AppUtils;
import unnamed.StartupTask;
import unnamed.StringDecoder;
import unnamed.ThemeConfig;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The database is ready before anything below uses it.
        LitePal.initialize(this);
        String TAG = StringDecoder.decode(4088983012297943838L);
        Log.d(TAG,StringDecoder.decode(4088982947873434398L));
        Log.d(TAG,StringDecoder.decode(4088982866269055774L));
        Log.d(TAG,StringDecoder.decode(4088982660110625566L));
        Log.d(TAG,StringDecoder.decode(4088982587096181534L));
        Log.d(TAG,StringDecoder.decode(4088982466837097246L));
        Log.d(TAG,StringDecoder.decode(4088982333693111070L));
        Log.d(TAG,StringDecoder.decode(4088982183369255710L));
        Log.d(TAG,StringDecoder.decode(4088982097469909790L));
        Log.d(TAG,StringDecoder.decode(4088982007275596574L));
        Log.d(TAG,StringDecoder.decode(4088981758167493406L));
        // Masking with 0xFFFFFF drops the alpha byte so only the RGB part is formatted; for
        // example, 0xFF3F51B5 becomes 0x3F51B5.
        ThemeConfig.primaryDarkColorHex = String.format(StringDecoder.decode(4088983755327286046L),0xFFFFFF & getResources().getColor(2131100178));
        ThemeConfig.primaryColorHex = String.format(StringDecoder.decode(4088983729557482270L),0xFFFFFF & getResources().getColor(2131100177));
        SharedPreferences preferences = getSharedPreferences("setting",MODE_PRIVATE);
        if(preferences.getBoolean(StringDecoder.decode(4088983703787678494L),false)){
            // With the preference on, nightMode keeps only the night bits of the current uiMode;
            // for example, 0x21 & 0x30 gives 0x20, UI_MODE_NIGHT_YES. With it off, nightMode is 0.
            ThemeConfig.nightMode = Configuration.UI_MODE_NIGHT_MASK & getResources().getConfiguration().uiMode;
        }else {
            ThemeConfig.nightMode = 0;
        }
        CommonService.featureEnabled = preferences.getBoolean(StringDecoder.decode(4088983630773234462L),false);
        // The cache folder the music widget reads; getExternalFilesDir also creates it.
        AppUtils.cacheDir = getExternalFilesDir(StringDecoder.decode(4088983562053757726L)).getAbsolutePath();
        AppUtils.picturesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        // These five lines only build path strings under picturesDir, and nothing in this method
        // creates those folders.
        AppUtils.firstPictureDir = AppUtils.picturesDir +File.separator+StringDecoder.decode(4088983557758790430L);
        AppUtils.secondPictureDir = AppUtils.picturesDir +File.separator+StringDecoder.decode(4088983531988986654L);
        AppUtils.thirdPictureDir = AppUtils.picturesDir +File.separator+StringDecoder.decode(4088983514809117470L);
        AppUtils.fourthPictureDir = AppUtils.picturesDir +File.separator+StringDecoder.decode(4088983493334280990L);
        AppUtils.fifthPictureDir = AppUtils.picturesDir +File.separator+StringDecoder.decode(4088983476154411806L);
        // The SDK receives a CondomContext wrapping the application rather than the application
        // itself.
        MobSDK.init(CondomContext.wrap(this,null));
        SignValid.init(this);

        try {
            // Class.forName loads and statically initialises each model class now. A failure only
            // prints the stack trace, and startup continues.
            Class.forName(LoginInfo.class.getName());
            Class.forName(AppWidget.class.getName());
            Class.forName(SystemLog.class.getName());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        String KEY = StringDecoder.decode(4088983458974542622L);
        StringDecoder.decode(4088983300060752670L);
        Class[] services = {Analytics.class, Crashes.class};
        AppCenter hub = AppCenter.getInstance();
        // The start is done while holding the AppCenter instance's lock. An empty key logs an
        // error through AppCenterLog and starts neither service.
        synchronized (hub) {
            if (KEY.isEmpty()) {
                AppCenterLog.error("AppCenter", "appSecret may not be null or empty.");
            } else {
                AppCenter.start(this, KEY, services);
            }
        }

        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(4088983141146962718L));
        CoreService.launch(this, intent);

        // StartupTask runs on a plain new thread, so onCreate returns without waiting for it.
        new Thread(new StartupTask(this, 2)).start();
    }
}
